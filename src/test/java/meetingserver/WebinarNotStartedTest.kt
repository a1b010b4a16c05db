package meetingserver

import app.util3.HttpClient
import app.util3.MeetingApiUtils
import app.webinar.WebinarNotStartedBottomSheetFragment
import app.webinar.notification.AutoJoinWebinarHelper
import app.webinar.notification.MeetingJoiner
import meeting.webinar.WebinarLaunchActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 29: the key of a webinar that has not started leaves the attendee waiting on the not-started sheet; its close ends the wait. */
@RunWith(RobolectricTestRunner::class)
class WebinarNotStartedTest : ServerTest() {
    @After
    fun stop() {
        MeetingJoiner.dialog = null
        AutoJoinWebinarHelper.getInstance().cancelPending()
    }

    @Test
    fun notStartedWebinarShowsTheWaitingSheet() {
        var reply: String? = null
        HttpClient.postJsonStrict(MeetingApiUtils.getSessionUrl(), """{"session":{"topic":"Talk","type":"webinar","displayName":"Ann"}}""") { reply = it ?: "{}" }
        val key = JSONObject(await { reply }).getJSONObject("session").getString("meetingKey")
        val activity = Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get()
        activity.viewBinding.joinLink.setText(key)
        activity.checkUrlAndProceed()
        val sheet = await {
            (activity.supportFragmentManager.findFragmentByTag(WebinarNotStartedBottomSheetFragment.TAG) as WebinarNotStartedBottomSheetFragment?)
                ?.takeIf { it.isVisible }
        }
        assertEquals("Talk", sheet.binding.webinarTopic.text.toString())
        assertEquals("Ann", sheet.binding.organizerDisplayName.text.toString())
        sheet.binding.closeButton.performClick()
        await { true.takeIf { activity.supportFragmentManager.findFragmentByTag(WebinarNotStartedBottomSheetFragment.TAG) == null } }
    }
}
