/*
 * Returns the given token unchanged, as the same object.
 */
package com.zoho.accounts.zohoaccounts

internal fun integrityTokenResult(token: IAMToken): IAMToken {
    return token
}
