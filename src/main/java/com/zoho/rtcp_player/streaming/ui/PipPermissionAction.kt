/*
 * Asks AppOpsManager whether this app may use picture-in-picture, using its uid and package name.
 * If allowed, it sets the shared boolean state to true and enters picture-in-picture. Otherwise it
 * launches a long toast on the main dispatcher and finishes the activity.
 */
package com.zoho.rtcp_player.streaming.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.zoho.meeting.R
import com.zoho.rtcp_player.utils.createPictureInPictureParams

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Enters picture-in-picture when allowed; otherwise shows a toast and closes the screen. */
private class PipPermissionAction(private val activity: Activity, private val scope: CoroutineScope, private val menuVisible: MutableState<Boolean>) :
    Lambda<Unit>(0),
    Function0<Unit> {
    override operator fun invoke() {
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            activity.applicationInfo.uid, activity.packageName,
        )
        // Any mode other than MODE_ALLOWED, such as ignored or default, takes the toast-and-finish
        // path.
        if (mode == AppOpsManager.MODE_ALLOWED) {
            menuVisible.value = true
            activity.enterPictureInPictureMode(createPictureInPictureParams().build())
        } else {
            // The toast is only launched in the scope, and finish runs right after without waiting
            // for it.
            scope.launch(Dispatchers.Main) {
                Toast.makeText(activity, R.string.streaming_no_pip_permission, Toast.LENGTH_LONG).show()
            }
            activity.finish()
        }
    }
}
