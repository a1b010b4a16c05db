/*
 * Declares one lookup that takes a BaseUrlRequest and returns a Flow of Result2 values that wrap
 * RecordingListRequest, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.RecordingListRequest;

import app.network3.Result2;

import meeting.request.BaseUrlRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface AddressRepository {
    @NotNull
    Flow<Result2<RecordingListRequest>> fetchAddress(@NotNull BaseUrlRequest contractNodeWrapper);
}
