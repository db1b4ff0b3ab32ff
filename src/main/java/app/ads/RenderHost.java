package app.ads;

/**
 * The brush host (model, dispatcher); f and g are read by the ad components.
 */
public class RenderHost {
    public Object model;
    public Object dispatcher;
    public Object f;
    public Object g;
}
