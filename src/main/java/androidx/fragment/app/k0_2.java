package androidx.fragment.app;

/**
 * Brush slots of the drawing controller: e is the current brush, f the configurable one.
 */
public class k0_2 {
    public Object e;
    public Object f;
}
