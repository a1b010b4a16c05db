/*
 * Lists the actions that can be applied to a participant's tile, audio or name as fixed constants,
 * exposed as an EnumEntries list.
 */
package app.meeting.action;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParticipantAction {
    PIN,
    UN_PIN,
    STOP_SHARING,
    SWITCH_SCREENS,
    SCALE_TO_FIT,
    SCALE_TO_FILL,
    UNMUTE_MIC,
    MUTE_MIC,
    REQUEST_TO_UNMUTE,
    RENAME,
    REMOVE_PARTICIPANT;

    /**
     * Built once at class load from values(), so getEntries returns the same list, in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ParticipantAction> getEntries() {
        return $ENTRIES;
    }
}
