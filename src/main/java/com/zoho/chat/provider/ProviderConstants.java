/*
 * Holds the string names of the app's data tables, so code refers to each table through one
 * constant instead of repeating the literal.
 */
package com.zoho.chat.provider;

public class ProviderConstants {

    /**
     * Interface fields are implicitly public static final, so each of these is a compile-time
     * constant that the compiler copies into every class using it. After changing a value, those
     * classes must be rebuilt too.
     */
    public interface TableNames {
        String ZOHO_CONTACT = "zohocontact";

        String ZOHO_CONTACT_INVITE = "zohocontactinvite";

        String SEARCH_KEY = "searchkey";
        String ZOHO_CHAT_HISTORY = "zohochathistory";
        String ZOHO_CHAT_SEARCH_HISTORY = "zohochatsearchhistory";
        String ZOHO_CHAT_GMEMBERS = "zohochatgmembers";
        String ZOHO_CHAT_SEARCH_MESSAGE = "zohochatsearchmessage";
        String ZOHO_CHAT_HISTORY_MESSAGE = "zohochathistorymessage";
        String ZOHO_CHAT_PINNED_HISTORY = "zohochatpinnedhistory";
        String ZOHO_CHAT_ORG_GROUP = "zohochatorggroup";
        String PUSH_NOTIFICATION = "pushnotification";
        String ZOHO_PROJECTS_CHAT = "zohoprojectschat";

        String GUEST_CHAT_MEMBERS = "guestchatmembers";

        String ZOHO_CHANNEL = "zohochannel";
        String ZOHO_CHANNEL_MEMBERS = "zohochannelmembers";
        String CONTACT = "contact";
        String GEOFENCING = "geofencing";
        String ZOMOJI_USAGE = "zomojiusage";
        String COMMAND = "command";
        String MESSAGE_VERSION="messageversion";
        String MESSAGE_REACTIONS="message_reactions";
        String MSG_ACTIONS = "msgactions";
        String REMINDERS = "reminders";
        String REMINDER_ASSIGNEES = "reminder_assignees";
        String PIN_MESSAGES = "pin_messages";
        String AV_LOG = "avlog";
        String RECENT_CHATS_SYNC = "recentchatssync";
        String USER_INFO_DATA = "user_info_data";

        String ZOHO_CHAT_MEMBERS = "zohochatmembers";
        /**
         * Values are kept exactly as written, mixed case included. Each must match the name the
         * table was created with, or lookups will address a different table.
         */
        String NEARBY_PLACES = "NearbyPlaces";
        String MENTIONS = "Mentions";
        String STARS = "Stars";
        String CHAT_SEARCH ="ChatSearch";
        String BOT = "bot";
        String DEPARTMENT = "department";
        String MESSAGE_SYNC = "messagesync";

    }
}
