package com.zoho.shapes.editor.container;

import annotations.NonNull;

import enums.AttendeeObjectLimit;
import enums.AudioSourceType;

/**Type of guides*/
public enum SelectedGuideType {
    HORIZONTAL,
    VERTICAL,
    NONE;

    /**
     * Built once from values(), so the entries always follow declaration order, including when
     * constants are added or reordered.
     */
    private static final AttendeeObjectLimit $ENTRIES = AudioSourceType.entriesOf(values());

    @NonNull
    public static AttendeeObjectLimit<SelectedGuideType> getEntries() {
        return $ENTRIES;
    }
}
