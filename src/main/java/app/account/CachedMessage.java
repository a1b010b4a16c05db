package app.account;

import app.chat.sync.ChatHelper;

/**
 * A chat's last-message preview as the chat list last drew it, kept in ChannelCache with the
 * message time and sender it was built for, so the list can reuse it while both still hold.
 */
public class CachedMessage {

    private final CharSequence text;
    private final long time;
    private final String sender;
    private final String senderName;
    private final boolean invalid;

    public CachedMessage(CharSequence text, long time, String sender, String senderName, boolean invalid) {
        this.text = text;
        this.time = time;
        this.sender = sender;
        this.senderName = senderName;
        this.invalid = invalid;
    }

    public CharSequence getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /**
     * Whether the sender's name resolves now (from the contacts, else dname) to the name the
     * preview was built with; a renamed sender makes the preview stale.
     */
    public boolean matchesSender(CliqUser cliqUser, String dname) {
        String name = ChatHelper.resolveDisplayName(cliqUser, sender, dname);
        return name == null ? senderName == null : name.equals(senderName);
    }
}
