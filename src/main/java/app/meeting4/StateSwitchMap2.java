/*
 * Builds a table from an IceConnectionState ordinal to a case number: Connected 1, Failed 2,
 * Disconnected 3, Checking 4, Closed 5. Any other state reads 0.
 */
package app.meeting4;

import app.media.webrtc.IceConnectionState;

public abstract class StateSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IceConnectionState.values().length];
        // Each write has its own try, so a constant absent from the enum at runtime throws
        // NoSuchFieldError and leaves only that slot at 0.
        try {
            mapping[IceConnectionState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IceConnectionState.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IceConnectionState.Disconnected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IceConnectionState.Checking.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IceConnectionState.Closed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
