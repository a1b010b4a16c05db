/*
 * Lock status with an in-between IN_PROGRESS value; since isLocked and isUnLocked are both false
 * for IN_PROGRESS, not locked does not mean unlocked.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LockState {
    LOCKED,
    UN_LOCKED,
    IN_PROGRESS;

    private static final EnumEntries<LockState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LockState> getEntries() {
        return $ENTRIES;
    }

    public final boolean isLocked() {
        return this == LOCKED;
    }

    public final boolean isUnLocked() {
        return this == UN_LOCKED;
    }
}
