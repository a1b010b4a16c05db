/*
 * Serializable payload holding a user ACL value and a client access token; the token doubles as
 * the payload id, and toString reports only whether a token is present.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
internal data class AccessControlInfo(
    /**
     * Access details for given user
     */
    @SerialName("useracl") val userAcl: Int?,

    @SerialName("clientaccesstoken") val clientAccessToken: String?,
): MeetingPayload() {
    override val id: String? get() = clientAccessToken

    override fun toString(): String =
        "{userAcl=$userAcl, clientAccessToken=${!clientAccessToken.isNullOrEmpty()}}"

    companion object
}
