package app.meeting.repository

import app.event.MeetingEvent
import app.event.WmsMessageParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import meetingserver.HostAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 31 (Q&A) in a meeting: the moderator's answer and the anonymous-Q&A switch arriving as WMS frames of the session,
 * parsed and collected as the meeting repository's WMS session does, reach the Q&A store MeetingInjection hands the Q&A
 * screen and the session's events.
 */
@RunWith(RobolectricTestRunner::class)
class QaSessionTest {
    @Test
    fun anAnswerInTheSessionReachesTheQaList() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val repository = MeetingInjection.recreate(scope, HostAuth()) as MeetingRepositoryRTCPImpl
            val events = mutableListOf<MeetingEvent>()
            WmsMessageParser.parse("""{"sysId":"i21","feature":"QA","type":"QUESTION_ANSWERED_MODERATOR","payload":{"questionId":"q21",
                "question":"Slides?","questionedBy":"Ann","questionedById":"ann21","questionTime":"1","answers":[{"mode":"text",
                "answerId":"a21","answeredBy":"Host","answer":"After the talk","answeredById":"host21","answerType":"public",
                "answeredTime":"2"}]}}""") { events += it }
            WmsMessageParser.parse("""{"sysId":"i21","feature":"SETTING","type":"SETTING_CHANGE","payload":{"settingName":"ANONYMOUS_QA",
                "settingValue":true}}""") { events += it }
            events.forEach { WmsEventCollector(repository).emit(it) }

            val questions = (MeetingInjection.requireQaRepository().getQuestions() as MeetingResult.Success).data.value
            assertEquals(listOf("Slides?" to listOf("After the talk")), questions.map { q -> q.question to q.answers.orEmpty().map { it.answer } })
            // The organiser's switch offers anonymous questions (what QuestionsFragment2 reads).
            assertEquals(true, (MeetingInjection.requireQaRepository().getQAObject() as MeetingResult.Success).data.value.isAnonymousQaEnabled)
        } finally {
            MeetingInjection.clear()
            scope.cancel()
        }
    }
}
