// Stand-in for the GMS Api (not in play-services-basement 18).
package app.api;

public interface ApiSpec { interface OptionsContract {} interface ExtensionContract {} }
