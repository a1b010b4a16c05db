/*
 * Lists room states in declaration order, so ordinal() follows the sequence from NOT_INITIALIZED
 * to BYE_SENT; getEntries returns a list cached at class load.
 */
package app.participants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RoomState {
    NOT_INITIALIZED,
    READY_TO_SEND_OFFER,
    OFFER_SENT,
    ANSWER_RECEIVED,
    BYE_SENT;

    private static final EnumEntries<RoomState> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RoomState> getEntries() {
        return ENTRIES;
    }
}
