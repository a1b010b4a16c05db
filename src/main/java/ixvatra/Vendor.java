/*
 * Lists the two vendors and offers their entries through a list built once when the enum loads.
 */
package ixvatra;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Vendor {
    ZOHO,
    NIC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<Vendor> getEntries() {
        return $ENTRIES;
    }
}
