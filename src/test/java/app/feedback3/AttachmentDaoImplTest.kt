/*
 * Attachments are stored in an in-memory ZennonixDB for two feedback rows.
 * deleteFailedForFeedback(7) drops feedback 7's attachments that failed three times and keeps the
 * others. Feedback 8's attachment is untouched.
 */
package app.feedback3

import androidx.room.Room
import com.zoho.zennonix.core.ZennonixDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Attachments of a feedback that failed to sync three times are dropped; the others wait for a retry. */
@RunWith(RobolectricTestRunner::class)
class AttachmentDaoImplTest {
    @Test
    fun onlyAttachmentsFailedThreeTimesAreDropped() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZennonixDB::class.java)
            .allowMainThreadQueries().build()
        val dao = db.attachmentDao()
        // Counters 2, 3 and 3 for feedback 7: both "f3" rows go, and "f2" stays.
        dao.insertAttachments(listOf(2, 3, 3).map { n -> AttachmentEntity(7).apply { fileUri = "f$n"; syncFailedCounter = n } })
        // Feedback 8's counter of 5 is left alone, because the delete is limited to feedback 7.
        dao.insertAttachment(AttachmentEntity(8).apply { fileUri = "g"; syncFailedCounter = 5 })
        dao.deleteFailedForFeedback(7)
        assertEquals(listOf("f2"), dao.getByFeedbackRowId(7).map { it.fileUri })
        assertEquals(1, dao.getByFeedbackRowId(8).size)
        db.close()
    }
}
