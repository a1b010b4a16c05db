/*
 * Lists five playback rates from 0.2 to 2 times normal speed, each pairing a label for display
 * with the float multiplier it stands for.
 */
package com.zoho.rtcp_player.recording.domain.entities;

import androidx.annotation.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum PlayBackSpeed {
    SLOWER("0.2x", 0.2f),
    SLOW("0.5x", 0.5f),
    NORMAL("1x", 1f),
    FAST("1.5x", 1.5f),
    FASTER("2x", 2f);

    private static final EnumEntries<PlayBackSpeed> entries = EnumEntriesKt.enumEntries(PlayBackSpeed.values());

    /**
     * Kept apart from speed, so the text shown, such as "1.5x", never has to be formatted from the
     * float.
     */
    @NonNull
    private final String displayText;
    /**
     * The multiplier on normal speed: 1f plays in real time and 0.5f at half speed.
     */
    private final float speed;

    PlayBackSpeed(String displayText, float speed) {
        this.displayText = displayText;
        this.speed = speed;
    }

    @NonNull
    public static EnumEntries<PlayBackSpeed> getEntries() {
        return entries;
    }

    @NonNull
    public final String getDisplayText() {
        return displayText;
    }

    public final float getSpeed() {
        return speed;
    }
}
