package app.rpc;

import app.meeting.request.RequestStatusHolder;

import app.network3.Result2;

import meeting.request.ParticipantSessionRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets a request status holder for a participant session request.
 */
public interface TicketRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<RequestStatusHolder>> fetchTicket(@NotNull ParticipantSessionRequest contractNodeWrapper);
}
