package app.meeting

import android.content.Context
import app.meeting.api.MeetingUrls
import app.network.NetworkInjection
import app.network.RequestType
import app.network3.AuthenticationServiceProvider
import app.network3.Result2
import app.rpc.PermissionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonObject
import meeting.request.BaseResponse
import meeting.request.JoinMeetingRequest
import meeting.request.ResponseStatus

/**
 * Builds the data manager the post-session feedback use case sends through, its calls made with
 * the host's [AuthenticationServiceProvider].
 */
object MeetingDataProvider {

    fun create(authProvider: AuthenticationServiceProvider, context: Context): PermissionRepository {
        val service = NetworkInjection.createService(authProvider)
        return PermissionRepository { request -> submitFeedback(service, request) }
    }

    /**
     * Posts the feedback to the session's feedback URL on its meeting server, as form parameters;
     * the conference key goes only when the session allows it in feedback, and an absent email,
     * comment or rating is left out. Any 2xx answer is a success.
     */
    private fun submitFeedback(
        service: app.network.RequestProcessor,
        request: JoinMeetingRequest,
    ): Flow<Result2<BaseResponse>> = flow {
        val url = MeetingUrls.sessionFeedbackUrl
            .replace("{meetingBaseURL}", request.meetingUrl)
            .replace("{zsoid}", request.orgId)
            .replace("{sessionKey}", request.sessionKey)
        val parameters = buildMap {
            put("token", request.token)
            put("app_version", request.appVersion)
            put("app_type", request.appType.name.lowercase())
            put("app_name", request.encodedSubject)
            put("role", request.role)
            put("rtcp_user_id", request.rtcpUserId)
            put("os_details", request.osDetails)
            request.optionalFieldF?.let { put("email", it) }
            request.optionalFieldG?.let { put("comment", it) }
            request.optionalCount?.let { put("rating", it.toString()) }
            if (request.enabled) put("conf_key", request.confKey)
        }
        val result = service.processRequestWithFormParameters(
            RequestType.POST,
            url,
            parameters,
            JsonObject.serializer(),
            "",
            false,
        )
        when (result) {
            is Result2.Success -> emit(Result2.Success(BaseResponse(meeting.request.RequestType.server, ResponseStatus.success, true)))
            is Result2.Failure -> emit(Result2.Failure(result.errorMessage))
        }
    }
}
