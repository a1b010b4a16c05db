/*
 * Declares the meeting service's HTTP endpoints as a Retrofit interface. Each abstract method maps
 * its annotated path, query, header and body arguments onto one request. Once Retrofit builds the
 * implementation, most return a Call for the caller to execute or enqueue, while the two Deferred
 * methods suspend until the response is parsed. Each static method ending in $default fills in
 * defaults for the parameters whose bit is set in mask, bit 1<<i for the i-th parameter after the
 * receiver, then calls the abstract method, so the request mapping is declared only once. The
 * nested Defaults class forwards to those static methods one to one.
 */
package app.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.meeting.data.CliqChatResponse;
import com.zoho.meeting.data.IxvaLorListResponse;
import com.zoho.meeting.data.GuestUrlResponse;
import com.zoho.meeting.data.MeetingList;
import com.zoho.meeting.data.MemberDetails;
import com.zoho.meeting.data.OrgSettingsResponse;
import com.zoho.meeting.data.ScheduleResponse;
import com.zoho.meeting.data.ScheduledParticipantsResponse;
import com.zoho.meeting.widget.compose.Models;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MeetingApi {
    @GET
    @org.jetbrains.annotations.NotNull
    @Headers({"content-type:application/x-www-form-urlencoded", "x-cliq-mobile-guest:true"})
    Call<GuestUrlResponse> getGuestUrl(@Url @org.jetbrains.annotations.NotNull String guestParams);

    /**
     * zuid fills the {zuid} segment and fetchOrgInfo is sent as the isMember query value, true or
     * false; the reply stays an untyped JsonElement for the caller to read.
     */
    @GET("/api/v0/{zuid}/org.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<JsonElement> createOrg(@Path("zuid") @org.jetbrains.annotations.NotNull String zuid, @Query("isMember") boolean fetchOrgInfo);

    /**
     * Only fetchOrgInfo, the second parameter and so bit 2, has a default, false. For example
     * createOrg$default(api, "123", true, 2, null) calls createOrg("123", false) and sends
     * isMember=false, while mask 0 keeps the caller's true.
     */
    static Call createOrg$default(MeetingApi meetingApi, String zuid, boolean fetchOrgInfo, int mask, Object marker) {
        // Every $default method in this interface opens with this guard: a non-null marker is
        // rejected with UnsupportedOperationException before any default is applied, so callers
        // pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createOrg");
        }
        if ((mask & 2) != 0) {
            fetchOrgInfo = false;
        }
        return meetingApi.createOrg(zuid, fetchOrgInfo);
    }

    @POST("/api/v0/recordingAuthToken.json")
    @org.jetbrains.annotations.NotNull
    Call<Models.EmptyResponse> createRecordingAuthToken();

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's own path,
     * whereas paths starting with / replace that path. getCliqMeetingDetails and getChatParams hit
     * this same endpoint with more query values.
     */
    @GET("meeting/api/v0/cliqAction.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<CliqChatResponse> getCliqAction(@Query("meetingKey") @org.jetbrains.annotations.NotNull String meetingKey, @Query("token") @org.jetbrains.annotations.NotNull String cliqUserid);

    /**
     * Same endpoint as getCliqAction with sysid added; huddleId is sent as meetingKey and the
     * isHuddle argument as the sysid value.
     */
    @GET("meeting/api/v0/cliqAction.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<CliqChatResponse> getCliqMeetingDetails(@Query("meetingKey") @org.jetbrains.annotations.NotNull String huddleId, @Query("sysid") @org.jetbrains.annotations.NotNull String isHuddle, @Query("token") @org.jetbrains.annotations.NotNull String cliqUserid);

    @GET("meeting/api/v0/cliqAction.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<CliqChatResponse> getChatParams(@Query("meetingKey") @org.jetbrains.annotations.NotNull String huddleId, @Query("token") @org.jetbrains.annotations.NotNull String cliqUserid, @Query("sysid") @org.jetbrains.annotations.Nullable String isHuddle, @Query("action") @org.jetbrains.annotations.Nullable String action, @Query("status") @org.jetbrains.annotations.Nullable String status, @Query("addToChat") @org.jetbrains.annotations.Nullable String addToChat, @Query("room") @org.jetbrains.annotations.Nullable String room);

    /**
     * Defaults cover only the five trailing nullable parameters, bits 4 through 0x40, each set to
     * null; huddleId and cliqUserid have no default and pass through even if their bits are set.
     * Example: mask 0x7C nulls all five, so the request carries only meetingKey and token, and
     * mask 0x08 nulls just action.
     */
    static Call getChatParams$default(MeetingApi meetingApi, String huddleId, String cliqUserid, String isHuddle, String action, String status, String addToChat, String room, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChatParams");
        }
        if ((mask & 4) != 0) {
            isHuddle = null;
        }
        if ((mask & 8) != 0) {
            action = null;
        }
        if ((mask & 0x10) != 0) {
            status = null;
        }
        if ((mask & 0x20) != 0) {
            addToChat = null;
        }
        if ((mask & 0x40) != 0) {
            room = null;
        }
        return meetingApi.getChatParams(huddleId, cliqUserid, isHuddle, action, status, addToChat, room);
    }

    /**
     * The JSON object becomes the request body through the configured converter, and the reply is
     * left as an untyped JsonElement.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/meeting/api/v0/notification/join.json")
    @org.jetbrains.annotations.NotNull
    Call<com.google.gson.JsonElement> joinNotification(@Body @org.jetbrains.annotations.NotNull JsonObject requestBody);

    /**
     * The fixed isRegistration=true query is part of the path template, so it goes out on every
     * call next to whatever sessionId fills in for {webinarKey}.
     */
    @GET("meeting/api/v0/registrationDetails/{webinarKey}.json?isRegistration=true")
    @org.jetbrains.annotations.NotNull
    Call<com.google.gson.JsonElement> getRegistrationDetails(@Path("webinarKey") @org.jetbrains.annotations.NotNull String sessionId);

    /**
     * Relative path again, with no leading slash; meetingKey fills {meetingKey} and the reply is
     * left untyped.
     */
    @GET("api/v0/RtmpHls/{meetingKey}.json")
    @org.jetbrains.annotations.NotNull
    Call<com.google.gson.JsonElement> getRtmpHlsDetails(@Path("meetingKey") @org.jetbrains.annotations.NotNull String meetingKey);

    /**
     * skipOrg is sent as the SKIP-ORG-HEADER header with the text true or false.
     * getSessionUserSettings reads the same endpoint keyed by sessionId instead of zuid and sends
     * no such header.
     */
    @GET("/meeting/api/v0/user/settings.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getUserSettings(@Query("zuid") @org.jetbrains.annotations.NotNull String userId, @Header("SKIP-ORG-HEADER") boolean skipOrg);

    /**
     * skipOrg is the second parameter, bit 2, and defaults to true, so a call with mask 2 sends
     * SKIP-ORG-HEADER: true; userId has no default.
     */
    static Call getUserSettings$default(MeetingApi meetingApi, String userId, boolean skipOrg, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserSettings");
        }
        if ((mask & 2) != 0) {
            skipOrg = true;
        }
        return meetingApi.getUserSettings(userId, skipOrg);
    }

    @GET("/meeting/api/v0/user/settings.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getSessionUserSettings(@Query("sessionId") @org.jetbrains.annotations.NotNull String sessionId);

    /**
     * The reply is parsed straight into OrgSettingsResponse. The path is relative, while
     * updateSettings below writes under the absolute /meeting/api/v0 path.
     */
    @GET("meeting/api/v0/{zsoid}/setting.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<OrgSettingsResponse> getOrgSettings(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid);

    /**
     * PUT of the JSON body to the setting resource for the given zsoid and zuid; both path values
     * are required and the reply comes back as a JsonObject.
     */
    @PUT("/meeting/api/v0/{zsoid}/setting/{zuid}.json")
    @org.jetbrains.annotations.NotNull
    Call<JsonObject> updateSettings(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Path("zuid") @org.jetbrains.annotations.NotNull String userId, @Body @org.jetbrains.annotations.NotNull JsonObject requestBody);

    /**
     * No path or query arguments; the only part that varies is the SKIP-ORG-HEADER value.
     */
    @GET("/meeting/api/v0/userinfo.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getZsoid(@Header("SKIP-ORG-HEADER") boolean skipOrg);

    /**
     * skipOrg is the first parameter, so its bit is 1, and it defaults to true: mask 1 yields
     * getZsoid(true).
     */
    static Call getZsoid$default(MeetingApi meetingApi, boolean skipOrg, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getZsoid");
        }
        if ((mask & 1) != 0) {
            skipOrg = true;
        }
        return meetingApi.getZsoid(skipOrg);
    }

    /**
     * Creation uses the v1 sessions path, while putScheduleSession and deleteMeeting address
     * single sessions under v0.
     */
    @POST("/api/v1/{zsoid}/sessions.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<ScheduleResponse> createSession(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Body @org.jetbrains.annotations.NotNull JsonObject requestBody);

    /**
     * instanceId is nullable; when it is null Retrofit leaves the query out, so only the path and
     * body identify the request.
     */
    @PUT("/api/v0/{zsoid}/sessions/{meetingKey}.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<ScheduleResponse> putScheduleSession(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Path("meetingKey") @org.jetbrains.annotations.NotNull String meetingKey, @Query("instanceId") @org.jetbrains.annotations.Nullable String instanceId, @Body @org.jetbrains.annotations.NotNull JsonObject requestBody);

    /**
     * Only instanceId, the third parameter and so bit 4, has a default, null; requestBody has none
     * and is passed on unchanged.
     */
    static Call putScheduleSession$default(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, JsonObject requestBody, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: putScheduleSession");
        }
        if ((mask & 4) != 0) {
            instanceId = null;
        }
        return meetingApi.putScheduleSession(zsoid, meetingKey, instanceId, requestBody);
    }

    /**
     * DELETE with no body whose reply is parsed as Models.Error. The path is relative, so it
     * resolves under the base URL's path, while the PUT above starts with /.
     */
    @DELETE("api/v0/{zsoid}/sessions/{sessionId}.json")
    @org.jetbrains.annotations.NotNull
    Call<Models.Error> deleteMeeting(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Path("sessionId") @org.jetbrains.annotations.NotNull String sessionId, @Query("instanceId") @org.jetbrains.annotations.Nullable String instanceId);

    /**
     * Same pattern as putScheduleSession$default: bit 4 sets instanceId to null, so the instanceId
     * query is left out.
     */
    static Call deleteMeeting$default(MeetingApi meetingApi, String zsoid, String sessionId, String instanceId, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteMeeting");
        }
        if ((mask & 4) != 0) {
            instanceId = null;
        }
        return meetingApi.deleteMeeting(zsoid, sessionId, instanceId);
    }

    /**
     * All ten values go out as query parameters. The two booleans are rendered as true or false,
     * and listType is sent under the lower-case name listtype.
     */
    @GET("/meeting/api/v0/{zsoid}/sessions.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<MeetingList> getMeetingList(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Query("index") @org.jetbrains.annotations.NotNull String index, @Query("count") @org.jetbrains.annotations.NotNull String count, @Query("listtype") @org.jetbrains.annotations.NotNull String listType, @Query("sessionType") @org.jetbrains.annotations.NotNull String sessionType, @Query("zuid") @org.jetbrains.annotations.NotNull String zuid, @Query("filterType") @org.jetbrains.annotations.NotNull String filterType, @Query("fetchAllUserSessions") boolean fetchAllUserSessions, @Query("isAllDepartment") boolean isAllDepartment, @Query("datas") @org.jetbrains.annotations.NotNull String datas);

    /**
     * Defaults cover six of the ten parameters: count "20" (bit 4), sessionType "meeting" (0x10),
     * filterType "scheduledAndParticipantList" (0x40), fetchAllUserSessions true (0x80),
     * isAllDepartment true (0x100) and datas "list" (0x200). zsoid, index, listType and zuid (bits
     * 1, 2, 8 and 0x20) have no default and are used as given. Example: mask 0x3D4 fills all six,
     * leaving only the four required values from the caller.
     */
    static Call getMeetingList$default(MeetingApi meetingApi, String zsoid, String index, String count, String listType, String sessionType, String zuid, String filterType, boolean fetchAllUserSessions, boolean isAllDepartment, String datas, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMeetingList");
        }
        if ((mask & 4) != 0) {
            count = "20";
        }
        if ((mask & 0x10) != 0) {
            sessionType = "meeting";
        }
        if ((mask & 0x40) != 0) {
            filterType = "scheduledAndParticipantList";
        }
        if ((mask & 0x80) != 0) {
            fetchAllUserSessions = true;
        }
        if ((mask & 0x100) != 0) {
            isAllDepartment = true;
        }
        if ((mask & 0x200) != 0) {
            datas = "list";
        }
        return meetingApi.getMeetingList(zsoid, index, count, listType, sessionType, zuid, filterType, fetchAllUserSessions, isAllDepartment, datas);
    }

    /**
     * Suspending counterpart of getScheduleParticipants. The Continuation parameter makes Retrofit
     * run the request and resume the caller with the parsed ScheduledParticipantsResponse, so the
     * Object returned here is not a Call.
     */
    @GET("/api/v0/{zsoid}/participant/{meetingKey}.json")
    @org.jetbrains.annotations.Nullable
    @Headers({"Content-Type: application/json"})
    Object getScheduleParticipantsDeferred(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Path("meetingKey") @org.jetbrains.annotations.NotNull String meetingKey, @Query("instanceId") @org.jetbrains.annotations.Nullable String instanceId, @org.jetbrains.annotations.NotNull Continuation<? super ScheduledParticipantsResponse> continuation);

    /**
     * Bit 4 defaults instanceId to null, and the continuation is forwarded untouched with no
     * default applied to it.
     */
    static Object getScheduleParticipantsDeferred$default(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleParticipantsDeferred");
        }
        if ((mask & 4) != 0) {
            instanceId = null;
        }
        return meetingApi.getScheduleParticipantsDeferred(zsoid, meetingKey, instanceId, continuation);
    }

    /**
     * Non-suspending form of the same GET as getScheduleParticipantsDeferred; it returns a Call
     * that the caller executes or enqueues itself.
     */
    @GET("/api/v0/{zsoid}/participant/{meetingKey}.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<ScheduledParticipantsResponse> getScheduleParticipants(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Path("meetingKey") @org.jetbrains.annotations.NotNull String meetingKey, @Query("instanceId") @org.jetbrains.annotations.Nullable String instanceId);

    static Call getScheduleParticipants$default(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleParticipants");
        }
        if ((mask & 4) != 0) {
            instanceId = null;
        }
        return meetingApi.getScheduleParticipants(zsoid, meetingKey, instanceId);
    }

    /**
     * index and count are ints here, unlike the String values of getMeetingList and
     * getParticipantList; both become query parameters.
     */
    @GET("/api/v0/{zsoid}/member.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<MemberDetails> getMemberList(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Query("index") int index, @Query("count") int count);

    /**
     * index defaults to 1 (bit 2) and count to 5 (bit 4). Example: mask 6 requests
     * index=1&count=5, while mask 4 keeps the caller's index and fills only count.
     */
    static Call getMemberList$default(MeetingApi meetingApi, String zsoid, int index, int count, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMemberList");
        }
        if ((mask & 2) != 0) {
            index = 1;
        }
        if ((mask & 4) != 0) {
            count = 5;
        }
        return meetingApi.getMemberList(zsoid, index, count);
    }

    /**
     * Suspending read of one session from the v1 path that createSession also uses;
     * getScheduleSessionById reads a session under v0 and returns a Call instead.
     */
    @GET("/api/v1/{zsoid}/sessions/{meetingKey}.json")
    @org.jetbrains.annotations.Nullable
    @Headers({"Content-Type: application/json"})
    Object getScheduleSessionDetailsDeferred(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Path("meetingKey") @org.jetbrains.annotations.NotNull String meetingKey, @Query("instanceId") @org.jetbrains.annotations.Nullable String instanceId, @org.jetbrains.annotations.NotNull Continuation<? super ScheduleResponse> continuation);

    /**
     * As with the participant variant, only instanceId, bit 4, has a default, null.
     */
    static Object getScheduleSessionDetailsDeferred$default(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleSessionDetailsDeferred");
        }
        if ((mask & 4) != 0) {
            instanceId = null;
        }
        return meetingApi.getScheduleSessionDetailsDeferred(zsoid, meetingKey, instanceId, continuation);
    }

    /**
     * Relative path under _chat/v2, resolved against the base URL's path; entityId fills
     * {entityid} and the JSON object is posted as the body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("_chat/v2/chatlets/{entityid}/join")
    @org.jetbrains.annotations.NotNull
    Call<Models.Error> joinChatlet(@Path("entityid") @org.jetbrains.annotations.NotNull String entityId, @Body @org.jetbrains.annotations.NotNull JsonObject requestBody);

    @GET("/meeting/api/v0/join/details/{meetingkey}.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getJoinDetails(@Path("meetingkey") @org.jetbrains.annotations.NotNull String sessionId);

    /**
     * Looks a session up by key alone, with no zsoid in the path, and parses the same
     * ScheduleResponse as the zsoid-scoped getScheduleSessionById below.
     */
    @GET("meeting/api/v0/session/{meetingKey}.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<ScheduleResponse> getScheduleSession(@Path("meetingKey") @org.jetbrains.annotations.NotNull String meetingKey);

    @GET("/api/v0/{zsoid}/sessions/{meetingKey}.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<ScheduleResponse> getScheduleSessionById(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Path("meetingKey") @org.jetbrains.annotations.NotNull String meetingKey);

    /**
     * The contact text is sent as a query value, with index and count passed as strings.
     */
    @GET("/api/v0/{zsoid}/contacts.json")
    @org.jetbrains.annotations.NotNull
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getParticipantList(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Query("contact") @org.jetbrains.annotations.NotNull String contact, @Query("index") @org.jetbrains.annotations.NotNull String index, @Query("count") @org.jetbrains.annotations.NotNull String count);

    /**
     * index defaults to "0" (bit 4) and count to "10" (bit 8), while zsoid and contact have no
     * default. Example: mask 12 sends index=0&count=10.
     */
    static Call getParticipantList$default(MeetingApi meetingApi, String zsoid, String contact, String index, String count, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getParticipantList");
        }
        if ((mask & 4) != 0) {
            index = "0";
        }
        if ((mask & 8) != 0) {
            count = "10";
        }
        return meetingApi.getParticipantList(zsoid, contact, index, count);
    }

    /**
     * zsoid and sessionId fill the path, sendIxvaLorNumber goes out as a true or false query
     * value, and the reply parses into IxvaLorListResponse.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/meeting/api/v0/{zsoid}/getCountryDetails/{sessionId}.json")
    @org.jetbrains.annotations.NotNull
    Call<IxvaLorListResponse> getIxvaLorList(@Path("zsoid") @org.jetbrains.annotations.NotNull String zsoid, @Path("sessionId") @org.jetbrains.annotations.NotNull String sessionId, @Query("sendIxvaLorNumber") boolean sendIxvaLorNumber);

    /**
     * sendIxvaLorNumber is the third parameter, so it is bit 4, and it defaults to true.
     */
    static Call getIxvaLorList$default(MeetingApi meetingApi, String zsoid, String sessionId, boolean sendIxvaLorNumber, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIxvaLorList");
        }
        if ((mask & 4) != 0) {
            sendIxvaLorNumber = true;
        }
        return meetingApi.getIxvaLorList(zsoid, sessionId, sendIxvaLorNumber);
    }

    /**
     * Static forwarders, one per $default method, each passing every argument through unchanged,
     * so the defaulting logic can be reached as MeetingApi.Defaults.name(...).
     */
    public static final class Defaults {
        /**
         * Callers still supply mask and marker; a non-null marker throws inside the target just as
         * a direct call would.
         */
        public static Call createOrg(MeetingApi meetingApi, String zuid, boolean fetchOrgInfo, int mask, Object marker) {
            return MeetingApi.createOrg$default(meetingApi, zuid, fetchOrgInfo, mask, marker);
        }

        public static Call deleteMeeting(MeetingApi meetingApi, String zsoid, String sessionId, String instanceId, int mask, Object marker) {
            return MeetingApi.deleteMeeting$default(meetingApi, zsoid, sessionId, instanceId, mask, marker);
        }

        public static Call getChatParams(MeetingApi meetingApi, String huddleId, String cliqUserid, String isHuddle, String action, String status, String addToChat, String room, int mask, Object marker) {
            return MeetingApi.getChatParams$default(meetingApi, huddleId, cliqUserid, isHuddle, action, status, addToChat, room, mask, marker);
        }

        public static Call getIxvaLorList(MeetingApi meetingApi, String zsoid, String sessionId, boolean sendIxvaLorNumber, int mask, Object marker) {
            return MeetingApi.getIxvaLorList$default(meetingApi, zsoid, sessionId, sendIxvaLorNumber, mask, marker);
        }

        public static Call getMeetingList(MeetingApi meetingApi, String zsoid, String index, String count, String listType, String sessionType, String zuid, String filterType, boolean fetchAllUserSessions, boolean isAllDepartment, String datas, int mask, Object marker) {
            return MeetingApi.getMeetingList$default(meetingApi, zsoid, index, count, listType, sessionType, zuid, filterType, fetchAllUserSessions, isAllDepartment, datas, mask, marker);
        }

        public static Call getMemberList(MeetingApi meetingApi, String zsoid, int index, int count, int mask, Object marker) {
            return MeetingApi.getMemberList$default(meetingApi, zsoid, index, count, mask, marker);
        }

        public static Call getParticipantList(MeetingApi meetingApi, String zsoid, String contact, String index, String count, int mask, Object marker) {
            return MeetingApi.getParticipantList$default(meetingApi, zsoid, contact, index, count, mask, marker);
        }

        public static Call getScheduleParticipants(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, int mask, Object marker) {
            return MeetingApi.getScheduleParticipants$default(meetingApi, zsoid, meetingKey, instanceId, mask, marker);
        }

        public static Object getScheduleParticipantsDeferred(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, Continuation continuation, int mask, Object marker) {
            return MeetingApi.getScheduleParticipantsDeferred$default(meetingApi, zsoid, meetingKey, instanceId, continuation, mask, marker);
        }

        public static Object getScheduleSessionDetailsDeferred(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, Continuation continuation, int mask, Object marker) {
            return MeetingApi.getScheduleSessionDetailsDeferred$default(meetingApi, zsoid, meetingKey, instanceId, continuation, mask, marker);
        }

        public static Call getUserSettings(MeetingApi meetingApi, String userId, boolean skipOrg, int mask, Object marker) {
            return MeetingApi.getUserSettings$default(meetingApi, userId, skipOrg, mask, marker);
        }

        public static Call getZsoid(MeetingApi meetingApi, boolean skipOrg, int mask, Object marker) {
            return MeetingApi.getZsoid$default(meetingApi, skipOrg, mask, marker);
        }

        public static Call putScheduleSession(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, JsonObject requestBody, int mask, Object marker) {
            return MeetingApi.putScheduleSession$default(meetingApi, zsoid, meetingKey, instanceId, requestBody, mask, marker);
        }
    }
}
