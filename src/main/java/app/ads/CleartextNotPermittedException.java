package app.ads;

import java.io.IOException;

/** Thrown when a cleartext HTTP request is made, but it's not allowed by the app's network security policy. */
public final class CleartextNotPermittedException extends HttpRequestException {

  /**
   * @param cause The cause of the failure.
   * @param dataSpec The request's data spec.
   */
  public CleartextNotPermittedException(IOException cause, RequestSpec dataSpec) {
    // Every instance carries the fixed error code 2007 and keeps the original IOException as its
    // cause.
    super(
        "Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted",
        cause,
        dataSpec,
        2007
        );
  }
}
