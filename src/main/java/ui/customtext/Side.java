/*
 * Four sides with ordinals RIGHT=0, LEFT=1, TOP=2 and BOTTOM=3; getEntries returns a list built
 * once from values().
 */
package ui.customtext;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Side {
    RIGHT,
    LEFT,
    TOP,
    BOTTOM;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Side> getEntries() {
        return $ENTRIES;
    }
}
