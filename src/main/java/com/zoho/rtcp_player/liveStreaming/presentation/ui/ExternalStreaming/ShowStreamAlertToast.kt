/*
 * Shows a short toast with the streamAlert string, using the activity held in the State as
 * context.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import android.app.Activity
import android.widget.Toast
import com.zoho.rtcp_player.R
import androidx.compose.runtime.State
internal fun showStreamAlertToast(activity: State<Activity>){
    Toast.makeText(activity.value, activity.value.getString(
        R.string.streamAlert), Toast.LENGTH_SHORT).show()
}
