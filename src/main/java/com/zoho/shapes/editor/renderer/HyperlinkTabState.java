package com.zoho.shapes.editor.renderer;

import annotations.NonNull;

import enums.AttendeeObjectLimit;
import enums.AudioSourceType;

/** Tab-navigation states for hyperlinks. */
public enum HyperlinkTabState {
    DEFAULT,
    TAB,
    SHIFT_TAB;

    /**
     * Built once from values(), in declaration order. Reordering the constants changes the entries
     * and the ordinals.
     */
    private static final AttendeeObjectLimit $ENTRIES = AudioSourceType.entriesOf(values());

    @NonNull
    public static AttendeeObjectLimit<HyperlinkTabState> getEntries() {
        return $ENTRIES;
    }
}
