package app.websocket.handler;

import pi0.l_2;

/**
 * Callbacks for a stream: start and stop, text messages, status strings, and raw byte data.
 */
public interface MessageListener {
    void onStart();

    void onMessage(@l_2 String message);

    void onStatus(@l_2 String status);

    void onStop();

    void onData(@l_2 byte[] data);
}
