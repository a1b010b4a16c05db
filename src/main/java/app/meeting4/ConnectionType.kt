package app.meeting4

/**
 * The direction of a media connection whose stats are reported: the local upstream or a
 * downstream. Its value keys the stats reporters and is sent as the report's "connectiontype"
 * (the server's codes are not in the tree: the direction's name is sent).
 */
enum class ConnectionType(val value: String) {
    UP_STREAM("upstream"),
    DOWN_STREAM("downstream")
}
