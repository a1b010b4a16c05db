/*
 * Suspend effect body that restarts a timer and copies each emitted value into a text state. The
 * Job reference is shared across calls, so the latest launch replaces the earlier one.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class TimerEffect(

    private val timerJob: Ref.ObjectRef<Job?>,

    private val intervalState: MutableState<Long>,

    private val textState: MutableState<String>

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Stop the previous timer before starting a new one
        timerJob.element?.cancel()

        // Because the job is a child of the effect's scope on the IO dispatcher, it also ends when
        // that scope is cancelled.
        timerJob.element = scope.launch(Dispatchers.IO) {

            // The interval is read once per launch, so later changes need another invocation.
            val interval = intervalState.value

            initTimer(interval).collect { timerValue ->

                textState.value = timerValue

            }

        }

    }

}
