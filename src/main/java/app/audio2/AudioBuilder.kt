package app.audio2

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The countdown the live-stream player runs while its audio goes to a muted output (HlsPlayer's
 * overlay): shown, it counts [MUTED_SECONDS] seconds on the main thread and then hands the seconds
 * counted to [onCountdown]; hidden before that, it stops and reports nothing.
 */
class AudioBuilder(context: Context) {

    var onCountdown: ((Int) -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    private val finished = Runnable { onCountdown?.invoke(MUTED_SECONDS) }

    fun show(context: Context) {
        handler.removeCallbacks(finished)
        handler.postDelayed(finished, MUTED_SECONDS * 1000L)
    }

    fun hide(context: Context) {
        handler.removeCallbacks(finished)
    }

    companion object {
        const val MUTED_SECONDS = 30
    }
}
