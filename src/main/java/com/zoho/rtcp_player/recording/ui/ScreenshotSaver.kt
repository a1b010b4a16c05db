/*
 * Captures the player's graphics layer as a bitmap and writes it to a file, then has the activity
 * scan that file. A scan that returns a Uri shows a toast and publishes the screenshot to the view
 * model for about three seconds. A failed write or scan shows the save-failed toast on the main
 * thread.
 */
package com.zoho.rtcp_player.recording.ui

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.zoho.rtcp_player.recording.domain.entities.ScreenShotDetails
import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.utils.save
import com.zoho.rtcp_player.utils.scanImageFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ScreenshotSaver(private val isLoadingState: MutableState<Boolean>, private val screenshotSource: GraphicsLayer, private val activityHolder: State<Activity>, private val coroutineScope: CoroutineScope,private val recordingPlayerViewModel: RecordingPlayerViewModel) {
    suspend fun saveScreenshot() {
        isLoadingState.value=true
        val bitmap = screenshotSource.toImageBitmap().asAndroidBitmap()
        val path = bitmap.save("recording")
        // A null path means the write failed. Otherwise the scan callback's Uri decides the
        // outcome, and the work that callback launches belongs to coroutineScope, so cancelling
        // the caller of saveScreenshot does not cancel it.
        if (path!=null) activityHolder.value.scanImageFile(path){coroutineScope.saveScreenshotToGallery(activityHolder,recordingPlayerViewModel,path,bitmap,it)} else withContext(Dispatchers.Main){activityHolder.value.showSaveFailure()}
    }

    companion object{
        fun CoroutineScope.saveScreenshotToGallery(activityHolder: State<Activity>, recordingPlayerViewModel: RecordingPlayerViewModel, path: String, bitmap: Bitmap, it: Uri?) {
            if (it!=null){
                // The toast is launched on Dispatchers.Main, while the preview coroutine below
                // runs on the scope's own dispatcher, so the two proceed independently.
                launch(Dispatchers.Main) { Toast.makeText(activityHolder.value, "Saved to gallery", Toast.LENGTH_SHORT).show() }
                launch {
                    // Timeline: the preview is set about 100 ms after a successful scan and
                    // cleared to null about 3100 ms after it.
                    delay(100)
                    recordingPlayerViewModel.setScreenShot(ScreenShotDetails(path,bitmap.asImageBitmap()))
                    delay(3000)
                    recordingPlayerViewModel.setScreenShot(null)
                }
            }else{launch(Dispatchers.Main){activityHolder.value.showSaveFailure()}}
        }
    }
}

// The save-failed toast, with the same message as the live stream's screenshot failure.
private fun Activity.showSaveFailure() {
    Toast.makeText(this, getString(R.string.screenshot_save_failed), Toast.LENGTH_SHORT).show()
}
