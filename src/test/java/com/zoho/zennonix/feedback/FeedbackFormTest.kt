/*
 * These tests run the feedback form end to end against a fake store. openForm puts a dynamic proxy
 * in place of the FeedbackService, which records each addFeedback payload in the shared stored
 * list, and installs a FeedbackHost that hands out that proxy. It then marks the network online,
 * opens the form from a plain host activity, types the message and presses send. The tests read
 * stored from the test thread while polling, so each access to it is synchronized.
 */
package com.zoho.zennonix.feedback

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import app.device2.DeviceOrientation
import app.feedback.FeedbackHost
import app.feedback.IZADeviceMetaInfo
import app.feedback3.FeedbackService
import app.recording3.RecordingViewModel
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The feedback form opens from the app; a written feedback is handed to the store, an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormTest {
    private val stored = ArrayList<String>()

    private fun openForm(message: String): IZAFeedbackActivity {
        val app = RuntimeEnvironment.getApplication()
        // Only addFeedback is answered: its payload string is recorded and it returns 7. Every
        // other method of the interface returns null.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackService::class.java)) { _, m, a ->
            if (m.name == "addFeedback") synchronized(stored) { stored.add(a[0] as String) }
            if (m.name == "addFeedback") 7 else null
        } as FeedbackService
        FeedbackConfig.module = object : FeedbackHost {
            override fun getAppData() = RecordingViewModel()
            override fun getFeedbackConfig() = IZADeviceMetaInfo(DeviceOrientation.PORTRAIT, 1, 80, "maker", "4096", 0L)
            override fun getFeedbackSettings() = TODO()
            override fun getPreferences() = app.getSharedPreferences("feedback_settings", 0)
            override fun getNetworkClient() = store
            override fun getAppContext() = app
            override fun getActivity() = null
        }
        FeedbackConfig.userEmail = "me@example.com"
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, online)
        // The host activity only exists to start the form, so openFeedbackForm has a context whose
        // started intent can be read back.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FeedbackConfig.openFeedbackForm(host)
        // The form is built from the exact intent the host started, so it receives whatever extras
        // openFeedbackForm put on it.
        val form = Robolectric.buildActivity(IZAFeedbackActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        form.requireViewById<AppCompatEditText>(R.id.feedbackMessage).setText(message)
        form.onOptionsItemSelected(RoboMenuItem(R.id.action_send))
        // Idling runs the main-thread work that the send posted before the form is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        return form
    }

    @Test
    fun writtenFeedbackIsStoredForUpload() {
        openForm("no audio after joining")
        // The payload reaches the store asynchronously, so the test polls for up to 10 seconds
        // rather than reading it at once.
        val until = System.currentTimeMillis() + 10_000
        while (synchronized(stored) { stored.isEmpty() } && System.currentTimeMillis() < until) Thread.sleep(50)
        // single() fails both when nothing arrived and when the form stored the feedback more than
        // once.
        val report = synchronized(stored) { stored.single() }
        assertTrue(report, report.contains("\"report\":\"no audio after joining\"") && report.contains("\"type\":\"1\""))
    }

    @Test
    fun emptyFeedbackIsRefused() {
        openForm("   ")
        // A refused message is shown as a dialog, so the latest dialog must be open.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The pause gives any background send time to reach the store before the test checks that
        // nothing did.
        Thread.sleep(300)
        assertEquals(0, stored.size)
    }
}
