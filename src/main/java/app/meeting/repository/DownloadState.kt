package app.meeting.repository

/**
 * Where one handout's download stands; a download starts only from NotStarted or Failed.
 */
enum class DownloadState {
    NotStarted,
    Downloading,
    Completed,
    Failed
}
