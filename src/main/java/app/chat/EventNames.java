/*
 * Fixed string names for chat, media, member, unread, reminder, network and sync events, and for a
 * chat id key, kept as constants so every sender and listener using them shares one spelling.
 */
package app.chat;

public class EventNames {
    /**
     * Changing a value changes what every user of the constant sends or matches, so keep values
     * stable.
     */
    public static final String CHAT_MESSAGE = "chatmessage";
    public static final String FETCH_GIFS = "fetchgifs";
    public static final String MEDIA_PREVIEW = "mediapreview";
    public static final String ADD_MEMBER = "addmember";
    public static final String UNREAD_COUNT = "unreadcount";
    public static final String DRECONNECTIONS = "dreconnections";
    public static final String REFRESH_STAR_FRAGMENT = "refresh_star_fragment";
    public static final String REMINDERS_FRAGMENT_LISTENER = "reminders__fragment_listener";
    public static final String REMINDER_INFO_LISTENER = "reminder_info_listener";
    public static final String PRIME_TIME = "primetime";
    public static final String UPLOAD_FORM_ATTACHMENT="upload_form_attachment";
    public static final String NETWORK_RECEIVER="network_receiver";
    public static final String MOB_SYNC_RECEIVER="mob_sync_receiver";
    public static final String ENTITY_JOINED="entity_joined";
    public static final String ENTITY_NEW_MESSAGE="entity_new_message";
    public static final String CHAT_ID= "chat_id";
}
