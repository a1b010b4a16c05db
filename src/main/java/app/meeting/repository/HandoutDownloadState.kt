package app.meeting.repository

/**
 * Represents a download progress update for a single handout.
 */
data class HandoutDownloadState(
    val handoutId: String,
    val state: DownloadState = DownloadState.NotStarted,
    val downloadedBytes: String? = null,
    val totalBytes: String? = null,
)
