/*
 * Declares one lookup that takes a MeetingInfoRequest and returns a Flow of Result2 values that
 * wrap CountryDetailsResponse, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.CountryDetailsResponse;

import app.network3.Result2;

import meeting.request.MeetingInfoRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface DiscountRepository {
    @NotNull
    Flow<Result2<CountryDetailsResponse>> fetchDiscount(@NotNull MeetingInfoRequest contractNodeWrapper);
}
