package app.collab;

import ge0.t2_2;

import pi0.l_2;

/**
 * Owns the connection lifecycle and session status used by the sync client.
 */
public interface SessionHost {
    @l_2
    SessionStatus sessionStatus();

    @l_2
    ae0.e_2<ResourceAction> resourceEvents();

    /**
     * Each event lets the client check that its chat is still active and restart if not.
     */
    @l_2
    ae0.e_2<t2_2> unitEvents();

    void setUnitSource(@l_2 ae0.e_2<t2_2> source);

    void start();

    void stop();

    void restart();

    void setSessionStatus(@l_2 SessionStatus sessionStatus);
}
