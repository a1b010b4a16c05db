package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import android.net.Uri
import g4.a6_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A null URI means the scan gave no result, so it counts as a failed save.
 */
internal fun handleUri(scope: kotlinx.coroutines.CoroutineScope, activity: a6_2<Activity>, uri: Uri?) {
    if (uri == null) {
        scope.launch(Dispatchers.Main) { showSaveFailedToastOnNullUri(activity) }
    } else {
        scope.launch(Dispatchers.Main) { showSavedToast(activity) }
    }
}
