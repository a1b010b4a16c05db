/*
 * Declares one lookup that takes a PollRequest4 and returns a Flow of Result2 values that wrap
 * PollStatusResponse.
 */
package app.rpc;

import app.meeting.request.PollStatusResponse;

import app.network3.Result2;

import meeting.request.PollRequest4;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface QuoteRepository {
    @NotNull
    Flow<Result2<PollStatusResponse>> fetchQuote(@NotNull PollRequest4 contractNodeWrapper);
}
