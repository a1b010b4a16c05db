/*
 * Lists connection states and groups them with three predicates, each testing a fixed subset of
 * constants.
 */
package app.session.model;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    CREATING,
    CONNECTED,
    DISCONNECTED,
    CONNECTING,
    RECONNECTING,
    CLOSED,
    ;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ConnectionState> getEntries() {
        return $ENTRIES;
    }

    public final boolean isConnected() {
        return this == CONNECTED;
    }

    public final boolean isConnecting() {
        // CREATING also counts as connecting, so a session still being created reads as in
        // progress.
        return this == CREATING || this == CONNECTING;
    }

    /**
     * DISCONNECTED counts as reconnecting here. CLOSED satisfies none of the three checks.
     */
    public final boolean isReconnecting() {
        return this == RECONNECTING || this == DISCONNECTED;
    }

}
