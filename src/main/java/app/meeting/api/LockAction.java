/*
 * Lists the two lock states, LOCK and UNLOCK. getEntries returns them in that order as a Kotlin
 * EnumEntries list.
 */
package app.meeting.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum LockAction {
    LOCK,
    UNLOCK;

    @NotNull
    public static EnumEntries<LockAction> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<LockAction> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
