package ixvatra;

import androidx.annotation.NonNull;

import enums.EntryList;
import enums.EntryLists;

/**
 * Selects which URL and host patterns and default product name a provider uses.
 */
public enum ServiceType {
    MEETING,
    WEBINAR;

    /**
     * Built once from values(), so entry order matches declaration order.
     */
    private static final EntryList $ENTRIES = EntryLists.of(values());

    @NonNull
    public static EntryList<ServiceType> getEntries() {
        return $ENTRIES;
    }
}
