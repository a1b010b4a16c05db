/*
 * Builds a multipart upload of one attachment file and sends it through ApiClient2.execute as a
 * two-state coroutine. invoke copies the client, token and device info into a fresh instance and
 * runs invokeSuspend at state 0. State 0 picks the part from feedback.isLogFile, gathers ids from
 * the device info, ZennonixUtils and the task, asks RequestFactory for the request and starts
 * execute. A later resume at state 1 returns the response or rethrows its failure, and any other
 * label throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import app.device2.DeviceInfo
import api.ApiClient2
import api.AmRequest.MultiPartData
import api.RequestFactory
import app.zennonix.user.ZennonixUserInfo
import com.zoho.zennonix.core.ZennonixUtils
import app.analytics2.ServiceLocator
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function5

/**
 * Uploads one attachment file of a feedback entry.
 *
 * The `loading` flag selects the part (`logfile_compressed` when set,
 * `dyninfo_compressed` otherwise).
 */
internal class SendAttachmentContinuation(
    private val feedback: AttachmentEntity,
    private val task: FeedbackEntity,
    continuation: Continuation<Any?>?
) : SuspendLambda(5, continuation), Function5<ApiClient2, String, DeviceInfo, ZennonixUserInfo?, Continuation<*>?, Any?> {
    /**
     * Resume state: 0 builds and starts the request, and 1 means execute was started so the next
     * resume carries its outcome.
     */
    private var label = 0
    /**
     * Filled only by invoke; state 0 reads metadata, client and token with !!, so running
     * invokeSuspend on an instance not made by invoke throws NullPointerException.
     */
    private var metadata: DeviceInfo? = null
    private var client: ApiClient2? = null
    private var token: String? = null

    override fun invoke(
        apiClient: ApiClient2,
        authToken: String,
        deviceInfo: DeviceInfo,
        userInfo: ZennonixUserInfo?,
        completion: Continuation<*>?
    ): Any? {
        // Each call gets its own instance with its own label and fields; the receiving instance is
        // not modified.
        val lambda = SendAttachmentContinuation(
            feedback,
            task,
            completion as Continuation<Any?>?
        )
        lambda.client = apiClient
        lambda.token = authToken
        lambda.metadata = deviceInfo
        // The fresh instance starts at label 0, so this runs the request-building branch; userInfo is
        // accepted but never stored here.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state == 1) {
                // State 1: the outcome of execute arrives here through resumption, and getOrThrow
                // hands back the response or rethrows the request failure.
                return result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

        } else {
            // Rethrows only if the coroutine was started with a failure; invoke always passes
            // Result.success(Unit), so on that path the value is simply ignored.
            result.getOrThrow()
            val apiClient = client!!
            val authToken = token!!
            val deviceInfo = metadata!!
            val attachmentPart: MultiPartData
            // Both branches upload the file at feedback.fileUri; only the part name and file name
            // differ with the loading flag.
            if (feedback.isLogFile) {
                val file = File(feedback.fileUri)
                attachmentPart = MultiPartData(
                    "logfile_compressed",
                    "logfile.txt",
                    "text/*",
                    file
                )
            } else {
                val file = File(feedback.fileUri)
                attachmentPart = MultiPartData(
                    "dyninfo_compressed",
                    "dyninfo.txt",
                    "text/*",
                    file
                )
            }
            // Missing ids become empty strings, so the request always gets a non-null value for
            // each of the four device fields (appId, appKey, platformId, deviceId).
            val appId = deviceInfo.zennonixMapId ?: ""
            val appKey = deviceInfo.zennonixApid ?: ""
            // The feedback id sent to the server is task.feedbackId.
            val feedbackId = task.feedbackId
            // Portal and project ids come from ServiceLocator.appContext rather than from the
            // device info.
            val portalId = ZennonixUtils.getPortalId(ServiceLocator.appContext)
            val projectId = ZennonixUtils.getProjectId(ServiceLocator.appContext)
            val platformId = deviceInfo.zennonixFrameworkId ?: ""
            val deviceId = deviceInfo.zennonixAppVersionId ?: ""
            val request = RequestFactory.instance.addFeedbackAttachment(
                "Bearer $authToken",
                appId,
                appKey,
                feedbackId,
                portalId,
                projectId,
                attachmentPart,
                platformId,
                deviceId
            )
            // Cleared before the call starts; the local apiClient and request still hold
            // everything the suspend block needs.
            this.client = null
            this.token = null
            // label must be 1 before execute starts, so a later resume of this object takes the
            // state-1 branch instead of building a second request.
            label = 1
            // Runs execute with this object as its continuation and passes its return value up
            // unchanged: COROUTINE_SUSPENDED if execute suspended, otherwise the response it
            // finished with at once.
            val response = suspend { apiClient.execute(false, request) }.startCoroutineUninterceptedOrReturn(this)
            if (response === suspended) {
                return suspended
            } else {
                return response
            }
        }
    }
}
