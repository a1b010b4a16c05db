/*
 * Compose disposal step for one remote video view: it always releases the view held in the Ref,
 * and fully detaches the sink in only one case. That case needs the view to be the sink's
 * secondary target and, unless isSecondary, also its primary target; then the frame callback is
 * cleared, the sink removed from the track and the matching target field nulled.
 */
package app.meeting.components2

import androidx.compose.runtime.DisposableEffectResult
import app.video.TalkVideoView
import kotlin.jvm.internal.Ref
import meeting.RemoteVideo

class TargetDisposer(
    private val isSecondary: Boolean,
    private val remoteVideo: RemoteVideo,
    private val videoTextureView: Ref.ObjectRef<TalkVideoView>
) : DisposableEffectResult {
    override fun dispose() {
        // The sink is only detached when this view is its secondary target; otherwise the view is just released.
        if (isSecondary || (remoteVideo.videoSink.androidTarget == videoTextureView.element)) {
            if (remoteVideo.videoSink.androidSecondaryTarget == videoTextureView.element) {
                remoteVideo.videoSink.onFrameReceivedState = null
                remoteVideo.videoTrack.removeSink(remoteVideo.videoSink)
                videoTextureView.element?.release()
                if (!isSecondary) remoteVideo.videoSink.androidTarget = null
                else remoteVideo.videoSink.androidSecondaryTarget = null
            } else videoTextureView.element?.release()
        } else videoTextureView.element?.release()
    }
}
