/*
 * Names the two service kinds, meeting and webinar, and exposes their entries through a list built
 * once when the class loads.
 */
package ixvatra;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceType {
    MEETING,
    WEBINAR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<ServiceType> getEntries() {
        return $ENTRIES;
    }
}
