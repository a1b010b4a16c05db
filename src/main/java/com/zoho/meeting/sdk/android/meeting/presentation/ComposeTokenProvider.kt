package com.zoho.meeting.sdk.android.meeting.presentation

import auth.TokenProvider
import session.SessionTokenProvider

object ComposeTokenProvider : TokenProvider {
    // Null when no authentication provider is available or no token could be fetched
    override suspend fun getToken(): String? {
        // The inner return exits getToken with null when either the provider or the fetched token
        // is null.
        return (SessionTokenProvider.currentClient()
            ?.requestToken() ?: return null)
            .accessToken
    }
}
