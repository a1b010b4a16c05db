package app.rpc;

import app.meeting.request.NullableStatusResponse;

import app.network3.Result2;

import meeting.request.MeetingKeyRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a meeting key request and gets a status result back.
 */
public interface PageRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<NullableStatusResponse>> fetchPage(@l_2 MeetingKeyRequest contractNodeWrapper);
}
