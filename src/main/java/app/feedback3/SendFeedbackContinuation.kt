/*
 * Sends one feedback entry as a JSON body, plus an optional encrypted screenshot field, through
 * ApiClient2.execute using the same two-state resume scheme as the attachment upload. invoke
 * copies the client, token, device info and user info into a fresh instance and runs state 0.
 * State 0 builds the JSON from the device info and the task's feedinfo text, then uses the
 * presence of user info to choose which identity fields to send. It then builds the request
 * through RequestFactory and starts execute. A resume at state 1 returns the response or rethrows
 * its failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import app.device2.DeviceInfo
import api.ApiClient2
import api.RequestFactory
import app.zennonix.user.ZennonixUserInfo
import com.zoho.zennonix.core.ZennonixUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function5
import org.json.JSONObject

/**
 * Sends the feedback JSON payload (`meta` and `feedinfo`) together with the
 * optional screenshot of the feedback entry.
 */
internal class SendFeedbackContinuation(
    private val task: FeedbackEntity,
    private val feedbackManager: FeedbackManagerImpl,
    continuation: Continuation<Any?>?
) : SuspendLambda(5, continuation), Function5<ApiClient2, String, DeviceInfo, ZennonixUserInfo?, Continuation<*>?, Any?> {
    /**
     * 0 builds and starts the request; 1 waits for the outcome of execute.
     */
    private var label = 0
    /**
     * Set only by invoke. State 0 reads client, token and metadata with !!, while userInfo may
     * stay null, and a null userInfo selects the anonymous identity fields.
     */
    private var client: ApiClient2? = null
    private var token: String? = null
    private var metadata: DeviceInfo? = null
    private var userInfo: ZennonixUserInfo? = null

    override fun invoke(
        apiClient: ApiClient2,
        authToken: String,
        deviceInfo: DeviceInfo,
        userInfo: ZennonixUserInfo?,
        completion: Continuation<*>?
    ): Any? {
        // A fresh instance per call keeps label and the copied arguments separate for each send.
        val lambda = SendFeedbackContinuation(
            task,
            feedbackManager,
            completion as Continuation<Any?>?
        )
        lambda.client = apiClient
        lambda.token = authToken
        lambda.metadata = deviceInfo
        lambda.userInfo = userInfo
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state == 1) {
                // State 1: getOrThrow returns the response from execute or rethrows its failure.
                return result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

        } else {
            // invoke always passes Result.success(Unit), so on that path this never throws.
            result.getOrThrow()
            val apiClient = client!!
            val authToken = token!!
            val deviceInfo = metadata!!
            val user = userInfo
            val jsonBody = JSONObject()
            // If toJson returns null, the !! throws NullPointerException before anything is sent.
            val meta = deviceInfo.toJson()!!
            jsonBody.put("meta", meta)
            // task.feedInfoJson must hold JSON object text; malformed text throws JSONException here
            // before any request is built.
            jsonBody.put("feedinfo", JSONObject(task.feedInfoJson))
            val authorization = "Bearer $authToken"
            val appId = deviceInfo.zennonixMapId ?: ""
            val appKey = deviceInfo.zennonixApid ?: ""
            val screenshot: String?
            if (task.guestMam.length > 0) {
                screenshot = ZennonixUtils.encryptBody(feedbackManager.context, task.guestMam)
            } else {
                screenshot = null
            }
            val linkedDeviceId: String?
            if (user != null) {
                linkedDeviceId = deviceInfo.deviceId
            } else {
                linkedDeviceId = null
            }
            val userId: String?
            if (user != null && !user.zennonixOrgId.isBlank()) {
                userId = user.zennonixOrgId
            } else {
                userId = null
            }
            val anonymousDeviceId: String?
            if (user == null) {
                anonymousDeviceId = deviceInfo.anonymousId
            } else {
                anonymousDeviceId = null
            }
            val appUserId: String?
            appUserId = user?.zennonixUserId?.takeIf { it.isNotEmpty() }
            // The JSON text is gzipped and Base64-encoded (preparePayload) before it becomes the request
            // body.
            val body = ZennonixUtils.preparePayload(feedbackManager.context, jsonBody.toString())
            // The portal and project ids come from feedbackManager.context here, not from
            // ServiceLocator.
            val portalId = ZennonixUtils.getPortalId(feedbackManager.context)
            val projectId = ZennonixUtils.getProjectId(feedbackManager.context)
            val deviceId = deviceInfo.zennonixAppVersionId ?: ""
            val request = RequestFactory.instance.addFeedback(
                authorization,
                appId,
                appKey,
                screenshot,
                "application/gzip",
                linkedDeviceId,
                anonymousDeviceId,
                userId,
                appUserId,
                body,
                portalId,
                projectId,
                deviceInfo.zennonixFrameworkId ?: "",
                deviceId
            )
            // metadata is cleared along with client and token, but userInfo is left set.
            this.client = null
            this.token = null
            this.metadata = null
            // Set before starting execute so that resuming this object lands in the state-1
            // branch.
            label = 1
            // Returns COROUTINE_SUSPENDED if execute suspended, or its immediate response, to the
            // caller unchanged.
            val response = suspend { apiClient.execute(false, request) }.startCoroutineUninterceptedOrReturn(this)
            if (response === suspended) {
                return suspended
            } else {
                return response
            }
        }
    }
}
