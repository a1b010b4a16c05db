package app.rpc;

import app.meeting.request.RequestStatusHolder;

import app.network3.Result2;

import meeting.request.ParticipantSessionRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a request status holder for a participant session request.
 */
public interface TicketRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<RequestStatusHolder>> fetchTicket(@l_2 ParticipantSessionRequest contractNodeWrapper);
}
