package app.meeting.repository

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import app.event.MeetingEvent
import app.event.WmsMessageParser
import app.ixvalor.fragment.QuestionsFragment2
import app.recording.MessageViewHolder
import app.util3.MeetingConstants
import com.zoho.meeting.AppResources
import com.zoho.meeting.sdk.android.core.service.SessionService
import com.zoho.meeting.view.activity.QAWrapperActivity
import java.time.Duration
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 31 (Q&A) in a meeting: the moderator's answer and the anonymous-Q&A switch arriving as WMS frames of the session,
 * parsed and collected as the meeting repository's WMS session does, reach the Q&A store MeetingInjection hands the Q&A
 * screen and the session's events; the Q&A screen offers its user the switch to their own questions.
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
                "answeredBy":"Host","answer":"Draft","answeredById":"host21","answerType":"public","answeredTime":"2"},{"mode":"text",
                "answerId":"a21","answeredBy":"Host","answer":"After the talk","answeredById":"host21","answerType":"public",
                "answeredTime":"2"}]}}""") { events += it }
            WmsMessageParser.parse("""{"sysId":"i21","feature":"SETTING","type":"SETTING_CHANGE","payload":{"settingName":"ANONYMOUS_QA",
                "settingValue":true}}""") { events += it }
            events.forEach { WmsEventCollector(repository).emit(it) }

            // The answer that came without its id is skipped; the rest of the frame is kept.
            val questions = (MeetingInjection.requireQaRepository().getQuestions() as MeetingResult.Success).data.value
            assertEquals(listOf("Slides?" to listOf("After the talk")), questions.map { q -> q.question to q.answers.orEmpty().map { it.answer } })
            // The organiser's switch offers anonymous questions (what QuestionsFragment2 reads).
            assertEquals(true, (MeetingInjection.requireQaRepository().getQAObject() as MeetingResult.Success).data.value.isAnonymousQaEnabled)
        } finally {
            MeetingInjection.clear()
            scope.cancel()
        }
    }

    @Test
    fun theOwnQuestionsSwitchOffersTheUsersQuestions(): Unit = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val repository = MeetingInjection.recreate(scope, HostAuth()) as MeetingRepositoryRTCPImpl
            val events = mutableListOf<MeetingEvent>()
            WmsMessageParser.parse("""{"sysId":"i22","feature":"QA","type":"QUESTION_ANSWERED_MODERATOR","payload":{"questionId":"q22",
                "question":"Slides?","questionedBy":"Ann","questionedById":"ann22","questionTime":"1","answers":[]}}""") { events += it }
            events.forEach { WmsEventCollector(repository).emit(it) }
            // Ann's Q&A screen (its client id given), opened while her session runs.
            val context = RuntimeEnvironment.getApplication()
            shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
                .apply { service = ComponentName(context, SessionService::class.java) }))
            val page = Robolectric.buildActivity(QAWrapperActivity::class.java, Intent(context, QAWrapperActivity::class.java)
                .putExtra(MeetingConstants.IntentExtras.IntentExtraNames.clientIdKey, "ann22")).setup()
            try {
                // Her question is her own: the switch that filters to them shows.
                await("the own-questions switch") { page.get().supportFragmentManager.fragments.filterIsInstance<QuestionsFragment2>().firstOrNull()
                    ?.view?.findViewById<View>(AppResources.ViewIds.questionSwitch)?.takeIf { it.visibility == View.VISIBLE } }
                // and its row names her as its asker, laid out as a frame would.
                val list = page.get().supportFragmentManager.fragments.filterIsInstance<QuestionsFragment2>().first().recycler
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 480, 800)
                assertEquals(context.getString(AppResources.StringIds.currentUser), (list.findViewHolderForAdapterPosition(0) as MessageViewHolder).messageView?.text.toString())
            } finally {
                page.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        } finally {
            MeetingInjection.clear()
            scope.cancel()
        }
    }

    /** The value once found, the main looper run between tries (10 s at most). */
    private fun <T> await(what: String, find: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }
}
