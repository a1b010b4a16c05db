/*
 * Four constants. ENTRIES is built once from values() when the class loads, so getEntries returns
 * that same list, in declaration order.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValueType {
    Float,
    Int,
    Color,
    Path;

    private static final EnumEntries<ValueType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ValueType> getEntries() {
        return ENTRIES;
    }
}
