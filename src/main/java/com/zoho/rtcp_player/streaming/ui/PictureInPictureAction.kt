package com.zoho.rtcp_player.streaming.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.rtcp_player.utils.pipParamsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Enters picture-in-picture mode when it is permitted, otherwise closes the screen.
 */
private class PictureInPictureAction(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val pipState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // AppOps reports whether the user allowed picture-in-picture for this app; checkOpNoThrow
        // returns a mode instead of throwing on a denied op.
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val pipModePermitted = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            activity.applicationInfo.uid,
            activity.packageName
        ) == AppOpsManager.MODE_ALLOWED

        //If the picture in picture mode is not supported, then close the application
        if (!pipModePermitted) {
            // The service stop is queued on the main dispatcher, so it runs after finish() has
            // already been requested.
            scope.launch(Dispatchers.Main) {
                //Stop the foreground service
                stopRTCPService(activity)
            }
            activity.finish()
        } else {
            //Enters picture-in-picture mode
            pipState.value = true
            // The state is set before entering so the UI can switch to its picture-in-picture
            // layout.
            activity.enterPictureInPictureMode(pipParamsBuilder().build())
        }
    }
}
