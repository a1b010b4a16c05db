package app.feedback3

import com.zoho.zennonix.core.ZennonixDB

/**
 * Fetches the attachment entries belonging to a feedback entry.
 */
class AttachmentsLoader(private val feedback: FeedbackEntity) {

    /**
     * Fetches the attachments of [feedback] from the database.
     *
     * @param db The [ZennonixDB] instance from which to fetch the attachments.
     * @return The attachments of [feedback].
     */
    suspend operator fun invoke(db: ZennonixDB): List<AttachmentEntity> {
        // The lookup key is feedback.rowId, the same field PendingFeedbacksLoader uses, so the
        // two must change together.
        return db.attachmentDao().getByFeedbackRowId(feedback.rowId)
    }
}
