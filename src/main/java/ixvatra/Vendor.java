package ixvatra;

import androidx.annotation.NonNull;

import enums.EntryList;
import enums.EntryLists;

/**
 * Vendor identity reported by providers through getProvider.
 */
public enum Vendor {
    ZOHO,
    NIC;

    private static final EntryList $ENTRIES = EntryLists.of(values());

    @NonNull
    public static EntryList<Vendor> getEntries() {
        return $ENTRIES;
    }
}
