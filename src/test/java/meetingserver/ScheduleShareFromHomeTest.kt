package meetingserver

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.schedule.ScheduleViewModel
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.sdk.android.ScheduleSessionActivity
import com.zoho.meeting.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import sharedpreference.PreferenceStore
import java.time.Duration
import java.util.Calendar

/**
 * Job 12: the details of a meeting scheduled from the home's Schedule add it to the calendar, share its invitation
 * and copy its link.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleShareFromHomeTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun forgetUser() = signOut()

    private fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()

    private fun texts(screen: ScheduleSessionActivity, label: String) =
        (listOf(screen.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView)).flatMap(::roots)
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }

    private fun tap(screen: ScheduleSessionActivity, label: String) = await {
        texts(screen, label).lastOrNull { SemanticsActions.OnClick in it.config }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The activities the screen started since the last call. */
    private fun started(screen: ScheduleSessionActivity) = generateSequence { shadowOf(screen).nextStartedActivity }.toList()

    @Test
    fun savedMeetingAddedToCalendarSharedAndItsLinkCopied() {
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        PreferenceStore.putString("user_zsoid", "7")
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.homeSchedule)!!.performClick()
        val controller = Robolectric.buildActivity(ScheduleSessionActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            await { roots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { SemanticsActions.SetText in it.config } }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Plan review"))
            tap(screen, "Date")
            val day = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]); onClick(this, DialogInterface.BUTTON_POSITIVE) }
            tap(screen, "Time")
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run { onClick(this, DialogInterface.BUTTON_POSITIVE) }
            tap(screen, "Schedule")
            await { texts(screen, "Cancel meeting").firstOrNull() }
            val link = ViewModelProvider(screen)[ScheduleViewModel::class.java].meetingDetails.value!!.sessionData.joinLink!!
            started(screen)
            tap(screen, "Add to calendar")
            val event = started(screen).single()
            assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, event.action to event.data)
            assertEquals("Plan review", event.getStringExtra(CalendarContract.Events.TITLE))
            assertTrue(event.getStringExtra(CalendarContract.Events.DESCRIPTION)!!.contains(link))
            tap(screen, "Share invitation")
            @Suppress("DEPRECATION")
            val mail = started(screen).single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, mail.action)
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.let { "Plan review" in it && link in it })
            tap(screen, "Copy link")
            assertEquals(link, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
