/*
 * Pairs a video track with an id and reports whether that track has not been disposed.
 */
package app.talk

import android.os.Build
import androidx.annotation.RequiresApi
import org.webrtc.VideoTrack

@RequiresApi(Build.VERSION_CODES.N)
data class UserVideoTrack(
    val id: String,
    val track: VideoTrack
) {
    @RequiresApi(Build.VERSION_CODES.N)
    fun isTrackAvailable(): Boolean = !track.isDisposed()
}
