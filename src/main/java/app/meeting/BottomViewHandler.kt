package app.meeting

import android.content.Context
import app.meeting.api.MeetingUrls
import app.meeting.request.KeyValidationHandler
import app.meeting.request.NullableStatusResponse
import app.network.NetworkInjection
import app.network.RequestType
import app.network3.AuthenticationServiceProvider
import app.network3.ErrorMessage
import app.network3.Result2
import app.rpc.PageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import meeting.request.MeetingKeyRequest
import meeting.request.ResponseStatus
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import network.parsers.ErrorObject
import network.parsers.GetSessionStatusNetworkResponse
import network.parsers.SessionStatusAttendee

/**
 * Builds the data manager the meeting API use cases read through, its calls signed by the host's
 * [AuthenticationServiceProvider]. It serves the session-status check (PageRepository) that the
 * auto-join screen polls; the reply is read as a JSON object because the build runs no
 * serialization plugin to generate GetSessionStatusNetworkResponse's serializer.
 */
object BottomViewHandler {

    fun createDataManager(authProvider: AuthenticationServiceProvider, context: Context): PageRepository {
        val service = NetworkInjection.createService(authProvider)
        return object : PageRepository {
            /**
             * Asks the meeting's server (the request's base URL) for the session status. An
             * INVALID_KEY status, in any case, becomes a failure with the INVALID_KEY error code.
             */
            override fun fetchPage(contractNodeWrapper: MeetingKeyRequest): Flow<Result2<NullableStatusResponse>> = flow {
                val url = contractNodeWrapper.optionalValue.orEmpty() +
                    MeetingUrls.sessionStatusUrl.replace("{meetingkey}", contractNodeWrapper.meetingKey)
                val result = service.processRequest(
                    RequestType.GET,
                    url,
                    JsonObject.serializer(),
                    contractNodeWrapper.zuid,
                    false
                )
                when (result) {
                    is Result2.Success -> {
                        val response = result.response.toSessionStatus()
                        if (response.status.equals("INVALID_KEY", true)) {
                            emit(
                                Result2.Failure(
                                    ErrorMessage(
                                        Exception("Client request exception"),
                                        "Invalid meeting key",
                                        KeyValidationHandler.Companion.ErrorCode2.INVALID_KEY
                                    )
                                )
                            )
                        } else {
                            emit(Result2.Success(NullableStatusResponse(response, ResponseStatus.success)))
                        }
                    }
                    is Result2.Failure -> emit(Result2.Failure(result.errorMessage))
                }
            }
        }
    }

    /**
     * Reads the reply under the keys GetSessionStatusNetworkResponse is declared with; an absent or
     * mistyped key keeps that field's default.
     */
    private fun JsonObject.toSessionStatus(): GetSessionStatusNetworkResponse {
        fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull
        fun JsonObject.flag(key: String) = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false
        val attendee = this["attendeeObj"] as? JsonObject
        val error = this["error"] as? JsonObject
        return GetSessionStatusNetworkResponse(
            isAutoJoinTimeReached = flag("isAutoJoinTimeReached"),
            isSessionEndTimeExceeded = flag("isSessionEndTimeExceeded"),
            attendeeObj = attendee?.let {
                SessionStatusAttendee(
                    attendeeLimit = (it["attendeeLimit"] as? JsonPrimitive)?.intOrNull ?: 0,
                    isAttendeeLimitReached = it.flag("isAttendeeLimitReached")
                )
            } ?: SessionStatusAttendee(),
            sessionType = string("type").orEmpty(),
            isStaticMeeting = flag("isStaticMeeting"),
            isPwdProtectEnabled = flag("isPwdProtectEnabled"),
            instanceId = string("instanceId").orEmpty(),
            confCode = string("conf_code").orEmpty(),
            isLocked = flag("isLocked"),
            startTime = string("startTime").orEmpty(),
            zsoid = (this["zsoid"] as? JsonPrimitive)?.longOrNull ?: 0,
            isJoinBeforeHostAllowed = flag("isJoinBeforeHostAllowed"),
            register = string("register").orEmpty(),
            status = string("status").orEmpty(),
            errorObject = error?.let {
                ErrorObject(
                    errorCode = it.string("errorCode").orEmpty(),
                    message = it.string("message").orEmpty(),
                    key = it.string("key").orEmpty()
                )
            }
        )
    }
}
