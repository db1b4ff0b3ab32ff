/*
 * Unchecked exception with no message or fields; callers need not declare it.
 */
package reset;

public class ResetException extends RuntimeException {
}
