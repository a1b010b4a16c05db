/*
 * Uploads a profile photo with the chosen visibility on the IO dispatcher, then hands the response
 * and the optional callback to IAMOAuth2SDKImpl on the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.constants.PhotoUploadCallback
import com.zoho.accounts.zohoaccounts.constants.PhotoVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountsHandler.updateProfilePhotoInBackground(
    appContext: Context,
    iamToken: IAMToken,
    photoBytes: ByteArray,
    visibility: PhotoVisibility,
    impl: IAMOAuth2SDKImpl,
    callback: PhotoUploadCallback?
) {
    val response =  withContext(Dispatchers.IO) {
        uploadProfilePhoto(
            appContext = appContext,
            logTag = IAMOAuth2SDKImpl.LOG_TAG,
            iamToken = iamToken,
            photoBytes = photoBytes,
            visibility = visibility
        )
    }
    // The callback may be null and is passed on as it is, so the response is handled even when no
    // caller listens.
    withContext(Dispatchers.Main) {
        impl.handlePhotoUploadResponse(response, callback)
    }
}
