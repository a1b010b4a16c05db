/*
 * Serializable media session details that map lowercase JSON keys such as "isvalid", "icepwd" and
 * "mexport" onto camel-case properties. isValid falls back to false when the key is absent, and
 * every other field is nullable.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class MediaSessionInfo(
    @SerialName("isvalid") val isValid: Boolean = false,
    @SerialName("entitykey") val entityKey: String?,
    val token: String?,
    @SerialName("entityid") val entityId: String?,
    val fingerprint: String?,
    @SerialName("userid") val userId: String?,
    val bandwidth: String?,
    val turn: TurnCredentials?,
    @SerialName("mexip") val mexIp: String?,
    @SerialName("icepwd") val icePwd: String?,
    @SerialName("mexport") val mexPort: String?
) {
    /**
     * icePwd, fingerprint and token print only as true or false, for whether each is non-empty, so
     * null and empty both show false. entityKey, turn and the remaining fields print as stored.
     */
    override fun toString(): String {
        val hasICEPassword = !icePwd.isNullOrEmpty()
        val hasFingerPrint = !fingerprint.isNullOrEmpty()
        val hasEntityKey = !token.isNullOrEmpty()
        return "isValid=$isValid, " +
                "entityKey=$entityKey, " +
                "token=$hasEntityKey, " +
                "entityId=$entityId, " +
                "fingerprint=$hasFingerPrint, " +
                "userId=$userId, " +
                "bandwidth=$bandwidth, " +
                "turn=$turn, " +
                "mexIp=$mexIp, " +
                "icePwd=$hasICEPassword, " +
                "mexPort=$mexPort"
    }
}
