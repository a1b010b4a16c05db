/*
 * Resumes the waiting coroutine with a device_verification_failed IAMToken carrying the failure
 * exception as trace, so the failure arrives as a value, not an exception.
 */
package com.zoho.accounts.zohoaccounts

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class RequestIntegrityTokenFailureListener(
    private val continuation: CancellableContinuation<IAMToken?>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        val error = IAMErrorCodes.device_verification_failed.apply {
            trace = exception
        }
        // Skips resuming once the continuation is cancelled or already completed.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(IAMToken(error)))
        }
    }
}
