/*
 * Builds an IAMToken carrying the invalid_authtoken error code, not a token.
 */
package com.zoho.accounts.zohoaccounts

fun invalidAuthTokenResult(): IAMToken = IAMToken(IAMErrorCodes.invalid_authtoken)
