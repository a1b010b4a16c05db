/*
 * Holds the player screen's flags and stream details as fields with fixed starting values, and
 * builds both use cases on the streaming repository. It derives a running clock string from the
 * elapsed and total duration, and hands the streaming-active flag to the repository.
 */
package com.zoho.rtcp_player.liveevents.viewmodel

import ak.b_2
import androidx.lifecycle.ViewModel
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveevents.StreamingRepository
import com.zoho.rtcp_player.liveevents.domain.usecases.GetStreamDataUseCase
import com.zoho.rtcp_player.liveevents.domain.usecases.UpdateIsStreamingActiveUseCase
import j8.g_2
import js.x_2
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import ot.i1_2

class StreamingViewModel : ViewModel() {
    val getStreamDataUseCase: GetStreamDataUseCase
    val updateIsStreamingActiveUseCase: UpdateIsStreamingActiveUseCase
    var retryCount = 0
    val isBuffering = c_2.o1(false)
    val isVisible = c_2.o1(true)
    val isPaused = c_2.o1(false)
    val isLive = c_2.o1(false)
    val isMuted = c_2.o1(false)
    val isFullscreen = c_2.o1(false)
    val isError = c_2.o1(false)
    val streamData = c_2.o1<StreamingModel?>(null)
    val streamTitle = c_2.o1("")
    val elapsedMillis = c_2.o1<Long?>(null)
    val durationMillis = c_2.o1<Long?>(null)
    var job: i1_2? = null

    init {
        // Both use cases take their repository from StreamingRepository.getInstance() while the
        // view model is being constructed, before any method can run.
        getStreamDataUseCase = GetStreamDataUseCase(repository = StreamingRepository.getInstance())
        updateIsStreamingActiveUseCase =
            UpdateIsStreamingActiveUseCase(repository = StreamingRepository.getInstance())
    }

    // Emits a [HH:]MM:SS clock string that advances by one second every second.
    fun initTimer() = g_2 {
        // An elapsed value of -1 ends the block before any clock string is produced.
        if (elapsedMillis.value == -1L) return@g_2
        // A null durationMillis falls back to the duration reported by the RTCPPlayer instance.
        val totalDuration =
            durationMillis.value ?: RTCPPlayer.Companion.getInstance().getDuration()
        var remainingMillis = totalDuration - elapsedMillis.value!!
        while (x_2.k0(coroutineContext)) {
            // The step is added before formatting, so with 60000 total and 0 elapsed the first
            // string is 01:01, not 01:00.
            remainingMillis += 1000
            val remainingTime = remainingMillis
            val hours = TimeUnit.MILLISECONDS.toHours(remainingTime)
            // The hour part and its colon appear only when at least one whole hour is counted;
            // below that the string is just MM:SS.
            val hourFormat = if (hours != 0L) {
                String.format(Locale.getDefault(), "%02d:", hours)
            } else ""
            // Whole hours and whole minutes already counted are subtracted. For example, 3725000
            // ms gives 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, which prints as 01:02:05.
            val minutes = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(remainingTime) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime)),
                TimeUnit.MILLISECONDS.toSeconds(remainingTime) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime))
            )
            u("$hourFormat$minutes")
            b_2.T(1000L)
        }
    }

    fun updateIsStreamingActiveState(isActive: Boolean) {
        x_2.n0(d_2.O0(this), ut.d_2.Y) {
            updateIsStreamingActiveUseCase.repository.updateIsStreamingActive(isActive)
        }
    }

}
