/*
 * Stream kinds split by direction: an up and a down constant for each of audio, video and screen
 * share, plus DATA_CHANNEL, which has no direction.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StreamType {
    AUDIO_UP_STREAM,
    VIDEO_UP_STREAM,
    SCREEN_SHARE_UP_STREAM,
    AUDIO_DOWN_STREAM,
    VIDEO_DOWN_STREAM,
    SCREEN_SHARE_DOWN_STREAM,
    DATA_CHANNEL;

    private static final EnumEntries<StreamType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<StreamType> getEntries() {
        return $ENTRIES;
    }
}
