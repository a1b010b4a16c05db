package app.video

/**
 * Told of a video renderer's first frame and of its frame size changes.
 */
interface RendererParams {
    fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int)

    fun onFirstFrame()
}
