package com.zoho.meeting.view.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.meeting.ui.SplashViewModel2
import app.util3.MeetingApiUtils
import app.util3.MeetingConstants
import app.util3.MeetingPrefs
import auth.MeetingDomainResolver
import com.zoho.meeting.R
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import sharedpreference.PreferenceStore

/**
 * Opens a webinar link: the deep-link router's "incomingIntent", a pasted link
 * (MeetingConstants.IntentExtras.joinLink) or a bare key (meetingKeyKey). The webinar's details
 * are fetched from the link's server (or the one the meeting.baseUrl setting names) and handed to the launcher's join flow
 * (SplashViewModel2.startWebinar), which asks for the devices and opens the webinar; a link that
 * names no webinar is refused with a toast. A registrant's link leaves its registerKey for the webinar's join (its participant token),
 * a co-organiser's link its digest (the co-organiser's join).
 */
class WebinarJoinDeeplinkActivity : AppCompatActivity() {
    lateinit var viewModel: SplashViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SplashViewModel2::class.java]
        viewModel.initialize(this, this)

        val link = intent.getStringExtra("incomingIntent")
            ?: intent.getStringExtra(MeetingConstants.IntentExtras.joinLink)
        val url = link?.toHttpUrlOrNull()
        val key = intent.getStringExtra(MeetingConstants.IntentExtras.meetingKeyKey)
            ?: url?.queryParameter("key")
            ?: url?.queryParameter("sessionId")
        if (key.isNullOrEmpty()) {
            refuse()
            return
        }
        // A co-organiser's link is kept as the app's other co-organiser joins keep it (AppUtils.routeMeetingJoin); any other link clears it.
        val digest = url?.queryParameter("digest")
        PreferenceStore.putString("digest_key", digest)
        PreferenceStore.putBoolean("is_co_org", digest != null)
        PreferenceStore.putString(MeetingPrefs.registerKey, url?.queryParameter("registerKey"))
        PreferenceStore.putString("meetingkey", key)
        // The meeting.baseUrl setting names every meeting's server (MeetingDomainResolver), a webinar link's too.
        val domain = MeetingDomainResolver.baseUrlSetting ?: url?.let { "${it.scheme}://${it.host}" + if (it.port != HttpUrl.defaultPort(it.scheme)) ":${it.port}" else "" } ?: ""
        MeetingApiUtils.fetchMeetingDetails(key, null, null, null, null, domain, false, { details ->
            if (isFinishing) return@fetchMeetingDetails
            if (details == null || details.status == null || details.status == "INVALID_KEY") {
                refuse()
            } else {
                viewModel.startWebinar(details, this)
            }
        }, null)
    }

    private fun refuse() {
        Toast.makeText(this, R.string.invalid_url, Toast.LENGTH_LONG).show()
        finish()
    }
}
