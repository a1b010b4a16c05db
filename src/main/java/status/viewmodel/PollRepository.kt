/*
 * Holds one shared PollRepository that sends poll reads and submissions either through Retrofit
 * calls on a WebinarApi or, once initialize has run, through Flow-based PollResultApi streams
 * collected in a coroutine scope. The companion keeps the singleton and rebinds its webinarApi on
 * each getOrCreate or bindWebinarApi. initialize and shutdown own the PollNetworkService, its
 * registration as poll responder on a WebinarWMSUtil, and the scope. Results reach callers through
 * ApiCallback.onResponse, with null standing for an unsuccessful or empty reply on most paths.
 * Until initialize runs, or after shutdown, the two flow-capable reads fall back to Retrofit.
 */
package status.viewmodel

import app.analytics.AnalyticsEvents
import app.poll.api.PollNetworkService
import app.poll.api.PollResultApi
import app.util3.Analytics
import app.util3.LogHelper
import com.zoho.meeting.util.WebinarWMSUtil
import network.ApiCallback
import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse
import com.zoho.meeting.webinar.poll.remote.data.PollAnswerResponse
import com.zoho.meeting.webinar.poll.remote.data.PollListResponse
import com.zoho.meeting.webinar.poll.remote.data.PollMultiChoiceAnswerResult
import com.zoho.meeting.webinar.poll.remote.data.PollMultiChoiceResponse
import com.zoho.meeting.webinar.poll.remote.data.PollMultiChoiceResult
import com.zoho.meeting.webinar.poll.remote.data.PollRequest
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse
import webinarapi.WebinarApi
import webinarapi.WebinarApiFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PollRepository {

    companion object{
        /**
         * Builds a WebinarApi through the WebinarApiFactory singleton's createWebinarService.
         */
        fun createWebinarApi(session : String?): WebinarApi? {
            return WebinarApiFactory.getInstance().createWebinarService()
        }
        /**
         * Process-wide repository; only the companion methods assign it, and clearInstance resets
         * it to null.
         */
        var instance: PollRepository? = null
            private set


        /**
         * Returns the shared repository, creating and storing it on the first call; an existing
         * instance also gets a freshly built webinarApi each time, replacing the old one. It does
         * not call initialize, so a repository made here has no wmsService and uses Retrofit only
         * until initialize runs.
         */
        fun getOrCreate(session: String?): PollRepository {
            var repository = instance
            if (repository != null) {
                repository!!.webinarApi = createWebinarApi(session)
            }
            if (repository == null) {
                repository = PollRepository()
                repository!!.webinarApi = createWebinarApi(session)
                instance = repository
            }
            return repository!!
        }

        /**
         * Shuts the shared repository down (responder removed, service and scope cancelled) before
         * dropping it, so the next getOrCreate or bindWebinarApi starts from a new PollRepository
         * with a live scope.
         */
        fun clearInstance() {
            if (instance != null) {
                instance!!.shutdown()
            }
            instance?.webinarApi = null
            instance = null
        }

        /**
         * Follows the same create-or-reuse rule as getOrCreate but stores the caller's WebinarApi,
         * which may be null; with null, every Retrofit-backed method does nothing and never calls
         * back.
         */
        fun bindWebinarApi(webinarApi: WebinarApi?){
            var repository = instance
            if (repository != null) {
                repository.webinarApi = webinarApi
            }
            if (repository == null) {
                repository = PollRepository()
                repository.webinarApi = webinarApi
                instance = repository
            }


        }
    }

    /**
     * Set only by initialize and cleared by shutdown; while it is non-null, fetchLivePoll for
     * participants and fetchPollResult read through its flows instead of Retrofit.
     */
    var wmsService: PollResultApi? = null




    /**
     * Catches throwables that escape coroutines launched in scope, including flow collection
     * errors, and logs them with a file tag instead of crashing; the waiting ApiCallback is not
     * called in that case.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        val androidLogDataObj = JSONObject()
        androidLogDataObj.put("file", "PollRepository:exceptionHandler")
        Analytics.logThrowableWithData(exception, androidLogDataObj)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. shutdown cancels this
     * scope for good, so initialize installs a new one on Dispatchers.IO.
     */
    var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)

    var webinarApi: WebinarApi? = null
        set(webinarApi) {
            field = webinarApi
        }

    /**
     * Kept so shutdown can remove the poll responder that initialize set on it.
     */
    var wmsUtil: WebinarWMSUtil? = null


    /**
     * Hosts and other non-participants, including a null userType, always use the keyed Retrofit
     * call. Participants need a pollId; with a null pollId nothing is sent and the callback never
     * fires. For example, userType "participant" with pollId "p1" and no wmsService goes to
     * fetchParticipantLivePoll.
     */
    fun fetchLivePoll(zsoid: String?, userType: String?, pollId: String?, paramMap: HashMap<String, String>, sessionId: String?, userKey: String?, sessionKey: String?, onApiResponse: ApiCallback) {
        val eventCallback = object : Callback<LivePollResultResponse?> {
            // A transport failure here only logs an analytics event; onApiResponse is not called.
            override fun onFailure(call: Call<LivePollResultResponse?>, t: Throwable) {
                Analytics.logEvent(AnalyticsEvents.GroupErrorEvents.ERROR_ON_API_GETPOLL)
            }

            override fun onResponse(call: Call<LivePollResultResponse?>, response: Response<LivePollResultResponse?>) {
                // A non-2xx code or an empty body is reported as null.
                if (response.body() != null && (response.isSuccessful)) {
                    onApiResponse.onResponse(response.body())
                } else {
                    onApiResponse.onResponse(null)
                }
            }
        }
        if (userType != "participant") {
            webinarApi?.fetchLivePoll(sessionKey, zsoid, userKey, sessionId)?.enqueue(eventCallback)
        } else if (pollId != null) {
            // 🔥 try flow first
            if (wmsService != null) {
                // The flow may emit more than once, and each emission is handed to the callback.
                scope.launch {
                    wmsService?.fetchLivePollResult(
                        zsoid,
                        pollId,
                        paramMap
                    )?.collect { response ->
                        launch(Dispatchers.Main) {
                            // Each response is posted to the main thread in a child coroutine, so
                            // collection goes on without waiting for the callback.
                            onApiResponse.onResponse(response)
                        }

                    }
                }
            } else {
                // 🔁 fallback to retrofit
                webinarApi?.fetchParticipantLivePoll(zsoid, pollId, paramMap)
                    ?.enqueue(eventCallback)
            }
        }
    }

    /**
     * Lists polls for meetingKey; on transport failure only the analytics event is logged and the
     * callback is not called, while a bad code or empty body gives null.
     */
    fun fetchPolls(meetingKey: String?, paramMap: HashMap<String, String>, onApiResponse: ApiCallback) {
        webinarApi?.fetchPolls(meetingKey, paramMap)?.enqueue(object : Callback<PollListResponse?> {
            override fun onFailure(call: Call<PollListResponse?>, t: Throwable) {
                Analytics.logEvent(AnalyticsEvents.GroupErrorEvents.ERROR_ON_API_GETPOLLS)
            }

            override fun onResponse(call: Call<PollListResponse?>, response: Response<PollListResponse?>) {
                if (response.body() != null && (response.isSuccessful)) {
                    onApiResponse.onResponse(response.body())
                } else {
                    onApiResponse.onResponse(null)
                }
            }
        })
    }

    fun fetchMultiChoiceResult(pollId: String, paramMap: HashMap<String, String>, onApiResponse: ApiCallback) {
        webinarApi?.fetchMultiChoiceResult(pollId, paramMap)?.enqueue(object : Callback<PollMultiChoiceResult?> {
            // Failures are reported to onApiResponse as null.
            override fun onFailure(call: Call<PollMultiChoiceResult?>, t: Throwable) {
                onApiResponse.onResponse(null)
            }

            override fun onResponse(call: Call<PollMultiChoiceResult?>, response: Response<PollMultiChoiceResult?>) {
                if (response.body() != null && (response.isSuccessful)) {
                    onApiResponse.onResponse(response.body())
                } else {
                    onApiResponse.onResponse(null)
                }
            }
        })
    }

    /**
     * Same contract as fetchMultiChoiceResult against the summary call: once enqueued, every
     * outcome, transport failure included, ends in one callback that is null unless the reply
     * succeeded with a body.
     */
    fun fetchMultiChoiceSummary(pollId: String, paramMap: java.util.HashMap<String, String>, onApiResponse: ApiCallback) {
        webinarApi?.fetchMultiChoiceSummary(pollId, paramMap)?.enqueue(object : Callback<PollMultiChoiceResult?> {
            override fun onFailure(call: Call<PollMultiChoiceResult?>, t: Throwable) {
                onApiResponse.onResponse(null)
            }

            override fun onResponse(call: Call<PollMultiChoiceResult?>, response: Response<PollMultiChoiceResult?>) {
                if (response.body() != null && (response.isSuccessful)) {
                    onApiResponse.onResponse(response.body())
                } else {
                    onApiResponse.onResponse(null)
                }
            }
        })
    }

    /**
     * Null before initialize and after shutdown.
     */
    fun getPollResultApi() : PollResultApi? {
        return wmsService
    }



    /**
     * showResult only reaches the flow path; the Retrofit fallback request carries zsoid, pollId
     * and paramMap alone.
     */
    fun fetchPollResult(zsoid: String,
                        pollId: String,
                        paramMap: HashMap<String, String>,
                        onApiResponse: ApiCallback,
                        showResult: Boolean ) {

        if (wmsService != null) {
            scope.launch {
                // Each emitted result is delivered on the main thread; if the scope has been
                // cancelled, this launch does not run.
                wmsService?.fetchPollResult(zsoid, pollId, paramMap, showResult)?.collect { response ->
                    launch(Dispatchers.Main) {
                        onApiResponse.onResponse(response)
                    }

                }
            }
        } else {
            // Used when initialize has not run or shutdown cleared the service; failures and
            // unsuccessful replies become null.
            webinarApi?.fetchPollResult(zsoid, pollId, paramMap)
                ?.enqueue(object : Callback<PollResultResponse?> {
                    override fun onFailure(call: Call<PollResultResponse?>, t: Throwable) {
                        onApiResponse.onResponse(null)
                    }

                    override fun onResponse(call: Call<PollResultResponse?>, response: Response<PollResultResponse?>) {
                        if (response.body() != null && response.isSuccessful) {
                            onApiResponse.onResponse(response.body())
                        } else {
                            onApiResponse.onResponse(null)
                        }
                    }
                })
        }
    }

    /**
     * The responder hook is removed first, then the service is cancelled, then the scope is
     * cancelled so running flow collections stop, and only then is wmsService cleared.
     */
    fun shutdown() {
        try {
            wmsUtil?.let { util ->
                util.removePollResponder()
                wmsUtil = null
            }
            val service = wmsService
            if (service is PollNetworkService) {
                service.cancel()
            }
            scope.cancel()
            wmsService = null

        } catch (e: Exception) {
            // Any exception is only logged, and the remaining steps are skipped; for example, if
            // removePollResponder throws, wmsUtil stays set, the scope stays live and wmsService
            // is kept.
            LogHelper.logVerbose("removeWmsService", e.stackTraceToString())
        }
    }


    fun initialize(wmsUtil: WebinarWMSUtil, webinarApiService : WebinarApi) {
        // Tears down any earlier service, responder hook and scope first, so calling initialize
        // twice leaves only one PollNetworkService registered with a WebinarWMSUtil.
        shutdown()
        this.wmsUtil = wmsUtil
        val service = PollNetworkService(webinarApiService)
        // A fresh scope is needed because shutdown cancelled the previous one; without it every
        // flow launch would be dropped.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
        wmsService = service
        // Registered last, after wmsService points at the same object, so the util and the
        // repository share one PollNetworkService.
        wmsUtil.setPollResponder(service)
    }


    /**
     * Nothing is sent if webinarApi is null; otherwise the callback receives the body, or null on
     * transport failure, a bad code or an empty body.
     */
    fun submitPoll(session: String, socketHndl: String?, userKey: String?, pollRequest: PollRequest, onApiResponse: ApiCallback) {
        webinarApi?.submitPoll(session, socketHndl, userKey, pollRequest)?.enqueue(object : Callback<PollMultiChoiceResponse?> {
            override fun onFailure(call: Call<PollMultiChoiceResponse?>, t: Throwable) {
                onApiResponse.onResponse(null)
            }

            override fun onResponse(call: Call<PollMultiChoiceResponse?>, multiChoiceAnswerResponse: Response<PollMultiChoiceResponse?>) {
                if (multiChoiceAnswerResponse.body() != null && (multiChoiceAnswerResponse.isSuccessful)) {
                    onApiResponse.onResponse(multiChoiceAnswerResponse.body())
                } else {
                    onApiResponse.onResponse(null)
                }
            }
        })
    }

    /**
     * Same null-on-failure contract as submitPoll, using the answer call and PollAnswerResponse.
     */
    fun submitPollAnswer(session: String, socketHndl: String?, userKey: String?, pollRequest: PollRequest, onApiResponse: ApiCallback) {
        webinarApi?.submitPollAnswer(session, socketHndl, userKey, pollRequest)?.enqueue(object : Callback<PollAnswerResponse?> {
            override fun onFailure(call: Call<PollAnswerResponse?>, t: Throwable) {
                onApiResponse.onResponse(null)
            }

            override fun onResponse(call: Call<PollAnswerResponse?>, answerResponse: Response<PollAnswerResponse?>) {
                if (answerResponse.body() != null && (answerResponse.isSuccessful)) {
                    onApiResponse.onResponse(answerResponse.body())
                } else {
                    onApiResponse.onResponse(null)
                }
            }
        })
    }

    /**
     * Keyed by pollId rather than a socket handle; its result type PollMultiChoiceAnswerResult is
     * shared with submitMultiChoiceResponse.
     */
    fun submitMultiChoiceAnswer(session: String, pollId: String, userKey: String?, pollRequest: PollRequest, onApiResponse: ApiCallback) {
        webinarApi?.submitMultiChoiceAnswer(session, pollId, userKey, pollRequest)?.enqueue(object : Callback<PollMultiChoiceAnswerResult?> {
            override fun onFailure(call: Call<PollMultiChoiceAnswerResult?>, t: Throwable) {
                onApiResponse.onResponse(null)
            }

            override fun onResponse(call: Call<PollMultiChoiceAnswerResult?>, multiChoiceAnswerResponse: Response<PollMultiChoiceAnswerResult?>) {
                if (multiChoiceAnswerResponse.body() != null && (multiChoiceAnswerResponse.isSuccessful)) {
                    onApiResponse.onResponse(multiChoiceAnswerResponse.body())
                } else {
                    onApiResponse.onResponse(null)
                }
            }
        })
    }

    /**
     * Same request and callback shape as submitMultiChoiceAnswer, sent to the multi-choice
     * response call.
     */
    fun submitMultiChoiceResponse(session: String, pollId: String, userKey: String?, pollRequest: PollRequest, onApiResponse: ApiCallback) {
        webinarApi?.submitMultiChoiceResponse(session, pollId, userKey, pollRequest)?.enqueue(object : Callback<PollMultiChoiceAnswerResult?> {
            override fun onFailure(call: Call<PollMultiChoiceAnswerResult?>, t: Throwable) {
                onApiResponse.onResponse(null)
            }

            override fun onResponse(call: Call<PollMultiChoiceAnswerResult?>, answerResponse: Response<PollMultiChoiceAnswerResult?>) {
                if (answerResponse.body() != null && (answerResponse.isSuccessful)) {
                    onApiResponse.onResponse(answerResponse.body())
                } else {
                    onApiResponse.onResponse(null)
                }
            }
        })
    }


}
