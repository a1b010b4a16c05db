package app.util3

import android.app.Application
import android.content.ContextWrapper
import org.robolectric.RuntimeEnvironment
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** Back to the running meeting: the return-to-meeting holder reopens the session screen from the context it was given. */
@RunWith(RobolectricTestRunner::class)
class ReturnToMeetingTest {
    @Test
    fun reopenOpensTheSessionScreen() {
        val app: Application = RuntimeEnvironment.getApplication()
        // the session screen hands itself in: a context that takes the screen lock/unlock calls
        ReturnToMeetingUtil.setContext(object : ContextWrapper(app), ScreenLifecycleCallbacks {
            override fun onScreenLock() {}
            override fun onScreenUnlock() {}
        })
        ReturnToMeetingUtil.reopenMeeting()
        assertEquals(SessionActivityV1::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aScreenGoneWithoutClearIsNotKeptAlive() {
        var screen: ContextWrapper? = object : ContextWrapper(RuntimeEnvironment.getApplication()), ScreenLifecycleCallbacks {
            override fun onScreenLock() {}
            override fun onScreenUnlock() {}
        }
        val probe = WeakReference(screen)
        ReturnToMeetingUtil.setContext(screen!!)
        screen = null
        repeat(5) { System.gc() }
        assertNull(probe.get())
    }
}
