/*
 * Builds an int table at class load, indexed by StreamType ordinal. It maps the three upstreams to
 * 1 through 3, the three downstreams to 4 through 6 and DATA_CHANNEL to 7, and stores the table in
 * streamTypeSwitchMap.
 */
package app.meeting4;

import app.meeting3.StreamType;

// Ordinal lookup tables used by switches over media and stream types.
public abstract class StreamTypeMapping {
    /**
     * Read at index StreamType.ordinal(); it holds 1 to 7 for the listed types and 0 for any
     * other.
     */
    public static final int[] streamTypeSwitchMap;

    static {
        int[] mediaTypeTable = new int[meeting.MediaType2.values().length];
        try {
            mediaTypeTable[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            meeting.MediaType2 type = meeting.MediaType2.AUDIO;
            mediaTypeTable[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            meeting.MediaType2 type = meeting.MediaType2.AUDIO;
            mediaTypeTable[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from StreamType.values(), so every ordinal falls inside the array; a StreamType
        // not listed below keeps 0.
        int[] streamTable = new int[StreamType.values().length];
        // Example: VIDEO_DOWN_STREAM reads 5 whatever its ordinal is. A constant missing at run
        // time throws NoSuchFieldError, which is caught so only that entry stays 0.
        try {
            streamTable[StreamType.AUDIO_UP_STREAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            streamTable[StreamType.VIDEO_UP_STREAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            streamTable[StreamType.SCREEN_SHARE_UP_STREAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            streamTable[StreamType.AUDIO_DOWN_STREAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            streamTable[StreamType.VIDEO_DOWN_STREAM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            streamTable[StreamType.SCREEN_SHARE_DOWN_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            streamTable[StreamType.DATA_CHANNEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        streamTypeSwitchMap = streamTable;
    }
}
