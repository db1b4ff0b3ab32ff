/*
 * Shared no-op listener for the ads SDK's initialisation-complete callback; callers can reuse the
 * single static instance.
 */
package app.calligraphy.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener that ignores the result it is given.
 */
public final class SplashCallback implements OnInitializationCompleteListener {

    public static final SplashCallback instance = new SplashCallback();

    @Override
    public void onInitializationComplete(InitializationStatus initializationConfiguration) {
    }
}
