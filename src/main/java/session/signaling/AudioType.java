/*
 * Four audio modes. getEntries returns an entries list built once from values(), so its order
 * follows declaration order and ordinals.
 */
package session.signaling;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Specifies the audio mode.
 */
public enum AudioType {
    COMPUTER_ONLY,
    COMPUTER_AND_PHONE,
    PHONE_ONLY,
    NO_AUDIO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioType> getEntries() {
        return $ENTRIES;
    }
}
