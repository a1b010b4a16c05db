/*
 * Runs a VideoSink's mute detector in real time and reads mutedState and the callback's values
 * after sleeps. Then it stops the detector and checks that no callback follows.
 */
package com.zoho.rtcp_core.rtcp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mute detector: a camera stream whose frames are not newer than the server's timestamp is muted. */
class VideoSinkMuteTest {
    @Test
    fun framesNewerThanServerTimestampUnmute() {
        val sink = VideoSink("s1", null, null, false)
        // The list is synchronized because callbacks may still arrive while the test reads it.
        val states = java.util.Collections.synchronizedList(mutableListOf<Boolean>())
        sink.onFrameReceivedState = { states.add(it) }
        sink.serverTimestamp = 5
        sink.updateVideoTrackState(true)
        Thread.sleep(350)
        assertTrue(sink.mutedState)
        assertEquals(false, states.last())
        // A frame timestamp of 10 is newer than the server's 5, so the next check should unmute.
        sink.frameTimestamp = 10
        Thread.sleep(300)
        assertFalse(sink.mutedState)
        assertEquals(true, states.last())
        sink.updateVideoTrackState(false)
        Thread.sleep(50)
        // The count is taken after a 50 ms pause that lets any pending check finish. If the count
        // is the same 300 ms later, the checks have stopped.
        val seen = states.size
        Thread.sleep(300)
        assertEquals(seen, states.size)
    }
}
