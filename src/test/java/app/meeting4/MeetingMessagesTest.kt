/*
 * Decodes meeting socket payloads with a lenient Json instance and checks that each model reads
 * its fields under the server's wire keys. For the video state model it also checks that encoding
 * gives back the same text.
 */
package app.meeting4

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Meeting socket messages decoded into the call engine's models by their wire keys. */
class MeetingMessagesTest {
    /**
     * Unknown keys such as opr are skipped on decode, and null properties are not written on
     * encode.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    @Test
    fun transcriptTypeIsReadFromItsWireKey() {
        val response = json.decodeFromString(
            LiveTranscriptWebsocketResponse.serializer(),
            """{"opr":"transcript","data":{"transcript":"hello","transcript_type":"final"}}""",
        )
        // The wire key transcript_type fills the transcript's second field.
        assertEquals(Transcript("hello", "final"), response.data)
    }

    @Test
    fun muteAllCarriesTheAudioStateAndAMissingMutedIsUnmuted() {
        val muteAll = json.decodeFromString(
            ConferenceActionMessage3.serializer(),
            """{"conferenceId":"c1","audio":{"muted":true},"excludedIds":["host"]}""",
        )
        assertEquals(true, muteAll.audio!!.muted)
        // unMuteRestricted is absent from the payload, so it takes the value false.
        assertEquals(false, muteAll.unMuteRestricted)
        // An audio object with no muted key decodes as not muted.
        assertEquals(false, json.decodeFromString(ConferenceActionMessage3.serializer(), """{"audio":{}}""").audio!!.muted)
    }

    @Test
    fun offerCarriesCoHostsAndMuteAllUnderTheServersKeys() {
        val offer = json.decodeFromString(ConferenceInfo.serializer(),
            """{"cohostsDetails":{"userIds":["u2"],"time":5},"audioMuteAll":{"muted":true,"unmuteRestricted":true},"actionid":"a1"}""")
        assertEquals(listOf("u2"), offer.coHostsDetails!!.userIds)
        assertEquals(true, offer.audioMuteAll!!.unMuteRestricted)
        assertEquals("a1", offer.actionId)
    }

    @Test
    fun incomingVideoStateKeepsEachFieldUnderItsKey() {
        val serializer = TrackFlowHolder().trackFlow
        val message = """{"status":true,"module":"m","type":"video","opr":"o","conferenceId":"c1","messageTime":5,""" +
            """"connectionDataMode":"d","actionid":"a1","action":"on"}"""
        // Re-encoding must give exactly the same string, so every key name and the field order
        // have to match the model.
        assertEquals(message, json.encodeToString(serializer, json.decodeFromString(serializer, message)))
    }
}
