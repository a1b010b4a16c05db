/*
 * Immutable holder of one session's string settings: identity, token, mexIp and mexPort, ICE
 * password, bandwidth, fingerprint and TURN credentials and URLs.
 */
package app.meeting4

internal data class Configs(
    val entityId: String,
    val userId: String,
    val entityKey: String,
    val token: String,
    val mexIp: String,
    val mexPort: String,
    val icePassword: String,
    val bandWidth: String,
    val fingerPrint: String,
    val turnUserName: String,
    val turnCredential: String,
    val turnUrlList: List<String>,
)
