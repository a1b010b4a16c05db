/*
 * Carries one chat search result: its id, title, chat type, last sender and message details,
 * participant count, last message time and a custom-group flag. The constructor fills every field
 * except the team name, which callers add afterwards through setTeamName.
 */
package app.search2;

public class ChatItem extends SearchItem {

    /**
     * Not set by the constructor, so it stays null until setTeamName is called.
     */
    public String teamName;

    public String chatId;

    public String title;

    public int chatType;

    public String lastSenderId;

    public int participantsCount;

    public String lastMsgInfo;

    /**
     * Stored as the raw int passed in; this class gives its values no meaning.
     */
    public int deleted;

    /**
     * Kept as a long exactly as given; this class fixes no unit for it.
     */
    public long lastMsgTime;

    public boolean customGroup;

    public ChatItem(String chatId, String title, int chatType, String lastSenderId, int participantsCount, String lastMsgInfo, int deleted, long lastMsgTime, boolean customGroup, int type) {
        super(type);
        this.chatId = chatId;
        this.title = title;
        this.chatType = chatType;
        this.lastSenderId = lastSenderId;
        this.participantsCount = participantsCount;
        this.lastMsgInfo = lastMsgInfo;
        this.deleted = deleted;
        this.lastMsgTime = lastMsgTime;
        this.customGroup = customGroup;
    }

    public String getLastSenderId() {
        return lastSenderId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getLastMsgInfo() {
        return lastMsgInfo;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public int getParticipantsCount() {
        return participantsCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCustomGroup() {
        return customGroup;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
