package controller;

/**
 * Brush slots of the drawing controller: e is the current brush, f the configurable one.
 */
public class BrushSlots {
    public Object e;
    public Object f;
}
