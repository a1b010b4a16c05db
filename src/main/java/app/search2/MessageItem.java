/*
 * Represents one message search hit: title, sender id and name, message text, attached file name
 * and comment, sharing value, owning chat id and time. Every field but scName comes from the
 * constructor. scName is attached later with setScName, and the row kind goes to SearchItem.
 */
package app.search2;

public class MessageItem extends SearchItem {

    /**
     * Null until setScName runs, since the constructor does not take it.
     */
    public String scName;

    public String title;

    public String sender;

    public String senderName;

    public String message;

    public String fileName;

    public String fileComment;

    public String sharing;

    public String chatId;

    /**
     * Stored unchanged as a long; no conversion or unit is applied here.
     */
    public long time;

    public MessageItem(String title,  String sender, String senderName, String message, String fileName, String fileComment, String sharing, String chatId, long time, int type) {
        super(type);

        this.title = title;
        this.sender = sender;
        this.senderName = senderName;
        this.message = message;
        this.fileName = fileName;
        this.fileComment = fileComment;
        this.sharing = sharing;
        this.chatId = chatId;
        this.time = time;
    }

    public String getChatId() {
        return chatId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getFileComment() {
        return fileComment;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMessage() {
        return message;
    }

    public String getScName() {
        return scName;
    }

    public String getSender() {
        return sender;
    }

    public String getSharing() {
        return sharing;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }
}
