/*
 * Enumerates six button states: play, pause, buffering, hidden, error and ended.
 */
package com.zoho.rtcp_player.recording.domain.entities;

import androidx.annotation.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum ButtonState {
    Play,
    Pause,
    Buffering,
    Hidden,
    Error,
    Ended;

    /**
     * Built once, so getEntries hands out one shared list instead of cloning values() on each
     * call.
     */
    private static final EnumEntries<ButtonState> entries = EnumEntriesKt.enumEntries(ButtonState.values());

    @NonNull
    public static EnumEntries<ButtonState> getEntries() {
        return entries;
    }
}
