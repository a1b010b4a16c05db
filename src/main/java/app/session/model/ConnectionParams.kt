/*
 * Immutable bundle of a call's id, socket and media addresses, and ICE server list.
 */
package app.session.model

data class ConnectionParams(
    val wssUrl: String,
    val mediaUri: String,
    val callId: String,
    val iceServers: List<IceServer>,
)
