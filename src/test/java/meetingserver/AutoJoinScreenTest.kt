package meetingserver

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import app.util3.ZennonixUtil
import app.webinar.notification.MeetingJoiner
import auth.ChatServiceProvider
import com.zoho.meeting.sdk.android.meeting.autojoin.AutoJoinActivity
import com.zoho.meeting.sdk.android.meeting.autojoin.AutoJoinForegroundService
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import java.time.Duration

/**
 * Job 13 through the auto-join screen: with the analytics configuration's auto-join switch on, a link pasted on the webinar
 * launcher for a session not yet started opens the auto-join screen, which waits for the host; once the host has started it,
 * the screen's next status poll (20 s or more after the first) hands the session to the launcher's join.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the launcher's splash plays where views draw
class AutoJoinScreenTest : ServerTest() {
    private val switch = "zennonix_can_allow_auto_join"

    @Test
    fun waitsOnTheAutoJoinScreenThenJoinsOnceStarted() {
        var reply: String? = null
        HttpClient.postJsonStrict("${ChatServiceProvider.getBaseUrl()}/api/v1/7/sessions.json", """{"session":{"topic":"Talk","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        ZennonixUtil.setPreference(switch, true)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START) // the launcher is on screen (its startup provider does not run here)
        val launcher = joinOnLauncher("https://webinar.nimbus-com.example/meeting/register/join?sessionId=$key&registerKey=r1&uname=Ann")
        var screen: ActivityController<AutoJoinActivity>? = null
        try {
            val opened = await { shadowOf(launcher.get()).nextStartedActivity }
            assertEquals(AutoJoinActivity::class.java.name, opened.component?.className)
            screen = Robolectric.buildActivity(AutoJoinActivity::class.java, opened).setup()
            // its first poll finds the host away: the waiting notice, and no join yet
            val app = shadowOf(RuntimeEnvironment.getApplication())
            await { generateSequence { app.nextStartedService }.firstOrNull { it.action == AutoJoinForegroundService.ACTION_WAITING } }
            assertEquals(null, shadowOf(launcher.get()).peekNextStartedActivity())
            // a tap beside the sheet leaves it, its Cancel in view: only the sheet's own buttons end it
            val window = { ShadowDialog.getLatestDialog().window!!.decorView }
            val sheet = { roots(window()).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) } }
            clocked { sheet().firstOrNull { it.label() == "Close sheet" } }.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(sheet().first { it.label() == "Cancel" }.positionInWindow.y < window().height)
            reply = null
            HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"meetingKey":"$key"}}""") { reply = it ?: "{}" }
            await { reply }
            val until = System.currentTimeMillis() + 40_000
            var joined = shadowOf(launcher.get()).nextStartedActivity
            while (joined == null && System.currentTimeMillis() < until) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                joined = shadowOf(launcher.get()).nextStartedActivity
            }
            assertEquals(WebinarJoinDeeplinkActivity::class.java.name, joined?.component?.className)
        } finally {
            screen?.pause()?.stop()?.destroy()
            launcher.pause().stop().destroy()
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            ZennonixUtil.setPreference(switch, false)
            MeetingJoiner.dialog = null
            shadowOf(Looper.getMainLooper()).idle() // the screen's composition let go (left pending, it starved later tests' screens)
        }
    }

    /** The device turned (a configuration change) while the auto-join screen waits for the host: the wait goes on. */
    @Test
    fun turningTheDeviceKeepsTheWait() {
        var reply: String? = null
        HttpClient.postJsonStrict("${ChatServiceProvider.getBaseUrl()}/api/v1/7/sessions.json", """{"session":{"topic":"Turn","type":"webinar"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        ZennonixUtil.setPreference(switch, true)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val launcher = joinOnLauncher("https://webinar.nimbus-com.example/meeting/register/join?sessionId=$key&registerKey=r1&uname=Ann")
        var screen: ActivityController<AutoJoinActivity>? = null
        try {
            screen = Robolectric.buildActivity(AutoJoinActivity::class.java, await { shadowOf(launcher.get()).nextStartedActivity }).setup()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            await { generateSequence { app.nextStartedService }.firstOrNull { it.action == AutoJoinForegroundService.ACTION_WAITING } }
            generateSequence { app.nextStoppedService }.count() // the stop the waiting notice's start makes first
            screen.recreate()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // the waiting service is not stopped, and the recreated screen stays
            assertEquals(null, generateSequence { app.nextStoppedService }.firstOrNull { it.component?.className == AutoJoinForegroundService::class.java.name })
            assertFalse(screen.get().isFinishing)
        } finally {
            screen?.pause()?.stop()?.destroy()
            launcher.pause().stop().destroy()
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            ZennonixUtil.setPreference(switch, false)
            MeetingJoiner.dialog = null
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
