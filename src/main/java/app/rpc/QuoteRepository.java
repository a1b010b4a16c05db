package app.rpc;

import app.meeting.request.PollStatusResponse;

import app.network3.Result2;

import meeting.request.PollRequest4;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a poll request and gets a poll status back.
 */
public interface QuoteRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<PollStatusResponse>> fetchQuote(@l_2 PollRequest4 contractNodeWrapper);
}
