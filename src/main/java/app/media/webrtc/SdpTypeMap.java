/*
 * Two tables that turn an SDP type ordinal into a case number, one for this package's SdpType and
 * one for WebRTC's SessionDescription.Type. Both give 1 for offer, 2 for provisional answer, 3 for
 * answer and 4 for rollback, so a switch on either uses the same case numbers.
 */
package app.media.webrtc;

import org.webrtc.SessionDescription;

public abstract class SdpTypeMap {
    public static final int[] $SwitchMap$app$media$webrtc$SdpType;
    public static final int[] $SwitchMap$org$webrtc$SessionDescription$Type;

    static {
        // SdpType declares Offer, Pranswer, Answer, Rollback in that order, so this table reads 1,
        // 2, 3, 4 by position.
        int[] sdpTypeMapping = new int[SdpType.values().length];
        try {
            sdpTypeMapping[SdpType.Offer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sdpTypeMapping[SdpType.Pranswer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sdpTypeMapping[SdpType.Answer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sdpTypeMapping[SdpType.Rollback.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$webrtc$SdpType = sdpTypeMapping;
        // Each store is guarded by NoSuchFieldError; a library enum without ROLLBACK, for
        // instance, would leave that slot 0 and the other three set.
        int[] sessionTypeMapping = new int[SessionDescription.Type.values().length];
        try {
            sessionTypeMapping[SessionDescription.Type.OFFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sessionTypeMapping[SessionDescription.Type.PRANSWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sessionTypeMapping[SessionDescription.Type.ANSWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sessionTypeMapping[SessionDescription.Type.ROLLBACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$SessionDescription$Type = sessionTypeMapping;
    }
}
