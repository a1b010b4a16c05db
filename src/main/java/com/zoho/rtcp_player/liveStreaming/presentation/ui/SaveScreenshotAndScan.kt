/*
 * Captures a graphics layer as an Android bitmap and saves it, then passes the saved path to a
 * media scan whose resulting URI goes to handleUri for a toast.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import android.app.Activity
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.zoho.rtcp_player.utils.save
import com.zoho.rtcp_player.utils.scanImageFile
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveAndScan(layer: GraphicsLayer, activity: State<Activity>, scope: CoroutineScope) {
    val savedPath = layer.toImageBitmap().asAndroidBitmap().save("streaming")
    // A null path means the save failed, so no scan runs.
    if (savedPath != null) {
        activity.value.scanImageFile(savedPath) { uri ->
            handleUri(scope, activity, uri)
        }
    } else {
        // The failure toast function does not switch threads itself, so this branch moves to the
        // main dispatcher first.
        withContext(Dispatchers.Main) {
            showSaveFailedToast(activity)
        }
    }
}
