/*
 * Single-value enum holding only PICT, so getEntries always returns a one-element EnumEntries list
 * created from values().
 */
package app.canvas.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum PictureFormat {
    PICT;

    @NotNull
    public static EnumEntries<PictureFormat> getEntries() {
        return ENTRIES;
    }

   
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
