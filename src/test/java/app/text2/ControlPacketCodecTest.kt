package app.text2

import app.net.ControlPacket
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test

class ControlPacketCodecTest {
    /** Every field survives encode then decode: UTF-8 short-length strings, then both int lengths before the key/value bytes. */
    @Test
    fun packetRoundTrips() {
        val sent = ControlPacket().apply {
            id = 5509; type = 1; value1 = "fcid"; value2 = "é"; value3 = "v3"
            value4Key = "k"; value4Value = "{\"token\":\"t\"}"
        }
        val bytes = sent.encode()
        assertEquals(41, bytes.size)
        assertEquals(sent.toString(), decode(ByteBuffer.wrap(bytes)).toString())
    }
}
