package app.feedback3

import com.zoho.zennonix.core.ZennonixDB

@Suppress("FunctionName")
internal class AttachmentsPostSyncFetchBlock(
    private val task: FeedbackEntity
) {
    /**
     * Runs the same query as AttachmentsFetchBlock, with task.rowId as the argument.
     */
    suspend operator fun invoke(db: ZennonixDB): List<AttachmentEntity> {
        return db.attachmentDao().getByFeedbackRowId(task.rowId)
    }
}
