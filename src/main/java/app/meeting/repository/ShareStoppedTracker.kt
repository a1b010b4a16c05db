/*
 * Clears the shared PptWebView instance when invoked.
 */
package app.meeting.repository

import app.meeting.components.PptWebView

private class ShareStoppedTracker { operator fun invoke() { PptWebView.clearInstance() } }
