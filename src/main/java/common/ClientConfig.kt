package common

/** Fixed values the meeting client sends with its requests. */
object ClientConfig {
    /** Value of the app header every meeting API request carries (its name is MeetingConfig.meetingName). */
    const val headerValue = "XMLHttpRequest"

    /** Value of the Content-Type header (MeetingConfig.contentType) of the client's JSON requests. */
    const val JSON_CONTENT_TYPE = "application/json"

    /** Signaling socket requests: the JSON-RPC version and the zcon protocol version of login. */
    const val jsonRpcVersion = "2.0"
    const val zconVersion = "1.32"

    /** Messages meant for everyone in the conference. */
    const val recipient = "*"

    /** The kind of client this is, as others see it. */
    const val clientType = "MOBILE_APP"

    /** The fixed anonymous login of the media server, and the tag of this client's calls. */
    const val loginValue = "anonymous"
    const val passwordValue = "welcome"
    const val tagValue = "android"
}
