package meeting

/**
 * What startCamera() reports once capture has started; no caller reads it yet.
 */
sealed class VideoCaptureResult
