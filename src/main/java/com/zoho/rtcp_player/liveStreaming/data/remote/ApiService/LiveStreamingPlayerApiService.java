package com.zoho.rtcp_player.liveStreaming.data.remote.ApiService;

import com.zoho.rtcp_player.liveStreaming.data.remote.responses.GetClientTokenResponse;

import ge0.t2_2;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import pi0.l_2;
import pi0.m_2;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the live stream player. Each call suspends and returns the raw Response,
 * so the status code must be checked by the caller.
 */
public interface LiveStreamingPlayerApiService {

    @GET("/wsrtcp/verifyuser")
    @m_2
    Object verifyUser(
            @Header("Origin") @l_2 String origin,
            @Query("confkey") @l_2 String confKey,
            @Query("lstoken") @l_2 String lsToken,
            @Query("viewerid") @l_2 String viewerId,
            @l_2 Continuation<? super Response<String>> $completion);

    /**
     * The user_id path segment and the callkey and clientotp query values are all required and
     * non-null.
     */
    @GET("/_wmsrtc/v2/livestream/{user_id}/getclienttoken")
    @m_2 Object fetchClientTokenRemote(
            @Path("user_id") @l_2 String userId,
            @Query("callkey") @l_2 String callKey,
            @Query("clientotp") @l_2 String clientOtp,
            @l_2 Continuation<? super Response<GetClientTokenResponse>> $completion);

    /**
     * Requests carry the client access token in a custom header, so it must be fetched before
     * reactions are posted.
     */
    @POST("/_wmsrtc/v2/livestream/{conferenceId}/reactions")
    @m_2 Object postReaction(
            @Path("conferenceId") @l_2 String conferenceId,
            @Header("Origin") @l_2 String origin,
            @Header("x-client-access-token") @l_2 String clientAccessToken,
            @Body @l_2 RequestBody body,
            @l_2 Continuation<? super Response<t2_2>> $completion);

    /**
     * Absolute path, so it resolves against the host root and not under the livestream prefix.
     */
    @POST("/clientstats")
    @m_2 Object postClientStats(
            @Header("Origin") @l_2 String origin,
            @Header("x-client-access-token") @l_2 String clientAccessToken,
            @Body @l_2 RequestBody body,
            @l_2 Continuation<? super Response<t2_2>> $completion);
}
