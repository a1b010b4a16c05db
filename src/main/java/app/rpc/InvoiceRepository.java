package app.rpc;

import app.meeting.request.ChatParamsRequest;
import app.meeting.request.JoinMeetingByTokenRequest;

import app.network3.Result2;

import pi0.l_2;

import zf0.i_2;

/**
 * Joins a meeting by token and gets chat params back.
 */
public interface InvoiceRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<ChatParamsRequest>> fetchInvoice(@l_2 JoinMeetingByTokenRequest contractNodeWrapper);
}
