/*
 * Clears the shared VideoPlayer instance when invoked.
 */
package app.meeting.repository

import app.meeting.components.VideoPlayer

private class ShareStoppedCleanup { operator fun invoke() { VideoPlayer.clearInstance() } }
