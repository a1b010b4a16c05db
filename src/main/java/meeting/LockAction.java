/*
 * Turns a lock or unlock request into lock states: toState gives the state after the action, and
 * toOldState gives the state before it.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LockAction {
    LOCK,
    UNLOCK;

    private static final EnumEntries<LockAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LockAction> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final LockState toOldState() {
        // LOCK starts from UN_LOCKED and UNLOCK from LOCKED; neither method ever returns
        // IN_PROGRESS.
        if (this == LOCK) {
            return LockState.UN_LOCKED;
        }
        return LockState.LOCKED;
    }

    @NotNull
    public final LockState toState() {
        if (this != LOCK) {
            return LockState.UN_LOCKED;
        }
        return LockState.LOCKED;
    }
}
