package app.feedback3

import com.zoho.zennonix.core.ZennonixDB

@Suppress("FunctionName")
internal class AttachmentsPostSyncFetchBlock(
    private val task: DownloadTask
) {
    /**
     * Runs the same query as AttachmentsFetchBlock, with task.retries as the argument.
     */
    suspend operator fun invoke(db: ZennonixDB): List<ReaderState> {
        return db.T().g(task.retries)
    }
}
