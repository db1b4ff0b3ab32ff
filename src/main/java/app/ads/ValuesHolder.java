/*
 * Holds one shared SelectorValue constant created with argument 1.
 */
package app.ads;

public final class ValuesHolder {
    public static final SelectorValue defaultValue = new SelectorValue(1);
}
