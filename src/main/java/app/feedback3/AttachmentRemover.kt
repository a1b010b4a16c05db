package app.feedback3

import com.zoho.zennonix.core.ZennonixDB

/**
 * Writes an attachment entry back to the database.
 *
 * @property attachment The [AttachmentEntity] entity to write.
 */
class AttachmentRemover(private val attachment: AttachmentEntity) {

    /**
     * Passes the [attachment] to the attachment DAO's update.
     *
     * @param db The [ZennonixDB] instance to perform the operation on.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        // This calls update, not delete, so despite the class name the row stays in the table with
        // the fields of attachment.
        db.attachmentDao().updateAttachment(attachment)
    }
}
