package app.session.model;

import pi0.l_2;
import re0.a_2;
import re0.c_2;

public enum ConnectionState {
    CREATING,
    CONNECTED,
    DISCONNECTED,
    CONNECTING,
    RECONNECTING,
    CLOSED,
    ;

    private static final /* synthetic */ a_2 $ENTRIES = c_2.c(values());

    @l_2
    public static a_2<ConnectionState> getEntries() {
        return $ENTRIES;
    }

    /**
     * Only CONNECTED counts; RECONNECTING does not.
     */
    public final boolean isConnected() {
        return this == CONNECTED;
    }

    public final boolean isConnecting() {
        // CREATING and CONNECTING both count as first-time setup.
        return this == CREATING || this == CONNECTING;
    }

    public final boolean isReconnecting() {
        // DISCONNECTED counts as reconnecting, while CLOSED is in none of these three groups.
        return this == RECONNECTING || this == DISCONNECTED;
    }

}
