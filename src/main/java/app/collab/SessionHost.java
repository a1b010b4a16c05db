package app.collab;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Owns the connection lifecycle and session status used by the sync client.
 */
public interface SessionHost {
    @NotNull
    SessionStatus sessionStatus();

    @NotNull
    ae0.e_2<ResourceAction> resourceEvents();

    /**
     * Each event lets the client check that its chat is still active and restart if not.
     */
    @NotNull
    ae0.e_2<t2_2> unitEvents();

    void setUnitSource(@NotNull ae0.e_2<t2_2> source);

    void start();

    void stop();

    void restart();

    void setSessionStatus(@NotNull SessionStatus sessionStatus);
}
