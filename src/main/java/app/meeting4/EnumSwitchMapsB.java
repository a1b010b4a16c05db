/*
 * Fills the table once, when the class is initialised. Each listed IceConnectionState is mapped to
 * its case number so a switch can branch on that number.
 */
package app.meeting4;

/**
 * Ordinal to case table for IceConnectionState, numbered Checking 1 up to Closed 5.
 */
public abstract class EnumSwitchMapsB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by values().length, so every ordinal has a slot. Any slot left unset
        // reads 0, which matches none of the cases 1 to 5.
        int[] mapping = new int[app.media.webrtc.IceConnectionState.values().length];
        // NoSuchFieldError is caught so that a constant missing from the enum at run time leaves
        // its slot at 0 instead of failing class initialisation.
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
