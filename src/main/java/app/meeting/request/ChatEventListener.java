package app.meeting.request;

import meeting.model.Session2;

/**
 * Callbacks for a chat session's start, its end and each incoming message.
 */
public interface ChatEventListener {
    void onSessionStarted(@pi0.m_2 Session2 session);

    void onSessionEnded(@pi0.l_2 Session2 session);

    void onMessageReceived(@pi0.l_2 Session2 session, @pi0.l_2 String message);
}
