/*
 * Renders a recorded graphics layer to an image file, has the activity scan the file, and shows
 * one toast for each outcome. The scan answers through a callback, so its toasts go through the
 * held scope, not the caller's context.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import android.app.Activity
import android.net.Uri

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

import com.zoho.rtcp_player.liveStreaming.presentation.ui.showSaveFailedToast
import com.zoho.rtcp_player.liveStreaming.presentation.ui.showSaveFailedToastOnNullUri
import com.zoho.rtcp_player.liveStreaming.presentation.ui.showSavedToast
import com.zoho.rtcp_player.utils.save
import com.zoho.rtcp_player.utils.scanImageFile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExternalStreamingUriHandler(
    private val capture: GraphicsLayer,
    private val activity: State<Activity>,
    private val scope: CoroutineScope
) {

    // Renders the captured layer to a file, then reports the outcome on the main thread.
    suspend fun saveCapture() {
        val image = capture.toImageBitmap()
        val bitmap = image.asAndroidBitmap()
        // A null path means the save failed, so no scan is started.
        val filePath = bitmap.save("streaming")

        if (filePath != null) {
            // Reads the activity at call time.
            activity.value.scanImageFile(filePath) {
                handleSelectedUri(it)
            }
        } else {
            withContext(Dispatchers.Main) { showSaveFailedToast(activity) }
        }
    }

    /**
     * Launched on Main through the scope because the callback carries no coroutine context; a null
     * URI gets its own failure toast.
     */
    private fun handleSelectedUri(uri: Uri?) {
        uri?.let {
            scope.launch(Dispatchers.Main) { showSavedToast(activity) }
        } ?: run {
            scope.launch(Dispatchers.Main) { showSaveFailedToastOnNullUri(activity) }
        }
    }
}
