/*
 * Renderer callback that ignores resolution changes and first-frame notifications.
 */
package app.meeting.components2

import app.video.RendererParams

class EmptyFrameListener : RendererParams {
    override fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int) {
    }

    override fun onFirstFrame() {

    }
}
