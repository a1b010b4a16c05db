/*
 * Runs a repeating background flush while the debug view is on. onConfirm launches a coroutine
 * that calls Zennonix.flush() on each tick of timerFlow, and onCancel stops it. syncJob holds the
 * running job, and onConfirm cancels any earlier job first, so repeated confirms do not stack
 * timers.
 */
package com.zoho.zennonix.core

import app.theme.Zennonix
import app.storage.ActionCallbacks
import zennonix.logging.ZennonixLogger
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class DebugViewImpl : ActionCallbacks {

    var syncJob : Job?= null

    // Ticks every 15 seconds for as long as the collecting coroutine stays active.
    private val timerFlow = flow {
        // The first tick comes 15 seconds after start, not immediately.
        delay(15.seconds)

        while (coroutineContext.isActive) {
            emit(Unit)
            delay(15.seconds)
        }
    }

    override fun onConfirm() {
        // When disabled, this returns without touching a job that is already running.
        if (!ZennonixModule.isDebugViewEnabled) {
            ZennonixLogger.logMessage("Zennonix DebugView not enabled.")
            return
        }

        syncJob?.cancel()
        syncJob = CoroutineScope(Dispatchers.Default).launch {
            ZennonixLogger.logMessage("Zennonix DebugView enabled")
            // collectLatest cancels the block for one tick when the next tick arrives before it
            // finishes.
            timerFlow.collectLatest {
                ZennonixLogger.logMessage("Zennonix DebugView Sync started")
                Zennonix.flush()
            }
        }
    }

    override fun onCancel() {
        ZennonixLogger.logMessage("Zennonix DebugView Sync cancelled")
        syncJob?.cancel()
        syncJob = null
    }
}
