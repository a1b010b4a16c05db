/*
 * Resets the shared MeetingPdfView instance, passing the enabled flag given at construction.
 */
package app.meeting.repository

import app.meeting.components.MeetingPdfView

private class ShareStoppedNotifier(private val enabled: Boolean) {
    operator fun invoke() { MeetingPdfView.resetInstance(enabled) }
}
