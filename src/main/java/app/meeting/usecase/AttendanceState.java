/*
 * Enum of the ATTENDED and ENDED states; getEntries returns a Kotlin EnumEntries list built once
 * from values() when the class loads.
 */
package app.meeting.usecase;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttendanceState {
    ATTENDED,

    ENDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<AttendanceState> getEntries() {
        return $ENTRIES;
    }
}
