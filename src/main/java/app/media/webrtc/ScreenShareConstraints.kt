/*
 * Holds the id, frame rate and size requested for a screen-share track.
 */
package app.media.webrtc

data class ScreenShareConstraints(
    val trackId: String,
    val frameRate: Int?,
    val height: Int?,
    val width: Int?
) {

    // Hash and text keep the slots of the always-null deviceId and groupId
    override fun hashCode(): Int {
        // 29791 is 31 cubed, which covers the two empty slots: trackId hash 1 with all else null
        // gives 28629151, and Int overflow wraps.
        var result = trackId.hashCode() * 29791
        result = (result + (frameRate?.hashCode() ?: 0)) * 31
        result = (result + (height?.hashCode() ?: 0)) * 31
        return result + (width?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ScreenShareTrackConstraints(trackId=$trackId, deviceId=null, groupId=null, frameRate=$frameRate" +
            ", height=$height, width=$width)"
}
