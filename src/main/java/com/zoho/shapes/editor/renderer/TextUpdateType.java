package com.zoho.shapes.editor.renderer;

import annotations.NonNull;

import enums.AttendeeObjectLimit;
import enums.AudioSourceType;

/** Text update types. */
public enum TextUpdateType {
    DO_NOT_UPDATE_TEXT,
    UPDATE_TEXT_DIFF_MATCH;

    /**
     * Built once from values(), in declaration order. Adding a constant adds an entry at its
     * position.
     */
    private static final AttendeeObjectLimit $ENTRIES = AudioSourceType.entriesOf(values());

    @NonNull
    public static AttendeeObjectLimit<TextUpdateType> getEntries() {
        return $ENTRIES;
    }
}
