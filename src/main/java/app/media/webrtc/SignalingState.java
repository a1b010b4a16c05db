/*
 * Six signaling states following the offer and answer steps from Stable to Closed; getEntries
 * returns the list of constants built once at class load.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignalingState {
    Stable,
    HaveLocalOffer,
    HaveLocalPranswer,
    HaveRemoteOffer,
    HaveRemotePranswer,
    Closed;

    public static EnumEntries<SignalingState> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<SignalingState> ENTRIES = EnumEntriesKt.enumEntries(SignalingState.values());
}
