package app.account;

/**
 * A chat's title as stored and the name shown for it (unescaped, a channel's with its '#'), kept
 * in ChannelCache so the list builds the shown name once per title.
 */
public class ChannelNameEntry {

    public String title;
    public String displayName;

    public ChannelNameEntry(String title, String displayName) {
        this.title = title;
        this.displayName = displayName;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
