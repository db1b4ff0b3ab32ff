// Stand-in for an ad SDK type.
package settings;

public interface AdSettings extends app.ads.Settings {}
