/*
 * Returns the given token, or a scope_enhancement_failed error token if null.
 */
package com.zoho.accounts.zohoaccounts

fun enhanceTokenOrDefault(token: IAMToken?): IAMToken = token ?: IAMToken(IAMErrorCodes.scope_enhancement_failed)
