package com.zoho.accounts.zohoaccounts.constants

/** Outside identity providers an account can sign in with (IAMOAuth2SDK.loginWithIdp). */
enum class IDPProvider {
    GOOGLE,
}
