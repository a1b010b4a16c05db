/*
 * Two-value enum, SHAPE or TEXT, whose getEntries hands out one EnumEntries list built from
 * values() at class load.
 */
package app.canvas.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ContentKind {
    SHAPE,
    TEXT;

    @NotNull
    public static EnumEntries<ContentKind> getEntries() {
        return ENTRIES;
    }

   
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
