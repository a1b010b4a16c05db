/*
 * Two-value enum, PARA or PORTION, whose getEntries returns the constants as an EnumEntries list
 * cached at class load.
 */
package app.canvas.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum TextUnit {
    PARA,
    PORTION;

    @NotNull
    public static EnumEntries<TextUnit> getEntries() {
        return ENTRIES;
    }

   
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
