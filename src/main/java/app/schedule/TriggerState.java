/*
 * Defines four states, NOT_TRIGGERED, TRIGGERED, SUCCESS and FAILED, in that order, and exposes
 * them as Kotlin EnumEntries built once from values().
 */
package app.schedule;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TriggerState {
    NOT_TRIGGERED,
    TRIGGERED,
    SUCCESS,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<TriggerState> getEntries() {
        return $ENTRIES;
    }
}
