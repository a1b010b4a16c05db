/*
 * Checks that a video message pairs stream ids with users in the order of the offer's stream list,
 * not in the order of the message's map. The offer goes to the controller first. The event handler
 * then runs inside a callbackFlow, and its first event is taken within three seconds.
 */
package app.meeting4

import app.context.AppContextHolder
import app.meeting3.SimulcastProfile
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data channel's video message names the users of the streams in the order the join's offer gave the streams. */
@RunWith(RobolectricTestRunner::class)
class VideoMessageOrderTest {
    @Test
    fun videoMessageFollowsTheOffersStreams() = runBlocking {
        AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication())
        val controller = MeetingController("http://127.0.0.1:9", "app", "pkg", false, null, false, SimulcastProfile())
        // The offer lists s2 before s1, and s3 gets no entry in the later message.
        controller.handleMessage("HANDLE_OFFER_SDP", """{"streamIds":["s2","s1","s3"],"ssrcList":[22,11,33]}""")
        val event = withTimeout(3000) {
            callbackFlow {
                // The handler emits into this callbackFlow's producer, and awaitClose keeps the
                // flow open until first() takes the event and cancels it.
                DataChannelEventHandler(this, controller.mediaController, SubCategory.UNDEFINED)
                    .onVideoMessage("p1", 0, mapOf("s1" to "u1", "s2" to "u2"), null)
                awaitClose()
            }.first()
        }
        // The message map lists s1 first, yet the result follows the offer, s2 then s1, and s3 is
        // left out because no user is named for it.
        assertEquals(listOf("u2", "u1"), event?.userIds)
        assertEquals(listOf("s2", "s1"), event?.streamIds)
        controller.scope.cancel()
    }
}
