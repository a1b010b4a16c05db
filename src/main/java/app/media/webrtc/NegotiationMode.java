/*
 * Two modes, Negotiate and Require, with getEntries returning the list of constants built once at
 * class load.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NegotiationMode {
    Negotiate,
    Require;

    public static EnumEntries<NegotiationMode> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<NegotiationMode> ENTRIES = EnumEntriesKt.enumEntries(NegotiationMode.values());
}
