/*
 * Holds one shared SelectorFactory constant created with argument 0.
 */
package app.ads;

public final class DefaultsHolder {
    public static final SelectorFactory defaultFactory = new SelectorFactory(0);
}
