package app.rpc;

import app.meeting.request.ChatParamsRequest;
import app.meeting.request.JoinMeetingByTokenRequest;

import app.network3.Result2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Joins a meeting by token and gets chat params back.
 */
public interface InvoiceRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<ChatParamsRequest>> fetchInvoice(@NotNull JoinMeetingByTokenRequest contractNodeWrapper);
}
