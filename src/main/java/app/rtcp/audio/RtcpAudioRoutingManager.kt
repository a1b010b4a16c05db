/*
 * Holds one process-wide RtcpAudioRoutingManager, created lazily as RtcpAudioRoutingManagerImpl.
 * getInstance reads the volatile field without locking and takes the coroutine Mutex only when it
 * is null; dispose clears the field under the same Mutex, so the next getInstance builds a fresh
 * instance.
 */
package app.rtcp.audio

import android.content.Context
import app.audio.RtcpResult
import app.bluetooth.AudioState
import audio.RoutingState
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import zf0.i_2

abstract class RtcpAudioRoutingManager {
    abstract fun observeState(): RtcpResult<RoutingState>

    abstract fun observeDevices(): RtcpResult<AudioState>

    abstract fun observeActiveRoute(): RtcpResult<RoutingState>

    /**
     * forceSpeaker defaults to true for callers that leave it out.
     */
    abstract fun initialize(context: Context, forceSpeaker: Boolean = true): RtcpResult<RoutingState>

    abstract fun observeAvailability(): RtcpResult<Boolean>

    abstract fun observeDeviceHistory(): RtcpResult<i_2<AudioState>>

    abstract fun observeStateHistory(): RtcpResult<i_2<RoutingState>>

    abstract fun observeCurrentState(): RtcpResult<RoutingState>

    abstract fun observeDisposed(): RtcpResult<Unit>

    abstract fun selectRoute(route: String): RtcpResult<RoutingState>

    abstract fun observeRouteChanges(listener: (Boolean) -> Unit): RtcpResult<Unit>

    abstract fun setForceSpeaker(enabled: Boolean): RtcpResult<Unit>

    companion object {
        // Volatile so the unlocked fast-path read in getInstance sees an instance published by
        // another thread.
        @Volatile
        private var instance: RtcpAudioRoutingManager? = null

        private val mutex = Mutex()

        // runBlocking blocks the calling thread until the Mutex is free.
        fun dispose() {
            runBlocking {
                mutex.withLock {
                    instance = null
                }
            }
        }

        fun getInstance(): RtcpAudioRoutingManager {
            return instance ?: runBlocking {
                mutex.withLock {
                    // Checked again under the lock so only one instance is ever created.
                    instance ?: RtcpAudioRoutingManagerImpl().also { instance = it }
                }
            }
        }
    }
}
