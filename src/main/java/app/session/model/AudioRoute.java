package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum AudioRoute {
    /**
     * Ids are explicit and out of declaration order: NONE is 0 but is declared fifth, so ordinal
     * and id differ.
     */
    SPEAKER_PHONE(1),
    WIRED_HEADSET(2),
    EARPIECE(3),
    BLUETOOTH(4),
    NONE(0),
    SELECT_AVAILABLE_DEVICE(5);

    AudioRoute(int id) {
        this.id = id;
    }

    private final int id;

    @l_2
    public static a_2<AudioRoute> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ a_2 $ENTRIES = c_2.c(values());

    public final int getId() {
        return id;
    }
}
