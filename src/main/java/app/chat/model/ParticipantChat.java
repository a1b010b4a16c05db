/*
 * Builds a chat of the caller-given type with no photo id and stores the given participant table
 * through setParticipants, and getParticipants then returns that table unchanged.
 */
package app.chat.model;

import java.util.Hashtable;

public class ParticipantChat extends BaseChat {

    public ParticipantChat(String chid, int ctype, String title, Hashtable participants, int participantscount, String drfft, String draft_reply, long _muteTime, int deleted, boolean _isCustomgroup, int isprivate){
        super(chid, ctype, title, participantscount, drfft, draft_reply, null, _muteTime, deleted, _isCustomgroup, isprivate);
        setParticipants(participants);
    }

    @Override
    public Hashtable getParticipants() {
        return participants;
    }
}
