/*
 * Wraps a MediaStream and creates one entry for each of its audio and video tracks when it is
 * built. Each video entry gets a new TalkRendererView whose renderer is attached as the track's
 * sink. release() undoes the video wiring and leaves the audio entries and the stream alone.
 */
package app.talk

import android.content.Context
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.VideoTrack

class TalkMediaStreamLive(context: Context, var mediaStream: MediaStream?, rootEglBase: EglBase) {

    val eglBase = rootEglBase

    /**
     * Lists are replaced by new ones through "+", never changed in place.
     */
    var videoEntries: List<VideoTrackEntry> = listOf()

    var audioEntries: List<AudioTrackEntry> = listOf()

    init {
        mediaStream?.audioTracks?.forEach {
            audioEntries = audioEntries + AudioTrackEntry().apply { track = it }
        }
        mediaStream?.videoTracks?.forEach {
            run {
                // If the sink or renderer setup throws, the assignment never completes, so the
                // failed track gets no entry; the error is recorded and the loop goes on to the
                // next track.
                try {
                    videoEntries = videoEntries + VideoTrackEntry().also { entry ->
                        entry.videoTrack = it

                        run {
                            TalkRendererView(context).also { view ->
                                it.addSink(view.renderer)
                                // The sink is added before the renderer is initialized with the
                                // shared EGL context.
                                view.renderer.init(eglBase.eglBaseContext, null)

                                entry.rendererView = view

                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ZennonixNonFatals.recordThrowable(e)
                }
            }
        }
    }

    class VideoTrackEntry {
        lateinit var videoTrack: VideoTrack
        lateinit var rendererView: TalkRendererView
    }

    class AudioTrackEntry {
        var track: AudioTrack? = null
    }

    /**
     * Releases each renderer before removing it as a sink; a throw from any entry ends the loop,
     * so the entries after it keep their sinks.
     */
    fun release() {
        try {
            videoEntries.forEach {

                it.rendererView.release2()
                it.videoTrack.removeSink(it.rendererView.renderer)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ZennonixNonFatals.recordThrowable(e)
        }
    }
}
