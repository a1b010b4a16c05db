/*
 * Defines a single-constant enum, TOGGLE_TOOL_BAR, with its entries list built once from values()
 * when the class loads.
 */
package app.autojoin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ToolbarAction {
    TOGGLE_TOOL_BAR;

    private static final EnumEntries $ENTRIES;

    @NonNull
    public static EnumEntries<ToolbarAction> getEntries() {
        return ToolbarAction.$ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
