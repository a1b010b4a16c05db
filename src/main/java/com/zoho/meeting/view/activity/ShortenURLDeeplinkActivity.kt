package com.zoho.meeting.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.util3.MeetingApiUtils
import app.util3.MeetingConstants
import auth.MeetingDomainResolver
import com.zoho.meeting.R
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Resolves a short meeting link (the deep-link router's "incomingIntent"): the session behind
 * its last path segment is looked up on the link's own server (or the one the meeting.baseUrl setting
 * names) and opened as a webinar or a meeting by its key; a link that names no session is refused with a toast.
 */
class ShortenURLDeeplinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("incomingIntent")?.toHttpUrlOrNull()
        val shortKey = url?.pathSegments?.lastOrNull { it.isNotEmpty() }
        if (url == null || shortKey == null) {
            refuse()
            return
        }
        MeetingApiUtils.fetchMeetingDetails(
            null,
            shortKey,
            true,
            null,
            null,
            MeetingDomainResolver.baseUrlSetting ?: "${url.scheme}://${url.host}",
            false,
            { details ->
                if (isFinishing) return@fetchMeetingDetails
                if (details == null || details.meetingKey.isEmpty()) {
                    refuse()
                } else {
                    val isWebinar = details.type.equals("webinar", ignoreCase = true)
                    val target = if (isWebinar) WebinarJoinDeeplinkActivity::class.java else JoinMeetingDeeplinkActivity::class.java
                    startActivity(
                        Intent(this, target).putExtra(MeetingConstants.IntentExtras.meetingKeyKey, details.meetingKey)
                    )
                    finish()
                }
            },
            null
        )
    }

    private fun refuse() {
        Toast.makeText(this, R.string.invalid_url, Toast.LENGTH_LONG).show()
        finish()
    }
}
