/*
 * Declares a logging target for text lines, numeric codes with tags, JSON messages, kind-payload
 * pairs, errors with an optional extra string, and raw bytes; only extra may be null.
 */
package socket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.json.JsonObject;

public interface LogSink {

    void logInfo(@NotNull String line);

    void logCode(int id, @NotNull String tag);

    void logWithCode(@NotNull String tag, int id, @NotNull String payload);

    void logMessage(@NotNull JsonObject jsonObject);

    void logPair(@NotNull String kind, @NotNull String payload);

    void logError(@NotNull String tag, @NotNull Throwable error, @Nullable String extra);

    void logBinary(@NotNull byte[] data);
}
