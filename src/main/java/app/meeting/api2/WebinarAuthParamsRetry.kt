/*
 * Retries fetching webinar auth params when the first response failed, then turns the final result
 * into a flow of session info or throws its error. invoke decides whether to retry from the shared
 * skip flag, the retry switch and whether a session token is present. It calls the fetcher with a
 * PARAM request built from that token and keeps the latest result in a ref. On success it passes
 * that ref and the other shared refs to WebinarSessionDetailsEmitter, which runs only when the
 * returned flow is collected.
 */
package app.meeting.api2

import app.meeting.api.AnalyticsLogger
import app.meeting.request.AuthParamType
import app.meeting.request.MeetingParamsState
import app.meeting.request.RecordingFetcher
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.ServerTokenParams
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenStatus
import app.network3.Result2
import app.session.model.MeetingDetails2
import app.session.model.SessionInfo2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import meeting.CallRole
import kotlinx.datetime.Clock

internal class WebinarAuthParamsRetry(
  private val skipRetry: Ref.BooleanRef,
  private val retryEnabled: StateFlow<Boolean>,
  private val sessionTokenRef: Ref.ObjectRef<SessionTokenStatus>,
  private val zuid: String,
  private val fetcher: RecordingFetcher,
  private val startTimeMillis: Long,
  private val useRtcpUserid: Ref.BooleanRef,
  private val sessionInfoRef: Ref.ObjectRef<SessionInfo2?>,
  private val sessionStatusRef: Ref.ObjectRef<SessionStatus?>,
  private val displayNameRef: Ref.ObjectRef<String?>,
  private val callRole: CallRole,
  private val emailId: String,
  private val meetingDetailsRef: Ref.ObjectRef<MeetingDetails2?>,
  private val rtcpRef: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
  private val sessionToken: String?,
  private val meetingKey: String,
  private val meetingClientIdRef: Ref.ObjectRef<String?>,
) {

  suspend operator fun invoke(
    paramResponse: Result2<MeetingParamsState>,
  ): Flow<Result2<SessionInfo2>> {
    val paramsResultRef = Ref.ObjectRef<Result2<MeetingParamsState>>()
    paramsResultRef.element = paramResponse

    var retryCount = 0
    // Retrying starts only when the given response failed, skipRetry is false, retryEnabled
    // currently holds true and a token status exists; that last check is what lets the !! on the
    // token below hold.
    var needsRetry = !skipRetry.element &&
      paramResponse is Result2.Failure &&
      retryEnabled.value &&
      sessionTokenRef.element != null

    // Up to three attempts; a thrown exception or a failure leads to another attempt.
    while (needsRetry && retryCount < 3) {
      val params = ServerTokenParams(
        token = sessionTokenRef.element!!.sessionToken.token,
        authParamsType = AuthParamType.PARAM,
        zuid = zuid,
      )

      // Counted before the call, so an attempt that throws also uses up one of the three tries.
      retryCount++
      val result: Result2<MeetingParamsState> = try {
        fetcher.fetchAuthParams(params).first()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // A fetch that throws leaves paramsResultRef unchanged, so if all three attempts throw,
        // the original failure is the one thrown below.
        continue
      }

      paramsResultRef.element = result
      val noRetry = when (val asserted = result) {
        is Result2.Failure -> {
          AnalyticsLogger.FeatureLogger.log(
            "GET_AUTH_PARAM_API",
            "Failed : ${asserted.errorMessage.description}",
            AnalyticsLogger.Status.FAILURE,
          )
          false
        }
        is Result2.Success -> true
      }
      // A success ends the loop; a failure is logged and tried again until the count reaches 3.
      needsRetry = !noRetry
    }

    // Elapsed time since startTimeMillis, including any retries; for example, a start of 1000 and
    // a now of 1450 logs 450 ms.
    AnalyticsLogger.FeatureLogger.log(
      "INIT_MEETING_TIMELINE",
      "Meeting params fetched in ${Clock.System.now().toEpochMilliseconds() - startTimeMillis} ms",
    )

    return when (val phase1 = paramsResultRef.element) {
      is Result2.Success -> {
        val emitter = WebinarSessionDetailsEmitter(
          paramsResultRef, useRtcpUserid, sessionTokenRef, sessionInfoRef, sessionStatusRef, displayNameRef, callRole, zuid, emailId, meetingDetailsRef, rtcpRef, sessionToken, meetingKey, meetingClientIdRef,
        )
        // A cold flow, so the emitter reads the shared refs only when the flow is collected, not
        // when invoke returns.
        flow { emitter(this) }
      }
      is Result2.Failure -> {
        AnalyticsLogger.FeatureLogger.log(
          "GET_AUTH_PARAM_API",
          "Failed : ${phase1.errorMessage.description}",
          AnalyticsLogger.Status.FAILURE,
        )
        // The last failure is logged here again, on top of any logging already done inside the
        // loop.
        throw phase1.errorMessage
      }
    }
  }
}
