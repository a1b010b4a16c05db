package poll.ui

import android.os.SystemClock

/**
 * Keeps a tap on the poll list from acting twice: a tap within [INTERVAL_MS] of the last one let through is restricted,
 * so a poll's results or details are not asked for and opened again while the first answer is on its way.
 */
class PollAccess private constructor() {
    private var lastAllowed: Long? = null

    fun isRestricted(): Boolean {
        val now = SystemClock.elapsedRealtime()
        lastAllowed?.let { if (now - it < INTERVAL_MS) return true }
        lastAllowed = now
        return false
    }

    companion object {
        private const val INTERVAL_MS = 600L

        @JvmStatic
        val instance = PollAccess()
    }
}
