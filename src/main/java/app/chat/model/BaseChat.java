/*
 * Holds the fields shared by every in-memory chat kind, such as id, type, title, drafts, mute
 * time, flags, participants and loaded chunk ids. Subclasses supply these through the constructor
 * and add their own data. The int flags are read through is methods that treat only the value 1 as
 * set.
 */
package app.chat.model;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;

import java.util.ArrayList;
import java.util.Hashtable;

public class BaseChat {
    public String title;
    public String photoId;
    public String chatId;
    public int chatType;
    /**
     * 1 means deleted; isDeleted treats every other value as not deleted.
     */
    public int deleted;
    /**
     * isMuted counts any value above zero as muted; zero or a negative value means not muted.
     */
    public long muteTime;
    public String draft, draftReply;
    public boolean customGroup;
    public int participantCount;
    /**
     * isPrivate treats only the value 1 as private.
     */
    public int privateFlag;
    public Hashtable participants;
    public String wmsId,wmsName;
    /**
     * Starts false and changes only through setActive.
     */
    public boolean active = false;
    /**
     * Starts as an empty list, so addChunkId works before setChunkIds is ever called. setChunkIds
     * swaps in the caller's list object, so later adds go into that list.
     */
    public ArrayList<String> chunkIds = new ArrayList<>();
    public long unreadTime;
    public boolean guestChat;


    /**
     * participants, guestChat, active, wmsId, wmsName and unreadTime are not taken here and keep
     * their defaults until a setter runs.
     */
    public BaseChat(String chid, int ctype, String title, int _participantscount, String drfft, String draft_reply, String _photoId, long _muteTime, int deleted, boolean _isCustomgroup, int isprivate){
        chatId = chid;
        chatType = ctype;
        photoId = _photoId;
        this.title = title;
        participantCount = _participantscount;
        muteTime = _muteTime;
        this.draft=drfft;
        this.draftReply=draft_reply;
        this.deleted = deleted;
        this.customGroup =_isCustomgroup;
        this.privateFlag = isprivate;
    }


    public void setParticipants(Hashtable participants){
        this.participants = participants;
    }

    public void setParticipantCount(int participantCount) {
        this.participantCount = participantCount;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resolves the display name right away through ChatHelper, passing null as the third argument.
     * wmsName therefore holds the name known at call time and is not refreshed when only wmsId is
     * read later.
     */
    public void setWmsId(CliqUser cliqUser,String wmsid) {
        this.wmsId = wmsid;
        this.wmsName = ChatHelper.resolveDisplayName(cliqUser,wmsid,null);
    }

    public void setUnreadTime(long unreadTime) {
        this.unreadTime = unreadTime;
    }

    public void setChunkIds(ArrayList visibleChunk) {
        this.chunkIds = visibleChunk;
    }

    /**
     * Skips ids already present, so each chunk id is kept once in first-added order. The contains
     * check makes each add linear in the list size.
     */
    public void addChunkId(String chunkId){
        if(!chunkIds.contains(chunkId)) {
            this.chunkIds.add(chunkId);
        }
    }

    public String getChatId() {
        return chatId;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDraft() {
        return draft;
    }

    public String getDraftReply() {
        return draftReply;
    }

    public long getMuteTime() {
        return muteTime;
    }

    public Hashtable getParticipants() {
        return participants;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getTitle() {
        return title;
    }

    public int getChatType() {
        return chatType;
    }

    public String getWmsId() {
        return wmsId;
    }

    public String getWmsName() {
        return wmsName;
    }

    public long getUnreadTime() {
        return unreadTime;
    }

    public ArrayList getChunkIds() {
        return chunkIds;
    }

    public boolean isCustomGroup() {
        return customGroup;
    }

    public boolean isDeleted() {
        return deleted == 1;
    }

    public boolean isGuestChat() {
        return guestChat;
    }

    public boolean isMuted() {
        return muteTime > 0;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isPrivate(){
        return privateFlag == 1;
    }

    public void setDraft(String drft) {
        this.draft = drft;
    }


    public void setDraftReply(String draft_reply) {
        this.draftReply = draft_reply;
    }

    public void setGuestChat(boolean guestChat) {
        this.guestChat = guestChat;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMuteTime(long muteTime) {
        this.muteTime = muteTime;
    }
}
