/*
 * A ContentObserver that re-reads three stream volumes as percentages on each change notification.
 * It logs them when any has changed, then invokes the onVolumeChanged callback. The constructor
 * takes an initial reading.
 */
package app.device

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import app.meeting.api.AnalyticsLogger

class VolumeChangeObserver(context: Context, private var meetingKey: String, handler: Handler, private val onVolumeChanged: (() -> Unit)) : ContentObserver(handler) {

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var callVolume: Int = 0
    var ringVolume: Int = 0
    var mediaVolume: Int = 0

    init {
        updateVolumes()
    }

    /** Logs the stream volumes (in percent) when any of them differs from the last recorded values. */
    fun updateVolumes() {
        // With an empty meeting key, nothing is read or recorded.
        if (meetingKey == "") return
        // Integer percent of the stream maximum, for example 5 of 15 gives 33.
        val callVol = (audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) * 100) / audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        // The ring and notification figure comes from STREAM_SYSTEM.
        val ringVol = (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) * 100) / audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
        val mediaVol = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if(callVolume != callVol || ringVolume != ringVol || mediaVolume != mediaVol) {
            callVolume = callVol
            ringVolume = ringVol
            mediaVolume = mediaVol
            AnalyticsLogger.log("VOLUME_CHANGE_LISTENER", "Call Volume $callVolume % , Ring and Notification Volume $ringVolume % , Media Volume $mediaVolume %")
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        updateVolumes()
        // The callback runs on every notification, even when no volume changed.
        onVolumeChanged()
    }
}
