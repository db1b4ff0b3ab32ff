package app.ads;

import android.media.MediaCodec;

/** Thrown when a failure occurs instantiating a decoder. */
public final class DecoderInitializationException extends Exception {

  /**
   * Creates an instance with the decoder info set to null.
   *
   * @param format The {@link TrackFormat} of the media being decoded.
   * @param cause The cause of the failure.
   * @param secureDecoderRequired Whether a secure decoder was required.
   * @param errorCode Error code describing the reason for decoder failure.
   */
  public DecoderInitializationException(
      TrackFormat format,
      Throwable cause,
      boolean secureDecoderRequired,
      int errorCode) {
    // The message embeds the raw error code, while the diagnostic info uses its absolute value;
    // for example, -2 gives a string ending in _neg_2.
    this(
        "Decoder init failed: [" + errorCode + "], " + format,
        cause,
        format.mimeType,
        /* decoderInfo= */ null,
        buildCustomDiagnosticInfo(errorCode),
        null);
  }

  /**
   * Creates an instance.
   *
   * @param format The {@link TrackFormat} of the media being decoded.
   * @param cause The cause of the failure.
   * @param secureDecoderRequired Whether a secure decoder was required.
   * @param decoderInfo Information about the decoder that failed to initialize.
   */
  public DecoderInitializationException(
      TrackFormat format,
      Throwable cause,
      boolean secureDecoderRequired,
      CodecInfo decoderInfo) {
    // decoderInfo must be non-null here because its name is read. Diagnostic info is gathered only
    // on API 21 and above, where MediaCodec.CodecException exists.
    this(
        "Decoder init failed: "
            + decoderInfo.name
            + ", "
            + format,
        cause,
        format.mimeType,
        decoderInfo,
        PlatformInfo.SDK_INT >= 21 ? getDiagnosticInfoV21(cause) : null,
        null);
  }

  public DecoderInitializationException(
      String message,
      Throwable cause,
      String mimeType,
      CodecInfo decoderInfo,
      String diagnosticInfo,
      DecoderInitializationException previousException) {
    // Only the message and cause reach the superclass; the other fields are kept on this instance.
    super(message, cause);
    this.mimeType = mimeType;
    this.decoderInfo = decoderInfo;
    this.diagnosticInfo = diagnosticInfo;
  }

  /** The mime type of the format for which decoder initialization failed. */
  public final String mimeType;

  /**
   * Information about the decoder that failed to initialize. May be null.
   */
  public final CodecInfo decoderInfo;

  /**
   * Optional diagnostic information about the decoder failure. May be null.
   */
  public final String diagnosticInfo;

  /**
   * Returns null when the cause is not a CodecException.
   */
  private static String getDiagnosticInfoV21(Throwable cause) {
    if (cause instanceof MediaCodec.CodecException) {
      return ((MediaCodec.CodecException) cause).getDiagnosticInfo();
    }
    return null;
  }

  /**
   * The absolute value of Integer.MIN_VALUE stays negative, so that code yields _neg_-2147483648.
   */
  private static String buildCustomDiagnosticInfo(int errorCode) {
    return "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_neg_" + Math.abs(errorCode);
  }
}
