/*
 * Holds five human-readable screen names, capitalised and space-separated, for use as plain string
 * constants.
 */
package app.callsignal;

public class ScreenNames {
    public static final String CHAT_HEADER = "Chat Header";
    public static final String PROFILE_INFO = "Profile Info";
    public static final String CHATS_LIST = "Chats List";
    public static final String CHAT_ACTION = "Chat Action";
    public static final String SYSTEM_API = "System Api";
}
