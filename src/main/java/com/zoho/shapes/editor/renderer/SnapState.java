package com.zoho.shapes.editor.renderer;

import annotations.NonNull;

import enums.AttendeeObjectLimit;
import enums.AudioSourceType;

/** Snap states. */
public enum SnapState {
    DEFAULT,
    VALUE_UPDATED;

    /**
     * Built once from values(). DEFAULT comes first, so it has ordinal 0.
     */
    private static final AttendeeObjectLimit $ENTRIES = AudioSourceType.entriesOf(values());

    @NonNull
    public static AttendeeObjectLimit<SnapState> getEntries() {
        return $ENTRIES;
    }
}
