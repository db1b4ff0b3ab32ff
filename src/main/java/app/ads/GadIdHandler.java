/*
 * Takes a parameter map, strips an optional gad_idless flag and, when flags allow, stores it in
 * preferences and may delete the OfflineUpload database. It then copies the remaining entries into
 * a Bundle and, if forwarding is enabled, dispatches them as setConsent.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import prefs.AdPreferences;
import runtime.AdsRuntime;

/** Applies the gad_idless parameter and forwards the remaining parameters as consent. */
public final class GadIdHandler implements ParamsHandler {
  public final Context context;
  public final AdPreferences preferences = AdsRuntime.INSTANCE.settings.getPreferences();

  public GadIdHandler(Context context) {
    this.context = context;
  }

  @Override
  public final void handle(Map<String, String> map) {
    // An empty map ends handling early, so nothing is dispatched.
    if (map.isEmpty()) {
      return;
    }
    String str = map.get("gad_idless");
    if (str != null) {
      boolean idless = Boolean.parseBoolean(str);
      // Removed even when the idless flag is off, so it never reaches the forwarded Bundle; the
      // map must be mutable.
      map.remove("gad_idless");
      if (FlagStore.INSTANCE.values.get(Flags.idlessEnabled)) {
        preferences.setIdless(idless);
        if (FlagStore.INSTANCE.values.get(Flags.deleteOfflineDbOnIdless) && idless) {
          context.deleteDatabase("OfflineUpload.db");
        }
      }
    }
    Bundle bundle = new Bundle();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      bundle.putString(entry.getKey(), entry.getValue());
    }
    if (FlagStore.INSTANCE.values.get(Flags.consentForwardingEnabled)) {
      AdsRuntime.INSTANCE.dispatcher.dispatch("setConsent", new RequestContext(bundle));
    }
  }
}
