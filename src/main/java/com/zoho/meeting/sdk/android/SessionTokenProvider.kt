/*
 * Supplies the access token of the current SessionActivity's token, or null when it has none.
 */
package com.zoho.meeting.sdk.android

import auth.getToken
import tokens.TokenProvider

object SessionTokenProvider : TokenProvider {
    override suspend fun getToken(): String? {
        val activity = SessionActivity.getSafeActivityRef()
        val token = activity.getToken()
        // A null token from the activity also yields null here.
        return token?.accessToken
    }

}
