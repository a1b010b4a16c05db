/*
 * Declares one lookup that takes a JoinRequest and returns a Flow of Result2 values that wrap
 * SessionStatus.
 */
package app.rpc;

import app.meeting.request.SessionStatus;

import app.network3.Result2;

import meeting.request.JoinRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface PaymentRepository {
    @NotNull
    Flow<Result2<SessionStatus>> fetchPayment(@NotNull JoinRequest contractNodeWrapper);
}
