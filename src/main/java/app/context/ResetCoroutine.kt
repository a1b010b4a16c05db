/*
 * While holding the lock, clears the cached client and nulls its mode, handler, flags and audio
 * settings.
 */
package app.context

import kotlinx.coroutines.sync.withLock

suspend fun resetCoroutine() = mutex.withLock {
    instance = null
    meetingMode = null
    pairEventHandler = null
    defaultFlags = null
    systemAudioEnabled = null
    computerAudioEnabled = null
}
