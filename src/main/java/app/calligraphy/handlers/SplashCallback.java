package app.calligraphy.handlers;

/**
 * Shared listener that ignores the result it is given.
 */
public final class SplashCallback implements h3.c_2 {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final SplashCallback instance = new SplashCallback();

    @Override
    public void a(h3.b_2 initializationConfiguration) {
    }
}
