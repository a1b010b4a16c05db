/*
 * Implements WebRTC's RendererCommon.RendererEvents with empty bodies, so first-frame and
 * resolution-change notifications cause no action; the given RendererParams is kept in a final
 * field.
 */
package app.meeting4;

import org.webrtc.RendererCommon;

import app.video.RendererParams;

public final class RendererEventsAdapter implements RendererCommon.RendererEvents {
    public final RendererParams listener;

    public RendererEventsAdapter(RendererParams listener) {
        this.listener = listener;
    }

    @Override
    public final void onFirstFrameRendered() {
    }

    @Override
    public final void onFrameResolutionChanged(int width, int height, int rotation) {
    }
}
