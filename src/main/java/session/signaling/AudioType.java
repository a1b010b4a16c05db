package session.signaling;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

import annotations.NonNull;

/**
 * Specifies the audio mode.
 */
public enum AudioType {
    COMPUTER_ONLY,
    COMPUTER_AND_PHONE,
    PHONE_ONLY,
    NO_AUDIO;

    /**
     * Built once from values(), so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NonNull
    public static EnumEntries<AudioType> getEntries() {
        return $ENTRIES;
    }
}
