/*
 * Reports the outcome of a media scan: a null URI gives the failure toast, and any other URI gives
 * the saved toast.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each branch launches on Main because the toast functions do not switch threads themselves.
 */
internal fun handleUri(scope: kotlinx.coroutines.CoroutineScope, activity: State<Activity>, uri: Uri?) {
    if (uri == null) {
        scope.launch(Dispatchers.Main) { showSaveFailedToastOnNullUri(activity) }
    } else {
        scope.launch(Dispatchers.Main) { showSavedToast(activity) }
    }
}
