/*
 * Ktor client engine capability with a Unit configuration, shared through the static INSTANCE.
 * equals accepts any SseCapability, and the fixed hashCode gives equal objects the same hash, so
 * separately built instances behave as one key in sets and maps.
 */
package app.storage2;

import kotlin.Unit;

import io.ktor.client.engine.HttpClientEngineCapability;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

public final class SseCapability implements HttpClientEngineCapability<Unit> {
    @NotNull
    public static final SseCapability INSTANCE = new SseCapability(0);

    public SseCapability() {
    }

    @NotNull
    @Override
    public String toString() {
        return "SSECapability";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SseCapability)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -177755299;
    }

    public SseCapability(int i) {
    }
}
