/*
 * Registers a user session with the WMS service and keeps a polling job running from the
 * registration it gets back. Construction resolves the host, builds the HTTP client, logger and IO
 * scope, and then starts a client-result check. registerSession decodes the returned messages into
 * wmsRegisterDetails and records their sequence numbers in sessionIds. refreshRegistration then
 * builds callback parameters from both and launches WmsPollingCoroutine. Without decoded details,
 * no poll job is started.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult

internal class WmsSessionRegistration(
    private val userId: String,
    private val protocol: ControllerHolder,
    private val token: String,
    private val useSubdomain: Boolean,
    private val onNetworkAvailable: () -> Unit
) {

    //WMS api calls
    private val wmsClient: HttpClientFactory

    /**
     * Receives the raw WMS messages that fail to decode into UserProfile.
     */
    private val wmsLogger: MessageLogger

    private val scope: CoroutineScope

    /**
     * Sequence numbers from the latest successful registration, sent comma-joined as the "s"
     * callback parameter.
     */
    private var sessionIds: ArrayList<Int> = arrayListOf()

    /**
     * Overwritten by each response message that decodes, so the last one that decodes wins.
     */
    internal var wmsRegisterDetails: UserProfile? = null
    private var refreshJob: Job? = null
    private var retryCount = 0

    /**
     * resolveWmsDomain runs here, so a missing sub domain or domain makes construction throw
     * MeetingsClientException.
     */
    init {
        wmsClient = HttpClientFactory(
            hostUrl = resolveWmsDomain(),
            token = CredentialsReference(protocol)
        )

        wmsLogger = MessageLogger(protocol)

        // Uncaught failures in coroutines on this scope go to WmsExceptionHandler. Work runs on IO
        // unless a launch overrides it, as the check below does with Default.
        val handler = WmsExceptionHandler(CoroutineExceptionHandler)
        scope = CoroutineScope(Dispatchers.IO + handler)

        scope.launch(Dispatchers.Default) {
            CheckClientResultCoroutine(this@WmsSessionRegistration).invoke()
        }
    }

    suspend fun registerSession(): MeetingsClientResult<Unit> {
        val wmsToken = protocol.controller.callViewModel.sessionToken()
        val meetingInfo = protocol.controller.callViewModel.meetingInfo
        // The display name falls back to an empty string when there is no meeting info.
        val wmsCredentials = WmsCredentials(
            token = wmsToken,
            dName = meetingInfo?.username ?: "",
        )

        val options = buildRegistrationParams(wmsCredentials)
        val result = withContext(Dispatchers.IO) {
            RegisterSessionCoroutine(wmsClient, options)
        }.toResult()

        // Only a successful result is processed. A null sequence is recorded as 0; for example,
        // sequences 3, null, 5 give s=3,0,5.
        return result.map { list ->
            sessionIds = arrayListOf()
            list?.forEach { resp ->
                try {
                    resp.rtcpBaseWmsMessage?.let { msg ->
                        wmsRegisterDetails = MeetingApiUtils.json.decodeFromString(
                            UserProfile.serializer(), msg.toString()
                        )
                        MeetingClient.logger?.log(
                            "WMSSessionRegistration", "wmsRegisterDetails=$wmsRegisterDetails"
                        )
                    }
                } catch (e: SerializationException) {
                    resp.rtcpBaseWmsMessage?.let { msg ->
                        wmsLogger.logMessage(msg)
                    }
                } catch (e: MissingFieldException) {
                    resp.rtcpBaseWmsMessage?.let { msg ->
                        wmsLogger.logMessage(msg)
                    }
                } catch (e: IllegalArgumentException) {
                    resp.rtcpBaseWmsMessage?.let { msg ->
                        wmsLogger.logMessage(msg)
                    }
                }
                sessionIds.add(resp.sequence ?: 0)
            }
            // Its Unit becomes the mapped value, so registration succeeds even when no polling
            // starts.
            refreshRegistration()
        }
    }

    private fun refreshRegistration() {
        try {
            // Returns before cancelling, so incomplete details leave any earlier poll job running.
            val opts = buildCallbackParams() ?: return
            // Any running poll job is cancelled first; past four retries no new one is launched.
            refreshJob?.cancel()
            if (retryCount > 4) return
            refreshJob = scope.launch(Dispatchers.IO) {
                WmsPollingCoroutine(this@WmsSessionRegistration, opts).invoke()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns null unless details were decoded with both sessionId and extraAccount. "c" prefixes
     * userId with "RT:"; for example, user 42 gives "RT:42".
     */
    internal fun buildCallbackParams(): HashMap<String, String>? {
        val details = wmsRegisterDetails ?: return null
        val i = details.sessionId ?: return null
        val xa = details.extraAccount ?: return null
        return hashMapOf(
            "c" to "RT:" + userId,
            "i" to i,
            "xa" to xa,
            "s" to sessionIds.joinToString(","),
            "ticket" to token
        )
    }

    /**
     * tid joins userId, "_RT_" and a fresh RandomSource string on every call.
     */
    internal fun buildRegistrationParams(credentials: WmsCredentials) = hashMapOf(
        "prd" to "RT",
        "oscode" to "ANDROID",
        "config" to "15",
        "dname" to credentials.dName,
        "zuid" to userId,
        "sessiontype" to "64",
        "authtype" to "13",
        "ticket" to credentials.token,
        "tid" to userId + "_RT_" + RandomSource.nextString()
    )

    /**
     * Both branches require subDomain and domain, and subDomain is checked first. Only
     * useSubdomain appends /wmssrv: sub "a" with domain "b.com" gives "a.b.com/wmssrv" instead of
     * "a.b.com".
     */
    internal fun resolveWmsDomain() = when {
        useSubdomain -> with(protocol.controller.callViewModel) {
            (subDomain ?: throw MeetingsClientException("WMS sub domain is missing!")) +
                "." +
                (domain ?: throw MeetingsClientException("WMS domain is missing!")) +
                "/wmssrv"
        }

        else -> with(protocol.controller.callViewModel) {
            (subDomain ?: throw MeetingsClientException("WMS sub domain is missing!")) +
                "." +
                (domain ?: throw MeetingsClientException("WMS domain is missing!"))
        }
    }
}
