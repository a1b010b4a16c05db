package meetingserver

import android.content.DialogInterface
import android.os.Looper
import android.view.Choreographer
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.context.AppContextHolder
import app.ixvalor.fragment.CustomBottomSheetDialogFragment
import app.ixvalor.fragment.RecordingListFragment
import app.iam.IamUtils
import app.util3.HttpClient
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import com.zoho.accounts.zohoaccounts.SignInAndOutTest.Companion.signInOnPage
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.PlayerActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import sharedpreference.PreferenceStore
import java.net.URL
import java.time.Duration
import com.zoho.meeting.sdk.android.R as SdkR

/** Job 35: the home's Recordings tab, behind the plan check, lists (or says there are none), plays, deletes and shares the organisation's recordings. */
@RunWith(RobolectricTestRunner::class)
class RecordingsFromHomeTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun forgetUser() = signOut()

    /**
     * From the launcher (which fetches the user's details) to the home and its Recordings tab, signed in first with the
     * launcher's Sign in and the accounts page if [signIn]: the home and the list.
     */
    private fun recordingsTab(signIn: Boolean = false): Pair<MainActivity, RecordingListFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        if (signIn) {
            splash.requireViewById<View>(R.id.btnSignIn).performClick()
            signInOnPage(shadowOf(splash).nextStartedActivity)
        }
        val home = Robolectric.buildActivity(MainActivity::class.java, await { shadowOf(splash).nextStartedActivity }).setup().get()
        home.requireViewById<TabLayout>(R.id.homeTabs).getTabAt(1)!!.select()
        return home to home.supportFragmentManager.findFragmentById(R.id.homeRecordings) as RecordingListFragment
    }

    /** A meeting of the organisation, scheduled and recorded; the recording's id. */
    private fun recordedMeeting(zsoid: String, topic: String, start: Long): String {
        var sent: String? = null
        HttpClient.postJsonStrict("${server.baseUrl}/api/v1/$zsoid/sessions.json",
            """{"session":{"topic":"$topic","startTimeMillisec":$start}}""") { sent = it ?: "" }
        return server.addRecording(Regex("\"meetingKey\":\"(\\d+)\"").find(await { sent })!!.groupValues[1], 60_000)
    }

    /** The organisation's recordings the stand-in holds. */
    private fun held(zsoid: String) = JSONObject(URL("${server.baseUrl}/meeting/api/v0/$zsoid/recordingList.json").readText()).getJSONArray("recordingList")

    private fun row(list: RecordingListFragment, position: Int): View =
        await { list.recyclerview.findViewHolderForAdapterPosition(position)?.itemView }

    /** Picks [item] in the menu of the row at [position]. */
    private fun pick(list: RecordingListFragment, position: Int, item: Int) {
        row(list, position).findViewById<View>(R.id.recording_download)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun paidUsersRecordingsArePlayedDeletedAndShared() {
        Choreographer.getInstance() // before the player's frame-timing thread makes its own (PlayerActivityTest)
        AppContextHolder.setApplicationContext(context)
        val (_, unpaid) = recordingsTab(signIn = true)
        assertEquals(context.getString(SdkR.string.i6, "Free"), unpaid.noMeetingLayout.text.toString())

        val zsoid = PreferenceStore.getString("user_zsoid")
        server.upgrade(zsoid) // the organisation buys a plan
        val (_, empty) = recordingsTab()
        assertEquals(context.getString(R.string.y6), await { empty.noMeetingLayout.text.toString().takeIf { it.isNotEmpty() } })
        recordedMeeting(zsoid, "Design review", 1_000_000L)
        val standup = recordedMeeting(zsoid, "Standup", 2_000_000L)
        val (home, list) = recordingsTab()
        assertEquals(listOf("Standup", "Design review"), await { list.adapter.recordings.takeIf { it.size == 2 } }.map { it.info.title })

        row(list, 0).performClick()
        val play = await { shadowOf(home).nextStartedActivity }
        assertEquals("${server.baseUrl}/recording/$standup/play" to IamUtils.iamToken!!.token, play.getStringExtra("URL") to play.getStringExtra("Token"))
        val player = Robolectric.buildActivity(PlayerActivity::class.java, play).setup()
        try {
            // the stand-in's half-second file, played to its end
            assertEquals(500L, await { player.get().binding.playerView.player?.takeIf { it.playbackState == Player.STATE_ENDED } }.duration)
        } finally {
            player.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        pick(list, 1, R.id.z2) // delete, confirmed
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Standup"), await { list.adapter.recordings.takeIf { it.size == 1 } }.map { it.info.title })
        assertEquals(listOf(standup), held(zsoid).let { held -> (0 until held.length()).map { held.getJSONObject(it).getString("recordingId") } })

        // share: the access sheet's option picked is kept with the recording
        pick(list, 0, R.id.mb)
        await { list.childFragmentManager.findFragmentByTag(CustomBottomSheetDialogFragment.TAG) as? CustomBottomSheetDialogFragment }.orgOption!!.performClick()
        await { held(zsoid).getJSONObject(0).getInt("shareOption").takeIf { it == 1 } }
    }
}
