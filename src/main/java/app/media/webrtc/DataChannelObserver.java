/*
 * Forwards data-channel events to the listener held by the wrapper: each incoming buffer is
 * decoded into a ControlPacket, and a state change is passed on only when the channel is open.
 */
package app.media.webrtc;

import app.text2.ControlPacketCodec;
import org.webrtc.DataChannel;

/**
 * Bridges WebRTC {@link DataChannel.Observer} callbacks into the {@link DataChannelListener} contract.
 */
public final class DataChannelObserver implements DataChannel.Observer {

    public final DataChannelWrapper channel;

    public DataChannelObserver(DataChannelWrapper channel) {
        this.channel = channel;
    }

    @Override
    public final void onBufferedAmountChange(long previousAmount) {
    }

    @Override
    public final void onMessage(DataChannel.Buffer buffer) {
        // The listener is read on every message, so one set later still receives messages; with
        // none set, the message is dropped.
        DataChannelListener observer = channel.observer;
        if (observer != null) {
            // A null buffer still reaches the decoder, as null data.
            observer.onMessage(ControlPacketCodec.decode(buffer != null ? buffer.data : null));
        }
    }

    @Override
    public final void onStateChange() {
        // Connecting, closing and closed transitions produce no callback.
        if (channel.channel.state() == DataChannel.State.OPEN) {
            DataChannelListener observer = channel.observer;
            if (observer != null) {
                observer.onOpen();
            }
        }
    }
}
