/*
 * Plain holder of two brush references; DrawingController points both at the same brush object.
 */
package controller;

import surface.BrushSurface;

/**
 * Brush slots of the drawing controller: selected is the brush the next stroke uses, configurable
 * the brush the setters configure.
 */
public class BrushSlots {
    public BrushSurface selected;
    public BrushSurface configurable;
}
