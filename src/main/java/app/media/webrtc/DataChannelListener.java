/*
 * Receives the open event and each decoded control packet from a data channel.
 */
package app.media.webrtc;

import app.net.ControlPacket;

public interface DataChannelListener {
    void onOpen();

    void onMessage(ControlPacket controlPacket);
}
