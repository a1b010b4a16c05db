package app.rpc;

import app.meeting.request.StatusUpdate;

import app.network3.Result2;

import meeting.request.SessionJoinInfo;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a status update for session join info.
 */
public interface AuditRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<StatusUpdate>> fetchAudit(@l_2 SessionJoinInfo contractNodeWrapper);
}
