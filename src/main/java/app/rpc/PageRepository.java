package app.rpc;

import app.meeting.request.NullableStatusResponse;

import app.network3.Result2;

import meeting.request.MeetingKeyRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Sends a meeting key request and gets a status result back.
 */
public interface PageRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<NullableStatusResponse>> fetchPage(@NotNull MeetingKeyRequest contractNodeWrapper);
}
