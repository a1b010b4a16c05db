/*
 * Single-value enum holding only APP_TRANSITION, with its entries list built once at class load
 * and returned by getEntries.
 */
package app.participants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TransitionKind {
    APP_TRANSITION;

    private static final EnumEntries<TransitionKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TransitionKind> getEntries() {
        return ENTRIES;
    }
}
