package com.zoho.accounts.zohoaccounts.constants

/**
 * Why an account is signed out on this device without asking the server (logoutWithForcedReason):
 * the failures IAMOAuth2SDKImpl.handleTokenForCheckAndLogout signs out for, named as their
 * IAMErrorCodes, so logoutWithReason reads the reason the same either way.
 */
enum class ForceTokenReason {
    invalid_mobile_code,
    inactive_refreshtoken,
    close_account,
}
