package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import zennonix.logging.ZennonixLogger

/**
 * Inserts a list of attachment entities into the database.
 *
 * @property attachments The list of attachments to insert.
 */
class AttachmentInsertAction(private val attachments: List<AttachmentEntity>) {

    /**
     * Executes the insertion of the [attachments] into the database.
     *
     * @param db The [ZennonixDB] instance used to perform the database operation.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        // The log line is skipped for an empty list, but insertAll is still called with it, so an
        // empty list reaches the DAO.
        if (attachments.isNotEmpty()) {
            ZennonixLogger.logMessage("Attachment entities have been inserted in the database.")
        }
        db.attachmentDao().insertAttachments(attachments)
    }
}
