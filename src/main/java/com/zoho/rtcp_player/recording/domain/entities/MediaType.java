/*
 * Names the two media kinds, audio and video.
 */
package com.zoho.rtcp_player.recording.domain.entities;

import androidx.annotation.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum MediaType {
    AUDIO,
    VIDEO;

    /**
     * Created once; getEntries returns this shared list rather than a fresh values() copy.
     */
    private static final EnumEntries<MediaType> entries = EnumEntriesKt.enumEntries(MediaType.values());

    @NonNull
    public static EnumEntries<MediaType> getEntries() {
        return entries;
    }
}
