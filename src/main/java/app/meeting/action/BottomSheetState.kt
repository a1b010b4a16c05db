/*
 * Lists, as a closed set, which bottom sheet can be open. Objects stand for sheets that need no
 * input, while data classes carry the data their sheet shows.
 */
package app.meeting.action

sealed class BottomSheetState {
    data object AudioBottomSheet : BottomSheetState()
    data object IxvaLorBottomSheet : BottomSheetState()
    data object EmojiReactionBottomSheet : BottomSheetState()
    data class MeetingDetails(val meetingDetails: app.session.model.MeetingDetails) : BottomSheetState()
    data object DNDPermissionRequestBottomSheet : BottomSheetState()
    data object KnockingParticipantListBottomSheet : BottomSheetState()
    /**
     * Data class equality includes this lambda, which compares by identity, so two states with the
     * same user id but different lambdas are not equal.
     */
    data class MoreOptionBottom(val userId : String, val toggleFaceToFaceVideo : () -> Unit): BottomSheetState()
    data class PollBottomSheet(val pollId: String, val type: ViewMode) : BottomSheetState()
    data object PreferenceBottomSheet : BottomSheetState()
    data object SessionMoreOptionBottom : BottomSheetState()
    data class PostRedirectionBottomSheet(val isSessionEnded: Boolean, val url: String) : BottomSheetState()
}
