/*
 * Removes the given attachment from the database through the attachment DAO when invoked.
 */
package app.feedback3

import com.zoho.zennonix.core.ZennonixDB

@Suppress("FunctionName")
internal class AttachmentSaveBlock(
    private val readerState: AttachmentEntity
) {
    suspend operator fun invoke(db: ZennonixDB) {
        db.attachmentDao().deleteAttachment(readerState)
    }
}
