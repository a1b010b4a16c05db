/*
 * Wraps a WebRTC media stream and, when constructed, builds one holder per audio track and one
 * holder with a new renderer view per video track. A nested type pairs an id with a video holder
 * and forwards each of its calls to that holder's renderer view.
 */
package app.talk

import android.content.Context

import com.zoho.zennonix.crash.ZennonixNonFatals

import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.VideoTrack

class TalkMediaStream(
    context: Context,
    var mediaStream: MediaStream?,
    val rootEglBase: EglBase
) {

    /**
     * Both lists start empty and stay empty when the stream is null; each += replaces the list
     * with a new one that also holds the added holder.
     */
    var remoteVideoTracks: List<VideoTrackHolder> = ArrayList()
    var remoteAudioTracks: List<AudioTrackHolder> = ArrayList()

    init {
        mediaStream?.audioTracks?.forEach {
            remoteAudioTracks += AudioTrackHolder().apply { audioTrack = it }
        }
        mediaStream?.videoTracks?.forEach {
            // A failure for one video track is printed and recorded as a non-fatal, and the loop
            // goes on with the next track.
            try {
                remoteVideoTracks += VideoTrackHolder().apply {
                    videoTrack = it
                    rendererView = ParticipantView(context)
                }
                // A holder added before the failure keeps its track and view even if setting the
                // root EGL then throws.
                remoteVideoTracks.last().rendererView.rootEgl = rootEglBase
            }catch (e:Throwable){
                e.printStackTrace()
                ZennonixNonFatals.recordThrowable(e)
            }
        }
    }


    /**
     * Every method reads the holder's lateinit fields, so videoTrack and rendererView must be
     * assigned before any call or it throws.
     */
    data class UserVideoTrack(val id: String, var remotevideo: VideoTrackHolder) {

        fun setMirror(status: Boolean) {
            remotevideo.rendererView.setOverlayHidden(status)
        }

        /**
         * True while the held track has not been disposed.
         */
        fun hasVideoTrack(): Boolean = !remotevideo.videoTrack.isDisposed()
        fun startRendering() = remotevideo.rendererView.clearViews()
        fun attachRenderer() = remotevideo.rendererView.attachTrack(remotevideo  )
        fun stopRendering() = remotevideo.rendererView.useFillScaling()
        fun disposeRenderer() = remotevideo.rendererView.useFitScaling()
        fun setRendererBackground(color: Int) = remotevideo.rendererView.setBackgroundColor(color)
        fun setMediaOverlay(bool: Boolean) = remotevideo.rendererView.setZOrderMediaOverlay(bool)
        fun bindRenderer() {
            remotevideo.rendererView.replaceTrack(remotevideo)
        }


        override fun toString(): String {
            return "UserVideoTrack(id=$id, remotevideo=${remotevideo})"
        }
    }

    /**
     * Reading either field before it is assigned throws UninitializedPropertyAccessException.
     */
    class VideoTrackHolder {
        lateinit var videoTrack: VideoTrack
        lateinit var rendererView: ParticipantView
    }

    class AudioTrackHolder {
        /**
         * Null until assigned, unlike the lateinit fields of the video holder.
         */
        var audioTrack: AudioTrack? = null
    }
}
