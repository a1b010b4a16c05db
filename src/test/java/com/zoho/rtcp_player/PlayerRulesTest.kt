package com.zoho.rtcp_player

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel
import com.zoho.rtcp_player.streaming.ui.StreamTime
import com.zoho.rtcp_player.utils.RTCPPlayerResponse
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerRulesTest {
    /** Pause reaches the player state, except while a recording plays as audio only. */
    @Test
    fun pauseIsIgnoredWhileAudioOnly() {
        val vm = RecordingPlayerViewModel()
        vm.setPlaying(false)
        assertFalse(vm.playing.value)
        vm.setAudioOnly(true)
        vm.setPlaying(false)
        assertTrue(vm.playing.value)
    }

    /** 401 is told apart from the other 4xx; a failed call with no status is a network error. */
    @Test
    fun failedResponsesAreClassified() {
        fun failed(code: Int, cause: Throwable? = null) =
            RTCPPlayerResponse.fromError<String>(RTCPPlayerResponse.Error(code, null, cause), code).errorType
        assertEquals(RTCPPlayerResponse.ErrorType.UnAuthenticated, failed(401))
        assertEquals(RTCPPlayerResponse.ErrorType.Client, failed(404))
        assertEquals(RTCPPlayerResponse.ErrorType.Network, failed(-1, IOException("reset")))
    }

    /** The live stream's timer reads [HH:]MM:SS, the hours only when there are any. */
    @Test
    fun streamTimeShowsHoursOnlyWhenPresent() {
        assertEquals("01:02:05", StreamTime(3_725_000L).toString())
        assertEquals("01:05", StreamTime(65_000L).toString())
    }
}
