package app.chat.model;

/**
 * The message a file or reply is sent in answer to, as the upload reads it from a message's
 * "opr_replydetails": the chat it comes from and the uid of the message replied to go to the
 * server as the upload's reply-from and reply-to; the chat title and message time name it.
 */
public class ChatFileRef {
    public final String replyFrom;
    public final String replyTo;
    public final String chatTitle;
    public final String msgTime;

    public ChatFileRef(String chid, String msguid, String chatTitle, String msgTime) {
        this.replyFrom = chid;
        this.replyTo = msguid;
        this.chatTitle = chatTitle;
        this.msgTime = msgTime;
    }
}
