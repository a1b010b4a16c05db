package app.autojoin

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MeetingCommonStateTest {
    /** The in-meeting screen sends video only when the device can flip its camera and video is on. */
    @Test
    fun videoIsReadyOnlyWithCameraAndVideoOn() {
        val ready = MeetingCommonState(isCameraFlipAvailableInDeviceLevel = true, isVideoEnabled = true)
        assertTrue(ready.isVideoStreamReady())
        assertFalse(ready.copy(isVideoEnabled = false).isVideoStreamReady())
        assertFalse(ready.copy(isCameraFlipAvailableInDeviceLevel = false).isVideoStreamReady())
    }
}
