package app.session

import meeting.SessionLayoutType

/**
 * Switches of the meeting SDK, read on every use so that a change takes effect at the next read.
 */
object FeatureFlags {

    /**
     * layoutForMemberCount, when set, picks the layout for a member count before the built-in
     * mapping; treatInitializedAsActive lets an Initialized session count as active;
     * mediaPermissionCheckEnabled makes video wait for the member's video permission; isWmsEnabled
     * makes the WMS data source take only messages whose sysId is its own instance id;
     * isActionEnabled lets a host open a participant's actions from the participant's tile;
     * showChatToWebJoin keeps the chat out of the in-meeting toolbar (the web join has it),
     * shareScreenHeader offers screen sharing there, ixvaLor its dial-in entry, and isSelfPermissionEnabled
     * lets a webinar attendee use the media a host has granted them; autoLeaveEnabled,
     * leaveUseCaseEnabled and endMeetingEnabled leave or end a full (houseful) session; loadChatEarly fetches chat on a
     * full session rather than on connection; passFailureReason hands the failure's message to the host app at the end; showLockIcon shows a locked
     * meeting's lock in the top bar.
     */
    data class Flags(
        val layoutForMemberCount: ((Int) -> SessionLayoutType?)? = null,
        val treatInitializedAsActive: Boolean = false,
        val mediaPermissionCheckEnabled: Boolean = false,
        val isWmsEnabled: Boolean = false,
        val isActionEnabled: Boolean = true,
        val showChatToWebJoin: Boolean = false,
        val shareScreenHeader: Boolean = true,
        val ixvaLor: Boolean = true,
        val isSelfPermissionEnabled: Boolean = false,
        val autoLeaveEnabled: Boolean = false,
        val leaveUseCaseEnabled: Boolean = false,
        val endMeetingEnabled: Boolean = false,
        val loadChatEarly: Boolean = false,
        val passFailureReason: Boolean = false,
        val showLockIcon: Boolean = true
    )

    @Volatile
    private var flags: Flags = Flags()

    fun current(): Flags = flags

    fun update(newFlags: Flags) {
        flags = newFlags
    }
}
