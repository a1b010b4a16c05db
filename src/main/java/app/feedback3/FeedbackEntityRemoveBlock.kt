/*
 * Logs a notice at error level, then deletes the given feedback entry through the feedback DAO
 * when invoked with a database.
 */
package app.feedback3

import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixDB

@Suppress("FunctionName")
internal class FeedbackEntityRemoveBlock(
    private val task: FeedbackEntity
) {
    suspend operator fun invoke(db: ZennonixDB) {
        ZennonixLogger.logError("Removed FeedbackEntity. All attachments have been synced or are empty.")
        db.feedbackDao().deleteFeedback(task)
    }
}
