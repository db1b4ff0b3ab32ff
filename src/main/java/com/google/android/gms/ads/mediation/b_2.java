/*
 * Generic interface declaring one method, k, whose parameters are non-null by default.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
  void k(
      @RecentlyNonNull MediationAdLoadCallback callback);
}
