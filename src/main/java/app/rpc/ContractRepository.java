/*
 * Declares one lookup that takes a ParamRequest and returns a Flow of Result2 values that wrap
 * MeetingParamsState, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.MeetingParamsState;

import app.network3.Result2;

import meeting.request.ParamRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface ContractRepository {
    @NotNull
    Flow<Result2<MeetingParamsState>> fetchContract(@NotNull ParamRequest contractNodeWrapper);
}
