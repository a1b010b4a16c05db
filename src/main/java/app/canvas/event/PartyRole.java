/*
 * Two-value enum, PRINCIPAL or DEPENDENTS, whose getEntries returns one EnumEntries list built
 * once at class initialization.
 */
package app.canvas.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum PartyRole {
    PRINCIPAL,
    DEPENDENTS;
 
    @NotNull
    public static EnumEntries<PartyRole> getEntries() {
        return ENTRIES;
    }

   
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
