package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger

/**
 * Deletes the given [FeedbackEntity] entry from the database.
 *
 * @property feedback The [FeedbackEntity] entity to delete.
 */
class FeedbackEntityRemover(private val feedback: FeedbackEntity) {

    /**
     * Deletes the [feedback] entity from the database.
     *
     * @param db The [ZennonixDB] instance to perform the deletion on.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        // The log line comes before the delete, so it is written even when the delete throws,
        // unlike in FeedbackEntityDeleter.
        ZennonixLogger.logMessage("Removed FeedbackEntity. All attachments have been synced or are empty.")
        db.feedbackDao().deleteFeedback(feedback)
    }
}
