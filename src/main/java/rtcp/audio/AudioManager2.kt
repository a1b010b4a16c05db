package rtcp.audio

import android.content.Context
import app.audio.RtcpResult
import app.audio.model.AudioSource2
import app.audio.model.AudioState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Abstract audio management interface for calls.
 * 
 * A single instance is kept per application; access to that instance is guarded
 * by a mutex.
 * 
 * @see AudioManagerImpl
 */
sealed class AudioManager2 {
    
    /**
     * Retrieves the current audio source.
     * 
     * @return the current [AudioSource2], or an error result if retrieval fails
     */
    abstract fun getAudioSource(): RtcpResult<AudioSource2>
    
    /**
     * Returns a flow of audio source changes.
     * 
     * @return a [Flow] that emits [AudioSource2] updates,
     *         or an error result if retrieval fails
     */
    abstract fun getAudioSourceFlow(): RtcpResult<Flow<AudioSource2>>
    
    /**
     * Returns a snapshot of the current state; use getAudioStateFlow to observe later changes.
     */
    abstract fun getAudioState(): RtcpResult<AudioState>
    abstract fun getAudioStateFlow(): RtcpResult<Flow<AudioState>>
    
    /**
     * Initializes the audio session for a call.
     * 
     * @param context The context used to set up audio
     * @param isOutgoing `true` for outgoing calls
     * @param isOutputAudioEnabled Tells whether audio output is currently enabled
     * @return [Unit] if successful, or an error result if initialization fails
     */
    abstract fun initAudioSession(context: Context, isOutgoing: Boolean = true, isOutputAudioEnabled: () -> Boolean = { true }): RtcpResult<Unit>
    abstract fun isAudioActive(): RtcpResult<Boolean>
    
    /**
     * Releases audio session resources.
     * 
     * @param isRestarting `true` if the audio session will be reinitialized, `false` for full release
     * @return [Unit] if successful, or an error result if release fails
     */
    abstract fun release(isRestarting: Boolean = false): RtcpResult<Unit>
    
    /**
     * Updates the current audio source.
     * 
     * @param audioSource The audio source to switch to
     * @param isForceLoudSpeaker `true` to force loudspeaker output
     * @return [Unit] if successful, or an error result if switching fails
     */
    abstract fun updateAudioSource(audioSource: AudioSource2, isForceLoudSpeaker: Boolean = false): RtcpResult<Unit>
    
    abstract fun setSpeakerOn(enabled: Boolean): RtcpResult<Unit>
    
    /**
     * One shared instance per process; getInstance and dispose both take the mutex so creation and
     * clearing never interleave.
     */
    companion object {
        /** Singleton instance of the audio manager */
        @Volatile
        private var instance: AudioManager2? = null
        
        /** Mutex for thread-safe singleton access */
        private val mutex = Mutex()
        
        // Both flags are constant true and do not check the device.
        val isAvailable: Boolean
            get() = true

        val isSupported: Boolean
            get() = true

        
        /**
         * Gets or creates the singleton instance of the audio manager.
         * 
         * Creation happens under the mutex; later calls return the same instance
         * until [dispose] is called.
         * 
         * @return The singleton [AudioManager2] instance
         */
        fun getInstance(): AudioManager2 = instance ?: runBlocking {
            // runBlocking blocks the calling thread until the mutex is free, so avoid calling this
            // from a thread that must not block.
            mutex.withLock {
                // Checked again under the lock so two callers racing past the unlocked read still
                // end up sharing one instance.
                instance ?: AudioManagerImpl().also { instance = it }
            }
        }
        
        /**
         * Clears the singleton instance, so that the next call to [getInstance]
         * creates a new one.
         */
        fun dispose() {
            // Blocks until any in-progress getInstance has finished, so the instance it creates is
            // the one cleared.
            runBlocking {
                mutex.withLock {
                    // Existing references keep working; only later getInstance calls get a fresh
                    // AudioManagerImpl.
                    instance = null
                }
            }
        }
    }
}
