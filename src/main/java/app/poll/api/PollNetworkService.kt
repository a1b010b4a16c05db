/*
 * Merges two sources of poll results, pushed results arriving through the listener callbacks and
 * results pulled over HTTP, into cold flows that each emit a single value. A fetch keys a
 * CompletableDeferred by "pollDetails/<id>" or "pollResult/<id>" in a shared concurrent map, and
 * whichever of the push callback or the Retrofit callback completes it first decides the value,
 * since later complete calls are ignored. A push that arrives with no waiter is parked in a cache
 * for a few seconds, and emitResponse checks that cache before awaiting. While WMS is joined the
 * HTTP request is held back, and the launched job is cancelled after emission so the held request
 * is dropped.
 */
package app.poll.api

import app.analytics.AnalyticsEvents
import app.util3.Analytics
import com.zoho.meeting.util.WebinarWMSUtil
import webinarapi.WebinarApi
import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PollNetworkService(private val webinarApiService: WebinarApi) :
    PollResultListener, PollResultApi {

    /**
     * Waiters keyed by url; typed Any? because both response types share one map.
     */
    private val deferredResponses: MutableMap<String, CompletableDeferred<Any?>> = ConcurrentHashMap()
    /**
     * Pushed results that found no waiter; emitResponse consumes them, or addWMSResponseToCacheMap
     * expires them.
     */
    private val responseCache : MutableMap<String, Any> = ConcurrentHashMap()

    private val exceptionHandler = ExceptionHandler()
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others; uncaught failures only
     * get logged.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)

    override fun fetchLivePollResult(
        zsoid: String?,
        pollId: String,
        paramMap: HashMap<String, String>?
    ): Flow<LivePollResultResponse?> = flow {
        val url = "pollDetails/".plus(pollId)
        // Registered before the launch so that a push arriving during the delay completes this
        // deferred directly.
        deferredResponses[url] = CompletableDeferred()
        
        val networkCallJob = scope.launch {
            if (WebinarWMSUtil.wmsJoined) {
                // Example: with WMS joined, a push that lands 3 seconds in completes the deferred,
                // emission follows, and the finally cancels this job before the 10 seconds are up.
                delay(LONG_DELAY)
            }
            // False once the flow has emitted and cancelled this job, so no request goes out.
            if (isActive) {
                val call = webinarApiService.fetchParticipantLivePoll(zsoid, pollId, paramMap)
                call?.enqueue(object : Callback<LivePollResultResponse?> {
                    override fun onFailure(call: Call<LivePollResultResponse?>, t: Throwable) {
                        // Failure resolves to null, so the collector receives null rather than an
                        // exception.
                        deferredResponses[url]?.complete(null)
                        deferredResponses.remove(url)
                        Analytics.logEvent(AnalyticsEvents.GroupErrorEvents.ERROR_ON_API_GETPOLL)
                    }

                    override fun onResponse(
                        call: Call<LivePollResultResponse?>,
                        response: Response<LivePollResultResponse?>
                    ) {
                        // Both a successful status and a non-null body are required; anything else
                        // emits null.
                        if (response.body() != null && response.isSuccessful) {
                            deferredResponses[url]?.complete(response.body())
                        } else {
                            deferredResponses[url]?.complete(null)
                        }
                        deferredResponses.remove(url)
                    }
                })
            }
        }
        try {
            emitResponse(url, this, zsoid)
        } finally {
            // Stops the pending delay once a value was emitted or the collector went away, so no
            // redundant HTTP request is sent.
            networkCallJob.cancel()
        }
    }

    override fun fetchPollResult(
        zsoid: String,
        pollId: String,
        paramMap: HashMap<String, String>,
        isFromGuest: Boolean
    ): Flow<PollResultResponse?> = flow {
        val url = "pollResult/".plus(pollId)
        // Kept local, so the guest branch awaits it without the shared map; only the non-guest
        // branch publishes it.
        val deferredResponse = CompletableDeferred<Any?>()
        val networkCallJob = scope.launch {
            // Guest requests are never delayed.
            if (WebinarWMSUtil.wmsJoined && !isFromGuest) {
                delay(LONG_DELAY)
            }
            if (isActive) {
                val call = webinarApiService.fetchPollResult(zsoid, pollId, paramMap)
                call?.enqueue(object : Callback<PollResultResponse?> {
                    override fun onFailure(call: Call<PollResultResponse?>, t: Throwable) {
                        deferredResponse.complete(null)
                        deferredResponses.remove(url)
                    }

                    override fun onResponse(
                        call: Call<PollResultResponse?>,
                        response: Response<PollResultResponse?>
                    ) {
                        if (response.body() != null && response.isSuccessful) {
                            deferredResponse.complete(response.body())
                        } else {
                            deferredResponse.complete(null)
                        }
                        // Dropping the shared entry makes later pushes for this poll go to the
                        // cache instead.
                        deferredResponses.remove(url)
                    }
                })
            }
        }
        // A push that arrives before the registration below lands in responseCache, which
        // emitResponse checks first.
        if (!isFromGuest) {
            deferredResponses[url] = deferredResponse
            try {
                emitResponse(url, this, paramMap["meetingkey"])
            } finally {
                networkCallJob.cancel()
            }
        } else {
            // The guest branch ignores pushes and the cache and waits only on the HTTP result.
            val response = deferredResponse.await() as? PollResultResponse
            emit(response)
            networkCallJob.cancel()
        }
    }

    /**
     * Uses the same key format as fetchPollResult, so a push completes a waiting non-guest fetch.
     */
    override fun onPollResult(pollId: String, pollResponse: PollResultResponse) {
        val url = "pollResult/".plus(pollId)
        addWMSResponseToCacheMap(url, pollResponse)
    }

    override fun onLivePollResult(pollId: String, pollResponse: LivePollResultResponse) {
        val url = "pollDetails/".plus(pollId)
        addWMSResponseToCacheMap(url, pollResponse)
    }

    private fun addWMSResponseToCacheMap(key: String, value: Any) {
        // Launched so that the expiry delay doesn't suspend or block the caller.
        scope.launch {
            if(deferredResponses[key] != null) {
                deferredResponses[key]?.complete(value)
                deferredResponses.remove(key)
            } else{
                // no request is waiting for this key yet, so keep the response cached for a short time
                responseCache[key] = value
                delay(SHORT_DELAY)
                val cachedValue = responseCache[key]
                // Equality guards a newer push for the same key: push A at 0s and push B at 2s
                // means A's check at 4s finds B and leaves it, and B expires at 6s.
                if(cachedValue == value) { // this means the cached response has not been used yet, so removing it
                    responseCache.remove(key)
                }
            }
        }
    }

    /**
     * Stops pending request delays and cache expiry timers; the scope cannot be reused afterwards.
     */
    fun cancel() {
        scope.cancel()
    }

    /**
     * webinarKey is only attached to the logged error data.
     */
    private suspend fun <T> emitResponse(url: String, flowCollector: FlowCollector<T>, webinarKey: String? = null) {
        try {
            if(responseCache.containsKey(url)) { // first look for cache response and if its not available, then wait for the network call to complete
                // remove reads and consumes in one step, so a cached push reaches at most one
                // collector.
                val response = responseCache.remove(url)
                @Suppress("UNCHECKED_CAST")
                flowCollector.emit(response as T)
            }
            else {
                // With no entry left in the map, the response is null and null is emitted.
                val response = deferredResponses[url]?.await()
                @Suppress("UNCHECKED_CAST")
                flowCollector.emit(response as T)
            }
            deferredResponses.remove(url)
        }
        catch (e: java.lang.Exception) {
            Analytics.logThrowableWithData(e, JSONObject().also {
                it.put("sessionKey", webinarKey)
                it.put("file", "PollNetworkService:emitResponse")
            })
            // CancellationException is an Exception too, so a collector cancelled while awaiting
            // is logged and then rethrown.
            throw e
        }
    }

    /**
     * Acts as the scope's CoroutineExceptionHandler, logging exceptions from launched coroutines.
     */
    private class ExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Analytics.logThrowableWithData(exception, JSONObject().also {
                it.put("file", "PollNetworkService:exceptionHandler")
            })
        }
    }

    companion object {
        /**
         * How long the HTTP request waits for a push while WMS is joined.
         */
        val LONG_DELAY = 10.seconds
        /**
         * How long an unclaimed push stays in responseCache.
         */
        val SHORT_DELAY = 4.seconds
        /**
         * Same prefixes as the url keys built for poll results and poll details.
         */
        const val POLL_RESULT_KEY = "pollResult"
        const val POLL_DETAILS_KEY = "pollDetails"
    }

}
