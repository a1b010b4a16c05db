/*
 * Logs the attachment's current sync failure counter at error level, then writes the given
 * attachment back through the attachment DAO when invoked.
 */
package app.feedback3

import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixDB

@Suppress("FunctionName")
internal class AttachmentCounterUpdateBlock(
    private val readerState: AttachmentEntity
) {
    suspend operator fun invoke(db: ZennonixDB) {
        ZennonixLogger.logError("Threshold counter increase in Attachment. Count: ${readerState.syncFailedCounter}")
        db.attachmentDao().updateAttachment(readerState)
    }
}
