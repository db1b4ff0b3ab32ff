/*
 * Empty interface with no methods; implementing it requires nothing.
 */
package drawing;

public interface DrawingInterface {
}
