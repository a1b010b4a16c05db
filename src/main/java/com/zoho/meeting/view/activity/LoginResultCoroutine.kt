/*
 * Hands a completed sign-in off to MainActivity. run() packs a bundle with the signed-in flag, the
 * token-fetched flag and the auth object, and adds meeting-link extras when the view model has a
 * base URL. It then starts MainActivity, finishes the splash activity and dismisses the progress
 * dialog.
 */
package com.zoho.meeting.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zoho.meeting.data.ZsoAuth
import sharedpreference.PreferenceStore
import app.util3.MeetingConstants

class LoginResultCoroutine(
    private val activity: SplashActivity,
    private val auth: ZsoAuth,
    private val dialog: AlertDialog
) {

    fun run() {
        val intent = Intent(activity, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean(MeetingConstants.IntentExtras.isSignedIn, true)
        bundle.putBoolean(MeetingConstants.IntentExtras.isTokenFetched, SplashActivity.isTokenFetchedFlag(activity))
        bundle.putSerializable(MeetingConstants.IntentExtras.zsoAuth, auth)
        activity.viewModel.getBaseUrl()?.let {
            bundle.putBoolean(MeetingConstants.IntentExtras.isMeetingLink, true)
            bundle.putBoolean(MainActivity.isStartMeetingExtra, true)
            // A type of "audio" sets isAudioConf to true; any other type, or no type, sets it to
            // false.
            val meetingType = it.queryParameter("type")
            bundle.putBoolean(MeetingConstants.IntentExtras.isAudioConf, meetingType == "audio")
            PreferenceStore.putString("meetingkey", it.queryParameter("key"))
        }
        intent.putExtras(bundle)

        activity.startActivity(intent)
        activity.finish()
        // This runs after finish(), and any exception from dismissing the dialog is swallowed.
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            // failures while dismissing the dialog are ignored
        }

    }

}
