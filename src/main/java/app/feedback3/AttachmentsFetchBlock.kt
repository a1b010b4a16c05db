/*
 * Loads the attachments the DAO returns for the given feedback's rowId when invoked.
 */
package app.feedback3

import com.zoho.zennonix.core.ZennonixDB

@Suppress("FunctionName")
internal class AttachmentsFetchBlock(
    private val task: FeedbackEntity
) {
    suspend operator fun invoke(db: ZennonixDB): List<AttachmentEntity> {
        return db.attachmentDao().getByFeedbackRowId(task.rowId)
    }
}
