package surface;

import app.ads.BrushSize;

public class RenderSettings {
    public BrushSize brushSize;
}
