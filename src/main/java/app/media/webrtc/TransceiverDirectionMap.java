/*
 * Builds, at class load, a table from a WebRTC transceiver direction's ordinal to a case number:
 * SEND_RECV 1, SEND_ONLY 2, RECV_ONLY 3, INACTIVE 4, STOPPED 5; only this table is stored in the
 * field. A second table of the same shape is filled for RtcDirection at fixed positions 0 to 4 and
 * kept local to the initialiser.
 */
package app.media.webrtc;

import org.webrtc.RtpTransceiver;

public abstract class TransceiverDirectionMap {
    public static final int[] $SwitchMap$org$webrtc$RtpTransceiver$RtpTransceiverDirection;

    static {
        // Each store has its own NoSuchFieldError guard, so a direction the library lacks at run
        // time, such as STOPPED, leaves its slot 0 while the rest are still filled.
        int[] directionMapping = new int[RtpTransceiver.RtpTransceiverDirection.values().length];
        try {
            directionMapping[RtpTransceiver.RtpTransceiverDirection.SEND_RECV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMapping[RtpTransceiver.RtpTransceiverDirection.SEND_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            directionMapping[RtpTransceiver.RtpTransceiverDirection.RECV_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            directionMapping[RtpTransceiver.RtpTransceiverDirection.INACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            directionMapping[RtpTransceiver.RtpTransceiverDirection.STOPPED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$RtpTransceiver$RtpTransceiverDirection = directionMapping;
        // Positions 0 to 4 are written directly, so RtcDirection needs at least five constants;
        // otherwise the first out-of-range store throws ArrayIndexOutOfBoundsException, which
        // these handlers do not catch.
        int[] localDirectionMapping = new int[RtcDirection.values().length];
        try {
            localDirectionMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RtcDirection sendRecv = RtcDirection.SendRecv;
            localDirectionMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RtcDirection sendRecv = RtcDirection.SendRecv;
            localDirectionMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            RtcDirection sendRecv = RtcDirection.SendRecv;
            localDirectionMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            RtcDirection sendRecv = RtcDirection.SendRecv;
            localDirectionMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
