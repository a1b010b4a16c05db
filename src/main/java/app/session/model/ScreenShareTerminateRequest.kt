/*
 * Plain, non-serializable value holding a client id and a name.
 */
package app.session.model

data class ScreenShareTerminateRequest(
    val clientId: String,
    val name: String
)
