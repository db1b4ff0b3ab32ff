/*
 * Holds only the brush size; DrawingController sets it to 40 by 24.
 */
package surface;

import brush.render.BrushSize;

public class RenderSettings {
    public BrushSize brushSize;
}
