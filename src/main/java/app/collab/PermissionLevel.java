/*
 * Five permission levels in declaration order, so ordinals run from READ_ONLY at 0 to OWNER at 4;
 * getEntries returns one list built once from values().
 */
package app.collab;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionLevel {
    READ_ONLY,
    READ_COMMENT,
    READ_WRITE,
    CO_OWNER,
    OWNER;

    private static final EnumEntries<PermissionLevel> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PermissionLevel> getEntries() {
        return ENTRIES;
    }
}
