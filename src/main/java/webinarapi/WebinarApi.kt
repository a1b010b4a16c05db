/*
 * Each abstract method is a Retrofit call on a path relative to the base URL that
 * WebinarApiFactory gives it: @Path fills the braces, while @Query and @QueryMap add query
 * parameters. Several methods share one path and differ only in the reply class Gson parses into,
 * so a single endpoint is read as different response types. The two default methods make no
 * request of their own; they read the meeting key out of the params map and delegate to
 * fetchPollResponses. Every method returns an unexecuted Call, which the caller enqueues or
 * executes.
 */
package webinarapi

import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse
import com.zoho.meeting.webinar.poll.remote.data.PollAnswerResponse
import com.zoho.meeting.webinar.poll.remote.data.PollListResponse
import com.zoho.meeting.webinar.poll.remote.data.PollMultiChoiceAnswerResult
import com.zoho.meeting.webinar.poll.remote.data.PollMultiChoiceResponse
import com.zoho.meeting.webinar.poll.remote.data.PollMultiChoiceResult
import com.zoho.meeting.webinar.poll.remote.data.PollRequest
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The webinar's poll calls on the meeting server, on the poll paths app.meeting.api.MeetingUrls names (listPollsUrl,
 * pollResultsUrl, pollResponseUrl): a new answer is posted, a changed one put.
 */
interface WebinarApi {
    @GET("meeting/api/v0/{meetingKey}/listpolls.json")
    fun fetchPolls(@Path("meetingKey") meetingKey: String?, @QueryMap params: Map<String, String>): Call<PollListResponse?>

    @GET("meeting/api/v0/{meetingKey}/listpolls.json")
    fun fetchLivePoll(@Path("meetingKey") meetingKey: String?, @Query("zsoid") zsoid: String?, @Query("token") token: String?,
                      @Query("instanceId") instanceId: String?): Call<LivePollResultResponse?>

    /**
     * fetchParticipantLivePoll and fetchPollResult hit the same results path and differ in reply
     * type.
     */
    @GET("meeting/api/v0/{zsoid}/session/poll/results/{pollId}.json")
    fun fetchParticipantLivePoll(@Path("zsoid") zsoid: String?, @Path("pollId") pollId: String, @QueryMap params: Map<String, String>?): Call<LivePollResultResponse?>

    @GET("meeting/api/v0/{zsoid}/session/poll/results/{pollId}.json")
    fun fetchPollResult(@Path("zsoid") zsoid: String?, @Path("pollId") pollId: String, @QueryMap params: Map<String, String>): Call<PollResultResponse?>

    /** The caller's own answers to a multiple choice poll (the meeting's key is the map's "meetingkey"). */
    fun fetchMultiChoiceResult(pollId: String, params: Map<String, String>): Call<PollMultiChoiceResult?> =
        fetchPollResponses(pollId, params["meetingkey"], params)

    /**
     * Makes the same request as fetchMultiChoiceResult. With no "meetingkey" entry the path value
     * is null. The whole map, meetingkey included, is also sent as query parameters.
     */
    fun fetchMultiChoiceSummary(pollId: String, params: Map<String, String>): Call<PollMultiChoiceResult?> =
        fetchPollResponses(pollId, params["meetingkey"], params)

    @GET("meeting/api/v0/{pollId}/pollresponse/{meetingKey}.json")
    fun fetchPollResponses(@Path("pollId") pollId: String, @Path("meetingKey") meetingKey: String?, @QueryMap params: Map<String, String>): Call<PollMultiChoiceResult?>

    /**
     * All three posts send a PollRequest to the same pollresponse path with the same parameters
     * and differ only in the reply class parsed.
     */
    @POST("meeting/api/v0/{pollId}/pollresponse/{meetingKey}.json")
    fun submitPoll(@Path("meetingKey") meetingKey: String, @Path("pollId") pollId: String?, @Query("instanceId") instanceId: String?,
                   @Body request: PollRequest): Call<PollMultiChoiceResponse?>

    @POST("meeting/api/v0/{pollId}/pollresponse/{meetingKey}.json")
    fun submitPollAnswer(@Path("meetingKey") meetingKey: String, @Path("pollId") pollId: String?, @Query("instanceId") instanceId: String?,
                         @Body request: PollRequest): Call<PollAnswerResponse?>

    @POST("meeting/api/v0/{pollId}/pollresponse/{meetingKey}.json")
    fun submitMultiChoiceAnswer(@Path("meetingKey") meetingKey: String, @Path("pollId") pollId: String, @Query("instanceId") instanceId: String?,
                                @Body request: PollRequest): Call<PollMultiChoiceAnswerResult?>

    /**
     * Same path, parameters and body as the posts; only the HTTP method differs.
     */
    @PUT("meeting/api/v0/{pollId}/pollresponse/{meetingKey}.json")
    fun submitMultiChoiceResponse(@Path("meetingKey") meetingKey: String, @Path("pollId") pollId: String, @Query("instanceId") instanceId: String?,
                                  @Body request: PollRequest): Call<PollMultiChoiceAnswerResult?>
}
