/*
 * A Function0 that, when invoked, removes one frame listener from one SurfaceViewRenderer; both
 * are captured at construction, so the callback can undo a listener registration later without any
 * other state.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.webrtc.EglRenderer;
import org.webrtc.SurfaceViewRenderer;

@SuppressWarnings("ALL")
public final class FrameListenerRemover implements Function0 {
    // renderer that holds the frame listener
    public final SurfaceViewRenderer renderer;

    // frame listener instance to remove
    public final EglRenderer.FrameListener listener;

    public FrameListenerRemover(SurfaceViewRenderer surfaceViewRenderer, EglRenderer.FrameListener frameListener) {
        this.renderer = surfaceViewRenderer;
        this.listener = frameListener;
    }

    @Override
    public final Object invoke() {
        renderer.removeFrameListener(listener);
        return Unit.INSTANCE;
    }
}
