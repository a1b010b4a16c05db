/*
 * Drives live tracking as a periodic flush: onReject launches a background coroutine that calls
 * Zennonix.flush() on each tick of liveTrackFlow, and onAccept cancels it. syncJob holds the
 * running job, and each read or write of it happens under lock. Nothing starts unless live
 * tracking is enabled and the debug view is off, and onReject does nothing while a job is active.
 */
package com.zoho.zennonix.core

import app.theme.Zennonix
import app.storage.DialogCallbacks
import zennonix.logging.ZennonixLogger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SyncScheduler : DialogCallbacks {

    internal companion object {
        const val TAG = "ZennonixLiveTrackImpl"
        /**
         * liveTrackFlow reads this before every delay, so a change reaches a running job at its
         * next wait.
         */
        var interval = 20.seconds
    }

    private var syncJob: Job? = null
    private val lock = Any()

    // Ticks once per interval for as long as the collecting coroutine stays active.
    private val liveTrackFlow = flow {
        delay(interval)
        while (coroutineContext.isActive) {
            emit(Unit)
            delay(interval)
        }
    }

    override fun onAccept() {
        synchronized(lock) {
            // Only an active job is cancelled, but syncJob is cleared either way, for example
            // after a job that ended through an error.
            if (syncJob?.isActive == true) {
                ZennonixLogger.logMessage("$TAG Sync cancelled")
                syncJob?.cancel()
            }
            syncJob = null
        }
    }

    override fun onReject() {
        when {
            !isEnabled() -> {
                ZennonixLogger.logMessage("$TAG not enabled.")
            }
            isRunning() -> {
                ZennonixLogger.logMessage("$TAG already running")
                return
            }
            else -> {
                startTimerJob()
            }
        }
    }

    private fun isRunning() = synchronized(lock) {
        syncJob?.isActive == true
    }

    // Live tracking only runs while the debug view is off.
    private fun isEnabled() = ZennonixModule.isLiveTrackingEnabled && !ZennonixModule.isDebugViewEnabled

    private fun startTimerJob() {
        synchronized(lock) {
            syncJob = CoroutineScope(Dispatchers.Default).launch {
                try {
                    ZennonixLogger.logMessage("$TAG enabled")
                    liveTrackFlow.collect { sync() }
                } catch (exception: CancellationException) {
                    ZennonixLogger.logMessage("$TAG cancelled")
                    throw exception
                } catch (exception: Exception) {
                    ZennonixLogger.logError("$TAG error", exception)
                }
            }
        }
    }

    private suspend fun sync() {
        // Skips the flush if the job was cancelled between the tick and this call.
        if (coroutineContext.isActive) {
            ZennonixLogger.logMessage("$TAG Sync started")
            Zennonix.flush()
        }
    }
}
