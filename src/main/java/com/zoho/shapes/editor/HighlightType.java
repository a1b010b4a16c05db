/*
 * Two highlight modes, DEFAULT and SLIDESHOW, with a Kotlin EnumEntries list built once from
 * values() and returned by getEntries().
 */
package com.zoho.shapes.editor;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HighlightType {
    DEFAULT,
    SLIDESHOW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HighlightType> getEntries() {
        return $ENTRIES;
    }
}
