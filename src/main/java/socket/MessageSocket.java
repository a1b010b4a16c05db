package socket;

import pi0.l_2;
import pi0.m_2;

import zg0.i0_2;

/**
 * Contract for a socket that carries text, message-object and binary frames; each send and close
 * reports success as a boolean.
 */
public interface MessageSocket {

    void cancel();

    boolean close(int code, @m_2 String reason);

    boolean send(@l_2 String textMessage);

    boolean sendMessage(@l_2 i0_2 message);

    boolean sendBinary(@l_2 byte[] data);

    @l_2
    String getUniqueId();

    @l_2
    String getSessionKey();

    long queueSize();
}
