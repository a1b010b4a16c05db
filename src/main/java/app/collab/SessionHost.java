package app.collab;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Owns the connection lifecycle and session status used by the sync client.
 */
public interface SessionHost {
    @NotNull
    SessionStatus getAuthTokenProvider();

    @NotNull
    PublishSubject<ResourceAction> getMessageEvents();

    void setMessageEvents(@NotNull PublishSubject<ResourceAction> events);

    /**
     * Each event lets the client check that its chat is still active and restart if not.
     */
    @NotNull
    PublishSubject<Unit> getConnectionEvents();

    void setConnectionEvents(@NotNull PublishSubject<Unit> source);

    void connect();

    void disconnect();

    void manualReconnect();

    void setAuthTokenProvider(@NotNull SessionStatus sessionStatus);
}
