package meeting.model

/**
 * One recording of the recordings list, as the list screen shows it: the row title, start time and
 * duration, the status ("IN_PROGRESS" while the recording is still being made), the share link and
 * share mode, and whether a play URL is there. The download URL and file size are filled in later,
 * once the recording's details are fetched. [url] is where the player streams it (with the user's
 * token); [externalLink] a link that opens it outside the app instead (the service's list gives none).
 */
data class RecordingInfo(
    val id: String,
    val title: String,
    val timestamp: Long,
    val duration: Long,
    val status: String,
    val link: String,
    val shareMode: Int,
    val recordingUrl: Boolean,
    var downloadUrl: String = "",
    var fileSize: Int = 0,
    val url: String = "",
    val externalLink: String = ""
)
