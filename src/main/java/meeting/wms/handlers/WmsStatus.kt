package meeting.wms.handlers

/** The state of a WMS connection as its connection callback reports it. */
enum class WmsStatus {
    NOT_CONNECTED,
    CONNECTING,
    OPEN,
    CONNECTED,
    DISCONNECTED
}
