package app.feedback3

import com.zoho.zennonix.core.ZennonixDB

/**
 * Deletes an attachment from the database.
 *
 * @property attachment The attachment entity to delete.
 */
class AttachmentDeleter(private val attachment: AttachmentEntity) {

    /**
     * Deletes the [attachment] from the database.
     *
     * @param db The database instance to perform the operation on.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        // Only the attachment row is removed here. Its feedback row is left in place, and so is
        // any file the row points to.
        db.attachmentDao().deleteAttachment(attachment)
    }
}
