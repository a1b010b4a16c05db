/*
 * Three bundle policy choices; getEntries returns one list of the constants, built from values()
 * once when the class loads.
 */
package app.media.webrtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BundlePolicy {
    Balanced,
    MaxBundle,
    MaxCompat;

    public static EnumEntries<BundlePolicy> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<BundlePolicy> ENTRIES = EnumEntriesKt.enumEntries(BundlePolicy.values());
}
