/*
 * Carries five on/off feature flags, each false by default; @Parcelize generates the Parcelable
 * code from the constructor properties.
 */
package meeting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestrictedFeatures(
    val phoneAudio: Boolean = false,
    val recordingPauseResume: Boolean = false,
    val shareMaterial: Boolean = false,
    val whiteboard: Boolean = false,
    val reportAbuse: Boolean = false
): Parcelable {
    /**
     * Lists every flag in constructor order.
     */
    override fun toString(): String {
        return "RestrictedFeatures(phoneAudio=$phoneAudio, recordingPauseResume=$recordingPauseResume, shareMaterial=$shareMaterial, whiteboard=$whiteboard, reportAbuse=$reportAbuse)"
    }
}
