/*
 * Parcelable join settings: audio and video toggles, audio source, user name, and camera facing
 * (front by default).
 */
package meeting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JoinWithoutPreviewData(
    val isAudioEnabled: Boolean,
    val isVideoEnabled: Boolean,
    val audioSource: String,
    val userName: String,
    val isFrontCamera: Boolean = true
) : Parcelable {
}
