/*
 * Defines a Retrofit GET on /rtcviewer, run as a suspend call through the continuation, that
 * returns the whole HTTP Response with a String body.
 */
package com.zoho.rtcp_player.recording.data.remote.ApiService;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface RecordingPlayerApiService {

    /**
     * The leading slash makes the path resolve from the base URL's host root; origin is sent as a
     * header and the three keys as query parameters.
     */
    @GET("/rtcviewer")
    Object getRtcViewer(
            @Header("Origin") @NonNull String origin,
            @Query("confkey") @NonNull String confKey,
            @Query("vodkey") @NonNull String vodKey,
            @Query("pbtoken") @NonNull String pbToken,
            @NonNull Continuation<? super Response<String>> $completion
    );
}
