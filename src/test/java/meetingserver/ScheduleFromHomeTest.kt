/*
 * Drives the home's scheduling flow end to end against the meeting server at server.baseUrl.
 * scheduleFromHome signs a user in, marks the device online, goes from the launcher to the home
 * and the schedule form, fills in and saves a meeting, then hands its details screen and meeting
 * key to one test. Each test acts on those details and checks the outcome through held, which
 * reads the session back from the server over HTTP, or through the intents and clipboard the
 * screen produces. The screen and its latest dialog are searched together as one list of Compose
 * semantics nodes. Every test ends with its activity destroyed, the SDK's handler stopped and the
 * user signed out.
 */
package meetingserver

import android.content.ClipboardManager
import android.content.Intent
import android.provider.CalendarContract
import org.junit.Assert.assertTrue
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.schedule.ScheduleViewModel
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.sdk.android.ScheduleSessionActivity
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.SplashActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Calendar

/**
 * Job 12: a signed-in user schedules a meeting from the home's Schedule through the form; the meeting server holds it
 * and the screen shows its details, whose cancel removes it and whose edit, saved, changes it, and which add it to the
 * calendar, share its invitation and copy its link; job 11: their start hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleFromHomeTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun forgetUser() {
        // Stopped before signing out, since the start test brings the SDK's meeting handler up.
        MeetingHandlerImpl.handler.stop()
        signOut()
    }

    /**
     * The latest dialog's nodes follow the screen's, which is why a later match in this list
     * belongs to a dialog.
     */
    private fun nodes(screen: ScheduleSessionActivity) = (listOf(screen.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView))
        .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun texts(screen: ScheduleSessionActivity, label: String) =
        nodes(screen).filter { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == label }

    /** Taps the last node (a dialog's before the screen's) whose texts start with [label]. */
    private fun tap(screen: ScheduleSessionActivity, label: String) = await {
        // lastOrNull prefers an open dialog's node, and await keeps searching until a clickable
        // match appears.
        texts(screen, label).lastOrNull { SemanticsActions.OnClick in it.config }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun typeTopic(screen: ScheduleSessionActivity, topic: String) = await {
        // The topic field is taken to be the first editable node; SetText replaces its whole text.
        nodes(screen).firstOrNull { SemanticsActions.SetText in it.config }
    }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(topic))

    /**
     * Each call fetches afresh, so it reflects the server's state at that moment.
     */
    private fun held(key: String) = JSONObject(URL("${server.baseUrl}/api/v1/7/sessions/$key.json").readText()).getJSONObject("session")

    /**
     * Signed in and online, from the launcher (which fetches the user's organisation) to the home, the home's Schedule, the form
     * filled (the topic, tomorrow's date, the time) and saved: its details open.
     */
    private fun scheduleFromHome(topic: String, test: (ScheduleSessionActivity, String) -> Unit) {
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        // Without a network that reports internet capability, the app would not treat itself as
        // online.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The launcher starts the home only after fetching the user's details, so its intent is
        // awaited.
        val home = Robolectric.buildActivity(MainActivity::class.java, await { shadowOf(splash).nextStartedActivity }).setup().get()
        home.findViewById<View>(R.id.homeSchedule)!!.performClick()
        val controller: ActivityController<ScheduleSessionActivity> =
            Robolectric.buildActivity(ScheduleSessionActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            typeTopic(screen, topic)
            tap(screen, "Date")
            // A date one day ahead keeps the meeting in the future whatever time the test runs; on
            // the 31st, Calendar rolls it over to the 1st of the next month.
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(tomorrow[Calendar.YEAR], tomorrow[Calendar.MONTH], tomorrow[Calendar.DAY_OF_MONTH])
                // This delivers the chosen date the way the dialog's OK button would.
                onClick(this, DialogInterface.BUTTON_POSITIVE)
            }
            tap(screen, "Time")
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { onClick(this, DialogInterface.BUTTON_POSITIVE) }
            tap(screen, "Schedule")
            // A "Cancel meeting" text shows that the form was saved and the details page is open.
            await { texts(screen, "Cancel meeting").firstOrNull() }
            test(screen, ViewModelProvider(screen)[ScheduleViewModel::class.java].meetingKey)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun scheduledFromTheFormAndCancelledFromItsDetails() = scheduleFromHome("Plan review") { screen, key ->
        assertEquals("Plan review" to "42", held(key).getString("topic") to held(key).get("presenter").toString())
        tap(screen, "Cancel meeting")
        // The confirmation dialog adds a second "Cancel meeting", so two matches mean it is
        // showing; the next tap then hits the dialog's one.
        await { texts(screen, "Cancel meeting").takeIf { it.size == 2 } }
        tap(screen, "Cancel meeting")
        await { screen.isFinishing.takeIf { it } }
        val gone = URL("${server.baseUrl}/api/v1/7/sessions/$key.json").openConnection() as HttpURLConnection
        // A 404 shows the server no longer holds the meeting.
        assertEquals(404, gone.responseCode)
    }

    @Test
    fun scheduledMeetingEditedFromItsDetails() = scheduleFromHome("Plan review") { screen, key ->
        tap(screen, "Edit")
        // The form's "Schedule" text reappears once the edit form has opened.
        await { texts(screen, "Schedule").firstOrNull() }
        typeTopic(screen, "Plan review 2")
        tap(screen, "Schedule")
        await { screen.isFinishing.takeIf { it } }
        // The key being unchanged shows that the same meeting was updated, not a new one
        // scheduled.
        assertEquals("Plan review 2" to key, held(key).getString("topic") to held(key).getString("meetingKey"))
    }

    @Test
    fun scheduledMeetingStartedFromItsDetails() = scheduleFromHome("Plan review") { screen, key ->
        AppContextHolder.setApplicationContext(context) // as the SDK's start in the host app does, once per process
        tap(screen, "Start")
        // The join link's last path segment is the meeting key.
        assertEquals(key, await { MeetingHandlerImpl.handler.getSdk().getJoinLink() }.substringAfterLast('/'))
        // The presenter is 42, the zuid of the user signed in by scheduleFromHome.
        assertEquals("STARTED" to "42", held(key).getString("status") to held(key).get("presenter").toString())
        assertEquals(SessionActivityV1::class.java.name, await { shadowOf(screen).nextStartedActivity }.component!!.className)
    }

    @Test
    fun scheduledMeetingAddedToCalendarSharedAndItsLinkCopied() = scheduleFromHome("Plan review") { screen, _ ->
        val link = ViewModelProvider(screen)[ScheduleViewModel::class.java].meetingDetails.value!!.sessionData.joinLink!!
        // Draining earlier started activities, until the queue returns null, makes the next read
        // the calendar intent.
        generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        tap(screen, "Add to calendar")
        val event = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, event.action to event.data)
        assertEquals("Plan review", event.getStringExtra(CalendarContract.Events.TITLE))
        assertTrue(event.getStringExtra(CalendarContract.Events.DESCRIPTION)!!.contains(link))
        tap(screen, "Share invitation")
        @Suppress("DEPRECATION")
        val mail = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.let { "Plan review" in it && link in it })
        tap(screen, "Copy link")
        // The link copied is read back as the clipboard's first item.
        assertEquals(link, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }
}
