/*
 * Declares one lookup, fetchCustomer, that takes MeetingCredentials and returns a Flow of Result2
 * values that wrap StatusRequest.
 */
package app.rpc;

import app.meeting.request.StatusRequest;

import app.network3.Result2;

import app.meeting.request.MeetingCredentials;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface DelegateRepository {
    @NotNull
    Flow<Result2<StatusRequest>> fetchCustomer(@NotNull MeetingCredentials contractNodeWrapper);
}
