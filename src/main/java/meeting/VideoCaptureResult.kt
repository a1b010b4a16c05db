package meeting

/**
 * What startCamera() reports once capture has started; no caller reads it yet.
 */
sealed class VideoCaptureResult {
    /** The camera captures with these specs. */
    data class Started(val specs: VideoCaptureSpecs) : VideoCaptureResult()
}
