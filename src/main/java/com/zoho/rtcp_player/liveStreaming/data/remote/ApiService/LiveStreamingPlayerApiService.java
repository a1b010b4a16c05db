/*
 * Declares the Retrofit HTTP endpoints the player calls: user verification, client-token fetch,
 * reaction posting and client-stats upload. Each one is a suspend function that returns Retrofit's
 * Response wrapper, so an HTTP error status comes back as a Response to inspect rather than being
 * thrown. Every path starts with a slash, so Retrofit resolves it against the host root of the
 * base URL and drops any base path.
 */
package com.zoho.rtcp_player.liveStreaming.data.remote.ApiService;

import com.zoho.rtcp_player.liveStreaming.data.remote.responses.GetClientTokenResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveStreamingPlayerApiService {

    @GET("/wsrtcp/verifyuser")
    Object verifyUser(
            @Header("Origin") @NotNull String origin,
            @Query("confkey") @NotNull String confKey,
            @Query("lstoken") @NotNull String lsToken,
            @Query("viewerid") @NotNull String viewerId,
            @NotNull Continuation<? super Response<String>> $completion);

    /**
     * user_id fills the {user_id} path segment, and Retrofit URL-encodes the value by default.
     */
    @GET("/_wmsrtc/v2/livestream/{user_id}/getclienttoken")
    Object fetchClientTokenRemote(
            @Path("user_id") @NotNull String userId,
            @Query("callkey") @NotNull String callKey,
            @Query("clientotp") @NotNull String clientOtp,
            @NotNull Continuation<? super Response<GetClientTokenResponse>> $completion);

    /**
     * The body is a prebuilt RequestBody, so the caller chooses its serialisation and content
     * type. The access token travels as a header, not in the body.
     */
    @POST("/_wmsrtc/v2/livestream/{conferenceId}/reactions")
    Object postReaction(
            @Path("conferenceId") @NotNull String conferenceId,
            @Header("Origin") @NotNull String origin,
            @Header("x-client-access-token") @NotNull String clientAccessToken,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Response<Unit>> $completion);

    @POST("/clientstats")
    Object postClientStats(
            @Header("Origin") @NotNull String origin,
            @Header("x-client-access-token") @NotNull String clientAccessToken,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Response<Unit>> $completion);
}
