package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MediaSessionInfo(
    val isValid: Boolean = false,
    val entityKey: String?,
    val token: String?,
    val entityId: String?,
    val fingerprint: String?,
    val userId: String?,
    val bandwidth: String?,
    val turn: TurnCredentials?,
    val mexIp: String?,
    val icePwd: String?,
    val mexPort: String?
) {
    /**
     * Prints token, fingerprint and icePwd only as true/false presence flags, so this string never
     * carries those values; entityKey and the other fields are printed as they are.
     */
    override fun toString(): String {
        val hasICEPassword = !icePwd.isNullOrEmpty()
        val hasFingerPrint = !fingerprint.isNullOrEmpty()
        // Despite its name this flag tests token, not entityKey, and is printed under the "token"
        // label.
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
