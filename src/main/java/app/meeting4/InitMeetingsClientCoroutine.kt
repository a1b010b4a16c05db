/*
 * Starts a meetings session and streams its string output into a producer channel. The base URL is
 * checked first, then a MeetingController is created and stored on the client. Next the conference
 * is validated. On success its flow is collected into the channel. If validation fails, or
 * collection throws anything except cancellation, the stored controller is cleared and the error
 * is rethrown. Finally the channel stays open until the consumer closes it.
 */
package app.meeting4

import app.meeting3.MeetingsRemoteConfigs
import app.meeting3.SimulcastProfile
import app.meeting3.WMSConfiguration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toException
import rtcp.meetings.result.toResult

class InitMeetingsClientCoroutine(val client: MeetingsClientImpl, val config: MeetingsRemoteConfigs, val options: SimulcastProfile, val userId: String, val topic: String, val securityCode: String, val accessKey: String, val listener: WMSConfiguration?) {
  suspend fun run(scope: ProducerScope<String>) {
    // An empty URL is rejected before the regex runs. A non-empty URL must also match the http or
    // https host-and-path pattern.
    if (config.baseUrl.length <= 0 || !Regex("^https?:\\/\\/??(www.)?([\\da-zA-z\\_\\-]+)\\.(com|(|[\\da-zA-Z]{2,6}))([\\/\\w \\.\\-\\#\\&\\?\\%\\_]*)?([^\\/| |\\s])$").matches(config.baseUrl)) {
      throw MeetingsClientException("The base URL needs to be in the format https://www.exampledomain.com")
    }
    client.client = MeetingController(baseUrl = config.baseUrl, appName = config.appName, packageName = config.bundleId, isCrossOriginEnabled = config.isCrossOriginEnabled, appKey = config.appAccessKey, useEncryptedDB = config.useDBEncryption, simulcastProfile = options)
    val vm = checkNotNull(client.client)
    // Any throw from validateConference is captured and turned into a result, not propagated.
    val res = runCatching { vm.validateConference(userId = userId, callKey = topic, clientOTP = securityCode, accessKey = accessKey, isCustomDomain = config.isCustomDomain, ipVersion = config.ipVersion, usePolling = config.usePolling, listener = listener, meetingAction = config.meetingAction == MeetingsRemoteConfigs.MeetingAction.START) }.toResult()
    if (res.isSuccess) {
      try {
        res.valueOrNull!!.collect(StringSinkAdapter(scope))
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        client.client = null
        throw e
      }
    } else {
      // The cast assumes every failed result is a MeetingsClientResult.Error.
      val failure = res.errorOrNull as MeetingsClientResult.Error
      client.client = null
      throw failure.toException()
    }
    // Keep the producer open until the consumer closes it
    scope.awaitClose()
  }
}
