/*
 * Turns a token fetch into a profile photo upload: a fetched token starts the upload with the
 * stored bytes, visibility and callback, and the start of the fetch is reported as the start of
 * the upload.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.constants.PhotoUploadCallback
import com.zoho.accounts.zohoaccounts.constants.PhotoVisibility

internal class UpdateProfileTokenCallback(
    val callback: PhotoUploadCallback?,
    private val impl: IAMOAuth2SDKImpl,
    private val appContext: Context,
    private val photoBytes: ByteArray,
    private val visibility: PhotoVisibility
) : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        impl.updateProfilePhoto(
            context = appContext,
            iamToken = iamToken,
            photoBytes = photoBytes,
            visibility = visibility,
            callback = callback
        )
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        // On failure the error codes are wrapped in an IAMToken for notifyTokenError, and the
        // photo callback is not called here.
        val errorToken = IAMToken(iamErrorCodes)
        impl.notifyTokenError(
            IAMOAuth2SDKImpl.LOG_TAG,
            errorToken,
            null
        )
    }

    override fun onTokenFetchInitiated() {
        callback?.onUploadStarted()
    }
}
