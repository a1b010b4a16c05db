/*
 * Holds the Compose state for a live-streaming screen and connects it to use cases that are all
 * built from one shared repository instance. UI actions write private mutable states, which are
 * exposed through State getters, while pause, start time, go-live, end and send-reaction calls go
 * to use cases. init() starts the collectors that copy remote reactions, paused state and go-live
 * status into state. Local reactions cycle over ten display slots that clear after 1.3 seconds,
 * and remote reactions rotate over five feed slots; every slot has a counter that rises on each
 * write.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.rtcp_player.liveStreaming.data.LiveStreamingRepository
import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import com.zoho.rtcp_player.liveStreaming.domain.usecases.EndLiveStreamingUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetGoLiveStatusUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetLiveStreamingActiveStateUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetRemoteReactionsUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetStreamDataUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.GetStreamingPausedStateUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.SendReactionUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.UpdateGoLiveStatusUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.UpdateStartTimeUseCase
import com.zoho.rtcp_player.liveStreaming.domain.usecases.UpdateStreamingPausedStateUseCase
import com.zoho.rtcp_player.utils.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Screen state lives in Compose MutableState fields, so composables that read them recompose when
 * any value changes; the view model itself performs no media work.
 */
internal class LiveStreamingViewModel : ViewModel() {
    val isLiveStarted = mutableStateOf(false)
    val isControlsVisible = mutableStateOf(true)
    val isEndingStream = mutableStateOf(false)
    val isReactionPickerOpen = mutableStateOf(false)
    val isPipActive = mutableStateOf(false)
    private val isScreenShared = mutableStateOf(false)
    val isScreenSharedStateFlow: State<Boolean> get() = isScreenShared
    val viewerCount = mutableStateOf(0)
    val streamTimeText = mutableStateOf("")
    private val streamStartTime = mutableStateOf<Long?>(null)
    /**
     * Zoom starts at 0.25 until setZoomLevel replaces it.
     */
    private val zoomLevel = mutableFloatStateOf(0.25f)
    val zoomLevelStateFlow: State<Float> get() = zoomLevel
    private val isAudioEnabled = mutableStateOf(false)
    val isAudioEnabledStateFlow: State<Boolean> get() = isAudioEnabled
    private val isVideoEnabled = mutableStateOf(false)
    val isVideoEnabledStateFlow: State<Boolean> get() = isVideoEnabled
    private val isCameraOn = mutableStateOf(false)
    val isCameraOnStateFlow: State<Boolean> get() = isCameraOn
    private val isStreamPaused = mutableStateOf(false)
    /**
     * Unlike most getters here, this one returns MutableState, so callers can write it directly;
     * the paused-state collector started in init overwrites it on each emission.
     */
    val isStreamPausedStateFlow: MutableState<Boolean> get() = isStreamPaused
    private val isHandRaised = mutableStateOf(false)
    val isHandRaisedStateFlow: MutableState<Boolean> get() = isHandRaised
    private val isRecordingActive = mutableStateOf(false)
    val isRecordingActiveStateFlow: State<Boolean> get() = isRecordingActive
    private val isGoLiveInProgress = mutableStateOf(false)
    val isGoLiveInProgressStateFlow: MutableState<Boolean> get() = isGoLiveInProgress
    private val isScreenRecording = mutableStateOf(false)
    val isScreenRecordingStateFlow: State<Boolean> get() = isScreenRecording
    private val isSharingStarted = mutableStateOf(false)
    val isSharingStartedStateFlow: State<Boolean> get() = isSharingStarted
    /**
     * A MutableSharedFlow with default settings has no replay, so a collector of chatMessages
     * receives only values emitted after it subscribes.
     */
    private val chatMessageEvents = MutableSharedFlow<String>()
    val chatMessages: Flow<String> = chatMessageEvents
    /**
     * Six reactions kept in a fixed order.
     */
    val reactionList = listOf(
        Reactions.THUMBS_UP,
        Reactions.CLAP,
        Reactions.LOVE,
        Reactions.COOL,
        Reactions.FIRE,
        Reactions.THUMBS_DOWN
    )

    /**
     * Ten local display slots written by populateEmojiInUi; the slot chosen depends on
     * emojiCycleIndex, and a slot goes back to null 1300 ms after it is set.
     */
    val reactionSlot1 = mutableStateOf<Reactions?>(null)
    val reactionSlot2 = mutableStateOf<Reactions?>(null)
    val reactionSlot3 = mutableStateOf<Reactions?>(null)
    val reactionSlot4 = mutableStateOf<Reactions?>(null)
    val reactionSlot5 = mutableStateOf<Reactions?>(null)
    val reactionSlot6 = mutableStateOf<Reactions?>(null)
    val reactionSlot7 = mutableStateOf<Reactions?>(null)
    val reactionSlot8 = mutableStateOf<Reactions?>(null)
    val reactionSlot9 = mutableStateOf<Reactions?>(null)
    val reactionSlotDefault = mutableStateOf<Reactions?>(null)

    /**
     * Five feed slots written only by the remote-reaction collector in init.
     */
    val feedSlot1 = mutableStateOf<Reactions?>(null)
    val feedSlot2 = mutableStateOf<Reactions?>(null)
    val feedSlot3 = mutableStateOf<Reactions?>(null)
    val feedSlot4 = mutableStateOf<Reactions?>(null)
    val feedSlot5 = mutableStateOf<Reactions?>(null)

    /**
     * Stays in the range 1 to 5 and picks the feed slot for the next remote reaction.
     */
    private val reactionRotationIndex = mutableStateOf(1)
    /**
     * Starts at 1 and is incremented before use, so the first local reaction lands in slot 2; each
     * count below starts at 1 and rises every time its slot is chosen.
     */
    var emojiCycleIndex = mutableStateOf(1)
    var firstEmojiCount = mutableStateOf(1)
    var secondEmojiCount = mutableStateOf(1)
    var thirdEmojiCount = mutableStateOf(1)
    var fourthEmojiCount = mutableStateOf(1)
    var fifthEmojiCount = mutableStateOf(1)
    var sixthEmojiCount = mutableStateOf(1)
    var seventhEmojiCount = mutableStateOf(1)
    var eighthEmojiCount = mutableStateOf(1)
    var ninthEmojiCount = mutableStateOf(1)
    var defaultEmojiCount = mutableStateOf(1)

    val feedSlot1Count = mutableStateOf(1)
    val feedSlot2Count = mutableStateOf(1)
    val feedSlot3Count = mutableStateOf(1)
    val feedSlot4Count = mutableStateOf(1)
    val feedSlot5Count = mutableStateOf(1)

    /**
     * Every use case is built from LiveStreamingRepository.existingInstance() when the view model
     * is constructed, so they all share whatever instance that call returns.
     */
    private val streamDataUseCase =
        GetStreamDataUseCase(LiveStreamingRepository.existingInstance())
    private val remoteReactionsUseCase =
        GetRemoteReactionsUseCase(LiveStreamingRepository.existingInstance())
    private val sendReactionUseCase =
        SendReactionUseCase(LiveStreamingRepository.existingInstance())
    private val updateStartTimeUseCase =
        UpdateStartTimeUseCase(LiveStreamingRepository.existingInstance())
    private val endLiveStreamingUseCase =
        EndLiveStreamingUseCase(LiveStreamingRepository.existingInstance())
    private val updateStreamingPausedStateUseCase =
        UpdateStreamingPausedStateUseCase(LiveStreamingRepository.existingInstance())
    private val streamingPausedStateUseCase =
        GetStreamingPausedStateUseCase(LiveStreamingRepository.existingInstance())
    private val updateGoLiveStatusUseCase =
        UpdateGoLiveStatusUseCase(LiveStreamingRepository.existingInstance())
    private val goLiveStatusUseCase =
        GetGoLiveStatusUseCase(LiveStreamingRepository.existingInstance())
    private val liveStreamingActiveStateUseCase =
        GetLiveStreamingActiveStateUseCase(LiveStreamingRepository.existingInstance())

    /**
     * The !! throws a NullPointerException if the stream data holder has no value yet.
     */
    fun getStreamData(): StreamData {
        return streamDataUseCase.getStreamData().getValue()!!
    }

    fun getLiveStreamingActiveState(): Flow<Boolean> {
        return liveStreamingActiveStateUseCase.getActiveState()
    }

    fun setZoomLevel(level: Float) {
        zoomLevel.floatValue = level
    }

    fun setAudioEnabled(enabled: Boolean) {
        isAudioEnabled.value = enabled
    }

    /**
     * This does not write isStreamPaused; the local flag changes only when the paused-state flow
     * collected in init emits the new value.
     */
    fun setStreamPaused(paused: Boolean) {
        updateStreamingPausedStateUseCase.updateStreamingPausedState(paused)
    }

    fun setCameraOn(on: Boolean) {
        isCameraOn.value = on
    }

    fun setScreenSharingEnabled(enabled: Boolean) {
        isSharingStarted.value = enabled
    }

    /**
     * Sharing is marked as started on every call, even when enabled is false.
     */
    fun startScreenRecording(enabled: Boolean) {
        isScreenRecording.value = enabled
        isSharingStarted.value = true
    }

    fun setScreenShared(enabled: Boolean) {
        isScreenShared.value = enabled
    }

    /**
     * Keeps a local copy and also passes the time to the use case.
     */
    fun setStreamStartTime(time: Long) {
        streamStartTime.value = time
        updateStartTimeUseCase.updateStartTime(time)

    }

    /**
     * The elapsed milliseconds are turned into display text by the shared format helper.
     */
    fun setStreamTimeText(elapsedMillis: Long) {
        streamTimeText.value = format(elapsedMillis)
    }

    fun setVideoEnabled(enabled: Boolean) {
        isVideoEnabled.value = enabled
    }

    fun endStreaming() {
        viewModelScope.launch(Dispatchers.Main) {
            endLiveStreamingUseCase.endLiveStreaming()
        }
    }

    /**
     * Takes no arguments; isRecordingActive changes only when the go-live status flow collected in
     * init emits.
     */
    fun onGoLiveClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            updateGoLiveStatusUseCase.updateGoLiveStatus()
        }
    }

    /**
     * Starts three child collectors that run until viewModelScope is cancelled; each further call
     * starts another set, so duplicate collectors would write the same state.
     */
    fun init(){
        viewModelScope.launch(Dispatchers.Main) {
            launch(Dispatchers.Main) {
                val flow: Flow<Reactions?> = remoteReactionsUseCase.getRemoteReactions()
                // Reactions arrive in emission order, and each non-null one fills the next feed
                // slot in turn.
                flow.collect { reaction: Reactions? ->
                    if (reaction != null) {

                        // Rotate incoming remote reactions over the five feed slots
                        if (reactionRotationIndex.value % 5 == 0){
                            feedSlot5.value = reaction
                            feedSlot5Count.value++
                        }else if (reactionRotationIndex.value % 4 == 0){
                            feedSlot4.value = reaction
                            feedSlot4Count.value++
                        }else if (reactionRotationIndex.value % 3 == 0){
                            feedSlot3.value = reaction
                            feedSlot3Count.value++
                        }else if (reactionRotationIndex.value % 2 == 0){
                            feedSlot2.value = reaction
                            feedSlot2Count.value++
                        }else{
                            feedSlot1.value = reaction
                            feedSlot1Count.value++
                        }

                        // When the index reaches 6 it is reset to 1, so after slot 5 the next
                        // reaction goes to slot 1.
                        reactionRotationIndex.value++

                        if (reactionRotationIndex.value > 5){
                            reactionRotationIndex.value = 1
                        }

                    } else {
                        // A null emission clears all five feed slots but leaves their counts and
                        // the rotation index unchanged, so the next reaction goes on from where
                        // the rotation stopped.
                        feedSlot5.value = null
                        feedSlot4.value = null
                        feedSlot3.value = null
                        feedSlot2.value = null
                        feedSlot1.value = null
                    }
                }
            }

            // Both status collectors run on Dispatchers.IO and assign the Compose state from that
            // thread.
            launch(Dispatchers.IO) {
                streamingPausedStateUseCase.getPausedState().collect { isPaused ->
                    isStreamPaused.value = isPaused
                }
            }

            // The go-live status feeds isRecordingActive; isLiveStarted is not touched here.
            launch(Dispatchers.IO){
                goLiveStatusUseCase.getGoLiveStatus().collect { isGoingLive ->
                    isRecordingActive.value = isGoingLive
                }
            }
        }
    }

    fun populateEmojiInUi(emoji: Reactions) {
        viewModelScope.launch(Dispatchers.Main) {
            // Increment then modulo 10 gives values 1 to 9 and then 0, for example 9 becomes 10,
            // then 0, which picks the default slot; the next call gives 1, so all ten slots are
            // used in turn.
            emojiCycleIndex.value++
            emojiCycleIndex.value %= 10
            val target: MutableState<Reactions?> = when (emojiCycleIndex.value) {
                1 -> {
                    firstEmojiCount.value++
                    reactionSlot1
                }
                2 -> {
                    secondEmojiCount.value++
                    reactionSlot2
                }
                3 -> {
                    thirdEmojiCount.value++
                    reactionSlot3
                }
                4 -> {
                    fourthEmojiCount.value++
                    reactionSlot4
                }
                5 -> {
                    fifthEmojiCount.value++
                    reactionSlot5
                }
                6 -> {
                    sixthEmojiCount.value++
                    reactionSlot6
                }
                7 -> {
                    seventhEmojiCount.value++
                    reactionSlot7
                }
                8 -> {
                    eighthEmojiCount.value++
                    reactionSlot8
                }
                9 -> {
                    ninthEmojiCount.value++
                    reactionSlot9
                }
                else -> {
                    defaultEmojiCount.value++
                    reactionSlotDefault
                }
            }
            // Each call runs in its own coroutine, so several slots can show reactions at the same
            // time, and each one is cleared 1300 ms after it was set.
            target.value = emoji
            delay(1300)
            target.value = null
        }
    }

    /**
     * populateEmojiInUi only launches its coroutine and returns, so sendReaction runs at once and
     * does not wait for the 1300 ms display delay.
     */
    fun sendEmoji(emoji: Reactions) {
        viewModelScope.launch(Dispatchers.Main) {
            populateEmojiInUi(emoji)
            sendReactionUseCase.sendReaction(emoji)
        }
    }
}
