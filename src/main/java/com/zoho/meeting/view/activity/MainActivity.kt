package com.zoho.meeting.view.activity

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import android.view.View
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R

/**
 * The home of a signed-in user (the launcher sends a signed-out one no further than its join
 * screen): the account in use, the settings and signing out.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val user = AccountManager.getCurrentUser()
        ActivityCompat.requireViewById<TextView>(this, R.id.homeAccount).text =
            getString(R.string.home_signed_in_as, user?.displayName ?: user?.email ?: "")
        ActivityCompat.requireViewById<View>(this, R.id.homeSettings).setOnClickListener {
            startActivity(
                Intent(this, SettingActivity::class.java)
                    .putExtra(common.Constants.IntentKeys.CALLING_ACTIVITY, MainActivity::class.java.toString())
            )
        }
        ActivityCompat.requireViewById<View>(this, R.id.homeSignOut).setOnClickListener {
            MyApplication.getInstance().logout()
        }
    }

    companion object {
        /** Set when the home is opened to start (host) the meeting whose key is stored as "meetingkey". */
        const val isStartMeetingExtra = "IS_START_MEETING"
        /** Set when the home is opened to join the meeting whose key is stored as "meetingkey". */
        const val isJoinMeetingExtra = "IS_JOIN_MEETING"
        const val isWebinarExtra = "IS_WEBINAR"
        const val registerKeyExtra = "REGISTER_KEY"
        const val registeredUserExtra = "REGISTERED_USER"
        const val FEATURE_ID_EXTRA = "FEATURE_ID"
        const val FEATURE_ID_FROM_FB = "FEATURE_ID_FROM_FB"
        const val LINK_PASSWORD_EXTRA = "LINK_PASSWORD"

        /** The home, opened to start the stored meeting as its host. */
        @JvmStatic
        fun hostIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).putExtra(isStartMeetingExtra, true)

        /** The home, opened to join the stored meeting. */
        @JvmStatic
        fun joinIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).putExtra(isJoinMeetingExtra, true)
    }
}
