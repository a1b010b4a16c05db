/*
 * Wraps a picker bitmap channel and the original bitmap; ending the stream starts MediaActivity
 * with the end-stream action, then runs the onClose callback.
 */
package app.resources6

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.zoho.media.picker.PickerLauncher
import com.zoho.media.picker.ui.activities.MediaActivity

import xf0.p_2

import zf0.f

class BitmapStreamSession(
    private val context: Context,
    bitmapStreamChannel: p_2<Bitmap>,
    val originalBitmap: Bitmap,
    private val onClose: () -> Unit
) {
    var bitmapStream = bitmapStreamChannel
        .f()

    /**
     * Sends the end-stream action to [MediaActivity] and then calls [onClose],
     * unless either check on the picker's stream channel holds.
     */
    fun sendEndStream() {
        // Returns early, without starting the activity or calling onClose, when either check is
        // true; a null stream channel makes both checks false.
        if (PickerLauncher.streamChannel?.O() == true || PickerLauncher.streamChannel?.H() == true) {
            return
        }
        val endStreamIntent = Intent(context, MediaActivity::class.java).apply {
            action = ACTION_END_STREAM
            // NEW_TASK lets a non-Activity context start the activity; SINGLE_TOP reuses an
            // instance already on top.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        context.startActivity(endStreamIntent)
        onClose()
    }

    companion object {
        const val ACTION_END_STREAM = "com.zoho.media.END_STREAM"
    }
}
