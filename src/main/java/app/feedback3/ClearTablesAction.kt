package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger

/**
 * Deletes all feedback and attachment entries from the database for the given feedback ID.
 *
 * @property id The ID of the feedback entry whose related entries need to be deleted.
 */
class ClearTablesAction(private val id: Int) {

    /**
     * Deletes all attachment and feedback entries related to the feedback with [id].
     *
     * @param db The [ZennonixDB] instance to perform the deletion on.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        // Attachment rows go first and the feedback row second, so if the second delete throws, no
        // attachment is left pointing at a removed feedback.
        db.attachmentDao().deleteByFeedbackRowId(id)
        db.feedbackDao().deleteById(id)
        ZennonixLogger.logMessage("Feedback and Attachment tables have been cleared from the foreground service.")
    }
}
