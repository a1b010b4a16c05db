/*
 * Builds an IAMToken carrying the scope_already_enhanced error code, not a token.
 */
package com.zoho.accounts.zohoaccounts

fun scopeAlreadyEnhancedResult(): IAMToken = IAMToken(IAMErrorCodes.scope_already_enhanced)
