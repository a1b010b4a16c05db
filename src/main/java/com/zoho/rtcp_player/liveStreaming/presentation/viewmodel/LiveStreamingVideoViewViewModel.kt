/*
 * Serves the live-streaming video view by passing each call to a use case built over the
 * repository that LiveStreamingRepository.existingInstance() returns when the view model is
 * constructed. It also copies the repository's paused state into Compose state, so a composable
 * that reads pausedStateFlow recomposes whenever streaming is paused or resumed. That copying
 * starts only when init() is called. Until then the paused value stays false. Metrics recording is
 * launched in viewModelScope, so any recording still running is cancelled when the view model is
 * cleared.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.rtcp_player.liveStreaming.data.LiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.data.clientMetrics.StreamingClientMetrics
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetStreamingPausedStateUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.InitTimerUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.OnErrorOccurredUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.RecordClientMetricsUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.UpdateProgramDateTimeUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.UpdateStartTimeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LiveStreamingVideoViewViewModel : ViewModel() {
    private val recordClientMetricsUseCase = RecordClientMetricsUseCase(LiveStreamingRepository.existingInstance())
    private val onErrorOccurredUseCase = OnErrorOccurredUseCase(LiveStreamingRepository.existingInstance())
    private val updateStartTimeUseCase = UpdateStartTimeUseCase(LiveStreamingRepository.existingInstance())
    private val initTimerUseCase = InitTimerUseCase(LiveStreamingRepository.existingInstance())
    private val updateProgramDateTimeUseCase = UpdateProgramDateTimeUseCase(LiveStreamingRepository.existingInstance())
    private val getStreamingPausedStateUseCase = GetStreamingPausedStateUseCase(LiveStreamingRepository.existingInstance())

    /**
     * Starts as false, and only the collector started in init() changes it.
     */
    private val pausedState : MutableState<Boolean> = mutableStateOf(false)
    /**
     * Exposes the same MutableState object, not a copy, so readers see each update as it is
     * written.
     */
    val pausedStateFlow = pausedState

    fun init() {
        viewModelScope.launch(Dispatchers.Main) {
            launch(Dispatchers.Main) {
                // Each emitted paused value overwrites the state on the main thread. Collection
                // lasts while the flow keeps emitting and viewModelScope is active.
                getStreamingPausedStateUseCase.getPausedState().collect {streamingState ->
                    pausedState.value = streamingState;
                }

            }
        }
    }

    /**
     * Suspends the caller until the use case's initTimer returns. The callback receives the start
     * time as a Long.
     */
    suspend fun runInitTimer(initTimerFunc: (startTimer: Long) -> Unit) =
        initTimerUseCase.initTimer(initTimerFunc)

    fun onError(isLive: Boolean,exception: Exception) =
        onErrorOccurredUseCase.onErrorOccurred(isLive, exception)

    /**
     * Returns at once, and the metric is recorded later in a coroutine on the main dispatcher.
     */
    fun punchStats(statsEvent: StreamingClientMetrics.ClientMetricsEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            recordClientMetricsUseCase.recordClientMetrics(statsEvent)
        }
    }

    /**
     * A null date-time is passed to the use case unchanged.
     */
    fun updateProgramDateTime(dateTime : Long?){
        updateProgramDateTimeUseCase.updateProgramDateTime(dateTime)
    }

    fun updateStartTime(startTime: Long){
        updateStartTimeUseCase.updateStartTime(startTime)
    }

}
