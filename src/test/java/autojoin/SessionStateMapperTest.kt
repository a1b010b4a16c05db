/*
 * Feeds SessionStateMapper.toSessionState responses that differ in status text, flags, session
 * type and the retry argument, and checks which AutoJoinState each one becomes.
 */
package autojoin

import network.parsers.GetSessionStatusNetworkResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** Join-before-host counts as started; an ended static meeting waits (or tries) instead of ending; an ended webinar ends. */
class SessionStateMapperTest {
    @Test
    fun mapsSessionStatusToAutoJoinState() {
        val mapper = SessionStateMapper()
        // Builds a response with the given status, then lets each case set its own flags on it
        // before mapping.
        fun map(status: String, retry: Boolean, build: GetSessionStatusNetworkResponse.() -> Unit = {}) =
            mapper.toSessionState(GetSessionStatusNetworkResponse(status = status).apply(build), retry)
        // Join before host turns "not_started" into SessionStarted even though the meeting is
        // locked.
        assertEquals(AutoJoinState.SessionStarted(true), map("not_started", false) { isJoinBeforeHostAllowed = true; isLocked = true })
        // Uppercase "ENDED" maps like lowercase "ended": a static meeting waits when retry is
        // false.
        assertEquals(AutoJoinState.Waiting(true), map("ENDED", false) { isStaticMeeting = true })
        // The same ended static meeting with retry set becomes NotStarted instead of Waiting.
        assertEquals(AutoJoinState.NotStarted(true), map("ended", true) { isStaticMeeting = true })
        // An ended webinar ends even with retry set.
        assertEquals(AutoJoinState.Ended(false), map("ended", true) { sessionType = "webinar" })
    }
}
