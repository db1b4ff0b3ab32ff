/*
 * An unchecked exception; Channel.finish() throws it when a stroke got no points.
 */
package cancel;

public class CancelException extends RuntimeException {
}
