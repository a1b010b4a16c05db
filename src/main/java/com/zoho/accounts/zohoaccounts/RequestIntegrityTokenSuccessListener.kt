/*
 * Resumes the waiting coroutine with an OK IAMToken wrapping the integrity token from the Play
 * response.
 */
package com.zoho.accounts.zohoaccounts

import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.CancellableContinuation

internal class RequestIntegrityTokenSuccessListener(
    private val continuation: CancellableContinuation<IAMToken?>
) : (IntegrityTokenResponse) -> Unit {

    override operator fun invoke(requestTokenResponse: IntegrityTokenResponse) {
        // Does nothing if the continuation was already cancelled or resumed.
        if (continuation.isActive) {
            continuation.resumeWith(
                Result.success(IAMToken(requestTokenResponse.token(), IAMErrorCodes.OK))
            )
        }
    }
}
