package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import android.content.Context
import androidx.compose.ui.graphics.q0_2
import com.zoho.rtcp_player.utils.saveScreenshot
import com.zoho.rtcp_player.utils.scanMediaFile
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import g5.c_2

internal suspend fun saveAndScan(layer: c_2, activity: State<Activity>, scope: CoroutineScope) {
    // A null result means the screenshot was not written; scanning is skipped in that case.
    val s = saveScreenshot(q0_2.b(layer.v0()), "streaming")
    if (s != null) {
        scanMediaFile(activity.value as Context, s) { uri ->
            handleUri(scope, activity, uri)
        }
    } else {
        // The failure toast is switched to the main thread because this function may run
        // elsewhere.
        withContext(Dispatchers.Main) {
            showSaveFailedToast(activity)
        }
    }
}
