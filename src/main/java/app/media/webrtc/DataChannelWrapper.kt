/*
 * Wraps a WebRTC DataChannel so callers exchange ControlPacket objects instead of raw buffers.
 * send encodes a packet and sends it as one binary buffer. Incoming buffers are decoded and passed
 * to the stored DataChannelListener. registerObserver stores that listener before it attaches the
 * internal adapter to the native channel, so no callback runs before a listener is set. Of the
 * state changes, only the switch to Open reaches the listener, as onOpen.
 */
package app.media.webrtc

import app.net.ControlPacket
import app.text2.decode
import app.text2.encode
import java.nio.ByteBuffer
import org.webrtc.DataChannel

class DataChannelWrapper(
    @JvmField public val channel: DataChannel,
) {
    @JvmField internal var observer: DataChannelListener? = null

    private val observerAdapter = object : DataChannel.Observer {
        override fun onBufferedAmountChange(previousAmount: Long) {}

        override fun onStateChange() {
            // Connecting, Closing and Closed are not forwarded to the listener.
            if (state == DataChannelState.Open) observer?.onOpen()
        }

        override fun onMessage(buffer: DataChannel.Buffer?) {
            // Messages without a body are ignored
            if (buffer == null || !buffer.data.hasRemaining()) return
            // A payload shorter than the lengths it carries makes decode throw.
            val packet = decode(buffer.data)
            observer?.onMessage(packet)
        }
    }

    public val label: String get() = channel.label()
    public val id: Int get() = channel.id()
    public val state: DataChannelState get() = channel.state().mapState()
    public val bufferedAmount: Long get() = channel.bufferedAmount()

    public fun send(data: ControlPacket): Boolean {
        val encoded = data.encode()
        // The second argument marks the buffer as binary rather than text.
        val buffer = DataChannel.Buffer(ByteBuffer.wrap(encoded), true)
        return channel.send(buffer)
    }

    public fun registerObserver(observer: DataChannelListener) {
        this.observer = observer
        channel.registerObserver(observerAdapter)
    }

    public fun dispose() {
        channel.dispose()
    }

    private fun DataChannel.State.mapState(): DataChannelState = when (this) {
        DataChannel.State.CONNECTING -> DataChannelState.Connecting
        DataChannel.State.OPEN -> DataChannelState.Open
        DataChannel.State.CLOSING -> DataChannelState.Closing
        DataChannel.State.CLOSED -> DataChannelState.Closed
    }
}
