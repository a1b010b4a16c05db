/*
 * Robolectric tests of the schedule form reached from the home screen, driven through the Compose
 * semantics tree instead of views. scheduleFromHome seeds two members of organisation 7 on the
 * test server, stores a signed-in account with a token valid for an hour, and marks the active
 * network as online. It then starts the home with user details allowing one co-host, clicks its
 * schedule button and builds the activity that click recorded. The tests act through texts, tap
 * and type, and each wait yields null until its condition holds. Every test tears its activity
 * down in finally, and forgetUser signs out after it.
 */
package meetingserver

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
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
import app.schedule.ScheduleViewModel
import app.util3.MeetingConstants
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.data.FeatureAvailability
import com.zoho.meeting.data.UserDetails
import com.zoho.meeting.data.ZsoAuth
import com.zoho.meeting.sdk.android.ScheduleSessionActivity
import com.zoho.meeting.view.activity.MainActivity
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
import java.net.URL
import java.time.Duration
import java.util.Calendar

/**
 * Job 12: on the schedule form opened from the home, a signed-in user whose plan allows a co-host searches the
 * organisation's members for a colleague and adds them as co-host, adds a participant by e-mail, and saves; the meeting
 * server holds both with the meeting and its details show them.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleInviteesFromHomeTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, failed ones too, because each call to scheduleFromHome stores an
     * account.
     */
    @After
    fun forgetUser() = signOut()

    /** The nodes with the text [label], the screen's and its dialog's laid out first (a list's rows are made then). */
    private fun texts(screen: ScheduleSessionActivity, label: String) =
        (listOf(screen.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView)).flatMap(::roots)
            .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }

    /**
     * The last clickable match is taken: texts lists the screen's nodes before the dialog's, so an
     * open dialog's label wins over a form label with the same text.
     */
    private fun tap(screen: ScheduleSessionActivity, label: String) = await {
        texts(screen, label).lastOrNull { SemanticsActions.OnClick in it.config }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Types into the screen's first text field, or its last (a picker's, the form it came over still leaving). */
    private fun type(screen: ScheduleSessionActivity, text: String, last: Boolean = true) = await {
        // Only the activity window's roots are searched, not a dialog's; the SetText action gets
        // the whole string at once.
        roots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { SemanticsActions.SetText in it.config }
            .let { if (last) it.lastOrNull() else it.firstOrNull() }
    }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** The schedule form opened from the home of a signed-in user whose plan allows a co-host, two colleagues in the organisation. */
    private fun scheduleFromHome(): ActivityController<ScheduleSessionActivity> {
        // Two members of organisation 7, the zsoid set below, so a search has one name to keep and
        // one to drop.
        server.addMember("7", "43", "Bea Colleague", "bea@b.c")
        server.addMember("7", "44", "Carl Other", "carl@b.c")
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        // The shadow reports the active network with the internet capability, so checks on the
        // active network's capabilities pass.
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The user's details as the launcher hands them to the home: the organisation and the plan's co-host limit.
        val auth = ZsoAuth().apply {
            // zsoid 7 matches the members above and the /7/ server paths read later; coHostLimit 1
            // allows the one co-host added.
            userDetails = UserDetails().apply { zsoid = 7L; featureAvailability = FeatureAvailability().apply { coHostLimit = 1 } }
        }
        val home = Robolectric.buildActivity(MainActivity::class.java,
            Intent(context, MainActivity::class.java).putExtra(MeetingConstants.IntentExtras.zsoAuth, auth)).setup().get()
        home.findViewById<View>(R.id.homeSchedule)!!.performClick()
        // The click only recorded an intent; the activity is built from it and set up here,
        // through resume.
        return Robolectric.buildActivity(ScheduleSessionActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    @Test
    fun colleagueAddedAsCohostAndParticipantByEmailThenSaved() {
        val controller = scheduleFromHome()
        val screen = controller.get()
        try {
            // The title goes in the form's first text field, so last is false.
            type(screen, "Plan review", last = false)
            tap(screen, "Date")
            // Tomorrow by the device clock, so the meeting is in the future; Calendar.add rolls
            // the month over, e.g. the 31st becomes the 1st.
            val day = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]); onClick(this, DialogInterface.BUTTON_POSITIVE) }
            tap(screen, "Time")
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run { onClick(this, DialogInterface.BUTTON_POSITIVE) }
            tap(screen, "Co-hosts")
            // Both members are listed before the query, so the list is known to be loaded before
            // it is filtered.
            await { texts(screen, "Carl Other").firstOrNull() }
            type(screen, "bea")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the search's pause after typing
            // takeIf turns false into null, so this waits until the other member has dropped out
            // of the results.
            await { texts(screen, "Carl Other").isEmpty().takeIf { it } }
            tap(screen, "Bea Colleague")
            tap(screen, "Done")
            tap(screen, "Participants")
            await { texts(screen, "Search by name or email").firstOrNull() }
            type(screen, "dan@b.c ") // an e-mail typed, then a space: a chip
            await { texts(screen, "dan@b.c").firstOrNull() }
            tap(screen, "Done")
            tap(screen, "Schedule")
            // The form shows this label once the meeting is saved, which the test takes as the
            // save having finished.
            await { texts(screen, "Cancel meeting").firstOrNull() }
            // ViewModelProvider returns the activity's existing view model, whose meetingKey names
            // the saved meeting on the server.
            val key = ViewModelProvider(screen)[ScheduleViewModel::class.java].meetingKey
            val held = JSONObject(URL("${server.baseUrl}/api/v1/7/sessions/$key.json").readText()).getJSONObject("session")
            assertEquals("bea@b.c" to "Bea Colleague", held.getJSONArray("coHosts").getJSONObject(0).let { it.getString("email") to it.getString("name") })
            // Participants are read from a separate path under /api/v0.
            val invited = JSONObject(URL("${server.baseUrl}/api/v0/7/participant/$key.json").readText()).getJSONArray("participants")
            assertEquals("dan@b.c", invited.getJSONObject(0).getString("email"))
            // The saved meeting's details must show both the co-host's and the participant's
            // e-mail.
            await { texts(screen, "bea@b.c").firstOrNull() }
            await { texts(screen, "dan@b.c").firstOrNull() }
        } finally {
            // Teardown runs even when a step fails; idling 100 ms lets work posted during destroy
            // run before the next test.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun textTypedOnDuringASearchIsSearchedToo() {
        val controller = scheduleFromHome()
        val screen = controller.get()
        try {
            tap(screen, "Co-hosts")
            await { texts(screen, "Carl Other").firstOrNull() }
            type(screen, "carl")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the pause: "carl" is being searched
            // The field now holds only the later text while the first search is still pending; the
            // result must match it and drop the first match.
            type(screen, "bea")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            await { texts(screen, "Bea Colleague").firstOrNull() }
            await { texts(screen, "Carl Other").isEmpty().takeIf { it } }
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
