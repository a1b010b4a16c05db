/*
 * Checks that Gson fills a PollResult from JSON whose list sits under the capitalised "Responses"
 * key. Totals and counts stay strings, and entries keep their order.
 */
package com.zoho.meeting.webinar.poll.remote.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class PollResultParseTest {
    @Test
    fun pollResultReadsCapitalisedResponsesKey() {
        val json = """{"totalVotes":"3","Responses":[{"response":"Yes","count":"2"},{"response":"No","count":"1"}]}"""
        val result = Gson().fromJson(json, PollResult::class.java)
        assertEquals("3", result.totalVotes)
        assertEquals(listOf(Responses("Yes", "2"), Responses("No", "1")), result.responses)
    }
}
