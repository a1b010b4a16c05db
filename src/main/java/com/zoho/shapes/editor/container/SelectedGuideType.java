/*
 * Names the selected guide orientation, with NONE when no guide is selected.
 */
package com.zoho.shapes.editor.container;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**Type of guides*/
public enum SelectedGuideType {
    HORIZONTAL,
    VERTICAL,
    NONE;

    /**
     * Built once from values(), so getEntries returns the same list each call, in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<SelectedGuideType> getEntries() {
        return $ENTRIES;
    }
}
