/*
 * Names the API operations, and each constant's type string is the same as its own name.
 * getEntries returns all eight constants in declaration order as a Kotlin EnumEntries list.
 */
package app.meeting.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ApiAction {
    GetOrganization("GetOrganization"),
    GetOrganizationSettings("GetOrganizationSettings"),
    GetMeetings("GetMeetings"),
    GetIxvaLorNumbers("GetIxvaLorNumbers"),
    GetRecordingsList("GetRecordingsList"),
    DeleteRecording("DeleteRecording"),
    EditRecording("EditRecording"),
    StartRecording("StartRecording");

    @NotNull
    private final String type;

    @NotNull
    public static EnumEntries<ApiAction> getEntries() {
        return $ENTRIES;
    }

    private ApiAction(String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * Declared after the constants, so values() already holds all of them when this list is built
     * during class initialization.
     */
    private static final EnumEntries<ApiAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
