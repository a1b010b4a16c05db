/*
 * Wraps a permission reporter as a (Boolean, String) callback; each invocation reports an audio
 * device change through it.
 */
package app.meeting.repository

import app.streamlog.PermissionReporter

private class AudioDeviceLogReference(private val reporter: PermissionReporter) : (Boolean, String) -> Unit {
    fun logAudioDeviceChange(isEarPiece: Boolean, details: String) =
        reporter.reportAudioDeviceChange(isEarPiece, details)

    override fun invoke(isEarPiece: Boolean, details: String) =
        logAudioDeviceChange(isEarPiece, details)
}
