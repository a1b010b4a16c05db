/*
 * Runs as a suspend lambda over a CoroutineScope, bound to a server host, a server name and a
 * MeetingController. invoke calls create, which builds a fresh instance with the same three values
 * and stores the scope, then runs invokeSuspend on that instance. The companion's static helpers
 * read and update the controller's shared state: they launch audio-source coroutines only while
 * its scope is active, turn an address map into media-server IP states, and decide reachability
 * from session callbacks or registration details.
 */
package app.meeting4

import app.meeting3.CallType
import app.meeting3.MediaServerConnectivityTest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import rtcp.meetings.result.MeetingsClientResult
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScopeKt
import kotlinx.coroutines.Dispatchers
import w.ListUtil
import kotlinx.serialization.json.JsonElementKt
import kotlinx.serialization.json.JsonObject
import app.context.MeetingClient

class ServerReachabilityCheck(
    val serverHost: String,
    val serverName: String,
    val session: MeetingController,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // Values kept across suspension points of invokeSuspend.
    var savedPort: Any? = null
    var savedSessionId: Any? = null
    var savedAddress: Any? = null
    var savedPortName: Any? = null
    var savedAudioSource: Any? = null
    var savedMap: Any? = null
    var savedEntry: Any? = null
    var savedIp: Any? = null
    var savedFlag: Any? = null
    var savedState: Any? = null
    var savedKey: Any? = null
    var savedValue: Any? = null
    var savedList: Any? = null
    var savedNode: Any? = null
    var savedContext: Any? = null
    var savedResult: Any? = null
    var flowState: MeetingsClientResult? = null
    var retryCount: Int = 0
    var portIndex: Int = 0
    var savedEntryCount: Int = 0
    var attemptIndex: Int = 0
    var listIndex: Int = 0
    var lastIndex: Int = 0
    var timestamp: Long = 0L
    var flag: Boolean = false
    var counter: Int = 0
    var scope: Any? = null

    companion object {
        @JvmStatic
        fun launchWhenActive(controller: MeetingController) {
            val scope = controller.scope
            // The launch happens only while the controller's scope is active; otherwise this call
            // does nothing.
            if (CoroutineScopeKt.isActive(scope)) {
                BuildersKt.f(scope, Dispatchers.IO, null, MobileAudioSourceReset(controller, null), 2, null)
            }
        }

        @JvmStatic
        fun resetAudioSource(controller: MeetingController) {
            // Both state values are cleared before the scope check, so they are reset even when no
            // coroutine can be launched.
            controller.state.audioSourceType.value = CallType.UNKNOWN
            controller.state.audioSource.value = null
            val scope = controller.scope
            if (CoroutineScopeKt.isActive(scope)) {
                BuildersKt.f(scope, null, null, resetAudioSourceAction(controller, null), 3, null)
            }
        }

        @JvmStatic
        fun getElapsedTime(controller: MeetingController): Long = controller.getElapsedTime()

        @JvmStatic
        fun applyAddressMap(controller: MeetingController, addressMap: JsonObject) {
            controller.state.addressMap = addressMap
            // Each entry adds one IP state under its key. If an entry throws, the entries before
            // it stay added and the status is not set to completed.
            for (entry in addressMap.content.entries) {
                val key = entry.key
                val valueObject = JsonElementKt.getJsonObject(entry.value)
                // Every entry must have an "ip" field; otherwise the `!!` throws
                // NullPointerException. The same holds for "isWhiteListed" below.
                val ipString = valueObject.get("ip")?.let { JsonElementKt.getJsonPrimitive(it).content }!!
                val isWhiteListed = JsonElementKt.getJsonObject(entry.value).get("isWhiteListed")
                    ?.let { JsonElementKt.m(JsonElementKt.getJsonPrimitive(it)) }!!
                // For example, "a:b:c:d" splits into four segments, and "d" is passed as the last
                // one.
                val segments = ipString.split(":")
                controller.state.mediaServerTest.addIpState(
                    key,
                    segments.last(),
                    ListUtil.elementAt(segments, 2),
                    if (isWhiteListed) MediaServerConnectivityTest.MediaServerIpState.IpStatus.ALLOWED
                    else MediaServerConnectivityTest.MediaServerIpState.IpStatus.BLOCKED
                )
            }
            // Completion is marked only after every entry has been processed, and the map is then
            // sent to analytics and the logger.
            controller.state.updateTestStatus(MediaServerConnectivityTest.TestStatus.COMPLETED)
            ConferenceAnalytics.logEvent(
                SubCategory.IP_VERSION_INFO, ChannelState.INTERMEDIATE,
                null, OtherConferenceType(addressMap.toString()), null, 52
            )
            MeetingClient.logger?.log(
                "MediaServerReachability",
                "addressMap=$addressMap"
            )
        }

        @JvmStatic
        fun isReachable(controller: MeetingController): Boolean {
            val callbacks = controller.callbacks
            if (callbacks != null) {
                val isConnected = callbacks.isWMSSessionConnected
                if (isConnected != null) {
                    // If the callback exists, meetingInfo and its userId must be non-null, or the
                    // `!!` throws before the fallback below is tried.
                    val userId = controller.state.meetingInfo?.userId!!
                    if (isConnected.invoke(userId)) {
                        return true
                    }
                }
            }
            // This fallback reports reachable whenever the automation's WMS registration carries a
            // session id, whatever the callback returned.
            return controller.automation?.wmsRegisterDetails?.sessionId != null
        }

        @JvmStatic
        fun isActive(controller: MeetingController): Boolean {
            val flow = controller.eventTracker.activeState
            // The flow's value must be a Boolean. A null or any other type throws on the cast.
            return flow.value as Boolean
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Each call gets its own instance, so the saved fields of separate runs never share
        // values.
        val activity = ServerReachabilityCheck(
            serverHost, serverName, session, continuation as Continuation<Any?>
        )
        activity.scope = value
        return activity as Continuation<Unit>
    }

    /**
     * The result is whatever invokeSuspend returns, which may be a suspension marker rather than a
     * final value.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ServerReachabilityCheck).invokeSuspend(Unit)
}
