package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger

/**
 * Removes a feedback entity from the database after all its attachments have been synced.
 *
 * @property feedback The feedback entity to be removed.
 */
class FeedbackEntityDeleter(private val feedback: FeedbackEntity) {

    /**
     * Removes the [feedback] from the database.
     *
     * @param db The database instance to operate on.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        // The delete runs before the log line, so the message is written only once the delete has
        // returned without throwing.
        db.feedbackDao().deleteFeedback(feedback)
        ZennonixLogger.logMessage("Removed FeedbackEntity. All attachments have been synced or are empty.")
    }
}
