/*
 * Uploads one stored feedback record in two phases: it first posts the feedback metadata to obtain
 * a server feed id, then uploads each of that feedback's attachment rows as a separate multipart
 * request. Progress lives in the database rather than in the worker. The feedback row holds the
 * retry count and the feed id, and attachment rows are deleted as each one uploads, so a retried
 * run resumes where the last one stopped. The feedback row is deleted once no attachments remain,
 * or after three failed metadata attempts.
 */
package com.zoho.zennonix.core.feedback

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zoho.zennonix.core.ZennonixDB
import appinfo.AppInfo
import graph.AppticsCoreGraph
import utils.Utils
import entities.FeedbackEntity
import network.ApiResult
import network.AppticsService
import user.User
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.create
import java.io.File
import java.net.URI

/**
 * [CoroutineWorker] that handles the submission of user feedback to the Zennonix
 * cloud service.
 *
 * The worker queries the database for a [FeedbackEntity] using an ID provided in the
 * [WorkerParameters.getInputData]. It then sends the feedback metadata and uploads
 * any associated attachments (images, log files, dynamic info).
 */
internal class SendFeedbackWorker(
    private val appContext: Context,
    private val workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    private val database: ZennonixDB = AppticsCoreGraph.zennonixDB
    private val repository = AppticsCoreGraph.feedbackRepository
    override suspend fun doWork(): Result {
        // The input key must hold an Int; a missing key or a value of another type (a Long, for
        // example) becomes -1 and ends in a failure with no retry.
        val rowId = workerParameters.inputData.keyValueMap.get("feedbackRowId") as? Int ?: -1
        if (rowId == -1) return Result.failure()
        val feedbackEntity = database.feedbackDao().getFeedback(rowId) ?: return Result.failure()
        // The count only grows when a metadata send yields no feed id, so three such runs (0, 1,
        // 2, then 3) delete the feedback and fail permanently.
        if (feedbackEntity.retryCount >= 3) {
            database.feedbackDao().delete(feedbackEntity)
            database.attachmentDao().removeStale(feedbackEntity.rowId)
            return Result.failure()
        }

        // -1 means the metadata has not been accepted yet; once a feed id is stored, a retried run
        // skips straight to the attachments and does not resend the metadata.
        if (feedbackEntity.feedId == -1L) {
            val result = repository.executeWithAuth(feedbackEntity.projectId, feedbackEntity.orgId)
            { retrofit: Retrofit, authToken: String, appInfo: AppInfo, user: User? ->
                appInfo.metaJson()?.runCatching {
                    val jsonObject = JSONObject()
                    jsonObject.put("meta", this)
                    jsonObject.put("feedinfo", JSONObject(feedbackEntity.feedInfo))
                    // The meta and feedinfo objects are sent together as one compressed payload,
                    // declared as application/gzip.
                    val compressJson = Utils.compressJson(appContext, jsonObject.toString())
                    val apiService: AppticsService = retrofit.create()
                    val call = apiService
                        .sendFeedback(
                            appModuleName = appInfo.appModuleName,
                            oauth = "Bearer $authToken",
                            requestSource = appInfo.requestSource,
                            feedInfo = if(feedbackEntity.attachmentPaths.isNotEmpty()) Utils.getFeedInfoFile(appContext, feedbackEntity.attachmentPaths) else null,
                            deviceId = Utils.getDeviceId(appContext),
                            firstName = if (user != null) appInfo.userName else null,
                            lastName = if (user == null) appInfo.feedbackUserName else null,
                            email = user?.email,
                            rawZennonixInfo = compressJson,
                            mediaType = "application/gzip"
                        )
                    val response = call.execute()
                    // Success and error bodies are wrapped the same way, so the outcome is judged
                    // by result.isSuccess and the feedid field rather than here.
                    val responseData = if (response.isSuccessful) response.body()?.string() else response.errorBody()?.string()
                    ApiResult(responseData)
                }?.getOrNull()?:ApiResult().apply { 
                    isSuccess = false
                    error = ApiResult.ErrorType.UNKNOWN_FAILURE
                }
            }
            // A missing or zero feedid counts as a failure just like an unsuccessful result; a
            // reply of {"feedid":0} therefore leads to a retry.
            val responseId = if(result.isSuccess) result.json.optLong("feedid") else 0L
            if (responseId == 0L) {
                feedbackEntity.retryCount++
                database.feedbackDao().update(feedbackEntity)
                // Returning here leaves all attachments untouched until a later run obtains a feed
                // id.
                return Result.retry()
            } else {
                feedbackEntity.feedId = responseId
                database.feedbackDao().update(feedbackEntity)
            }
        }

        return syncAttachments(feedbackEntity)
    }

    /**
     * The file is wrapped directly as the request body under the given media type.
     */
    private fun createFileBody(file: File, mediaType: String): RequestBody {
        return file
            .asRequestBody(mediaType.toMediaType())
    }

    private suspend fun syncAttachments(feedbackEntity: FeedbackEntity): Result {
        database.attachmentDao().removeStale(feedbackEntity.rowId)
        val attachments = database.attachmentDao().getAttachments(feedbackEntity.rowId)
        // With nothing left to upload the feedback is complete, so its row is removed and the work
        // succeeds.
        if (attachments.isEmpty()) {
            database.feedbackDao().delete(feedbackEntity)
            return Result.success()
        }
        attachments.forEach { attachmentEntity ->
            val part = when{
                attachmentEntity.isImage -> {
                    val file = File(URI(attachmentEntity.path))
                    MultipartBody.Part.createFormData(
                        "attachment",
                        file.name,
                        createFileBody(file, "image/*")
                    )
                }
                attachmentEntity.isLogFile -> {
                    MultipartBody.Part.createFormData(
                        "logfile_compressed",
                        "logfile.txt",
                        createFileBody(File(attachmentEntity.path), "text/*")
                    )
                }
                else -> {
                    MultipartBody.Part.createFormData(
                        "dyninfo_compressed",
                        "dyninfo.txt",
                        createFileBody(File(attachmentEntity.path), "text/*")
                    )
                }
            }


            // Each attachment makes its own authenticated call, and a failed upload does not stop
            // the loop over the remaining attachments.
            val result = repository.executeWithAuth(feedbackEntity.projectId, feedbackEntity.orgId)
            { retrofit: Retrofit, authToken: String, appInfo: AppInfo, user: User? ->
                runCatching {
                    val apiService: AppticsService = retrofit.create()
                    val call = apiService
                        .uploadAttachment(
                            oauth = "Bearer $authToken",
                            appModuleName = appInfo.appModuleName,
                            requestSource = appInfo.requestSource,
                            feedId = feedbackEntity.feedId,
                            attachment = part
                        )
                    val response = call.execute()
                    val responseData = if (response.isSuccessful) response.body()?.string() else response.errorBody()?.string()
                    ApiResult(responseData)
                }.getOrNull()?:ApiResult().apply {
                    isSuccess = false
                    error = ApiResult.ErrorType.UNKNOWN_FAILURE
                }
            }

            if(result.isSuccess)
                database.attachmentDao().delete(attachmentEntity)
            else {
                // The attachment's retry count is increased and saved, but this worker never
                // compares it against a limit.
                attachmentEntity.retryCount++
                database.attachmentDao().update(attachmentEntity)
            }
        }

        // The list is queried again after the loop; if any rows remain the work retries, and the
        // next run uploads only those rows.
        val attachmentsAfterSync = database.attachmentDao().getAttachments(feedbackEntity.rowId)

        if(attachmentsAfterSync.isEmpty()) {
            database.feedbackDao().delete(feedbackEntity)
            return Result.success()
        }
        else
            return Result.retry()
    }
}
