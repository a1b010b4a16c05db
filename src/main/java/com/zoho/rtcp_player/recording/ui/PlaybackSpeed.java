/*
 * Lists five playback rates from 0.5 to 1.5 in steps of 0.25, read through getValue.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.annotation.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum PlaybackSpeed {
    /**
     * The constant names match the domain PlayBackSpeed but the rates differ, for example FASTER
     * is 1.5 here and 2 there.
     */
    SLOWER(0.5f),
    SLOW(0.75f),
    NORMAL(1.0f),
    FAST(1.25f),
    FASTER(1.5f);

    private static final EnumEntries<PlaybackSpeed> entries = EnumEntriesKt.enumEntries(PlaybackSpeed.values());

    private final float value;

    PlaybackSpeed(float value) {
        this.value = value;
    }

    @NonNull
    public static EnumEntries<PlaybackSpeed> getEntries() {
        return entries;
    }

    public final float getValue() {
        return this.value;
    }
}
