/*
 * Declares one lookup that takes a ParticipantRequest2 and returns a Flow of Result2 values that
 * wrap ConferenceStatusMessage.
 */
package app.rpc;

import app.meeting.request.ConferenceStatusMessage;

import app.network3.Result2;

import meeting.request.ParticipantRequest2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface VendorRepository {
    @NotNull
    Flow<Result2<ConferenceStatusMessage>> fetchVendor(@NotNull ParticipantRequest2 contractNodeWrapper);
}
