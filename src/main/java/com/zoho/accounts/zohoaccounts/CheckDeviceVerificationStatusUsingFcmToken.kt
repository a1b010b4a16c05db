package com.zoho.accounts.zohoaccounts

/**
 * Fetches the token for [userData] as part of the FCM device verification status check.
 */
suspend fun IAMOAuth2SDKImpl.checkDeviceVerificationStatusUsingFcmToken(userData: UserData): IAMToken = fetchToken(userData)
