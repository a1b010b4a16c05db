package app.webinar.notification

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The auto-join poll comes oftener the nearer the webinar's scheduled start is. */
@RunWith(RobolectricTestRunner::class)
class AutoJoinWebinarHelperTest {
    @Test
    fun pollDelayFollowsTheDistanceToTheStart() {
        val helper = AutoJoinWebinarHelper()
        val minute = 60_000L
        helper.scheduledTime = System.currentTimeMillis() + 5 * minute
        assertEquals(15_000L, helper.computeRetryDelay())
        helper.scheduledTime = System.currentTimeMillis() - 30 * minute
        assertEquals(30_000L, helper.computeRetryDelay())
        helper.scheduledTime = System.currentTimeMillis() + 120 * minute
        assertEquals(minute, helper.computeRetryDelay())
    }

    /** A webinar already waited on is not waited on again; once the launcher lets go of it (its destroy), it is. */
    @Test
    fun aKeyAlreadyWaitedOnIsNotRestarted() {
        val helper = AutoJoinWebinarHelper()
        val keys = mutableListOf<String>()
        helper.registerEventListener(object : JoinEventListener {
            override fun onJoinKey(joinKey: String) { keys += joinKey }
            override fun onWebinarState(reason: WebinarJoinState) {}
        })
        helper.updateKey("1234567890")
        helper.updateKey("1234567890")
        assertEquals(listOf("1234567890"), keys)
        helper.cancelPending()
        helper.updateKey("1234567890")
        assertEquals(listOf("1234567890", "1234567890"), keys)
    }
}
