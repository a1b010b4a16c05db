package com.zoho.zennonix.feedback

import analyticsserver.AnalyticsServer
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.analytics2.ServiceLocator
import app.feedback.FeedbackHost
import app.feedback.FeedbackLogs
import androidx.work.WorkInfo
import com.zoho.zennonix.core.withTestWorkManager
import com.zoho.meeting.view.activity.SettingActivity
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Job 36: a feedback sent from the form (Settings -> Feedback) goes through the app's feedback store and its worker to the
 * analytics server with its text, logs and diagnostics; one the server can't take stays stored for a later send,
 * and a retry from the failure notification sends again in a service that ends once it is done.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackUploadTest {
    /** Opens the form as the user does, with a log line and a diagnostic recorded, and sends [message]. */
    private fun sendFromForm(message: String): IZAFeedbackActivity {
        val app = RuntimeEnvironment.getApplication()
        // the SDK's own module, as Zennonix.initModules loads it (another test may have put a stand-in host there)
        FeedbackConfig.module = Class.forName("com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl").getField("INSTANCE").get(null) as FeedbackHost
        FeedbackConfig.userEmail = "me@example.com"
        // the device row is written by the start in the background
        val written = System.currentTimeMillis() + 30_000
        while (runBlocking { ServiceLocator.deviceStore.getDeviceInfo() } == null && System.currentTimeMillis() < written) Thread.sleep(100)
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, online)
        FeedbackLogs.clearAll()
        FeedbackLogs.log("camera failed to open", Log.ERROR)
        FeedbackLogs.addDiagnostic("Network", "type", "wifi")

        // Settings -> Feedback
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.requireViewById<View>(com.zoho.meeting.R.id.settingFeedback).performClick()
        return Robolectric.buildActivity(IZAFeedbackActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get().apply {
            requireViewById<AppCompatEditText>(R.id.feedbackMessage).setText(message)
            onOptionsItemSelected(RoboMenuItem(R.id.action_send))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun sentFeedbackReachesTheServerWithItsFiles() = AnalyticsServer().use { server ->
        System.setProperty("zennonix.baseUrl", server.baseUrl)
        try {
            // WorkManager started, as in the app: the feedback goes through its worker (SendFeedbackWorker)
            val sent = withTestWorkManager { work ->
                sendFromForm("screen share froze")
                val until = System.currentTimeMillis() + 20_000
                var info: WorkInfo? = null
                while (info?.state?.isFinished != true && System.currentTimeMillis() < until) {
                    Thread.sleep(100)
                    // a worker is started on the main thread; a send that failed on the way is retried after its back-off
                    shadowOf(Looper.getMainLooper()).run { if ((info?.runAttemptCount ?: 0) > 0) idleFor(Duration.ofMinutes(31)) else idle() }
                    info = work.getWorkInfosByTag("com.zoho.zennonix.feedback.SendFeedbackWorker").get().singleOrNull()
                }
                info
            }
            assertEquals(sent.toString(), WorkInfo.State.SUCCEEDED, sent?.state)
            val feedback = server.feedbacks.single()
            assertEquals("screen share froze", feedback.feedInfo["report"].asString)
            val files = feedback.attachments.associate { it.field to String(it.bytes) }
            assertTrue(files.toString(), files["logfile_compressed"]!!.contains("E/camera failed to open"))
            assertTrue(files.toString(), files["dyninfo_compressed"]!!.contains("wifi"))
        } finally {
            System.clearProperty("zennonix.baseUrl")
        }
    }

    @Test
    fun retryFromTheFailureNotificationEndsTheService() {
        val app = RuntimeEnvironment.getApplication()
        FeedbackConfig.module = Class.forName("com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl").getField("INSTANCE").get(null) as FeedbackHost
        FeedbackConfig.lastFeedbackRowId = -1
        FeedbackReceiver().onReceive(app, Intent("RETRY"))
        val service = Robolectric.buildService(SendFeedbackForegroundService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val until = System.currentTimeMillis() + 20_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < until) Thread.sleep(100)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun feedbackTheServerCannotTakeStaysStored() {
        // no analytics server answers (the build's setting names a closed local port)
        val form = sendFromForm("no audio in the breakout room")
        val until = System.currentTimeMillis() + 20_000
        while (!form.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(form.isFinishing)
        // read off the main thread, as the store's queries must be
        val pending = runBlocking(Dispatchers.IO) { FeedbackConfig.getPendingFeedbacks() }!!
        val kept = (0 until pending.length()).map { pending.getJSONObject(it) }
            .single { it.getJSONObject("feedInfo").getString("report") == "no audio in the breakout room" }
        assertEquals(2, kept.getJSONArray("attachments").length())
    }
}
