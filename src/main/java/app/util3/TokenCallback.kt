/*
 * Logs each stage of a token fetch under the presentLoginScreen tag and forwards the outcome to
 * two lambdas. Completion calls onComplete, and failure also logs the error code before calling
 * onFailed. The token itself is ignored, and initiation only logs.
 */
package app.util3

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

class TokenCallback(
    private val onComplete: () -> Unit,
    private val onFailed: () -> Unit,
) : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        LogHelper.logVerbose(
            "presentLoginScreen",
            "onTokenFetchComplete",
        )
        onComplete()
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        LogHelper.logVerbose(
            "presentLoginScreen",
            "onTokenFetchFailed",
        )
        LogHelper.logVerbose("IAMErrorCode", "code--------------$iamErrorCodes")
        onFailed()
    }

    override fun onTokenFetchInitiated() {
        LogHelper.logVerbose(
            "presentLoginScreen",
            "onTokenFetchInitiated",
        )
    }
}
