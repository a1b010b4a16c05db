/*
 * Callback contract for start and stop events, text messages, status strings and raw byte
 * payloads.
 */
package app.websocket.handler;

import org.jetbrains.annotations.NotNull;

public interface MessageListener {
    void onStart();

    void onMessage(@NotNull String message);

    void onStatus(@NotNull String status);

    void onStop();

    void onData(@NotNull byte[] data);
}
