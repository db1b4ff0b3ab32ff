/*
 * Subclass of MediationAdConfiguration whose constructor forwards every argument except
 * mediationExtras to the superclass. mediationExtras is accepted but neither stored nor forwarded.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.ads.MediationExtras;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends MediationAdConfiguration {
  public e_2(
      Context context,
      String text,
      Bundle serverParameters,
      Bundle networkExtras,
      boolean isTesting,
      Location location,
      int gender,
      int adChild,
      String taggedUrl,
      String gid,
      MediationExtras mediationExtras) {
    // Arguments are passed by position, and several neighbours share a type (String, int). The
    // order must therefore match the superclass parameter order exactly.
    super(context, text, serverParameters, networkExtras, isTesting, location, gender, adChild, taggedUrl, gid);
  }
}
