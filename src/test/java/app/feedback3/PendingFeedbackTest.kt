/*
 * Exercises the feedback store end to end on an in-memory Room database. A feedback row is
 * inserted, and three attachments are added under its generated id. The pending loader then turns
 * both tables into JSON, and the clear action removes the stored data. Each action is a callable
 * object applied to the one shared database, so the steps run strictly in this order and each sees
 * what the one before wrote.
 */
package app.feedback3

import androidx.room.Room
import com.zoho.zennonix.core.ZennonixDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A stored feedback is listed as pending with its files typed; clearing it empties both tables. */
@RunWith(RobolectricTestRunner::class)
class PendingFeedbackTest {
    @Test
    fun storedFeedbackIsPendingUntilCleared() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZennonixDB::class.java)
            .allowMainThreadQueries().build()
        // The insert action returns the new row id. It is narrowed to Int because the attachment
        // rows and the clear action are keyed on it. The JSON string stored here is read back
        // later as the nested feedInfo object.
        val id = FeedbackInsertAction(FeedbackEntity(1, 2).apply { feedInfoJson = "{\"report\":\"slow join\"}" })(db).toInt()
        AttachmentInsertAction(listOf(
            AttachmentEntity(id).apply { fileUri = "logs.txt"; isLogFile = true },
            AttachmentEntity(id).apply { fileUri = "diag.txt"; isDiagnosticsFile = true },
            AttachmentEntity(id).apply { fileUri = "shot.png"; syncFailedCounter = 1 }))(db)
        val pending = PendingFeedbacksLoader()(db)
        assertEquals(1, pending.length())
        val item = pending.getJSONObject(0)
        assertEquals("slow join", item.getJSONObject("feedInfo").getString("report"))
        val files = item.getJSONArray("attachments")
        // The expected types follow insert order. The third row has neither the log nor the
        // diagnostics flag set and is expected as "image". Its failCounter of 1 comes from
        // syncFailedCounter.
        assertEquals(listOf("log", "diagnostics", "image"), (0 until files.length()).map { files.getJSONObject(it).getString("type") })
        assertEquals(1, files.getJSONObject(2).getInt("failCounter"))
        ClearTablesAction(id)(db)
        assertEquals(0, PendingFeedbacksLoader()(db).length())
        // The attachment table is queried directly because an empty pending list alone would not
        // show whether attachment rows were left behind.
        assertEquals(0, db.attachmentDao().getByFeedbackRowId(id).size)
        db.close()
    }
}
