package app.rpc;

import app.meeting.request.HandoutDownloadState;
import app.meeting.request.RequestStatusEvent;
import app.meeting.request.StatusRequest2;

import app.network3.Result2;

import meeting.request.HandoutRequest;
import meeting.request.HandoutRequest2;
import meeting.request.HandoutRequest3;
import meeting.request.HandoutRequest4;
import meeting.request.HandoutsRequest;
import meeting.request.UserSessionRequest2;

import pi0.l_2;

import zf0.i_2;

/**
 * Handout operations, each with its own request type.
 */
public interface ListRepository {
    /**
     * Each handout request type is bound to exactly one method, so the overloads never clash.
     */
    @l_2
    i_2<Result2<RequestStatusEvent>> fetchSettings(@l_2 HandoutsRequest contractNodeWrapper);

    /**
     * Returns a RequestStatusEvent, the same result type as fetchSettings.
     */
    @l_2
    i_2<Result2<RequestStatusEvent>> fetchPreferences(@l_2 HandoutRequest2 contractNodeWrapper);

    /**
     * Also returns a RequestStatusEvent.
     */
    @l_2
    i_2<Result2<RequestStatusEvent>> fetchHistory(@l_2 HandoutRequest contractNodeWrapper);

    /**
     * Takes a user session request and returns a download state, not a status event.
     */
    @l_2
    i_2<Result2<HandoutDownloadState>> fetchAlerts(@l_2 UserSessionRequest2 contractNodeWrapper);

    /**
     * Returns a StatusRequest2, unlike the other methods here.
     */
    @l_2
    i_2<Result2<StatusRequest2>> fetchFeed(@l_2 HandoutRequest4 contractNodeWrapper);

    /**
     * Returns a RequestStatusEvent.
     */
    @l_2
    i_2<Result2<RequestStatusEvent>> fetchNotes(@l_2 HandoutRequest3 contractNodeWrapper);
}
