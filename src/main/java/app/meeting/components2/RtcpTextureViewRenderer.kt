/*
 * Renders a remote WebRTC video track in Compose by hosting a TalkVideoView through AndroidView. A
 * remembered Ref carries the current view between factory, update and the DisposableEffect, whose
 * TargetDisposer reads it to decide what to detach. The effect attaches the sink and reports frame
 * readiness through onFrame, either at once or from the sink's frame callback. The factory
 * initialises the renderer on the shared EGL context, and update reapplies scaling, mirroring and
 * the primary or secondary target on each recomposition.
 */
package app.meeting.components2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.audio2.modifierIf
import app.audio2.zoomable
import app.autojoin.ScaleMode
import app.video.TalkVideoView
import com.zoho.rtcp_core.connection.WebRtc
import kotlin.jvm.internal.Ref
import meeting.RemoteVideo
import meeting.mapper.toScalingType

@Composable
fun RTCPTextureViewRendererV1(
    modifier: Modifier = Modifier,
    scalingType: ScaleMode,
    mirror: Boolean = false,
    enabled: Boolean = false,
    meetingVideo: RemoteVideo,
    frameReady: Boolean,
    useBorder: Boolean,
    isSecondary: Boolean = false,
    onFrame: (Boolean) -> Unit = {}
) {
    // remember keeps one holder across recompositions, so the effect's disposer reads whatever
    // view factory or update last stored.
    val videoTextureView = remember { Ref.ObjectRef<TalkVideoView>() }
    // Keyed on the track and enabled: a change to either disposes the old TargetDisposer and
    // reruns setup, while changes to frameReady, onFrame or isSecondary alone do not.
    DisposableEffect(meetingVideo.videoTrack, enabled) {
        createDisposableEffect(meetingVideo, frameReady, onFrame, isSecondary, videoTextureView, this)
    }
    val modifiers = modifier.modifierIf(useBorder, Modifier.zoomable())
    AndroidView(
        factory = { viewContext ->
            createView(meetingVideo, scalingType, videoTextureView, viewContext)
        }, modifier = modifiers, update = { target ->
            updateView(
                meetingVideo,
                scalingType,
                isSecondary,
                mirror,
                videoTextureView,
                target
            )
        })
}

/**
 * Forwards the sink's frame flag; a true flag also clears the sink callback so later frames stop
 * reporting, while false leaves it installed to report again.
 */
fun onFrameReceived(
    onFrame: (Boolean) -> Unit, remoteVideo: RemoteVideo, enabled: Boolean
) {
    onFrame(enabled)
    if (enabled) {
        remoteVideo.videoSink.onFrameReceivedState = null
    }
}

fun createView(
    remoteVideo: RemoteVideo,
    scalingType: ScaleMode,
    videoTextureView: Ref.ObjectRef<TalkVideoView>,
    viewContext: Context
): TalkVideoView {
    val newView: TalkVideoView = TalkVideoView(viewContext)
    // Any exception from attaching the sink or initialising the renderer is caught and discarded,
    // and the view is still stored and returned.
    try {
        remoteVideo.videoTrack.addSink(remoteVideo.videoSink)
        newView.initRenderer(
            WebRtc.rootEglBase.eglBaseContext, EmptyFrameListener(), scalingType.toScalingType()
        )
        newView.setOpaque(true)
    } catch (ex: Exception) {
        ex.message
    }
    videoTextureView.element = newView
    return newView
}


fun updateView(
    remoteVideo: RemoteVideo,
    scalingType: ScaleMode,
    isSecondary: Boolean,
    mirror: Boolean,
    videoTextureView: Ref.ObjectRef<TalkVideoView>,
    target: TalkVideoView,
) {
    remoteVideo.videoTrack.addSink(remoteVideo.videoSink)
    target.scalingType = scalingType.toScalingType()
    // Primary renderers are set as the sink's target, secondary ones as its background.
    if (!isSecondary) target.setTarget(remoteVideo.videoSink)
    else target.setBackground(remoteVideo.videoSink)
    target.mirror = mirror
    // Keeps the holder pointing at the view Compose is updating, which is the one the disposer
    // will release.
    videoTextureView.element = target
}

fun createDisposableEffect(
    remoteVideo: RemoteVideo,
    frameReady: Boolean,
    onFrame: (Boolean) -> Unit,
    isSecondary: Boolean,
    videoTextureView: Ref.ObjectRef<TalkVideoView>,
    scope: DisposableEffectScope
): DisposableEffectResult {
    remoteVideo.videoTrack.addSink(remoteVideo.videoSink)
    // With frameReady false the sink callback reports later and removes itself on the first true;
    // with true, onFrame(true) fires immediately, once per effect run.
    if (frameReady.not()) {
        remoteVideo.videoSink.onFrameReceivedState = { hasFrame ->
            onFrameReceived(onFrame, remoteVideo, hasFrame)
        }
    } else onFrame(true)
    // Runs when a key changes or the composable leaves, acting on the view held in the Ref at that
    // moment.
    val targetDisposerForRemote = TargetDisposer(isSecondary, remoteVideo, videoTextureView)
    return targetDisposerForRemote
}
