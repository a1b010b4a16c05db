/*
 * Holds one channel search result: its name, descriptive text, photo and chat ids, and a
 * subscription flag. The row kind is passed up to SearchItem.
 */
package app.search2;

public class ChannelItem extends SearchItem {

    public boolean subscribed;

    public String photoId;

    public String id;

    public String desc;

    public String name;

    public String appDetails;

    public String chatId;

    public ChannelItem(String name, String appDetails, String desc, String photoId, String chatId, String id,  int subscribed, int type) {
        super(type);
        this.name = name;
        this.appDetails = appDetails;
        this.desc = desc;
        this.photoId = photoId;
        this.chatId = chatId;
        this.id = id;
        // Subscription arrives as an int code. Both 1 and 2 mean subscribed, while 0 or any other
        // value becomes false, so the original code is not kept.
        this.subscribed = (subscribed == 1) || (subscribed == 2);
    }

    public String getAppDetails() {
        return appDetails;
    }

    public String getChatId() {
        return chatId;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoId() {
        return photoId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
