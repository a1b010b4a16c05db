/*
 * Models a bot chat. It passes the common chat fields to BaseChat with the bot numeric type and
 * zero for two further arguments, and keeps bot-specific details as public fields with getters.
 * The state field drives isJoined and isStarted.
 */
package app.chat.model;

import app.chatapi.ChatRequests;

public class BotChatInfo extends BaseChat {
    public String id;
    public String uniqueName;
    /**
     * 1 means joined and 2 means started, as isJoined and isStarted read it; started also counts
     * as joined.
     */
    public int state;
    public String desc;
    public String appDetails;
    public String accessLevel;
    public int userCount;
    public String creator;
    public String statusMessage;
    public String storeAppId;
    public String actionHandle;
    public boolean found;

    public BotChatInfo(String id, String chid, String title, String un, String creator, String draft, String draft_reply, String photoid, String desc, long mute, int state, String appdetails, String accesslevel, int usercount, boolean isCustomGroup, String statusmsg, String store_app_id, String actionhandle, int isprivate, boolean isfound) {
        super(chid, ChatRequests.ChatType.BOT.getNumericType(), title, 0, draft, draft_reply, photoid, mute, 0, isCustomGroup, isprivate);
        this.desc = desc;
        this.id = id;
        this.state = state;
        this.uniqueName = un;
        this.accessLevel = accesslevel;
        this.appDetails = appdetails;
        this.creator = creator;
        this.userCount = usercount;
        this.statusMessage = statusmsg;
        this.actionHandle = actionhandle;
        this.storeAppId = store_app_id;
        this.found = isfound;
    }

    public String getAccessLevel() {
        return this.accessLevel;
    }

    public String getActionHandle() {
        return this.actionHandle;
    }

    public String getAppDetails() {
        return this.appDetails;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getDescription() {
        return this.desc;
    }

    public String getId() {
        return this.id;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public String getStoreAppId() {
        return this.storeAppId;
    }

    public String getUniqueName() {
        return this.uniqueName;
    }

    public int getUserCount() {
        return this.userCount;
    }

    /**
     * Only state 2.
     */
    public boolean isStarted() {
        return this.state == 2;
    }

    public boolean isFound() {
        return this.found;
    }

    /**
     * State 1 or 2; 0 or any other value is not joined.
     */
    public boolean isJoined() {
        return this.state == 1 || isStarted();
    }

    public void setActionHandle(String actionHandle) {
        this.actionHandle = actionHandle;
    }

    /**
     * Besides actionHandle and storeAppId, found is the only field given a setter.
     */
    public void setFound(boolean found) {
        this.found = found;
    }

    public void setStoreAppId(String storeAppId) {
        this.storeAppId = storeAppId;
    }
}
