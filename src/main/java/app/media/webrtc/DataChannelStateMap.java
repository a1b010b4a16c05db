/*
 * Table from a WebRTC data channel state's ordinal to a case number 1 to 4, for switching on that
 * state.
 */
package app.media.webrtc;

import org.webrtc.DataChannel;

public abstract class DataChannelStateMap {
    public static final int[] $SwitchMap$org$webrtc$DataChannel$State;

    static {
        // Sized to the library enum, so unlisted slots stay 0; each store is guarded so a constant
        // absent at run time leaves its slot 0 instead of failing class initialisation.
        int[] mapping = new int[DataChannel.State.values().length];
        try {
            mapping[DataChannel.State.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataChannel.State.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataChannel.State.CLOSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataChannel.State.CLOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$DataChannel$State = mapping;
    }
}
