/*
 * Empty class; DrawingController gives each RenderHost a new instance as its dispatcher.
 */
package model;

public class Dispatcher {
}
