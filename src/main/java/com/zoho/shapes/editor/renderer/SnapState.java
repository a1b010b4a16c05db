/*
 * Names two snap states, DEFAULT and VALUE_UPDATED, and exposes them as a cached EnumEntries list.
 */
package com.zoho.shapes.editor.renderer;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Snap states. */
public enum SnapState {
    DEFAULT,
    VALUE_UPDATED;

    /**
     * Built once from values() in declaration order, with DEFAULT at index 0.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<SnapState> getEntries() {
        return $ENTRIES;
    }
}
