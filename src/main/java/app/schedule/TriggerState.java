package app.schedule;

import androidx.annotation.NonNull;

import enums.EntryList;
import enums.EntryLists;

/**
 * Order matters: ordinal and values() follow this declaration order, from NOT_TRIGGERED to FAILED.
 */
public enum TriggerState {
    NOT_TRIGGERED,
    TRIGGERED,
    SUCCESS,
    FAILED;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EntryList $ENTRIES = EntryLists.of(values());

    @NonNull
    public static EntryList<TriggerState> getEntries() {
        return $ENTRIES;
    }
}
