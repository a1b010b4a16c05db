/*
 * Groups six Flow-returning lookups, each with its own request class. Four of them, fetchSettings,
 * fetchPreferences, fetchHistory and fetchNotes, emit Result2 of RequestStatusEvent. fetchAlerts
 * emits HandoutDownloadState and fetchFeed emits StatusRequest2. No two methods share a parameter
 * type, so the request class a caller holds fixes which method it can call.
 */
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

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface ListRepository {
    @NotNull
    Flow<Result2<RequestStatusEvent>> fetchSettings(@NotNull HandoutsRequest contractNodeWrapper);

    @NotNull
    Flow<Result2<RequestStatusEvent>> fetchPreferences(@NotNull HandoutRequest2 contractNodeWrapper);

    @NotNull
    Flow<Result2<RequestStatusEvent>> fetchHistory(@NotNull HandoutRequest contractNodeWrapper);

    /**
     * This one and fetchFeed are the only methods here whose result type differs from
     * RequestStatusEvent.
     */
    @NotNull
    Flow<Result2<HandoutDownloadState>> fetchAlerts(@NotNull UserSessionRequest2 contractNodeWrapper);

    @NotNull
    Flow<Result2<StatusRequest2>> fetchFeed(@NotNull HandoutRequest4 contractNodeWrapper);

    @NotNull
    Flow<Result2<RequestStatusEvent>> fetchNotes(@NotNull HandoutRequest3 contractNodeWrapper);
}
