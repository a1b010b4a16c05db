package app.rpc;

import app.meeting.request.SessionAccessRequest;

import app.network3.Result2;

import meeting.request.JsonRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a JSON request and gets session access back.
 */
public interface ProfileRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<SessionAccessRequest>> fetchProfile(@l_2 JsonRequest contractNodeWrapper);
}
