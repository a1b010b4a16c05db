package com.zoho.meeting.view.activity

import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 36: the rating screen after a session: five stars sent from the done icon thank the user, ask for the rating prompt and go home. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    @Test
    fun ratingIsSentAndGoesHome() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java,
            FeedBackActivity.createIntent(app, "1234567890", "token", "participant")).setup().get()
        MyApplication.isSplashPending = false
        screen.binding.ratingBar.rating = 5f
        screen.binding.etFeedbackEmail.setText("user@example.com")
        screen.binding.doneIcon.performClick()
        assertTrue(MyApplication.isSplashPending)
        assertEquals(app.getString(R.string.feedback_send_success), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
