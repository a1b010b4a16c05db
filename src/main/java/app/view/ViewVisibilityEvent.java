/*
 * Enumerates VIEW_APPEAR and VIEW_DISAPPEAR and returns them, in that order, from an entries list
 * built once from values() at class load.
 */
package app.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ViewVisibilityEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR;

    private static final EnumEntries $ENTRIES;

    @NonNull
    public static EnumEntries<ViewVisibilityEvent> getEntries() {
        return ViewVisibilityEvent.$ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
