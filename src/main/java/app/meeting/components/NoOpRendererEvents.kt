/*
 * Renderer event callbacks that ignore resolution changes and first-frame notifications, doing
 * nothing.
 */
package app.meeting.components

import org.webrtc.RendererCommon

class NoOpRendererEvents : RendererCommon.RendererEvents {
    override fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int) = Unit
    override fun onFirstFrameRendered() = Unit
}
