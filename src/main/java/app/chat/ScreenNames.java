/*
 * Holds fixed string constants, one per screen, grouped into settings screens and chat screens.
 * Each value is the screen's name in upper camel case.
 */
package app.chat;

public class ScreenNames {

    public static final String settings = "Settings";
    public static final String settingsTheme = "SettingsTheme";
    public static final String settingsStatus = "SettingsStatus";


    public static final String chatActivity = "ChatActivity";
    public static final String contactView = "ContactView";
    public static final String channelView = "ChannelView";
    public static final String chatBase = "ChatBase";
    public static final String chatHistory = "ChatHistory";
    public static final String pinnedView = "PinnedView";

}
