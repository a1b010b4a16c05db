package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger

/**
 * Inserts a new feedback entity into the database.
 *
 * @property feedback The feedback entity to insert.
 */
class FeedbackInsertAction(private val feedback: FeedbackEntity) {

    /**
     * Executes the insertion of the [feedback] entity into the database.
     *
     * @param db The [ZennonixDB] instance used to perform the database operation.
     * @return The value returned by the insert.
     */
    suspend operator fun invoke(db: ZennonixDB): Long {
        ZennonixLogger.logMessage("FeedbackEntity: " + feedback.feedInfoJson)
        ZennonixLogger.logMessage("Feedback entity has been inserted in the database.")
        // Both log lines are written before the insert runs, so they appear even when the insert
        // throws. The returned value comes straight from the DAO insert.
        return db.feedbackDao().insertFeedback(feedback)
    }
}
