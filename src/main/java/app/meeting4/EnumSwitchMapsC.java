/*
 * Maps IceConnectionState ordinals to case numbers in its own order: Connected 1, Failed 2,
 * Disconnected 3, Checking 4, Closed 5. Any other state reads 0.
 */
package app.meeting4;

public abstract class EnumSwitchMapsC {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // There is one slot per enum constant. Each try below skips a constant that is absent at
        // run time and leaves its slot at 0.
        int[] mapping = new int[app.media.webrtc.IceConnectionState.values().length];
        try {
            mapping[app.media.webrtc.IceConnectionState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[app.media.webrtc.IceConnectionState.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[app.media.webrtc.IceConnectionState.Disconnected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[app.media.webrtc.IceConnectionState.Checking.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[app.media.webrtc.IceConnectionState.Closed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
