/*
 * Layout that passes touch input to a DrawingController's current brush and paints that brush over
 * its children. ACTION_DOWN swaps in the manager's selected brush and starts a stroke. ACTION_MOVE
 * feeds points only while the controller's drawing flag is set, and ACTION_UP ends the stroke. The
 * setters change the configurable brush and make it the selected one, so the change applies from
 * the next ACTION_DOWN. drawingController must be assigned before any touch or setter call. Only
 * draw() handles a null controller.
 */
package com.bralevex.world.calligraphy.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import controller.BrushSlots;

import drawing.DrawingInterface;

import surface.BrushSurface;

import controller.DrawingController;

import tools.ConfigurableBrush;

public class DrawingArea extends RelativeLayout implements DrawingInterface {
  /**
   * Set from outside after construction. Its drawing, visible and currentBrush fields are shared
   * by the touch, draw and setter paths.
   */
  public DrawingController drawingController;
  
  /**
   * Coordinates are truncated, not rounded: 10.7 becomes 10. Points that arrive when no stroke has
   * started are dropped. The brush redraws its dirty region only when the controller is visible.
   */
  public final void addPoint(float x, float y) {
    int pointX = (int) x;
    int pointY = (int) y;
    if (drawingController.drawing) {
      drawingController.currentBrush.onMove(pointX, pointY);
      if (drawingController.visible)
        drawingController.currentBrush.invalidateDirty();
    }
  }
  /**
   * Changes only the selection. currentBrush keeps the old brush until the next ACTION_DOWN swaps
   * it.
   */
  public void resetSelection() {
    BrushSlots brushes = drawingController.getManager().brushes;
    brushes.selected = brushes.configurable;
  }
  public void applyPenMode() {
    resetSelection();
  }
  /**
   * Clears only the current brush. invalidate makes draw() repaint the view without it.
   */
  public void clearCanvas() {
    drawingController.currentBrush.clear();
    invalidate();
  }
  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    if (drawingController != null) {
      // Fixes the canvas density at the default value before the brush paints.
      canvas.setDensity(DisplayMetrics.DENSITY_DEFAULT);
      if (drawingController.visible)
        drawingController.currentBrush.draw(canvas);
    } 
  }
  
  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouchEvent(MotionEvent event) {
    // Unlike draw(), nothing here checks for a null controller.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        // One MOVE event can carry several batched samples. They are replayed oldest first, before
        // the current position, so fast strokes keep their intermediate points.
        for (int i = 0; i < event.getHistorySize(); i++)
          addPoint(event.getHistoricalX(i), event.getHistoricalY(i)); 
        addPoint(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_UP:
        // onUp runs only for a stroke that is still in progress, never twice for the same
        // stroke.
        if (drawingController.drawing) {
          drawingController.drawing = false;
          drawingController.currentBrush.onUp();
        }
        break;
      case MotionEvent.ACTION_DOWN: {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The flag is set before onDown, so MOVE events that follow add points to this stroke.
        drawingController.drawing = true;
        // Switch to the currently selected brush before starting the stroke
        BrushSurface selected = drawingController.getManager().brushes.selected;
        // The brush changes only at the start of a stroke. A selection change during a stroke
        // affects the next stroke, not this one.
        if (drawingController.currentBrush != selected)
          drawingController.currentBrush = selected;
        drawingController.currentBrush.onDown(x, y);
        drawingController.callback.onStrokeStarted();
        break;
      }
      // Any other action, such as cancel or a second pointer, stops collecting points without
      // calling onUp.
      default:
        drawingController.drawing = false;
    } 
    // Returning true for ACTION_DOWN is what makes Android deliver the rest of the gesture to this
    // view.
    return true;
  }

  /**
   * Each setter copies brushes.configurable into brushes.selected, then writes one property on that
   * object.
   */
  public void setEraserSize(int eraserSize) {
    BrushSlots brushes = drawingController.getManager().brushes;
    // The cast throws ClassCastException if the configurable slot holds any other BrushSurface
    // type.
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.altScale = eraserSize;
  }

  public void setShadowRadius(float shadow) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.shadowRadius = shadow;
  }
  public void setPenSize(int size) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.baseScale = size;
  }

  public void setTexturePath(String texturePath) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.path = texturePath;
  }

  public void setBrushColor(int color) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.color = color;
  }

  public void setisTextureSelected(Boolean isTextureSelected) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.textured = isTextureSelected;
  }

  public void setiscolorSelected(Boolean isColorSelected) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.colored = isColorSelected;
  }
  public void setiseraser(Boolean isEraser) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.eraseMode = isEraser;
  }

  public void setisnew(Boolean isNew) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.ovalMode = isNew;
  }

  public void setissimple(Boolean isSimple) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.fillMode = isSimple;
  }

  public void setistrail(Boolean isTrail) {
    BrushSlots brushes = drawingController.getManager().brushes;
    ConfigurableBrush selected = (ConfigurableBrush) brushes.configurable;
    brushes.selected = selected;
    selected.brush.strokeMode = isTrail;
  }

  /**
   * drawingController stays null here. It must be assigned before touch input or any setter
   * reaches this view.
   */
  public DrawingArea(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
}
