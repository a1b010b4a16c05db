/*
 * Serializable record of a screen share's details with every field nullable; actionId is read from
 * the "actionid" key and falls back to null when absent, while the other fields have no default.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ScreenShareInfo(
    val conferenceId: String?, val ssrc: String?, val streamId: String?,
    val isDownStreamRestricted: Boolean?, val shareType: String?, val screenType: String?,
    private val screenSharerId: String?, val previousScreenSharerId: String?,
    val screenShareStartTime: String?, val screenHeight: String?, val screenWidth: String?,
    @SerialName("actionid") val actionId: String? = null,
) {
    /**
     * screenSharerId is private in the constructor, so this getter is how other code reads it.
     */
    fun getScreenSharerId(): String? = screenSharerId

    /**
     * Lists every field in declaration order, sharer ids included, without the class name.
     */
    override fun toString(): String =
        "conferenceId=$conferenceId, ssrc=$ssrc, streamId=$streamId, " +
            "isDownStreamRestricted=$isDownStreamRestricted, shareType=$shareType, screenType=$screenType, " +
            "screenSharerId=$screenSharerId, previousScreenSharerId=$previousScreenSharerId, " +
            "screenShareStartTime=$screenShareStartTime, screenHeight=$screenHeight, " +
            "screenWidth=$screenWidth, actionId=$actionId"
}
