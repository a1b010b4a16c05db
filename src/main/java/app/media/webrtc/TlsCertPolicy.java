/*
 * Two TLS certificate policies, secure checking or no checking, listed through getEntries from a
 * list built once at class load.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TlsCertPolicy {
    TlsCertPolicySecure,
    TlsCertPolicyInsecureNoCheck;

    public static EnumEntries<TlsCertPolicy> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<TlsCertPolicy> ENTRIES = EnumEntriesKt.enumEntries(TlsCertPolicy.values());
}
