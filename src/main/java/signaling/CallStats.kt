package signaling

/**
 * The byte counts of a signaling session's sockets (text counted at two bytes a character) and
 * the screen share's current frame-ack delay, as ZWConSignaling counts them.
 */
class CallStats {
    var textBytesReceived: Long = 0
    var binaryBytesReceived: Long = 0
    var bytesReceived: Long = 0
    var sentTextBytes: Long = 0
    var sentBinaryBytes: Long = 0
    var ssAckDelay: Int = 0
}
