/*
 * Lists two scale modes, FIT and FILL, and exposes them in declaration order through an entries
 * list built once at class load.
 */
package app.autojoin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ScaleMode {
    FIT,
    FILL;

    private static final EnumEntries $ENTRIES;

    @NonNull
    public static EnumEntries<ScaleMode> getEntries() {
        return ScaleMode.$ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
