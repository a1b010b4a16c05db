/*
 * Declares one lookup that takes a SearchRequest and returns a Flow of Result2 values that wrap
 * FeedResult.
 */
package app.rpc;

import app.network3.Result2;

import meeting.request.SearchRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

import app.feed.FeedResult;

public interface EventRepository {
    @NotNull
    Flow<Result2<FeedResult>> fetchEvents(@NotNull SearchRequest contractNodeWrapper);
}
