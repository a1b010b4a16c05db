package app.meeting.repository

/**
 * Whether a screen that shows meeting content (Q&A, handouts) is open; the controller keeps the
 * last one registered, and a closed screen lets badges collect again.
 */
enum class ScreenStatus {
    OPENED,
    CLOSED
}
