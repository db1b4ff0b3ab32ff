package app.calligraphy.handlers;

/**
 * Shared listener that ignores the result it is given.
 */
public final class IgnoringCallback implements g6.a_2 {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final IgnoringCallback instance = new IgnoringCallback();

    @Override
    public void c(g6.k_2 result) {
    }
}
