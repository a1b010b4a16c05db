/*
 * Lists audio output routes, each tied to a fixed integer id read through getId, along with the
 * Kotlin entry list.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioRoute {
    SPEAKER_PHONE(1),
    WIRED_HEADSET(2),
    EARPIECE(3),
    BLUETOOTH(4),
    /**
     * NONE is the fifth constant, so its ordinal is 4, but its id is 0. Convert routes with getId,
     * never with ordinal.
     */
    NONE(0),
    SELECT_AVAILABLE_DEVICE(5);

    AudioRoute(int id) {
        this.id = id;
    }

    private final int id;

    @NotNull
    public static EnumEntries<AudioRoute> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int getId() {
        return id;
    }
}
