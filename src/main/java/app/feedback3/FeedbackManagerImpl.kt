package app.feedback3

import android.content.Context
import androidx.work.ListenableWorker
import api.ApiClient
import api.ApiClient2
import api.ApiResponse
import app.device2.DeviceInfo
import app.device2.DeviceTrackingState
import app.device2.ZennonixDeviceManager
import app.zennonix.user.UserSyncRepository
import app.zennonix.user.ZennonixUserInfo
import app.storage.ZennonixDbProvider
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import feedback.FeedbackManager
import org.json.JSONArray
import zennonix.logging.ZennonixLogger
import java.io.File
import java.net.URI
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5
import kotlin.coroutines.Continuation
import com.zoho.zennonix.core.ZennonixDB

/**
 * The feedback manager that ServiceLocator builds with the SDK's database, device manager, tracking
 * state, user manager and auth protocol. A feedback is stored as a FeedbackEntity row with its log,
 * diagnostics and image files as AttachmentEntity rows; sending posts the feedback first (its
 * feedid is kept, so a retry does not post it twice), then each file to that feedid. A feedback
 * that failed three times is dropped; files that failed three times are dropped before each sync.
 */
class FeedbackManagerImpl(
    val context: Context,
    val zennonixDB: ZennonixDbProvider,
    val zennonixDeviceManager: ZennonixDeviceManager,
    val zennonixDeviceTrackingState: DeviceTrackingState,
    val zennonixUserManager: UserSyncRepository,
    val zennonixAuthProtocol: ApiClient,
) : FeedbackManager {

    private val maxRetries = 3

    override fun initialize(context: Context) {
        // A worker can run in a process where the SDK was not started yet.
        ZennonixModule.setContext(context.applicationContext)
    }

    override suspend fun addFeedback(
        feedInfo: String,
        userId: String?,
        orgId: String?,
        email: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachments: ArrayList<String>,
    ): Int {
        val feedback = newFeedback(feedInfo, userId, orgId, email)
        val rowId = zennonixDB.runDbOperation { FeedbackInsertAction(feedback)(it) }?.toInt() ?: return -1
        val files = fileEntities(rowId, logs, diagnostics, attachments)
        zennonixDB.runDbOperation { AttachmentInsertAction(files)(it) }
        return rowId
    }

    /** The WorkManager run (SendFeedbackWorker): the stored feedback [feedbackId] is sent. */
    override suspend fun performWork(feedbackId: Int): ListenableWorker.Result =
        when (sync(feedbackId, viaService = false)) {
            WorkOutcome.SUCCESS -> ListenableWorker.Result.success()
            WorkOutcome.RETRY -> ListenableWorker.Result.retry()
            WorkOutcome.FAILURE -> ListenableWorker.Result.failure()
        }

    /** The foreground service's run: the same send, its outcome given as a WorkOutcome. */
    override suspend fun getOutcome(feedbackId: Int): WorkOutcome = sync(feedbackId, viaService = true)

    private suspend fun sync(feedbackId: Int, viaService: Boolean): WorkOutcome {
        val task = (if (viaService) step(SendFeedbackViaServiceManagerEntityContinuation(feedbackId, null))
            else step(SendFeedbackViaWorkManagerEntityContinuation(feedbackId, null))) ?: return WorkOutcome.FAILURE
        if (task.syncFailedCounter >= maxRetries) {
            ZennonixLogger.logError("ZennonixFeedback - Feedback dropped after $maxRetries failed attempts.")
            step(SendFeedbackViaWorkManagerContinuation(task, null))
            return WorkOutcome.FAILURE
        }
        if (task.feedbackId == -1L) {
            val feedId = postFeedback(task)
            if (feedId == 0L) {
                task.syncFailedCounter++
                step(if (viaService) SendFeedbackViaServiceManagerContinuation(task, null) else SendFeedbackViaWorkManagerRemoveContinuation(task, null))
                return WorkOutcome.RETRY
            }
            task.feedbackId = feedId
            step(if (viaService) SendFeedbackViaServiceManagerContinuation(task, null) else SendFeedbackViaWorkManagerCleanupContinuation(task, null))
        }
        step(SyncAttachmentsContinuation(task, null))
        val files = (if (viaService) step(SyncAttachmentsViaServiceContinuation(task, null))
            else zennonixDB.runDbOperation { AttachmentsFetchBlock(task)(it) }).orEmpty()
        if (files.isEmpty()) {
            step(SyncAttachmentsRemoveContinuation(task, null))
            return WorkOutcome.SUCCESS
        }
        for (file in files) {
            if (postFile(task, file).success) {
                zennonixDB.runDbOperation { AttachmentSaveBlock(file)(it) }
            } else {
                file.syncFailedCounter++
                zennonixDB.runDbOperation { AttachmentCounterUpdateBlock(file)(it) }
            }
        }
        if (zennonixDB.runDbOperation { AttachmentsPostSyncFetchBlock(task)(it) }.orEmpty().isNotEmpty()) {
            return WorkOutcome.RETRY
        }
        zennonixDB.runDbOperation { FeedbackEntityRemoveBlock(task)(it) }
        return WorkOutcome.SUCCESS
    }

    /** Runs one of the database steps (a coroutine body over the database) and gives its result. */
    private suspend fun <T> step(block: Function2<ZennonixDB, Continuation<in T>?, Any?>): T? =
        zennonixDB.runDbOperation { db -> suspendCoroutineUninterceptedOrReturn<T> { block(db, it) } }

    /** Sends at once without storing: the feedback, then each of its files. */
    override suspend fun uploadFeedback(
        feedInfo: String,
        userId: String?,
        orgId: String?,
        email: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachments: ArrayList<String>,
    ): Item {
        val task = newFeedback(feedInfo, userId, orgId, email)
        task.feedbackId = postFeedback(task)
        if (task.feedbackId == 0L) return FailureResult()
        val files = fileEntities(-1, logs, diagnostics, attachments)
        val failed = try {
            files.count { !postFile(task, it).success }
        } finally {
            files.filter { it.isLogFile || it.isDiagnosticsFile }.forEach { attachment -> attachment.fileUri?.let { path -> File(path).delete() } }
        }
        return if (failed == 0) SuccessResult() else RetryResult()
    }

    override suspend fun buildPayload(): JSONArray =
        zennonixDB.runDbOperation { PendingFeedbacksLoader()(it) } ?: JSONArray()

    override fun cancel(feedbackId: Int) {
        kotlinx.coroutines.runBlocking { zennonixDB.runDbOperation { ClearTablesAction(feedbackId)(it) } }
    }

    private suspend fun newFeedback(feedInfo: String, userId: String?, orgId: String?, email: String?): FeedbackEntity {
        val deviceRowId = zennonixDeviceManager.cachedDeviceRowId().takeIf { it != -1 }
            ?: zennonixDeviceManager.getDeviceInfo()?.rowId ?: -1
        val userRowId = userId?.let { zennonixUserManager.findByUserIdAndOrgId(it, orgId)?.rowId } ?: -1
        return FeedbackEntity(deviceRowId, userRowId).apply {
            feedInfoJson = feedInfo
            guestMam = email ?: ""
        }
    }

    /** The logs and diagnostics go as text files in the cache; images keep their uris. */
    private fun fileEntities(rowId: Int, logs: StringBuilder?, diagnostics: StringBuilder?, images: List<String>): List<AttachmentEntity> {
        val files = ArrayList<AttachmentEntity>()
        logs?.let { files.add(AttachmentEntity(rowId).apply { isLogFile = true; fileUri = writeText("logs", it) }) }
        diagnostics?.let { files.add(AttachmentEntity(rowId).apply { isDiagnosticsFile = true; fileUri = writeText("diagnostics", it) }) }
        images.forEach { files.add(AttachmentEntity(rowId).apply { isImageFile = true; fileUri = it }) }
        return files
    }

    private fun writeText(kind: String, text: CharSequence): String =
        File.createTempFile("feedback_$kind", ".txt", context.cacheDir).apply { writeText(text.toString()) }.path

    /** The feedid the server gives the feedback, 0 when it is refused or unreachable. */
    private suspend fun postFeedback(task: FeedbackEntity): Long {
        val response = zennonixAuthProtocol.makeNetworkRequestWithAuth(task.deviceRowId, task.userRowId) { client, token, device, user ->
            send(SendFeedbackContinuation(task, this, null), client, token, device, user)
        }
        return if (response.success) response.data.optLong("feedid") else 0L
    }

    private suspend fun postFile(task: FeedbackEntity, file: AttachmentEntity): ApiResponse =
        zennonixAuthProtocol.makeNetworkRequestWithAuth(task.deviceRowId, task.userRowId) { client, token, device, user ->
            if (file.isImageFile) SendAttachmentFunction(File(URI(file.fileUri)), task)(client, token, device, user)
            else send(SendAttachmentContinuation(file, task, null), client, token, device, user)
        }

    private suspend fun send(
        step: Function5<ApiClient2, String, DeviceInfo, ZennonixUserInfo?, Continuation<*>?, Any?>,
        client: ApiClient2, token: String, device: DeviceInfo, user: ZennonixUserInfo?,
    ): ApiResponse =
        (suspendCoroutineUninterceptedOrReturn<ApiResponse?> { step(client, token, device, user, it) }) ?: ApiResponse()
}
