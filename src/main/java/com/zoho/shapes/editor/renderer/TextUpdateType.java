/*
 * Names two text update modes and exposes them through a cached EnumEntries list.
 */
package com.zoho.shapes.editor.renderer;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Text update types. */
public enum TextUpdateType {
    DO_NOT_UPDATE_TEXT,
    UPDATE_TEXT_DIFF_MATCH;

    /**
     * Built once from values(), so DO_NOT_UPDATE_TEXT is index 0 and UPDATE_TEXT_DIFF_MATCH is
     * index 1.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<TextUpdateType> getEntries() {
        return $ENTRIES;
    }
}
