package app.rpc;

import app.network3.Result2;

import meeting.request.SearchRequest;

import pi0.l_2;

import zf0.i_2;

import meeting.result.FeedResult;

/**
 * Sends a search request and gets a feed result back.
 */
public interface EventRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<FeedResult>> fetchEvents(@l_2 SearchRequest contractNodeWrapper);
}
