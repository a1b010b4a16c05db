/*
 * Declares a socket that sends text, JSON or binary messages and reports each send's success as a
 * boolean. It can be closed with a code and an optional reason or cancelled, and it exposes
 * identifiers and queue size.
 */
package socket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.json.JsonObject;

public interface MessageSocket {

    void cancel();

    boolean close(int code, @Nullable String reason);

    boolean send(@NotNull String textMessage);

    boolean sendMessage(@NotNull JsonObject message);

    boolean sendBinary(@NotNull byte[] data);

    @NotNull
    String getUniqueId();

    @NotNull
    String getSessionKey();

    long queueSize();
}
