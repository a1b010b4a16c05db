/*
 * Holds five tables, built once when the class loads, that turn an enum constant's ordinal into a
 * 1-based case number: four for WebRTC peer connection enums and one for this package's
 * RtpPriority. Each table is sized to its enum, so slots for constants not listed stay 0. Every
 * store has its own try block, so a constant missing from the enum at run time throws
 * NoSuchFieldError only for that slot, which stays 0, while the rest of the table is still filled.
 */
package app.media.webrtc;

import org.webrtc.PeerConnection;

public abstract class PeerStateMaps {

    /**
     * Signaling state ordinal to 1 for STABLE through 6 for CLOSED, in the order the offer and
     * answer states are listed below.
     */
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$SignalingState;
    /**
     * ICE connection state ordinal to 1 for NEW through 7 for CLOSED; COMPLETED is 4 and FAILED is
     * 5.
     */
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$IceConnectionState;
    /**
     * Overall peer connection state ordinal to 1 for NEW through 6 for CLOSED.
     */
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState;
    /**
     * ICE gathering state ordinal to 1 for NEW, 2 for GATHERING or 3 for COMPLETE.
     */
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$IceGatheringState;
    /**
     * Keyed by RtpPriority ordinals: VERY_LOW 1, LOW 2, MEDIUM 3, HIGH 4.
     */
    public static final int[] $SwitchMap$app$media$webrtc$QualityLevel;

    static {
        // Slots are indexed through ordinal(), so the case number does not depend on where STABLE
        // sits in the library enum: whatever its ordinal, that slot holds 1.
        int[] signalingMapping = new int[PeerConnection.SignalingState.values().length];
        try {
            signalingMapping[PeerConnection.SignalingState.STABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            signalingMapping[PeerConnection.SignalingState.HAVE_LOCAL_OFFER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            signalingMapping[PeerConnection.SignalingState.HAVE_LOCAL_PRANSWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            signalingMapping[PeerConnection.SignalingState.HAVE_REMOTE_OFFER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            signalingMapping[PeerConnection.SignalingState.HAVE_REMOTE_PRANSWER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            signalingMapping[PeerConnection.SignalingState.CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$PeerConnection$SignalingState = signalingMapping;
        // Seven ICE connection states are mapped; a constant the library adds later would keep 0
        // and so match no case.
        int[] iceConnectionMapping = new int[PeerConnection.IceConnectionState.values().length];
        try {
            iceConnectionMapping[PeerConnection.IceConnectionState.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iceConnectionMapping[PeerConnection.IceConnectionState.CHECKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iceConnectionMapping[PeerConnection.IceConnectionState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iceConnectionMapping[PeerConnection.IceConnectionState.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iceConnectionMapping[PeerConnection.IceConnectionState.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iceConnectionMapping[PeerConnection.IceConnectionState.DISCONNECTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iceConnectionMapping[PeerConnection.IceConnectionState.CLOSED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState = iceConnectionMapping;
        // Same scheme for the overall connection state, six constants with FAILED as 5.
        int[] connectionMapping = new int[PeerConnection.PeerConnectionState.values().length];
        try {
            connectionMapping[PeerConnection.PeerConnectionState.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionMapping[PeerConnection.PeerConnectionState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionMapping[PeerConnection.PeerConnectionState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            connectionMapping[PeerConnection.PeerConnectionState.DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            connectionMapping[PeerConnection.PeerConnectionState.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            connectionMapping[PeerConnection.PeerConnectionState.CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState = connectionMapping;
        // Only three gathering states exist, so this table has at most three non-zero slots.
        int[] iceGatheringMapping = new int[PeerConnection.IceGatheringState.values().length];
        try {
            iceGatheringMapping[PeerConnection.IceGatheringState.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iceGatheringMapping[PeerConnection.IceGatheringState.GATHERING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iceGatheringMapping[PeerConnection.IceGatheringState.COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$PeerConnection$IceGatheringState = iceGatheringMapping;
        // Sized by RtpPriority.values(), so a priority constant not stored below keeps slot value
        // 0.
        int[] qualityMapping = new int[RtpPriority.values().length];
        try {
            qualityMapping[RtpPriority.VERY_LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            qualityMapping[RtpPriority.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            qualityMapping[RtpPriority.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            qualityMapping[RtpPriority.HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$webrtc$QualityLevel = qualityMapping;
    }
}
