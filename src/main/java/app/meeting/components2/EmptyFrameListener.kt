package app.meeting.components2

import app.video.RendererParams

/**
 * Both callbacks are empty, so resolution changes and the first frame are ignored here.
 */
class EmptyFrameListener : RendererParams {
    override fun onFrameResolutionChanged(p0: Int, p1: Int, p2: Int) {
    }

    override fun onFirstFrame() {

    }
}
