package com.zoho.accounts.zohoaccounts

/**
 * Fetches the token for [userData] as part of the device verification using the integrity check.
 */
suspend fun IAMOAuth2SDKImpl.checkDeviceVerificationUsingIntegrityToken(userData: UserData): IAMToken = fetchToken(userData)
