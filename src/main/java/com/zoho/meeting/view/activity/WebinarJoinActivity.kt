package com.zoho.meeting.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.util3.MeetingConstants
import com.zoho.meeting.R
import com.zoho.meeting.view.JoinWebinarService
import utils.ScheduleRepository

/**
 * The webinar the attendee has joined (ScheduleRepository.webinarDetails). While it is open the
 * join service keeps its ongoing notification; leaving stops the service and closes the screen.
 * The launcher passes "USER_DISABLED_CAMERA"/"USER_DISABLED_MIC" as allowed flags: true means
 * the device stays on.
 */
class WebinarJoinActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webinar_join)
        val cameraOn = intent.getBooleanExtra("USER_DISABLED_CAMERA", true)
        val micOn = intent.getBooleanExtra("USER_DISABLED_MIC", true)
        val topic = ScheduleRepository.webinarDetails?.topic ?: ""
        ActivityCompat.requireViewById<TextView>(this, R.id.webinarTopic).text =
            Html.fromHtml(topic, Html.FROM_HTML_MODE_LEGACY)
        ActivityCompat.requireViewById<TextView>(this, R.id.webinarDevices).text = getString(
            R.string.webinar_devices,
            getString(if (cameraOn) R.string.webinar_device_on else R.string.webinar_device_off),
            getString(if (micOn) R.string.webinar_device_on else R.string.webinar_device_off)
        )
        ActivityCompat.requireViewById<View>(this, R.id.webinarLeave).setOnClickListener { leave() }

        if (savedInstanceState == null) {
            val start = Intent(this, JoinWebinarService::class.java)
                .setAction(MeetingConstants.ServiceActions.startForegroundAction)
            if (micOn) start.putExtra(MeetingConstants.ServiceActions.serviceTypeKey, JoinWebinarService.ACTION_MICROPHONE)
            startService(start)
        }
    }

    private fun leave() {
        startService(
            Intent(this, JoinWebinarService::class.java)
                .setAction(MeetingConstants.ServiceActions.stopForegroundAction)
        )
        ScheduleRepository.clearPendingSession()
        setResult(RESULT_OK)
        finish()
    }
}
