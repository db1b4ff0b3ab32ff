package app.ads;

public final class ErrorCodeException extends Exception {
    /**
     * Kept apart from the message so callers can branch on the code.
     */
    public final int errorCode;

    /**
     * Creates an instance with the given error code and error message.
     * @param errorCode The error code for the exception.
     * @param message The detail message for the exception.
     */
    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Creates an instance with the given error code and cause.
     * @param errorCode The error code for the exception.
     * @param cause The cause for the exception.
     */
    public ErrorCodeException(int errorCode, Throwable cause) {
        // With only a cause, the message becomes cause.toString(), or null for a null cause.
        super(cause);
        this.errorCode = errorCode;
    }
}
