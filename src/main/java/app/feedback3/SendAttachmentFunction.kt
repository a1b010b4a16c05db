package app.feedback3

import api.ApiClient2
import api.ApiResponse
import api.Request2
import api.RequestFactory
import app.zennonix.user.ZennonixUserInfo
import app.device2.DeviceInfo
import com.zoho.zennonix.core.g_2
import java.io.File

class SendAttachmentFunction(private val attachmentFile: File, private val task: FeedbackEntity) {
    suspend operator fun invoke(client: ApiClient2, token:String, config: DeviceInfo, userInfo: ZennonixUserInfo?) : ApiResponse {
        val attachmentData = Request2.MultiPartData("attachment", attachmentFile.name, "image/*", attachmentFile)
        // The token is sent as a Bearer value, so token must be the raw token without a "Bearer "
        // prefix.
        val authToken = "Bearer $token"
        val appName = config.s
        val appKey = config.r
        // The task's timestamp is sent as startTime, so the attachment is matched to its feedback
        // by this value.
        val startTime = task.feedbackId
        val osName = g_2.O()
        val osVersion = g_2.E()
        val imageFile = attachmentData
        val appVersion = config.p
        val deviceName = config.m
        // The arguments are passed by position, so their order here must match the parameter order
        // of addFeedbackAttachment.
        val request = RequestFactory.addFeedbackAttachment(authToken, appName, appKey, startTime, osName, osVersion, imageFile, appVersion, deviceName)
        // the leading flag of execute keeps its default value
        return client.execute(request = request)
    }
}
