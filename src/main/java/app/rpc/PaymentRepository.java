package app.rpc;

import app.meeting.request.SessionStatus;

import app.network3.Result2;

import meeting.request.JoinRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a join request and gets a session status back.
 */
public interface PaymentRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<SessionStatus>> fetchPayment(@l_2 JoinRequest contractNodeWrapper);
}
