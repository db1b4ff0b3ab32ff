package app.ads;

public class BrushSize {
    public int width;
    public int height;
}
