/*
 * Answers a token refresh: wraps the returned token and its expiry in a WmsToken and hands it to
 * the listener with the connection's user id.
 */
package app.collab

import app.credentials.WmsToken
import app.reporting.SessionCallbacks
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

class WmsTokenCallback(
    val listener: SessionCallbacks.SessionResultListener,
    private val connection: WmsConnection
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        val wmsProps = WmsToken(iamToken.token, iamToken.expiry)
        listener.onResult(connection.authTokenProvider.getId(), wmsProps)
    }

    /**
     * A failed fetch calls nothing on the listener, so the requester gets no result.
     */
    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {}
    override fun onTokenFetchInitiated() {}
}
