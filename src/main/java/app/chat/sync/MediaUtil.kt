package app.chat.sync

import app.account.CliqUser
import java.io.File
import o00.AttachmentStorage

/** The chat's local media: the attachments copied for its messages (attachments/<chat id> of the user's folder). */
object MediaUtil {
    /** Deletes the chat's attachment copies on the attachment pool, as a cleared transcript drops them. */
    fun removeChatMediaAsync(user: CliqUser, chid: String) {
        AttachmentStorage.INSTANCE.pool.execute {
            val files = AttachmentStorage.INSTANCE.fileCache
            files.deleteFileTree(File(files.getAttachmentsDir(user), chid))
        }
    }
}
