/*
 * Tracks which remote clients publish, are subscribed and sit on the current page, and trims the
 * remote video SDP so only streams for page clients stay. start must run first: it creates the
 * coroutine scope and stores the presenter. updateSdp and pageWiseSubscription store state, and
 * each public call launches a coroutine that reads or writes the shared fields only inside one
 * lock. Results go out through presenter callbacks, with onRemoteAnswer receiving the trimmed SDP.
 * stop cancels the scope, so later launches never run.
 */
package app.audio2

import com.zoho.meeting.sdk.android.session.SessionPresenterAndroid
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object SubscriptionManager {
    const val TAG = "SubscriptionManager"

    const val PLACEHOLDER_CLIENT_ID = "1234567890"

    /**
     * Any launching method called before start throws, because this lateinit scope is not yet set.
     */
    lateinit var subscriptionManagerScope: CoroutineScope
    /**
     * SupervisorJob in start keeps one failed coroutine from cancelling the others, and this
     * handler logs the failure's stack trace.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        SdkLogger.log(TAG, "Exception in $TAG ${exception.stackTraceToString()}")
    }
    /**
     * Guards the five fields below, since Dispatchers.Default may run several launched coroutines
     * on different threads at once.
     */
    private val lock = Any()

    private var sdp = ""
    private var pageClientIds = emptyList<String>()
    private var publisherIds = emptySet<String>()
    private var subscribedIds = emptySet<String>()
    private var unsubscribedIds = emptySet<String>()
    var sessionPresenter: SessionPresenterAndroid? = null

    fun start(sessionPresenter: SessionPresenterAndroid) {
        subscriptionManagerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)
        this.sessionPresenter = sessionPresenter
    }

    fun updateSdp(
        newSdp: String,
        currentPublishers: List<String>,
        subscribed: List<String>,
        unsubscribed: List<String>
    ) {
        subscriptionManagerScope.launch {
            synchronized(lock) {
                this@SubscriptionManager.sdp = newSdp
                publisherIds = currentPublishers.toSet()
                subscribedIds = subscribed.toSet()
                unsubscribedIds = unsubscribed.toSet()
            }
        }
    }

    /**
     * With no known publishers this only stores the page. Otherwise it also asks for subscriptions
     * and trims the SDP. subscribeAvailableStreams and removeSSRCInSdp launch their own
     * coroutines, so their work runs after this lock is released, not inside it.
     */
    fun pageWiseSubscription(clientIds: List<String>) {
        subscriptionManagerScope.launch {
            synchronized(lock) {
                if (publisherIds.isEmpty()) {
                    pageClientIds = clientIds
                } else {
                    pageClientIds = clientIds
                    subscribeAvailableStreams()
                    sessionPresenter?.syncSubscriptions(clientIds)
                    // The default argument reads sdp here, under the lock, so the trim starts from
                    // the last stored SDP.
                    removeSSRCInSdp()
                }
            }
        }
    }

    fun subscribeAvailableStreams() {
        subscriptionManagerScope.launch {
            synchronized(lock) {
                // Page [a, b, c] with publishers {b, c, d} gives [b, c].
                val availableIds = pageClientIds.intersect(publisherIds)
                if (availableIds.isNotEmpty()) {
                    sessionPresenter?.onAvailableStreamsSubscribed(availableIds.toList())
                }
            }
        }
    }

    /**
     * A page holding only the placeholder makes removeSSRCInSdp take its single-placeholder
     * branch.
     */
    fun subscribeDefaultClient() {
        pageWiseSubscription(listOf(PLACEHOLDER_CLIENT_ID))
    }

    fun unSubscribeSubscribed() {
        subscriptionManagerScope.launch {
            synchronized(lock) {
                if (subscribedIds.isNotEmpty()) {
                    sessionPresenter?.removeClients(subscribedIds.toList())
                }
            }
        }
    }

    fun subscribe(clientId: String) {
        subscriptionManagerScope.launch {
            synchronized(lock) {
                if (publisherIds.contains(clientId)) {
                    sessionPresenter?.onClientSubscribed(clientId)
                }
            }
        }
    }

    fun subscribe(clientIds: List<String>) {
        subscriptionManagerScope.launch {
            synchronized(lock) {
                val intersection = clientIds.intersect(publisherIds)
                if (intersection.isNotEmpty()) {
                    sessionPresenter?.onClientsSubscribed(intersection.toList())
                }
            }
        }
    }

    fun unsubscribe(clientIds: List<String>) {
        subscriptionManagerScope.launch {
            synchronized(lock) {
                val intersection = clientIds.intersect(subscribedIds)
            }
        }
    }

    /**
     * The non-greedy group stops at the first "_v", so "mslabel:abc_v0" yields "abc". Text with no
     * match gives an empty list.
     */
    fun extractClientIds(s: String) =
        Regex("""mslabel:(.*?)_v""").findAll(s).map { it.groupValues[1] }.toList()

    fun removeSSRCInSdp(temp: String? = sdp) {
        subscriptionManagerScope.launch {
            synchronized(lock) {
                // Null or empty input returns without changing the stored sdp.
                if (temp.isNullOrEmpty()) return@launch

                val onlyStrayPublisher =
                    pageClientIds.size == 1 && pageClientIds[0] == PLACEHOLDER_CLIENT_ID

                val intersection = if (onlyStrayPublisher) {
                    listOf(PLACEHOLDER_CLIENT_ID)
                } else {
                    // Keeps only page clients that publish, and re-adds the placeholder when the
                    // page lists it.
                    val visibleIds = pageClientIds.intersect(publisherIds).toMutableList()
                    if (pageClientIds.contains(PLACEHOLDER_CLIENT_ID)) {
                        visibleIds.add(PLACEHOLDER_CLIENT_ID)
                    }
                    visibleIds
                }

                // Stores the untrimmed input, so a later call with the default argument trims the
                // full SDP again, not an already trimmed one.
                sdp = temp

                val sdpLines = temp.split("\r\n").toMutableList()
                val indicesToDelete = mutableListOf<Int>()
                val msidRegex = Regex("""a=ssrc:(.*?) msid:(.*?)_v""")

                if (onlyStrayPublisher) {
                    sdpLines.forEachIndexed { i, name ->
                        // Look for lines with "ssrc" attributes
                        if (name.startsWith("a=ssrc:")) {
                            // In "a=ssrc:111 cname:x" this gives "111". Every ssrc line whose
                            // value is not the placeholder is removed.
                            val value = name.substringAfter("ssrc:").substringBefore(" ")
                            if (value != PLACEHOLDER_CLIENT_ID) {
                                indicesToDelete.add(i)
                            }
                        }
                    }
                } else {
                    // Drop the msid line of every stream not on the page, with the ssrc lines next to it
                    sdpLines.forEachIndexed { i, item ->
                        msidRegex.find(item)?.also { match ->
                            if (!intersection.contains(match.groupValues[2]) && match.groupValues[1] != PLACEHOLDER_CLIENT_ID) {
                                // For "a=ssrc:111 msid:abc_v0" with intersection [def], "abc" is
                                // not kept and "111" is not the placeholder, so this line is
                                // deleted and value is "111".
                                val value = item.substringAfter("ssrc:").substringBefore(" ")
                                indicesToDelete.add(i)
                                // Only the lines at i-1, i+1 and i+2 are checked for the same
                                // ssrc. getOrNull gives null past either end, so edge lines are
                                // skipped.
                                if (sdpLines.getOrNull(i - 1)?.startsWith("a=ssrc:$value") == true) indicesToDelete.add(
                                    i - 1
                                )
                                if (sdpLines.getOrNull(i + 1)?.startsWith("a=ssrc:$value") == true) indicesToDelete.add(
                                    i + 1
                                )
                                if (sdpLines.getOrNull(i + 2)?.startsWith("a=ssrc:$value") == true) indicesToDelete.add(
                                    i + 2
                                )
                            }
                        }
                    }
                }

                // Delete lines REVERSE order so that the indices don't shift.
                if (indicesToDelete.isNotEmpty()) {
                    // Sorting descending also handles an index that an earlier match already
                    // added.
                    indicesToDelete.sortedDescending().forEach { sdpLines.removeAt(it) }
                }
                val sdp = sdpLines.joinToString("\r\n")
                // The joined text is empty only when no line is left.
                if (sdp.isNotEmpty()) sessionPresenter?.onRemoteAnswer(sdp, "video")
            }
        }
    }

    fun stop() {
        // The guard lets stop run before start without throwing.
        if (::subscriptionManagerScope.isInitialized) subscriptionManagerScope.cancel()
        sessionPresenter = null
    }
}
