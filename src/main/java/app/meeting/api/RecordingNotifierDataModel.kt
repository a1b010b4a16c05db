/*
 * Recording state change, who made it, and whether to notify.
 */
package app.meeting.api

data class RecordingNotifierDataModel(
    val status: RecordingState,
    val actionUserId: String,
    val actionUserName: String,
    val notifyStatus: Boolean = true,
)
