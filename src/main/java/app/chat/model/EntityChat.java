/*
 * Builds a chat of the entity chat type with no photo id, storing the given participant table
 * directly in the shared participants field that getParticipants returns.
 */
package app.chat.model;

import app.chatapi.ChatRequests;

import java.util.Hashtable;

public class EntityChat extends BaseChat {

    public EntityChat(String chid, String title, Hashtable participants, int participantscount, String drfft, String draft_reply, long _muteTime, int deleted, boolean _isCustomgroup, int isprivate){
        super(chid, ChatRequests.ChatType.ENTITYCHAT.getNumericType(), title, participantscount, drfft, draft_reply, null, _muteTime, deleted, _isCustomgroup, isprivate);
        this.participants = participants;
    }

    @Override
    public Hashtable getParticipants() {
        return participants;
    }
}
