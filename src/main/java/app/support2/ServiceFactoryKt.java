/*
 * Creates a ManagedService by wrapping the given EmojiHandler in an AttendeeObjectLimit.
 */
package app.support2;

import androidx.annotation.NonNull;

import app.emoji.EmojiHandler;

public final class ServiceFactoryKt {
    static public final @NonNull ManagedService createService(final @NonNull EmojiHandler handler) {
        return new AttendeeObjectLimit(handler);
    }
}
