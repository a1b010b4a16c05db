@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback3

import app.device2.DeviceInfo
import api.ApiClient2
import api.RequestFactory
import app.user.UserInfo
import com.zoho.zennonix.core.g_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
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
) : SuspendLambda(5, continuation), Function5<ApiClient2, String, DeviceInfo, UserInfo?, Continuation<*>?, Any?> {
    /**
     * 0 before the request is sent, 1 while awaiting sendRequest; no other value is legal.
     */
    private var label = 0
    private var client: ApiClient2? = null
    private var token: String? = null
    private var metadata: DeviceInfo? = null
    private var userInfo: UserInfo? = null

    override fun invoke(
        p1: ApiClient2,
        p2: String,
        p3: DeviceInfo,
        p4: UserInfo?,
        p5: Continuation<*>?
    ): Any? {
        val lambda = SendFeedbackContinuation(
            task,
            feedbackManager,
            p5 as Continuation<Any?>?
        )
        lambda.client = p1
        lambda.token = p2
        lambda.metadata = p3
        lambda.userInfo = p4
        // Runs the state 0 branch on a fresh instance so the stored arguments belong to this call
        // only.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state == 1) {
                return result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

        } else {
            result.getOrThrow()
            val apiClient = client!!
            val authToken = token!!
            val deviceInfo = metadata!!
            val user = userInfo
            val jsonBody = JSONObject()
            // Throws if the device info gives no JSON, so no request is sent without metadata.
            val meta = deviceInfo.toJson()!!
            jsonBody.put("meta", meta)
            // task.feedInfoJson must hold JSON object text; malformed text throws JSONException here
            // before any request is built.
            jsonBody.put("feedinfo", JSONObject(task.feedInfoJson))
            val authorization = "Bearer $authToken"
            val appId = deviceInfo.appId
            val appKey = deviceInfo.appKey
            val screenshot: String?
            if (task.guestMam.length > 0) {
                screenshot = g_2.V(feedbackManager.context, task.guestMam)
            } else {
                screenshot = null
            }
            // Identity fields depend on whether a user is present: with a user, linkedDeviceId,
            // userId and appUserId are sent; without one, only anonymousDeviceId.
            val linkedDeviceId: String?
            if (user != null) {
                linkedDeviceId = deviceInfo.linkedDeviceId
            } else {
                linkedDeviceId = null
            }
            val userId: String?
            if (user != null && !user.userId.isBlank()) {
                userId = user.userId
            } else {
                userId = null
            }
            val anonymousDeviceId: String?
            if (user == null) {
                anonymousDeviceId = deviceInfo.anonymousDeviceId
            } else {
                anonymousDeviceId = null
            }
            val appUserId: String?
            appUserId = user?.appUserId
            // The JSON text is passed through g_2.P with the context before it becomes the request
            // body.
            val body = g_2.P(feedbackManager.context, jsonBody.toString())
            val appVersion = g_2.O()
            val sdkVersion = g_2.E()
            val deviceId = deviceInfo.deviceId
            val request = RequestFactory.addFeedback(
                authorization,
                appId,
                appKey,
                screenshot,
                null,
                linkedDeviceId,
                anonymousDeviceId,
                userId,
                appUserId,
                body,
                appVersion,
                sdkVersion,
                deviceInfo.platformId,
                deviceId
            )
            // References are dropped before suspending; userInfo stays set.
            this.client = null
            this.token = null
            this.metadata = null
            // Must be set before sendRequest so a later resume returns the response through the
            // state 1 branch.
            label = 1
            val response = ApiClient2.DefaultImpls.sendRequest(apiClient, false, request, this, 1, null)
            if (response === suspended) {
                return suspended
            } else {
                return response
            }
        }
    }
}
