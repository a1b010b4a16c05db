/*
 * Builds a chat of a caller-chosen type with no photo id, then sets its participant table and sets
 * the guest flag from isguestchat.
 */
package app.chat.model;

import java.util.Hashtable;

public class GuestChat extends BaseChat {

    public GuestChat(String chid, int ctype, String title, Hashtable participants, int participantscount, String drfft, String draft_reply, long _muteTime, int deleted, boolean _isCustomgroup, int isprivate, boolean isguestchat){
        super(chid, ctype, title, participantscount, drfft, draft_reply, null, _muteTime, deleted, _isCustomgroup, isprivate);
        setParticipants(participants);
        this.setGuestChat(isguestchat);
    }
}
