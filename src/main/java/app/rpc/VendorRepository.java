package app.rpc;

import app.meeting.request.ConferenceStatusMessage;

import app.network3.Result2;

import meeting.request.ParticipantRequest2;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a conference status message for a participant request.
 */
public interface VendorRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<ConferenceStatusMessage>> fetchVendor(@l_2 ParticipantRequest2 contractNodeWrapper);
}
