package app.rpc;

import app.meeting.request.ServerJsonRequest;

import app.network3.Result2;

import meeting.request.PresenceRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a presence request and gets a server JSON result back.
 */
public interface BadgeRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<ServerJsonRequest>> fetchBadges(@l_2 PresenceRequest contractNodeWrapper);
}
