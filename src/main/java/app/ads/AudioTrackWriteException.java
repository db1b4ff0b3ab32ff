package app.ads;

public final class AudioTrackWriteException extends Exception {

  /** Creates a new instance for the given write status. */
  public AudioTrackWriteException(int status) {
    // The status survives only inside this message text.
    super("AudioTrack write failed: " + status);
  }
}
