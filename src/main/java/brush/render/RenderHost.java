/*
 * Holds two untyped references and no logic of its own.
 */
package brush.render;

/**
 * The brush host: the drawing model and its dispatcher.
 */
public class RenderHost {
    public Object model;
    public Object dispatcher;
}
