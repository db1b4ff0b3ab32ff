/*
 * Empty class; DrawingController gives each RenderHost a new instance as its model.
 */
package model;

public class Model {
}
