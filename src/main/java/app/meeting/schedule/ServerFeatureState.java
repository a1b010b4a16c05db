/*
 * Enum with three server feature states, each carrying an int type: -1 when not connected to the
 * server, 1 when enabled for the session and 0 when disabled for the session.
 */
package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ServerFeatureState {
    NOT_CONNECTED_TO_SERVER(-1),
    ENABLED_FOR_SESSION(1),
    DISABLED_FOR_SESSION(0);

    private static final EnumEntries<ServerFeatureState> entries = EnumEntriesKt.enumEntries(values());
    private final int type;

    ServerFeatureState(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public static EnumEntries<ServerFeatureState> getEntries() {
        return entries;
    }
}
