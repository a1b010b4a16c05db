package app.meeting4

import app.meeting3.CustomMessage
import app.text2.decode
import app.text2.encode
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A custom message the controller sends on the data channel reads back, off the wire, as that room's message from its sender.
 * (Under Robolectric: its message token's random source asks android.os.Build, which on the plain class path fails to load
 * and, first in a JVM, leaves every later test without it.)
 */
@RunWith(RobolectricTestRunner::class)
class DataChannelMessagesTest {
    @Test
    fun customMessageRoundTrip() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val controller = MediaController(scope) { 0L }
        val connection = DataChannelConnection(scope, { true }, { true })
        controller.dataChannelConnection = connection
        val payload = """{"operation":"handleCustomMessage","customData":"hello","userId":"u1"}"""
        // The send channel is not open, so the packet is kept until it opens.
        assertTrue(controller.sendDataChannelText(MessageType.CACHED_CUSTOM_MESSAGE_1, "conf", payload, listOf("u2")))
        val wire = ByteBuffer.wrap(connection.sendDataQueue!!.encode())
        val event = withTimeout(3000) {
            callbackFlow {
                connection.eventSink = DataChannelEventHandler(this, controller, SubCategory.UNDEFINED)
                MeetingDataListener(connection).onMessage(decode(wire))
                awaitClose()
            }.first()
        }
        assertEquals(ConnectionStatus.CUSTOM_MESSAGE, event?.mediaOperation)
        assertEquals(CustomMessage("hello", CustomMessage.Type.CACHED_CUSTOM_MESSAGE_1), event?.customMessage)
        assertEquals("u1", event?.customMessage?.senderUserId)
    }
}
