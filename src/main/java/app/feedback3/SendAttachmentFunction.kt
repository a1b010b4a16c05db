/*
 * Uploads one file as a multipart attachment for a feedback entry. It gathers the bearer token,
 * device config values and portal and project ids, builds the request through the shared request
 * factory, and runs it on the given client.
 */
package app.feedback3

import api.ApiClient2
import api.ApiResponse
import api.AmRequest
import api.RequestFactory
import app.zennonix.user.ZennonixUserInfo
import app.device2.DeviceInfo
import com.zoho.zennonix.core.ZennonixUtils
import app.analytics2.ServiceLocator
import java.io.File

class SendAttachmentFunction(private val attachmentFile: File, private val task: FeedbackEntity) {
    suspend operator fun invoke(client: ApiClient2, token:String, config: DeviceInfo, userInfo: ZennonixUserInfo?) : ApiResponse {
        val attachmentData = AmRequest.MultiPartData("attachment", attachmentFile.name, "image/*", attachmentFile)
        val authToken = "Bearer $token"
        // Missing config ids become empty strings, so the request never gets null for them.
        val appName = config.zennonixMapId ?: ""
        val appKey = config.zennonixApid ?: ""
        // The feedback's feedbackId is what goes into the startTime argument.
        val startTime = task.feedbackId
        val portalId = ZennonixUtils.getPortalId(ServiceLocator.appContext)
        val projectId = ZennonixUtils.getProjectId(ServiceLocator.appContext)
        val imageFile = attachmentData
        val appVersion = config.zennonixFrameworkId ?: ""
        val deviceName = config.zennonixAppVersionId ?: ""
        val request = RequestFactory.instance.addFeedbackAttachment(authToken, appName, appKey, startTime, portalId, projectId, imageFile, appVersion, deviceName)
        // A null result from execute is replaced by a default ApiResponse, so callers never
        // receive null.
        return client.execute(false, request) ?: ApiResponse()
    }
}
