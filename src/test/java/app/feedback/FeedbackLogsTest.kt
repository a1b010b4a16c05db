package app.feedback

import android.util.Log
import com.zoho.zennonix.core.ZennonixModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The log lines a feedback carries: each known level keeps its prefix, a line of another level is dropped; at most 20 diagnostic headings, the oldest evicted first. */
@RunWith(RobolectricTestRunner::class)
class FeedbackLogsTest {
    @Test
    fun unknownLevelIsDropped() {
        ZennonixModule.setContext(RuntimeEnvironment.getApplication())
        FeedbackLogs.clearAll()
        FeedbackLogs.log("no audio", Log.ERROR)
        FeedbackLogs.log("ignored", 42)
        assertEquals(listOf("E/no audio"), FeedbackLogs.getLogs().map { it.log })
    }

    @Test
    fun twentyFirstDiagnosticHeadingEvictsTheOldest() {
        ZennonixModule.setContext(RuntimeEnvironment.getApplication())
        FeedbackLogs.clearAll()
        repeat(21) { FeedbackLogs.addDiagnostic("Heading $it", "type", "wifi") }
        assertEquals((1..20).map { "Heading $it" }, FeedbackLogs.getDiagnostics().filter { it.isError }.map { it.log })
    }
}
