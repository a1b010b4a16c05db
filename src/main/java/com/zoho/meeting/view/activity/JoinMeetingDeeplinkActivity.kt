package com.zoho.meeting.view.activity

import account.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.util3.MeetingConstants
import com.zoho.meeting.R
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import sharedpreference.PreferenceStore

/**
 * Opens a meeting join or start link (handed on by the deep-link router as "incomingIntent", or
 * a bare key as MeetingConstants.IntentExtras.meetingKeyKey). The key is stored as "meetingkey";
 * a signed-in user goes home to join it or, for a start link, to host it; a guest gives a name
 * first, and a start link of a signed-out user goes to the launcher, which starts it after
 * sign-in.
 */
class JoinMeetingDeeplinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.getStringExtra("incomingIntent")
        val url = link?.toHttpUrlOrNull()
        val key = intent.getStringExtra(MeetingConstants.IntentExtras.meetingKeyKey)
            ?: url?.queryParameter("key")
        if (key.isNullOrEmpty()) {
            Toast.makeText(this, R.string.invalid_url, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        PreferenceStore.putString("meetingkey", key)
        val isStart = url?.encodedPath?.endsWith("-start") == true
        val next = when {
            AccountManager.isUserSignedIn() ->
                if (isStart) MainActivity.hostIntent(this) else MainActivity.joinIntent(this).putExtra("incomingIntent", link)
            isStart -> Intent(this, SplashActivity::class.java).setData(Uri.parse(link))
            else -> Intent(this, CredentialActivity::class.java)
                .putExtra(MeetingConstants.IntentExtras.isFromDeeplink, true).putExtra("incomingIntent", link)
        }
        startActivity(next)
        finish()
    }
}
