package postsession.feedback

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zoho.meeting.sdk.android.activities.ReportAbuseActivity
import com.zoho.meeting.view.activity.FeedbackActivityV2
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import meetingserver.ServerTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Job 28: the post-session sheet's "Report abuse" opens the report form on the session; a reason chosen and sent reaches the meeting service. */
@RunWith(RobolectricTestRunner::class)
class ReportAbuseTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    /** The nodes of every window shown (the sheet's, the form's and its menu's popup). */
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return windows.flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    /** Waits for an answer, frames passing on the clock's steps (a focused field's cursor blinks without end). */
    private fun <T> step(done: () -> T?): T {
        repeat(150) { done()?.let { return it }; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        throw AssertionError("no answer")
    }

    /** The node shown with [label] (a field by its label), last shown first (the form over the sheet). */
    private fun node(label: String) = nodes().lastOrNull { text(it) == label }

    private fun click(label: String) = step { node(label)?.config?.getOrNull(SemanticsActions.OnClick)?.action }.invoke()

    private fun type(label: String, text: String) = step { node(label)?.config?.getOrNull(SemanticsActions.SetText)?.action }.invoke(AnnotatedString(text))

    private fun stored(key: String) = JSONObject(URL("${server.baseUrl}/api/v1/7/sessions/$key.json").readText()).getJSONObject("session")

    @Test
    fun reasonChosenInTheFeedbackSheetsReportReachesTheService() {
        val key = JSONObject((URL("${server.baseUrl}/api/v1/7/sessions.json").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"topic":"Sync"}""".toByteArray())
            inputStream.readBytes().decodeToString()
        }).getJSONObject("session").getString("meetingKey")
        val hostScreen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = hostScreen.get()
        FeedbackActivityV2().apply { // as WebinarLaunchActivity shows it after a session
            arguments = Bundle().apply {
                putString("SESSION_URL", "${server.baseUrl}/$key")
                putString("MEETING_KEY", key)
                putString("USER_NAME", "Ann")
                putString("INSTANCE_ID", "i1")
                putBoolean("SHOW_REPORT_ABUSE_IN_FEEDBACK", true)
            }
        }.show(host.supportFragmentManager, "FeedbackFragment")
        ShadowChoreographer.setPaused(true)
        try {
            click("Report abuse")
            val started = shadowOf(context).nextStartedActivity
            assertEquals(ReportAbuseActivity::class.java.name, started.component!!.className)
            val formScreen = Robolectric.buildActivity(ReportAbuseActivity::class.java, started).setup()
            val form = formScreen.get()
            type("Email", "ann@host.test")
            click("Type of abuse")
            click("Spam")
            type("Describe the issue", "Shared offensive slides")
            // the top bar's send: the form's clickable at its far end with no text of its own, once enabled
            step {
                roots(form.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text(it) == null && it.config.getOrNull(SemanticsProperties.Disabled) == null }
                    .maxByOrNull { it.boundsInRoot.left }?.takeIf { it.boundsInRoot.left > 0f }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            val report = step { stored(key).optJSONArray("abuseReports")?.getJSONObject(0) }
            assertEquals(listOf("Ann", "ann@host.test", key, "SPAM", "Shared offensive slides\nInstance ID : i1"),
                listOf("name", "email", "meetingkey", "abuse_type", "description").map { report.getString(it) })
            assertEquals(context.getString(com.zoho.meeting.sdk.android.R.string.thankyou_for_your_feedback), step { ShadowToast.getTextOfLatestToast() })
            formScreen.pause().stop().destroy()
        } finally {
            // the screens go, and their frames run out, before the clock's frames are handed back
            hostScreen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }
}
