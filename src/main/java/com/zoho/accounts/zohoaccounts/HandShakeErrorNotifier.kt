/*
 * Passes the code mapped from header_error to the handshake handler, if non-null.
 */
package com.zoho.accounts.zohoaccounts

internal fun notifyHandShakeError(handler: HandShakeHandler?, errorParams: kotlin.collections.HashMap<String, String>) {
    handler?.onHandShakeFailed(Util.getErrorCode(errorParams["header_error"]))
}
