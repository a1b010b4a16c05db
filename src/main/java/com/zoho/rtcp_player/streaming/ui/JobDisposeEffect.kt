/*
 * Dispose-effect body whose result cancels, on dispose, whatever job the shared reference holds.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

/** Cancels the held job when the effect leaves the composition. */
private class JobDisposeEffect(private val job: Ref.ObjectRef<Job?>) :
    Lambda<DisposableEffectResult>(1),
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult = object :
        DisposableEffectResult {
        override fun dispose() {
            // The reference is read at dispose time, so a job stored after setup is still
            // cancelled; a null element cancels nothing.
            job.element?.cancel(null)
        }
    }
}
