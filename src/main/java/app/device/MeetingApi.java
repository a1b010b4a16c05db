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
    @pi0.l_2
    @Headers({"content-type:application/x-www-form-urlencoded", "x-cliq-mobile-guest:true"})
    Call<GuestUrlResponse> getGuestUrl(@Url @pi0.l_2 String guestParams);

    @GET("/api/v0/{zuid}/org.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<JsonElement> createOrg(@Path("zuid") @pi0.l_2 String zuid, @Query("isMember") boolean fetchOrgInfo);

    /**
     * Applies the declared default for each argument whose bit is set in mask, counted by
     * parameter position (bit 1 is the first parameter after the receiver). A non-null marker
     * always throws, because these defaults cannot serve super calls.
     */
    static Call createOrg$default(MeetingApi meetingApi, String zuid, boolean fetchOrgInfo, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createOrg");
        }
        // Bit 2 is fetchOrgInfo, the second parameter; its default is false.
        if ((mask & 2) != 0) {
            fetchOrgInfo = false;
        }
        return meetingApi.createOrg(zuid, fetchOrgInfo);
    }

    @POST("/api/v0/recordingAuthToken.json")
    @pi0.l_2
    Call<Models.EmptyResponse> createRecordingAuthToken();

    @GET("meeting/api/v0/cliqAction.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<CliqChatResponse> getCliqAction(@Query("meetingKey") @pi0.l_2 String meetingKey, @Query("token") @pi0.l_2 String cliqUserid);

    @GET("meeting/api/v0/cliqAction.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<CliqChatResponse> getCliqMeetingDetails(@Query("meetingKey") @pi0.l_2 String huddleId, @Query("sysid") @pi0.l_2 String isHuddle, @Query("token") @pi0.l_2 String cliqUserid);

    @GET("meeting/api/v0/cliqAction.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<CliqChatResponse> getChatParams(@Query("meetingKey") @pi0.l_2 String huddleId, @Query("token") @pi0.l_2 String cliqUserid, @Query("sysid") @pi0.m_2 String isHuddle, @Query("action") @pi0.m_2 String action, @Query("status") @pi0.m_2 String status, @Query("addToChat") @pi0.m_2 String addToChat, @Query("room") @pi0.m_2 String room);

    /**
     * Bits 4 to 0x40 cover the five optional query values, each of which defaults to null.
     * huddleId and cliqUserid have no default, so bits 1 and 2 are never checked.
     */
    static Call getChatParams$default(MeetingApi meetingApi, String huddleId, String cliqUserid, String isHuddle, String action, String status, String addToChat, String room, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChatParams");
        }
        // A null query value leaves that parameter out of the request URL.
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

    @Headers({"Content-Type: application/json"})
    @POST("/meeting/api/v0/notification/join.json")
    @pi0.l_2
    Call<com.google.gson.JsonElement> joinNotification(@Body @pi0.l_2 JsonObject requestBody);

    @GET("meeting/api/v0/registrationDetails/{webinarKey}.json?isRegistration=true")
    @pi0.l_2
    Call<com.google.gson.JsonElement> getRegistrationDetails(@Path("webinarKey") @pi0.l_2 String sessionId);

    @GET("api/v0/RtmpHls/{meetingKey}.json")
    @pi0.l_2
    Call<com.google.gson.JsonElement> getRtmpHlsDetails(@Path("meetingKey") @pi0.l_2 String meetingKey);

    @GET("/meeting/api/v0/user/settings.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getUserSettings(@Query("zuid") @pi0.l_2 String userId, @Header("SKIP-ORG-HEADER") boolean skipOrg);

    /**
     * Unlike createOrg, skipOrg defaults to true, so the SKIP-ORG-HEADER header is sent as true
     * unless the caller passes false.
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
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getSessionUserSettings(@Query("sessionId") @pi0.l_2 String sessionId);

    @GET("meeting/api/v0/{zsoid}/setting.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<OrgSettingsResponse> getOrgSettings(@Path("zsoid") @pi0.l_2 String zsoid);

    @PUT("/meeting/api/v0/{zsoid}/setting/{zuid}.json")
    @pi0.l_2
    Call<JsonObject> updateSettings(@Path("zsoid") @pi0.l_2 String zsoid, @Path("zuid") @pi0.l_2 String userId, @Body @pi0.l_2 JsonObject requestBody);

    @GET("/meeting/api/v0/userinfo.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getZsoid(@Header("SKIP-ORG-HEADER") boolean skipOrg);

    /**
     * Here skipOrg is the only parameter, so its default sits on bit 1 rather than bit 2.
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

    @POST("/api/v1/{zsoid}/sessions.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<ScheduleResponse> createSession(@Path("zsoid") @pi0.l_2 String zsoid, @Body @pi0.l_2 JsonObject requestBody);

    @PUT("/api/v0/{zsoid}/sessions/{meetingKey}.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<ScheduleResponse> putScheduleSession(@Path("zsoid") @pi0.l_2 String zsoid, @Path("meetingKey") @pi0.l_2 String meetingKey, @Query("instanceId") @pi0.m_2 String instanceId, @Body @pi0.l_2 JsonObject requestBody);

    /**
     * Only instanceId, the third parameter, can be left out; a null value drops it from the query,
     * so the request covers the session rather than one instance.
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

    @DELETE("api/v0/{zsoid}/sessions/{sessionId}.json")
    @pi0.l_2
    Call<Error> deleteMeeting(@Path("zsoid") @pi0.l_2 String zsoid, @Path("sessionId") @pi0.l_2 String sessionId, @Query("instanceId") @pi0.m_2 String instanceId);

    /**
     * Same instanceId rule as putScheduleSession: bit 4 drops the query parameter.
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

    @GET("/meeting/api/v0/{zsoid}/sessions.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<MeetingList> getMeetingList(@Path("zsoid") @pi0.l_2 String zsoid, @Query("index") @pi0.l_2 String index, @Query("count") @pi0.l_2 String count, @Query("listtype") @pi0.l_2 String listType, @Query("sessionType") @pi0.l_2 String sessionType, @Query("zuid") @pi0.l_2 String zuid, @Query("filterType") @pi0.l_2 String filterType, @Query("fetchAllUserSessions") boolean fetchAllUserSessions, @Query("isAllDepartment") boolean isAllDepartment, @Query("datas") @pi0.l_2 String datas);

    /**
     * Bit positions follow parameter order: 4 is count ("20"), 0x10 sessionType ("meeting"), 0x40
     * filterType, 0x80 and 0x100 the two flags (true), 0x200 datas ("list"). The parameters zsoid,
     * index, listType and zuid have no defaults, so bits 1, 2, 8 and 0x20 are ignored.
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
     * A suspend variant: the Continuation argument receives the result, and the Object return may
     * be a suspension marker rather than the response.
     */
    @GET("/api/v0/{zsoid}/participant/{meetingKey}.json")
    @pi0.m_2
    @Headers({"Content-Type: application/json"})
    Object getScheduleParticipantsDeferred(@Path("zsoid") @pi0.l_2 String zsoid, @Path("meetingKey") @pi0.l_2 String meetingKey, @Query("instanceId") @pi0.m_2 String instanceId, @pi0.l_2 Continuation<? super ScheduledParticipantsResponse> continuation);

    /**
     * The continuation is passed through unchanged; only instanceId, on bit 4, has a default.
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

    @GET("/api/v0/{zsoid}/participant/{meetingKey}.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<ScheduledParticipantsResponse> getScheduleParticipants(@Path("zsoid") @pi0.l_2 String zsoid, @Path("meetingKey") @pi0.l_2 String meetingKey, @Query("instanceId") @pi0.m_2 String instanceId);

    static Call getScheduleParticipants$default(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleParticipants");
        }
        if ((mask & 4) != 0) {
            instanceId = null;
        }
        return meetingApi.getScheduleParticipants(zsoid, meetingKey, instanceId);
    }

    @GET("/api/v0/{zsoid}/member.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<MemberDetails> getMemberList(@Path("zsoid") @pi0.l_2 String zsoid, @Query("index") int index, @Query("count") int count);

    /**
     * Example: mask 6 with any index and count sends index=1 and count=5. Note that index starts
     * at 1 here, while getParticipantList starts at "0".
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
     * Uses the v1 path, while getScheduleSessionById uses v0 for the same key.
     */
    @GET("/api/v1/{zsoid}/sessions/{meetingKey}.json")
    @pi0.m_2
    @Headers({"Content-Type: application/json"})
    Object getScheduleSessionDetailsDeferred(@Path("zsoid") @pi0.l_2 String zsoid, @Path("meetingKey") @pi0.l_2 String meetingKey, @Query("instanceId") @pi0.m_2 String instanceId, @pi0.l_2 Continuation<? super ScheduleResponse> continuation);

    static Object getScheduleSessionDetailsDeferred$default(MeetingApi meetingApi, String zsoid, String meetingKey, String instanceId, Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleSessionDetailsDeferred");
        }
        if ((mask & 4) != 0) {
            instanceId = null;
        }
        return meetingApi.getScheduleSessionDetailsDeferred(zsoid, meetingKey, instanceId, continuation);
    }

    @Headers({"Content-Type: application/json"})
    @POST("_chat/v2/chatlets/{entityid}/join")
    @pi0.l_2
    Call<Error> joinChatlet(@Path("entityid") @pi0.l_2 String entityId, @Body @pi0.l_2 JsonObject requestBody);

    @GET("/meeting/api/v0/join/details/{meetingkey}.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getJoinDetails(@Path("meetingkey") @pi0.l_2 String sessionId);

    @GET("meeting/api/v0/session/{meetingKey}.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<ScheduleResponse> getScheduleSession(@Path("meetingKey") @pi0.l_2 String meetingKey);

    @GET("/api/v0/{zsoid}/sessions/{meetingKey}.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<ScheduleResponse> getScheduleSessionById(@Path("zsoid") @pi0.l_2 String zsoid, @Path("meetingKey") @pi0.l_2 String meetingKey);

    @GET("/api/v0/{zsoid}/contacts.json")
    @pi0.l_2
    @Headers({"Content-Type: application/json"})
    Call<com.google.gson.JsonElement> getParticipantList(@Path("zsoid") @pi0.l_2 String zsoid, @Query("contact") @pi0.l_2 String contact, @Query("index") @pi0.l_2 String index, @Query("count") @pi0.l_2 String count);

    /**
     * index defaults to "0" and count to "10"; both are sent as strings.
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

    @Headers({"Content-Type: application/json"})
    @GET("/meeting/api/v0/{zsoid}/getCountryDetails/{sessionId}.json")
    @pi0.l_2
    Call<IxvaLorListResponse> getIxvaLorList(@Path("zsoid") @pi0.l_2 String zsoid, @Path("sessionId") @pi0.l_2 String sessionId, @Query("sendIxvaLorNumber") boolean sendIxvaLorNumber);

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
     * Static forwarders to the $default methods, so Java callers can pass a mask and marker as
     * Kotlin callers would; marker must be null.
     */
    public static final class Defaults {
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
