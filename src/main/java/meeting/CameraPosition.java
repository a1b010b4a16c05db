/*
 * Front or back camera choice; getEntries hands out a single list of both constants, built once at
 * class load.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CameraPosition {
    FRONT,
    BACK;

    private static final EnumEntries<CameraPosition> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CameraPosition> getEntries() {
        return $ENTRIES;
    }
}
