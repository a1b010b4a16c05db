package app.meeting4

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The transcript socket's message: its transcript_type key reaches the transcript's type. */
class LiveTranscriptResponseTest {
    @Test
    fun transcriptTypeIsReadFromItsWireKey() {
        val response = Json { ignoreUnknownKeys = true }.decodeFromString(
            LiveTranscriptWebsocketResponse.serializer(),
            """{"opr":"transcript","data":{"transcript":"hello","transcript_type":"final"}}""",
        )
        assertEquals(Transcript("hello", "final"), response.data)
    }
}
