/*
 * Builds lookup tables at class load that turn enum constants into small case numbers for switch
 * statements.
 */
package app.meeting4;

import app.media.webrtc.IceConnectionState;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$app$meeting4$MediaType;

    static {
        // This table is built but not stored in any field.
        int[] mediaTypeMap = new int[meeting.MediaType2.values().length];
        try {
            mediaTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            meeting.MediaType2 audio = meeting.MediaType2.AUDIO;
            mediaTypeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            meeting.MediaType2 audio = meeting.MediaType2.AUDIO;
            mediaTypeMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        // Indexed by IceConnectionState ordinal: Checking maps to 1, Connected 2, Failed 3,
        // Disconnected 4, Closed 5. Any other state stays 0 and so reaches a switch's default
        // branch.
        int[] iceStateMap = new int[IceConnectionState.values().length];
        // Each entry has its own try so that a constant missing at run time throws
        // NoSuchFieldError for that entry alone and the rest of the table is still filled.
        try {
            iceStateMap[IceConnectionState.Checking.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iceStateMap[IceConnectionState.Connected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iceStateMap[IceConnectionState.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iceStateMap[IceConnectionState.Disconnected.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iceStateMap[IceConnectionState.Closed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // only the connection state table is stored
        $SwitchMap$app$meeting4$MediaType = iceStateMap;
    }
}
