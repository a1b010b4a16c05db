package app.net

/**
 * One data-channel control packet as the codec (app.text2.ControlPacketCodec) reads and writes it:
 * an int id, a one-byte type, three short-length strings and an int-length key/value pair. A field
 * left null is not written.
 */
class ControlPacket {
    var id: Int? = null
    var type: Byte? = null
    var value1: String? = null
    var value2: String? = null
    var value3: String? = null
    var value4Key: String? = null
    var value4Value: String? = null

    override fun toString(): String =
        "ControlPacket(id=$id, type=$type, value1=$value1, value2=$value2, value3=$value3, value4Key=$value4Key, value4Value=$value4Value)"
}
