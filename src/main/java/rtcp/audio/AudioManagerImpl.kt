package rtcp.audio

import android.content.Context
import app.audio.RtcpResult
import app.audio.toException
import app.audio.toRtcpResult
import app.audio.bluetooth.AudioManagerCore
import app.audio.bluetooth.toAudioSource
import app.audio.model.AudioSource2
import app.audio.model.AudioState
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of [AudioManager2] backed by [AudioManagerCore].
 * 
 * Failures are returned as [RtcpResult] errors instead of being thrown.
 */
class AudioManagerImpl : AudioManager2() {

    /**
     * Retrieves the current audio source.
     * 
     * @return the current AudioSource, or an error result if retrieval fails
     */
    override fun getAudioSource(): RtcpResult<AudioSource2> = runCatching {
        // Reads the state flow's current value once; later changes are not reflected.
        AudioManagerCore.audioSourceFlow.value
    }.toRtcpResult()

    /**
     * Retrieves the flow that emits audio source changes.
     * 
     * @return the flow of AudioSource, or an error result if retrieval fails
     */
    override fun getAudioSourceFlow(): RtcpResult<Flow<AudioSource2>> = runCatching {
        // Returns the live flow itself, so collectors receive every later source change.
        AudioManagerCore.audioSourceFlow
    }.toRtcpResult()

    override fun getAudioState(): RtcpResult<AudioState> = runCatching {
        AudioManagerCore.adapterStateFlow.value
    }.toRtcpResult()

    override fun getAudioStateFlow(): RtcpResult<Flow<AudioState>> = runCatching {
        AudioManagerCore.adapterStateFlow
    }.toRtcpResult()

    /**
     * Initializes the audio session for a call.
     * 
     * Registers callbacks that re-route audio when the Bluetooth state or the wired
     * headset connection changes, then initializes the audio manager. On success the
     * current audio source is applied (if output audio is enabled) and audio focus
     * is requested.
     * 
     * @param context The context used to set up audio
     * @param isOutgoing True for outgoing calls
     * @param isOutputAudioEnabled Tells whether audio output is currently enabled
     * @return Unit on success, or an error result describing the failure
     */
    override fun initAudioSession(context: Context, isOutgoing: Boolean, isOutputAudioEnabled: () -> Boolean): RtcpResult<Unit> = runCatching {
        // Assigning replaces any callback set by an earlier initAudioSession. isOutputAudioEnabled
        // is called on each event, not captured once, so changes to output are seen.
        AudioManagerCore.onBluetoothStateChanged = { previousState, currentState ->
            if (currentState && isOutputAudioEnabled()) {
                // previousState true means Bluetooth was already on, so output is moved to the
                // speaker.
                if(previousState){
                    updateAudioSource(AudioSource2.Speaker(), false)
                } else {
                    val currentSt = AudioManagerCore.audioSourceFlow
                    if(currentSt.value.matches(AudioSource2.Speaker())){
                        AudioManagerCore.instance?.previousAudioSource?.let { 
                            updateAudioSource(it.toAudioSource(), false)
                         }
                    } else {
                        updateAudioSource(currentSt.value.toAudioSource(), false)
                    }
                }

            } else {
                // When Bluetooth is off or output is disabled, the current source is re-applied so
                // routing matches the new device state.
                AudioManagerCore.audioSourceFlow.value.let { updateAudioSource(it, false) }     
            }                
        }
        // Also replaces any earlier callback; the same output check gates re-routing.
        AudioManagerCore.onWiredHeadsetChanged = { isWiredHeadsetConnected ->
            if (isOutputAudioEnabled()){
                if(isWiredHeadsetConnected){
                    // A newly connected wired headset routes output to the earpiece.
                    updateAudioSource(AudioSource2.Earpiece(), false)

                } else {
                    val currentAudioSource = AudioManagerCore.audioSourceFlow
                    val previousAS = AudioManagerCore.instance?.previousAudioSource
                        // The current source is read before either branch so both compare against
                        // the same value.
                        if(previousAS != null && currentAudioSource.value.isEnabled && previousAS.matches(AudioSource2.Speaker())){
                            updateAudioSource(AudioSource2.Speaker(), false)
                        } else {
                            val prevASPlaceHolder = AudioManagerCore.instance?.previousAudioSource
                            if(prevASPlaceHolder != null && prevASPlaceHolder.isSpeakerOn){
                                updateAudioSource(AudioSource2.Bluetooth(), false)
                            } else {
                                updateAudioSource(currentAudioSource.value, false) 
                            }
                        }                    
                }
            } else {
                // Output disabled: re-apply the current source without choosing a new one.
                AudioManagerCore.audioSourceFlow.value.let { updateAudioSource(it, false)    }    
            }
        }

        // Callbacks are set first so device changes during initialization are already handled.
        val result = AudioManagerCore.initAudioManager(context, isOutgoing)
        if (result.isSuccess) {
            // The current source is only applied when output is enabled; focus is requested either
            // way.
            if(isOutputAudioEnabled()) updateAudioSource(AudioManagerCore.audioSourceFlow.value.toAudioSource(), false)
            AudioManagerCore.requestAudioFocus()
        }
        if (!result.isSuccess) {
            // Thrown inside runCatching, so the caller receives it back as an error result rather
            // than an exception.
            throw (result as RtcpResult.Error).toException()
        }
    }.toRtcpResult()

    override fun isAudioActive(): RtcpResult<Boolean> {
        return AudioManagerCore.getInstance()!!.isMicrophoneEnabled()
    }
    
    /**
     * Releases audio session resources.
     * 
     * Releases audio focus and resets the audio state. When [isRestarting] is `false`,
     * the singleton is also disposed via [AudioManager2.dispose].
     * 
     * @see initAudioSession To reinitialize after restart
     */
    override fun release(isRestarting: Boolean): RtcpResult<Unit> = runCatching {
        // Focus is released first; if there is no core instance, the reset is skipped but the
        // release still succeeds.
        AudioManagerCore.releaseAudioFocus()
        AudioManagerCore.getInstance()?.resetAudio(isRestarting)
        // A restart keeps the singleton so initAudioSession can be called on the same instance.
        if (!isRestarting) {
            AudioManager2.dispose()
        }
    }.toRtcpResult()
    
    /**
     * Updates the current audio source.
     * 
     * @param audioSource The target audio source
     * @param isForceLoudSpeaker If true, forces loudspeaker output
     * @return Unit on success, or an error result if the update fails
     */
    override fun updateAudioSource(audioSource: AudioSource2, isForceLoudSpeaker: Boolean): RtcpResult<Unit> = runCatching {
        // With no core instance the !! throws, which runCatching turns into an error result.
        AudioManagerCore.getInstance()!!.switchAudioSource(audioSource, isForceLoudSpeaker)
    }.toRtcpResult()
    
    override fun setSpeakerOn(isOn: Boolean): RtcpResult<Unit> = runCatching {
        AudioManagerCore.getInstance()!!.switchAudioSource(if (isOn) AudioSource2.Speaker() else AudioSource2.Earpiece(), isOn)
    }.toRtcpResult()
}
