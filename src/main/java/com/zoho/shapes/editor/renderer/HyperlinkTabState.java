/*
 * Names three hyperlink states, DEFAULT, TAB and SHIFT_TAB, and exposes them as a cached
 * EnumEntries list.
 */
package com.zoho.shapes.editor.renderer;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Tab-navigation states for hyperlinks. */
public enum HyperlinkTabState {
    DEFAULT,
    TAB,
    SHIFT_TAB;

    /**
     * Created once when the class loads, so every getEntries call returns the same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<HyperlinkTabState> getEntries() {
        return $ENTRIES;
    }
}
