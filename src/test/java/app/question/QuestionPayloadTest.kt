/*
 * Pins the JSON built for a new question, with and without the anonymous flag, and for a stored
 * question record. Each body is wrapped in a single question key and compared as an exact string,
 * so field order matters.
 */
package app.question

import org.junit.Assert.assertEquals
import org.junit.Test

class QuestionPayloadTest {
    @Test
    fun questionIsWrappedAndAnonymousFlagSent() {
        assertEquals("""{"question":{"token":"t","question":"Why?"}}""", QuestionPayload.buildQuestion("t", "Why?"))
        assertEquals(
            """{"question":{"token":"t","question":"Why?","anonymous":true}}""",
            QuestionPayload.buildAnonymousQuestion("t", "Why?", true)
        )
    }

    @Test
    fun anonymousRecordLeavesOutTheAskersId() {
        val named = QuestionPayload.buildQuestionRecord("q1", "Why?", "Ann", "z9", "10:00", false)
        val anonymous = QuestionPayload.buildQuestionRecord("q1", "Why?", "Ann", "z9", "10:00", true)
        // The named record includes the asker's id and sets questionType to private.
        assertEquals(
            """{"question":{"questionId":"q1","question":"Why?","questionedBy":"Ann","questionedById":"z9","questionType":"private","questionTime":"10:00"}}""",
            named
        )
        // The anonymous record is checked only for lacking questionedById; its other fields are
        // not compared.
        assertEquals(false, anonymous.contains("questionedById"))
    }
}
