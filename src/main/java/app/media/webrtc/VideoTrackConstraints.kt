/*
 * Holds the video constraints of one track as five values. toString also prints deviceId, groupId,
 * aspectRatio and resizeMode, each as null. equals is still the data-class version over the same
 * five fields. hashCode also uses those fields, so equal objects hash alike.
 */
package app.media.webrtc

import com.zoho.rtcp_core.connection.FacingMode

data class VideoTrackConstraints(
    val trackId: String,
    val facingMode: FacingMode?,
    val frameRate: Int?,
    val height: Int?,
    val width: Int?
) {
    // deviceId, groupId, aspectRatio and resizeMode are always null here
    override fun hashCode(): Int {
        // 923521 is 31 to the fourth power. Each later field adds its hash, or 0 when null, and
        // the sum is then multiplied by 31.
        var result = trackId.hashCode() * 923521
        result = (result + (facingMode?.hashCode() ?: 0)) * 31
        result = (result + (frameRate?.hashCode() ?: 0)) * 31
        result = (result + (height?.hashCode() ?: 0)) * 31
        return (result + (width?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String =
        "VideoTrackConstraints(trackId=$trackId, deviceId=null, groupId=null, aspectRatio=null, facingMode=$facingMode" +
            ", frameRate=$frameRate, height=$height, width=$width, resizeMode=null)"
}
