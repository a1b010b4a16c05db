package app.rpc;

import app.meeting.request.ConnectionStatusEvent;

import app.network3.Result2;

import meeting.request.ActionSessionRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a connection status event for an action session request.
 */
public interface TimelineRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<ConnectionStatusEvent>> fetchTimeline(@l_2 ActionSessionRequest contractNodeWrapper);
}
