/*
 * Holds the string keys for boRoomDetails, participants, presenter, role and rtcpUserId as
 * compile-time constants, plus one shared INSTANCE.
 */
package app.meeting.api;

import org.jetbrains.annotations.NotNull;

public final class BoRoomKeys {
    @NotNull
    public static final String boRoomDetailsKey = "boRoomDetails";
    @NotNull
    public static final String participantsKey = "participants";
    @NotNull
    public static final String presenterKey = "presenter";
    @NotNull
    public static final String roleKey = "role";
    @NotNull
    public static final String rtcpUserIdKey = "rtcpUserId";
    @NotNull
    public static final BoRoomKeys INSTANCE;

    static {
        // The static block builds the single INSTANCE through the int overload, whose argument is
        // ignored.
        BoRoomKeys localBoRoomKeys = new BoRoomKeys(0);
        INSTANCE = localBoRoomKeys;
    }

    public BoRoomKeys() {
    }

    public BoRoomKeys(int i) {
    }
}
