package app.meeting4;

/**
 * Maps each app.media.webrtc.IceConnectionState constant's ordinal to a dense case number (Checking 1 through Closed 5), so a
 * switch can branch on these numbers.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // This table is filled but never published; only the connection-state table below is kept.
        int[] mediaMapping = new int[meeting.MediaType2.values().length];
        try {
            mediaMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            meeting.MediaType2 type = meeting.MediaType2.AUDIO;
            mediaMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            meeting.MediaType2 type = meeting.MediaType2.AUDIO;
            mediaMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The array is sized from values(), so every ordinal has a slot. Constants not listed keep
        // 0, which matches no case.
        int[] mapping = new int[app.media.webrtc.IceConnectionState.values().length];
        try {
            mapping[app.media.webrtc.IceConnectionState.Checking.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[app.media.webrtc.IceConnectionState.Connected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[app.media.webrtc.IceConnectionState.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Each store has its own try, so a constant that no longer exists leaves only its own slot
        // at 0.
        try {
            mapping[app.media.webrtc.IceConnectionState.Disconnected.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[app.media.webrtc.IceConnectionState.Closed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
