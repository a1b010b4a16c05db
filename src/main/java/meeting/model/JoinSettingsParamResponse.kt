package meeting.model

import kotlinx.serialization.Serializable

/**
 * The join settings of a meeting: the server the join goes to. Its url is a host name without
 * scheme; the callers put "https://" in front of it and make it the base URL of the next requests.
 */
@Serializable
data class JoinSettingsParamResponse(
    val server: Server
) {
    @Serializable
    data class Server(val url: String)
}
