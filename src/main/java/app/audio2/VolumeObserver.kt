/*
 * Watches system settings and turns each change into a check of the call, system and media stream
 * volumes as whole percentages. It notifies only when at least one percentage differs from the
 * last values it stored. The check reports the media percentage to volumeListener and logs all
 * three to analytics. registerObserver must be called before any notification arrives.
 */
package app.audio2

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.meeting.api.AnalyticsLogger

class VolumeObserver internal constructor(context: Context) {
    /**
     * These hold the last reported percentages and start at 0, so the first check with any nonzero
     * volume reports.
     */
    private var callVolume = 0
    private var ringVolume = 0
    private var mediaVolume = 0

    /**
     * The main looper handler makes onChange, and so the listener, run on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var volumeListener: ((Int) -> Unit)? = null

    private val observer = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            notifyIfVolumeChanged()
        }
    }

    private fun notifyIfVolumeChanged() {
        // Integer division truncates: 7 of 15 gives 700 / 15 = 46.
        val callVolumePercentage = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        val ringVolumePercentage = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
        val mediaVolumePercentage = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        if (callVolume != callVolumePercentage || ringVolume != ringVolumePercentage || mediaVolume != mediaVolumePercentage) {
            callVolume = callVolumePercentage
            ringVolume = ringVolumePercentage
            mediaVolume = mediaVolumePercentage
            // A change in any of the three streams triggers this call, but only the media value is
            // passed.
            volumeListener?.invoke(mediaVolume)
            AnalyticsLogger.log(
                "VOLUME_CHANGE_LISTENER",
                "Call Volume $callVolumePercentage % , Ring and Notification Volume $ringVolumePercentage % , Media Volume $mediaVolumePercentage %"
            )
        }
    }

   /**
    * Descendants are included, so any system setting change triggers a recheck, and unchanged
    * volumes are filtered out.
    */
   fun registerObserver(context: Context) {
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, observer
        )
    }

    fun unregisterObserverAsync(context: Context) {
        runCatchingLogging { context.contentResolver.unregisterContentObserver(observer) }
    }
}
