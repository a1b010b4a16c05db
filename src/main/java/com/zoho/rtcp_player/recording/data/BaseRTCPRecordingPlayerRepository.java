/*
 * Declares one operation, written in Kotlin coroutine form, that resolves a playback URL from an
 * origin and three keys and delivers an RTCPPlayerResult<String> through the trailing
 * continuation.
 */
package com.zoho.rtcp_player.recording.data;

import com.zoho.rtcp_player.utils.RTCPPlayerResult;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public interface BaseRTCPRecordingPlayerRepository {
    Object fetchPlaybackUrl(
            @NonNull String origin,
            @NonNull String confKey,
            @NonNull String vodKey,
            @NonNull String pbToken,
            @NonNull Continuation<? super RTCPPlayerResult<String>> $completion
    );
}
