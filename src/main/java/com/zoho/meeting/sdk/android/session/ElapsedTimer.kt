/*
 * Shows a running clock of the time elapsed since a given start time, publishing it as a formatted
 * string through a StateFlow. start clears any pending tick, stores the start time and posts run
 * on the Handler. Each run formats hours, minutes and seconds, then reposts itself one second
 * later. The loop continues until reset zeroes startTime and removes the pending callback. A
 * single shared instance is reached through getInstance.
 */
package com.zoho.meeting.sdk.android.session

import android.os.Handler
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import java.util.Formatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
internal class ElapsedTimer : Runnable {

    private var startTime = 0L
    private var alwaysShowHours = false
    private val buffer = StringBuilder(6)
    private val formatter = Formatter(buffer)
    private val handler = Handler()
    val timeState = MutableLiveData<String>("")
    private val mutableTimeFlow = MutableStateFlow("")
    val timeFlow: StateFlow<String> = mutableTimeFlow

    fun reset() {
        startTime = 0
        mutableTimeFlow.value = ""
        handler.removeCallbacks(this@ElapsedTimer)
    }

    fun start(
        startTime: Long,
        alwaysShowHours: Boolean
    ) {
        // Calling reset first removes any tick already posted, so restarting does not leave two
        // update loops running.
        reset()
        this.startTime = startTime
        this.alwaysShowHours = alwaysShowHours
        postUpdate()
    }

    fun postUpdate() {
        handler.post(this@ElapsedTimer)
    }

    // Publishes the elapsed time since startTime and reschedules itself every second.
    override fun run() {
        // A zero start time means stopped, so returning here also ends the loop because nothing is
        // reposted.
        if (startTime == 0L) {
            return
        }
        var currentTime = System.currentTimeMillis()
        try {
            var elapsedTime: Long = (currentTime - startTime)
            val secondsElapsed = ((elapsedTime / 1000) % 60)
            val minutesElapsed = ((elapsedTime / (1000 * 60)) % 60)
            // Hours wrap at 24; for example, 3,725,000 ms gives 1 h, 2 min and 5 s, shown as
            // 01:02:05.
            val hoursElapsed = ((elapsedTime / (1000 * 60 * 60)) % 24)
            // Formatter appends to buffer, so clearing it first keeps each tick from carrying over
            // the previous text.
            buffer.setLength(0)
            if (alwaysShowHours) {
                mutableTimeFlow.value = ("%02d:%02d:%02d"
                    .format(hoursElapsed, minutesElapsed, secondsElapsed))
            } else {
                // Without forced hours, 65,000 ms shows as 01:05.
                mutableTimeFlow.value = (if (hoursElapsed == 0L)
                    formatter.format(
                        "%02d:%02d",
                        minutesElapsed,
                        secondsElapsed
                    ).toString() else formatter.format(
                    "%02d:%02d:%02d",
                    hoursElapsed,
                    minutesElapsed,
                    secondsElapsed
                ).toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        handler.postDelayed(this@ElapsedTimer, 1000)
    }

    companion object {
        private lateinit var downTimer: ElapsedTimer

        fun getInstance(): ElapsedTimer {
            if (!::downTimer.isInitialized) {
                downTimer = ElapsedTimer()
            }
            return downTimer
        }
    }
}
