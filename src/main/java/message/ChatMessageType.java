package message;

/**
 * The kind of a chat message, by the numeric code sent as its "mtype".
 */
public class ChatMessageType {
    public int type;

    public ChatMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
