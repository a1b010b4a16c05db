package app.meeting4

import app.media.webrtc.IceCandidate2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The join response's remote ICE candidates as the connection takes them: no mid is "", no line index 0. */
class RemoteCandidatesTest {
    @Test
    fun missingMidAndIndexDefault() {
        val parsed = json.decodeFromString<List<RemoteIceCandidatesResponse>>(
            """[{"candidate":"candidate:1 udp host"},{"sdpMid":"1","sdpMLineIndex":1,"candidate":"c2"}]""")
        assertEquals(listOf(IceCandidate2("", 0, "candidate:1 udp host"), IceCandidate2("1", 1, "c2")),
            SessionConverter.toSessionInfos(parsed))
    }
}
