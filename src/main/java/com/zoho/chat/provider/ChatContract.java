/*
 * Defines the naming contract shared by the chat app's content provider and its SQLite tables. It
 * holds string constants for URI path segments, one nested entity class per table that builds
 * content URIs and MIME types, one column interface per table with column names and a CREATE TABLE
 * statement, and enums that pair states with integer codes. Each entity class implements
 * BaseColumns and its column interface, so one name such as Contact exposes the URI helpers, the
 * column constants and the table SQL together. Every CONTENT_URI is derived from the static
 * BASE_URI, which is assigned outside this class and read once when each entity class is
 * initialized, so it must be set before any entity class is first used.
 */
package com.zoho.chat.provider;

import android.net.Uri;
import android.provider.BaseColumns;


/**
 * All members are static, so nothing here needs an instance; the only mutable state is the pair of
 * static fields AUTHORITY and BASE_URI.
 */
public class ChatContract {

    public static final String CONTACT_TABLE = "Contact";
    public static final String HISTORY_TABLE = "History";
    public static final String HISTORY_SEARCH_TABLE = "HistorySearch";
    public static final String PINNED_HISTORY_TABLE ="PinnedHistory";
    public static final String CHAT_HISTORY_MESSAGE_TABLE ="ChatHistoryMessage";
    public static final String USER_DATA_TABLE = "UserData";
    /**
     * Note the lower-case i in the value; URI paths built from it use exactly this spelling.
     */
    public static final String CONTACT_INVITE_TABLE = "Contactinvite";
    public static final String SEARCH_KEY_TABLE = "SearchKey";
    public static final String PUSH_NOTIFICATION_TABLE = "PushNotification";
    public static final String PROJECTS_CHAT_TABLE = "ProjectsChat";
    public static final String CHANNEL_CHAT_TABLE = "ChannelChat";
    public static final String PHONE_CONTACT_TABLE = "PhoneContact";
    public static final String GEO_FENCING_TABLE = "GeoFencing";
    public static final String COMMAND_TABLE = "Command";
    public static final String ORG_GROUP_TABLE = "ORGGroup";
    /**
     * Also the table name inside MentionsColumns.CREATE_TABLE_SQL, so renaming it changes the URI
     * path and the created table at once.
     */
    public static final String MENTIONS_TABLE = "Mentions";
    /**
     * Also the table name inside StarsColumns.CREATE_TABLE_SQL, with the same double role as
     * MENTIONS_TABLE.
     */
    public static final String STARS_TABLE = "Stars";
    /**
     * Also the table name inside ChatSearchColumns.CREATE_TABLE_SQL; ChatSearch, Stars and
     * Mentions are the only entities whose path and table names come from one constant.
     */
    public static final String CHAT_SEARCH_TABLE = "ChatSearch";
    public static final String MSG_SEARCH_TABLE = "MsgSearch";
    /**
     * Path segment for GroupMembers, whose MIME subtype says orggroupmember and whose SQL table is
     * zohochatgmembers; the three names are set independently.
     */
    public static final String GROUP_MEMBER_TABLE = "grpmember";
    public static final String CHANNEL_MEMBERS_TABLE = "ChannelMembersChat";
    public static final String BOT_TABLE = "Bot";
    public static final String MSG_SYNC_TABLE = "MsgSync";
    public static final String NEARBY_LOC_TABLE = "NearByLOC";
    public static final String ZOMOJI_USAGE_TABLE = "ZomojiUsage";
    public static final String MESSAGE_ACTION_TABLE = "MessageAction";
    public static final String RECENT_CHAT_SYNC_TABLE = "RecentChatSync";
    public static final String AV_LOG_TABLE = "AVLog";
    public static final String DEPT_TABLE = "Dept";
    public static final String REMINDERS_TABLE = "Reminders";
    public static final String REMINDER_ASSIGNEES_TABLE = "ReminderAssignees";
    public static final String MESSAGE_VERSION_TABLE = "MessageVersion";
    public static final String MESSAGE_REACTIONS_TABLE = "MessageReactions";
    public static final String PIN_MESSAGE_TABLE = "PinMessage";
    public static final String GUEST_CHAT_MEMBERS_TABLE = "GuestChatMembers";
    public static final String CHAT_MEMBERS_TABLE = "ChatMembers";

    /**
     * Public and mutable, and not assigned here; nothing in this class derives a value from it,
     * unlike BASE_URI.
     */
    public static String AUTHORITY;
    /**
     * Root of every entity CONTENT_URI. Each entity class reads it once in its static initializer,
     * so the value present at that moment is frozen into CONTENT_URI; assigning BASE_URI
     * afterwards does not update classes already initialized. getIdFromUri reads the id at path
     * index 1, which holds only if BASE_URI itself has no path segments.
     */
    public static Uri BASE_URI;

    /**
     * Entity descriptor for contacts: it mixes BaseColumns (_ID, _COUNT) with ZohoContactColumns,
     * so Contact.EMAIL and Contact.CREATE_TABLE_SQL resolve here. Reading only its String
     * constants, such as CONTENT_TYPE_DIR, does not initialize the class, because they are
     * compile-time constants; touching CONTENT_URI or calling a method does.
     */
    public static class Contact implements BaseColumns, ZohoContactColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, CONTACT_TABLE);

        /**
         * MIME type for a single row; the dir variant below describes a result set of many rows,
         * following Android's vnd.android.cursor item/dir convention.
         */
        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.contact";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.contact";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Same URI helpers as Contact over the History path; with HistoryColumns mixed in,
     * History.CHATID and History.CREATE_TABLE_SQL resolve here. Its table holds at most one row
     * per CHATID.
     */
    public static class History implements BaseColumns, HistoryColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, HISTORY_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.history";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.history";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity over the HistorySearch path, described by SearchHistoryColumns and created as the
     * table zohochatsearchhistory.
     */
    public static class SearchHistory implements BaseColumns, SearchHistoryColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, HISTORY_SEARCH_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.searchhistory";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.searchhistory";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity over the MsgSearch path whose rows follow SearchMessageColumns and the table
     * zohochatsearchmessage.
     */
    public static class SearchMessage implements BaseColumns, SearchMessageColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, MSG_SEARCH_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.searchmessage";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.searchmessage";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Unlike the other entity classes, its column interface defines names only, so PinnedHistory
     * has no CREATE_TABLE_SQL member to refer to.
     */
    public static class PinnedHistory implements BaseColumns, PinnedHistoryColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PINNED_HISTORY_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.pinnedhistory";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.pinnedhistory";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for stored chat messages; its table replaces an existing row when another with the
     * same CHATID and STIME is inserted, as set in ChatHistoryMessageColumns.
     */
    public static class ChatHistoryMessage implements BaseColumns, ChatHistoryMessageColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, CHAT_HISTORY_MESSAGE_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.chathistorymessage";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.chathistorymessage";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for the Contactinvite path; every column of its table except _id is NOT NULL, so an
     * insert must supply all five.
     */
    public static class ContactInvite implements BaseColumns, ContactInviteColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, CONTACT_INVITE_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.contactinvite";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.contactinvite";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Path segment and SQL table share the name ChatSearch, both taken from CHAT_SEARCH_TABLE.
     */
    public static class ChatSearch implements BaseColumns, ChatSearchColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, CHAT_SEARCH_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.chatsearch";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.chatsearch";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for stored search keys; SRCHTIME is a TEXT column in its table, so sorting by it
     * compares strings.
     */
    public static class SearchKey implements BaseColumns, SearchKeyColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, SEARCH_KEY_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.searchkey";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.searchkey";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Path is Dept while the created table is department; columns come from DepartmentColumns.
     */
    public static class Department implements BaseColumns, DepartmentColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, DEPT_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.dept";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.dept";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for the AVLog path; each row of its table holds only ACTION and DATA text besides
     * _id.
     */
    public static class AvLog implements BaseColumns, AvLogColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, AV_LOG_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.avlog";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.avlog";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * This class offers getUriForId alone; there is no getIdFromUri member on Reminders.
     */
    public static class Reminders implements BaseColumns, RemindersColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, REMINDERS_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.reminders";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.reminders";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }
    }

    /**
     * Entity for reminder assignee rows; ASSIGNEE_REMINDER_ID is the only required column besides
     * _id and is not unique, so many rows may carry one reminder id.
     */
    public static class ReminderAssignees implements BaseColumns, ReminderAssigneesColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, REMINDER_ASSIGNEES_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.reminderassignees";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.reminderassignees";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }
    }
    
    /**
     * Entity for message versions; its table requires CHID, MSGUID and TIME but has no uniqueness
     * rule, so several rows may share a MSGUID.
     */
    public static class MessageVersion implements BaseColumns, MessageVersionColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, MESSAGE_VERSION_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.messageversion";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.messageversion";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }
    }

    /**
     * Entity for reactions; every column of its table except RCOUNT is NOT NULL.
     */
    public static class MessageReactions implements BaseColumns, MessageReactionsColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, MESSAGE_REACTIONS_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.messagereactions";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.messagereactions";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }
    }

    /**
     * Path is PinMessage while the MIME subtypes end in pinmessages and the table is pin_messages.
     */
    public static class PinMessage implements BaseColumns, PinMessageColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PIN_MESSAGE_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.pinmessages";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.pinmessages";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }
    }

    /**
     * Entity for guest chat members; its table gives FLAG a default of 0.
     */
    public static class GuestChatMembers implements BaseColumns, GuestChatMembersColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, GUEST_CHAT_MEMBERS_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.guestchatmembers";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.guestchatmembers";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }
    }

    /**
     * Exposes the UserData path with UserInfoColumns; the created table is user_info_data.
     */
    public static class UserData2 implements BaseColumns, UserInfoColumns {

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, USER_DATA_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.userdata";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.userdata";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity over the RecentChatSync path; its table stores a USERID with FTIME and TTIME
     * integers.
     */
    public static class RecentChatSync implements BaseColumns, RecentChatSyncColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, RECENT_CHAT_SYNC_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.recentchatssync";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.recentchatssync";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }
    
    /**
     * Path is MessageAction while the MIME subtype and table are named msgactions.
     */
    public static class MessageAction implements BaseColumns, MessageActionColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, MESSAGE_ACTION_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.msgactions";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.msgactions";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }
    }

    /**
     * Entity for ZomojiUsage rows, built from ZomojiUsageColumns.
     */
    public static class ZomojiUsage implements BaseColumns, ZomojiUsageColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, ZOMOJI_USAGE_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.zomojiusage";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.zomojiusage";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }
    }

    /**
     * Path is NearByLOC, columns come from NearbyPlacesColumns, and the created table is
     * NearbyPlaces.
     */
    public static class NearbyLoc implements BaseColumns, NearbyPlacesColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, NEARBY_LOC_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.nearbyloc";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.nearbyloc";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for bots; its table constrains no column besides _id.
     */
    public static class Bot implements BaseColumns, BotColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, BOT_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.bot";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.bot";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity over the MsgSync path; its table requires only CHID besides _id.
     */
    public static class MessageSync implements BaseColumns, MessageSyncColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, MSG_SYNC_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.msgsync";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.msgsync";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }


        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for chat members, created as zohochatmembers.
     */
    public static class ChatMembers implements BaseColumns, ChatMembersColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, CHAT_MEMBERS_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.chatmembers";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.chatmembers";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Path is ChannelMembersChat and the table is zohochannelmembers.
     */
    public static class ChannelMembers implements BaseColumns, ChannelMembersColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, CHANNEL_MEMBERS_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.channelmembers";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.channelmembers";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for organization group members over the grpmember path.
     */
    public static class GroupMembers implements BaseColumns, GroupMembersColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, GROUP_MEMBER_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.orggroupmember";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.orggroupmember";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity whose path and table both come from STARS_TABLE.
     */
    public static class Stars implements BaseColumns, StarsColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, STARS_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.stars";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.stars";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }
    /**
     * Entity whose path and table both come from MENTIONS_TABLE.
     */
    public static class Mentions implements BaseColumns, MentionsColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, MENTIONS_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.mentions";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.mentions";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Path is ORGGroup and the created table is zohochatorggroup.
     */
    public static class OrgGroup implements BaseColumns, OrgGroupColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, ORG_GROUP_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.orggroup";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.orggroup";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for commands; its table keeps ID unique.
     */
    public static class Command implements BaseColumns, CommandColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, COMMAND_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.command";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.command";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Path is ChannelChat while the table is zohochannel.
     */
    public static class Channel implements BaseColumns, ChannelColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, CHANNEL_CHAT_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.channel";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.channel";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for the ProjectsChat path, created as zohoprojectschat.
     */
    public static class ProjectsChat implements BaseColumns, ProjectsChatColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PROJECTS_CHAT_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.projectschat";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.projectschat";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * MIME subtype here is push while the path is PushNotification and the table is
     * pushnotification.
     */
    public static class PushNotification implements BaseColumns, PushNotificationColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PUSH_NOTIFICATION_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.push";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.push";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Entity for geofences; its table keeps TAG and CUSTOMTAG unique.
     */
    public static class GeoFencing implements BaseColumns, GeoFencingColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, GEO_FENCING_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.geofencing";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.geofencing";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Path is PhoneContact; its column interface creates a table named contact, separate from the
     * zohocontact table used by Contact.
     */
    public static class PhoneContact implements BaseColumns, PhoneContactColumns{

        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PHONE_CONTACT_TABLE);

        public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zohochat.phonecontact";
        public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zohochat.phonecontact";

        public static Uri getUriForId(final String id) {
            return Uri.withAppendedPath(CONTENT_URI , id);
        }

        public static String getIdFromUri(final Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Column names for zohocontact. The CREATE statement orders columns differently from these
     * constants (SCODE, STYPE, UC, MARKFORDEL, then SMSG), so cursor positions follow the SQL;
     * look columns up by name, not index.
     */
    public interface ZohoContactColumns {
        /**
         * Same string as BaseColumns._ID, which the entity classes also inherit, so either
         * constant addresses the AUTOINCREMENT key.
         */
        String COLUMN_ID = "_id";
        String ZUID = "ZUID";
        String ZOID = "ZOID";
        String DNAME = "DNAME";
        String SCODE = "SCODE";
        String UC = "UC";
        String MARKFORDEL = "MARKFORDEL";
        String STYPE = "STYPE";
        String SMSG = "SMSG";
        String EMAIL = "EMAIL";
        String CHECKSUM = "CHECKSUM";
        String PROTOCOL = "PROTOCOL";
        String CHATCOUNT = "CHATCOUNT";
        String PHOTOURL = "PHOTOURL";
        String EXTRAS = "EXTRAS";

        /**
         * Plain CREATE TABLE, so running it when zohocontact already exists fails in SQLite
         * instead of being skipped. It also adds a priority column, INT DEFAULT 0, that has no
         * constant here, so code must use the literal name; rows inserted without it get 0.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE zohocontact ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, "
                + ZUID + " TEXT , "
                + ZOID + " TEXT, "
                + DNAME + " TEXT, "
                + SCODE + " INT  , "
                + STYPE + " INT  , "
                + UC + " INT  , "
                + MARKFORDEL + " INT  , "
                + SMSG + " TEXT , "
                + EMAIL + " TEXT , "
                + PROTOCOL + " TEXT , "
                + CHECKSUM + " INT  , "
                + PHOTOURL + " TEXT , "
                + CHATCOUNT + " INT , "
                + "priority INT DEFAULT 0,"
                + EXTRAS + " TEXT   "
                + ")" ;


    }

    /** The columns of the pinned chats' table. */
    public interface PinnedHistoryColumns {
        /**
         * Shares many names with HistoryColumns and adds SYNCTIME, CHAT_GROUPID, SEARCHKEY and
         * SEARCHTIME.
         */
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String TITLE = "TITLE";
        String TYPE = "TYPE";
        String LMSGINFO = "LMSGINFO";
        String LMTIME = "LMTIME";
        String CSTATUS = "CSTATUS";
        String SYNCTIME = "SYNCTIME";
        String UNREAD = "UNREAD";
        String CHAT_GROUPID = "CHAT_GROUPID";
        String ACTIVEPARTICIPANTS = "ACTIVEPARTICIPANTS";
        String PARTICIPANTSCOUNT = "PARTICIPANTSCOUNT";
        String SYNC = "SYNC";
        String ISPRIVATE = "ISPRIVATE";
        String ISTYPING = "ISTYPING";
        String MUTEINTERVAL = "MUTEINTERVAL";
        String SEARCHKEY = "SEARCHKEY";
        String SEARCHTIME = "SEARCHTIME";
    }

    /**
     * Column names for zohochathistory. Time-like columns differ in type: LMTIME, DRAFTTIME and
     * TYPINGSTIME are INT while UNREADTIME and SCROLLTIME are TEXT, so sorting the TEXT ones
     * compares strings and 9 sorts after 10.
     */
    public interface HistoryColumns {
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String TITLE = "TITLE";
        String TYPE = "TYPE";
        String LMSGINFO = "LMSGINFO";
        String LMTIME = "LMTIME";
        String CSTATUS = "CSTATUS";
        String UNREAD = "UNREAD";
        String ACTIVEPARTICIPANTS = "ACTIVEPARTICIPANTS";
        String ACTPARTSENDERID = "ACTPARTSENDERID";
        String PARTICIPANTSCOUNT = "PARTICIPANTSCOUNT";
        String SYNC = "SYNC";
        String ISPRIVATE = "ISPRIVATE";
        String ISTYPING = "ISTYPING";
        String DRAFT = "DRAFT";
        String DRAFTTIME = "DRAFTTIME";
        String MUTEINTERVAL = "MUTEINTERVAL";
        String CTYPE = "CTYPE";
        String LSENDER = "LSENDER";
        String TYPINGSTIME = "TYPINGSTIME";
        String DELETED = "DELETED";
        String CLEARED = "CLEARED";
        String USTATUS = "USTATUS";
        String PINNED = "PINNED";
        String UNREADTIME = "UNREADTIME";
        String ADDINFO = "ADDINFO";
        String MSGMODIFIED = "MSGMODIFIED";
        String IS_CUSTOM_GROUP = "IS_CUSTOM_GROUP";
        String LMSGMETA = "LMSGMETA";
        String SCROLLTIME = "SCROLLTIME";
        String ISGUESTCHAT = "ISGUESTCHAT";
        String CREATOR = "CREATOR";
        String LRMSGUID = "LRMSGUID";

        /**
         * CHATID is NOT NULL UNIQUE: under SQLite's default conflict handling a second insert with
         * an existing CHATID is rejected unless the statement asks for REPLACE or IGNORE.
         * IS_CUSTOM_GROUP and ISGUESTCHAT default to 0 when omitted; other columns default to
         * NULL.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE zohochathistory ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, "
                + CHATID + " TEXT not null UNIQUE,"
                + TITLE + " TEXT, "
                + TYPE + " INT, "
                + LMSGINFO + " TEXT , "
                + CSTATUS + " INT, "
                + LMTIME + " INT , "
                + UNREAD + " INT  , "
                + ACTIVEPARTICIPANTS + " TEXT  ,"
                + ACTPARTSENDERID + " TEXT  ,"
                + PARTICIPANTSCOUNT + " INT  ," 
                + SYNC + " INT  , "
                + ISPRIVATE + " INT  , "
                + ISTYPING + " TEXT  , "
                + DRAFT + " TEXT , "
                + DRAFTTIME + " INT , "
                + MUTEINTERVAL + " INT  , "
                + CTYPE + " INT  ,"
                + LSENDER + " TEXT ," 
                + TYPINGSTIME + " INT  ,"
                + DELETED + " INT  ,"
                + CLEARED + " INT, "
                + USTATUS + " TEXT  ,"
                + PINNED + " TEXT  ,"
                + UNREADTIME + " TEXT  ,"
                + ADDINFO + " TEXT  ,"
                + IS_CUSTOM_GROUP + " INT DEFAULT 0,"
                + LMSGMETA + " TEXT ,"
                + MSGMODIFIED + " TEXT  ,"
                + SCROLLTIME + " TEXT  ,"
                + ISGUESTCHAT + " INT DEFAULT 0,"
                + LRMSGUID + " TEXT  ,"
                + CREATOR + " TEXT )";
    }

    /**
     * Names shared with HistoryColumns plus SYNCTIME and CHAT_GROUPID, both INT columns in the
     * table below.
     */
    public interface SearchHistoryColumns {
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String TITLE = "TITLE";
        String TYPE = "TYPE";
        String LMSGINFO = "LMSGINFO";
        String LMTIME = "LMTIME";
        String CSTATUS = "CSTATUS";
        String SYNCTIME = "SYNCTIME";
        String UNREAD = "UNREAD";
        String CHAT_GROUPID = "CHAT_GROUPID";
        String ACTIVEPARTICIPANTS = "ACTIVEPARTICIPANTS";
        String PARTICIPANTSCOUNT = "PARTICIPANTSCOUNT";
        String SYNC = "SYNC";
        String ISTYPING = "ISTYPING";
        String DRAFT = "DRAFT";
        String DRAFTTIME = "DRAFTTIME";
        String ISPRIVATE = "ISPRIVATE";
        String MUTEINTERVAL = "MUTEINTERVAL";
        String CTYPE = "CTYPE";
        String DELETED = "DELETED";
        String USTATUS = "USTATUS";
        String PINNED = "PINNED";
        String ACTPARTSENDERID = "ACTPARTSENDERID";
        String ADDINFO = "ADDINFO";
        String MSGMODIFIED = "MSGMODIFIED";
        String IS_CUSTOM_GROUP = "IS_CUSTOM_GROUP";
        String LMSGMETA = "LMSGMETA";
        String SCROLLTIME = "SCROLLTIME";

        /**
         * CHATID is NOT NULL without UNIQUE, so several rows for one chat may coexist here, unlike
         * zohochathistory. IS_CUSTOM_GROUP defaults to 0 and every other column to NULL.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE zohochatsearchhistory ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, "
                + CHATID + " TEXT not null,"
                + TITLE + " TEXT, "
                + TYPE + " INT, "
                + LMSGINFO + " TEXT , "
                + LMTIME + " INT , "
                + CSTATUS + " INT, "
                + SYNCTIME + " INT , "
                + UNREAD + " INT  , "
                + CHAT_GROUPID + " INT  , "
                + ACTIVEPARTICIPANTS + " TEXT  ,"
                + ACTPARTSENDERID + " TEXT  ,"
                + PARTICIPANTSCOUNT + " INT  ," 
                + SYNC + " INT  , "
                + ISPRIVATE + " INT  , "
                + ISTYPING + " TEXT  , "
                + DRAFT + " TEXT , "
                + DRAFTTIME + " INT , "
                + MUTEINTERVAL + " INT  ,"
                + CTYPE + " INT  , "
                + DELETED + " INT  , "
                + USTATUS + " TEXT  , "
                + PINNED + " TEXT  ,"
                + IS_CUSTOM_GROUP + " INT DEFAULT 0,"
                + LMSGMETA + " TEXT ,"
                + ADDINFO + " TEXT  ,"
                + MSGMODIFIED + " TEXT  ,"
                + SCROLLTIME + " TEXT )";
    }

    /**
     * CHATID and STR are required; STIME, MTIME and STYPE may be left null.
     */
    public interface ChatSearchColumns {
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String STR = "STR";
        String STIME = "STIME";
        String MTIME = "MTIME";
        String STYPE = "STYPE";

        /**
         * The table name is spliced in from CHAT_SEARCH_TABLE, so the created table is ChatSearch.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE "+ CHAT_SEARCH_TABLE+ " (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                CHATID+ " TEXT not null ," +
                STR+ " TEXT not null ," +
                STIME+ " INT           ," +
                MTIME+ " INT           ," +
                STYPE+ " INT           )";
    }

    /**
     * Same names as ZohoContactColumns except ZOID and EXTRAS.
     */
    public interface ProjectsChatColumns {
        String COLUMN_ID = "_id";
        String ZUID = "ZUID";
        String DNAME = "DNAME";
        String SCODE = "SCODE";
        String UC = "UC";
        String MARKFORDEL = "MARKFORDEL";
        String STYPE = "STYPE";
        String SMSG = "SMSG";
        String EMAIL = "EMAIL";
        String CHECKSUM = "CHECKSUM";
        String PROTOCOL = "PROTOCOL";
        String CHATCOUNT = "CHATCOUNT";
        String PHOTOURL = "PHOTOURL";

        /**
         * MARKFORDEL is TEXT here although zohocontact declares it INT, so an integer written to
         * it is stored as text; no column other than _id is required.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE zohoprojectschat ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, "
                + ZUID + " TEXT , "
                + DNAME + " TEXT, "
                + SCODE + " INT  , "
                + STYPE + " INT  , "
                + UC + " INT  , "
                + MARKFORDEL + " TEXT  , "
                + SMSG + " TEXT , "
                + EMAIL + " TEXT , "
                + PROTOCOL + " TEXT , "
                + CHECKSUM + " INT  , "
                + PHOTOURL + " TEXT , "
                + CHATCOUNT + " INT   " + ")" ;
    }

    /**
     * SENDER is the only required column besides _id; CHID may be null.
     */
    public interface PushNotificationColumns {
        String COLUMN_ID = "_id";
        String CHID = "CHID";
        String SENDER = "SENDER";
        String DNAME = "DNAME";
        String TITLE = "TITLE";
        String TYPE = "TYPE";
        String MSG = "MSG";

        String CREATE_TABLE_SQL = "CREATE TABLE pushnotification (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                CHID+ " TEXT,"+
                SENDER+ " TEXT not null, " +
                DNAME+ " TEXT, " +
                TITLE+ " TEXT, " +
                TYPE+ " INTEGER, " +
                MSG+ " TEXT )";
    }

    public interface ChannelColumns {
        String COLUMN_ID = "_id";
        String OCID = "OCID";
        String NAME = "NAME";
        String UN = "UN";
        String DESC = "DESC";
        String CREATOR = "CREATOR";
        String TYPE = "TYPE";
        String STATUS = "STATUS";
        String CHATID = "CHATID";
        String PHOTOURL = "PHOTOURL";
        String CTIME = "CTIME";
        String LMTIME = "LMTIME";
        String PCOUNT = "PCOUNT";
        String ACOUNT = "ACOUNT";
        String LMINFO = "LMINFO";
        String ACTUSERS = "ACTUSERS";
        String SCIDCOUNT = "SCIDCOUNT";
        String SCNAME = "SCNAME";
        String SCIDLIST = "SCIDLIST";
        String SYNC = "SYNC";
        String PHOTOID = "PHOTOID";
        String SCOPEID = "SCOPEID";
        String CHANUID = "CHANUID";
        String TOTMSG = "TOTMSG";
        String UNREADMSGS = "UNREADMSGS";
        String PERMISSIONS = "PERMISSIONS";
        String CHANORGID = "CHANORGID";
        String CURPERM = "CURPERM";
        String CURROLE = "CURROLE";
        String READ = "READ";
        String UNREADTIME = "UNREADTIME";
        String ADDINFO = "ADDINFO";
        String FLAG = "FLAG";
        String OPEN = "OPEN";
        String ROLEVSRULES = "ROLEVSRULES";
        String ST = "ST";

        /**
         * IF NOT EXISTS makes this a no-op on an existing zohochannel table, so a column added to
         * the statement appears only in newly created databases. OCID is NOT NULL UNIQUE, giving
         * one row per channel id; ST defaults to 1 when omitted. SCIDCOUNT is declared TEXT, so
         * its values compare as strings.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS zohochannel ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, "
                + OCID + " TEXT not null UNIQUE,"
                + NAME + " TEXT, "
                + UN + " TEXT, "
                + DESC + " TEXT, "
                + CREATOR + " TEXT , "
                + TYPE + " INT, "
                + STATUS + " INT , "
                + CHATID + " TEXT , "
                + PHOTOURL + " TEXT  , "
                + CTIME + " INT  , "
                + LMTIME + " INT  ," 
                + PCOUNT + " INT  ," 
                + ACOUNT + " INT  ," 
                + LMINFO + " TEXT ," 
                + ACTUSERS + " TEXT  ,"
                + SCIDCOUNT + " TEXT ,"
                + SCNAME + " TEXT ,"
                + SCIDLIST + " TEXT ,"
                + SYNC + " INT  ,"
                + PHOTOID+ " TEXT ,"
                + SCOPEID+ " TEXT ,"
                + CHANUID+ " TEXT  ,"
                + TOTMSG+ " INT   ,"
                + UNREADMSGS+ " INT ,"
                + PERMISSIONS+ " TEXT ,"
                + CHANORGID+ " TEXT ,"
                + CURPERM+ " INT ,"
                + CURROLE+ " INT ,"
                + READ+ " INT ,"
                + UNREADTIME+ " INT ,"
                + ADDINFO+ " TEXT ,"
                + FLAG+ " INT ,"
                + OPEN+ " INT ,"
                + ROLEVSRULES+ " TEXT ,"
                + ST+ " INT DEFAULT 1)";
    }

    /**
     * All three data columns are NOT NULL and none is UNIQUE, so one CONID may be stored more than
     * once.
     */
    public interface PhoneContactColumns {
        String COLUMN_ID = "_id";
        String CONID = "CONID";
        String SIZE = "SIZE";
        String ZUID = "ZUID";

        /**
         * IF NOT EXISTS leaves an existing contact table as it is, so repeated runs do not fail
         * and do not alter its columns.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS contact ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, "
                + CONID + " TEXT not null ,"
                + SIZE + " INTEGER not null ,"
                + ZUID + " TEXT not null )";
    }

    /**
     * Coordinates LAT and LNG are TEXT columns, so a double written there comes back in text form,
     * e.g. 12.5 as the string 12.5.
     */
    public interface GeoFencingColumns {
        String COLUMN_ID = "_id";
        String TAG = "TAG";
        String CUSTOMTAG = "CUSTOMTAG";
        String LAT = "LAT";
        String LNG = "LNG";
        String RADIUS = "RADIUS";

        /**
         * TAG and CUSTOMTAG are each UNIQUE on their own, so two rows cannot share a CUSTOMTAG
         * even when their TAG values differ. RADIUS is a required INTEGER.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS geofencing (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                TAG+ " TEXT not null UNIQUE," +
                CUSTOMTAG+ " TEXT not null UNIQUE," +
                LAT+ " TEXT not null ," +
                LNG+ " TEXT not null ," +
                RADIUS+ " INTEGER not null )";
    }

    /**
     * ID is NOT NULL UNIQUE and NAME NOT NULL. The statement places PHOTOID last although it is
     * declared mid-list here, so cursor positions do not follow the constant order.
     */
    public interface CommandColumns {
        String COLUMN_ID = "_id";
        String ID = "ID";
        String NAME = "NAME";
        String TYPE = "TYPE";
        String CREATOR = "CREATOR";
        String HINT = "HINT";
        String CNAME = "CNAME";
        String CTIME = "CTIME";
        String TEAMS = "TEAMS";
        String LEVEL = "LEVEL";
        String OPTIONS = "OPTIONS";
        String CHECKSUM = "CHECKSUM";
        String PHOTOID = "PHOTOID";
        String HASSUGGEST = "HASSUGGEST";
        String CLICKTOSEND = "CLICKTOSEND";
        String ALLOWEDTYPES = "ALLOWEDTYPES";
        String EXTENSION = "EXTENSION";
        String PERMISSION = "PERMISSION";
        
        /**
         * LEVEL and PERMISSION are INTEGER here, while MessageActionColumns stores LEVEL as TEXT,
         * so a value moved between the two tables changes storage class.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS command (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                ID+ " TEXT not null UNIQUE," +
                NAME+ " TEXT not null," +
                TYPE + " TEXT ," +
                CREATOR + " TEXT  ," + 
                HINT + " TEXT ," +
                CNAME + " TEXT     ," +
                CTIME + " INTEGER  ," +
                TEAMS + " TEXT     ," +
                LEVEL + " INTEGER  ," +
                OPTIONS + " TEXT ," +
                CHECKSUM+ " INT            ," +
                HASSUGGEST+ " INTEGER ," +
                CLICKTOSEND + " INTEGER ," + 
                ALLOWEDTYPES + " TEXT ,"+
                EXTENSION+ " TEXT ,"+
                PERMISSION+ " INTEGER ,"+
                PHOTOID+ " TEXT )";
    }

    /**
     * ORGID is NOT NULL UNIQUE and NAME NOT NULL; ISCREATOR and ISADMIN are INTEGER while CHECKSUM
     * is TEXT.
     */
    public interface OrgGroupColumns {

        String COLUMN_ID = "_id";
        String ORGID = "ORGID";
        String NAME= "NAME";
        String DESC = "DESC";
        String ISCREATOR = "ISCREATOR";
        String ISADMIN = "ISADMIN";
        String CHECKSUM = "CHECKSUM";
        String OWNERID = "OWNERID";
        String OWNERNAME = "OWNERNAME";

        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS zohochatorggroup ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, "
                + ORGID + " TEXT not null UNIQUE," 
                + NAME + " TEXT not null," 
                + DESC + " TEXT ,"
                + ISCREATOR + " INTEGER  ," 
                + ISADMIN + " INTEGER ,"
                + CHECKSUM + " TEXT     ,"
                + OWNERID + " TEXT  ," 
                + OWNERNAME + " TEXT     )" ;
    }

    /**
     * ZUID, GID and DNAME are required. Nothing is UNIQUE, so the same ZUID may be inserted twice
     * for one GID; OWNER, ISMEMBER and ISMODERATOR are TEXT.
     */
    public interface GroupMembersColumns {

        String COLUMN_ID = "_id";
        String ZUID = "ZUID";
        String GID = "GID";
        String DNAME = "DNAME";
        String EMAIL = "EMAIL";
        String OWNER = "OWNER";
        String ISMEMBER = "ISMEMBER";
        String ISMODERATOR = "ISMODERATOR";

        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS zohochatgmembers ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, "
                + ZUID + " TEXT not null ," 
                + GID + " TEXT not null ," 
                + DNAME + " TEXT not null,"
                + EMAIL + " TEXT  ," 
                + OWNER + " TEXT ,"
                + ISMEMBER + " TEXT     ,"
                + ISMODERATOR + " TEXT  )" ;
    }

    /**
     * CHID, ZUID, ZOID and DNAME are required; FLAG and INVITEDUSER are INTEGER while ROLE and
     * ISMEMBER are TEXT.
     */
    public interface ChannelMembersColumns {
        String COLUMN_ID = "_id";
        String CHID = "CHID";
        String ZUID = "ZUID";
        String ZOID = "ZOID";
        String DNAME = "DNAME";
        String EMAIL = "EMAIL";
        String ROLE = "ROLE";
        String ISMEMBER = "ISMEMBER";
        String UNAME = "UNAME";
        String FLAG = "FLAG";
        String INVITEDUSER = "INVITEDUSER";

        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS zohochannelmembers (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                CHID+ " TEXT not null ," +
                ZUID+ " TEXT not null ," +
                ZOID+ " TEXT not null ," +
                DNAME+ " TEXT not null," +
                EMAIL + " TEXT  ," +
                ROLE+ " TEXT ," +
                ISMEMBER+ " TEXT     ," +
                UNAME+ " TEXT  ," +
                FLAG+ " INTEGER  ," +
                INVITEDUSER+ " INTEGER  )";
    }

    /**
     * CHID, ZUID, ZOID and DNAME are required and no pair of them is UNIQUE; STATUS is TEXT and
     * FLAG INTEGER.
     */
    public interface ChatMembersColumns {
        String COLUMN_ID = "_id";
        String CHID = "CHID";
        String ZUID = "ZUID";
        String ZOID = "ZOID";
        String DNAME = "DNAME";
        String EMAIL = "EMAIL";
        String STATUS = "STATUS";
        String FLAG = "FLAG";

        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS zohochatmembers (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                CHID+ " TEXT not null ," +
                ZUID+ " TEXT not null ," +
                ZOID+ " TEXT not null ," +
                DNAME+ " TEXT not null," +
                EMAIL + " TEXT  ," +
                STATUS+ " TEXT  ," +
                FLAG+ " INTEGER  )";
    }

    /**
     * BOT_PARTICIPATION alone has a lower-case value; SQLite matches column names without regard
     * to case, so the spelling only matters to code comparing names as Java strings.
     */
    public interface BotColumns {
        String COLUMN_ID = "_id";
        String ID = "ID";
        String CHID = "CHID";
        String NAME = "NAME";
        String DESC = "DESC";
        String CREATOR = "CREATOR";
        String CREATOR_NAME = "CREATOR_NAME";
        String UNIQUENAME = "UNIQUENAME";
        String HANDLES = "HANDLES";
        String TEAMS = "TEAMS";
        String TYPE = "TYPE";
        String SCOPE = "SCOPE";
        String PHOTOID = "PHOTOID";
        String STATUSMSG = "STATUSMSG";
        String USERCOUNT = "USERCOUNT";
        String SUBSCRIBED = "SUBSCRIBED";
        String APPDETAILS = "APPDETAILS";
        String PERMISSION = "PERMISSION";
        String STORE_APP_ID = "STORE_APP_ID";
        String BOT_PARTICIPATION = "bot_participation";
        
        
        /**
         * Plain CREATE TABLE with no NOT NULL or UNIQUE column besides _id, so rows may repeat an
         * ID. SUBSCRIBED and PERMISSION are INTEGER while USERCOUNT is TEXT.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE bot (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                ID+ " TEXT , " +
                CHID+ " TEXT , " +
                NAME+ " TEXT, " +
                DESC+ " TEXT, " +
                CREATOR+ " TEXT  , " +
                CREATOR_NAME+ " TEXT  , " +
                UNIQUENAME+ " TEXT  , " +
                HANDLES+ " TEXT , " +
                TEAMS+ " TEXT , " +
                TYPE+ " INT  , " +
                SCOPE+ " TEXT , " +
                PHOTOID+ " TEXT , " +
                STATUSMSG+ " TEXT , " +
                USERCOUNT+ " TEXT , " +
                SUBSCRIBED+ " INTEGER , " +
                STORE_APP_ID+ " TEXT , " +
                PERMISSION+ " INTEGER , " +
                APPDETAILS+ " TEXT , " + 
                BOT_PARTICIPATION + " TEXT " + ") ";
    }

    /**
     * Rows are keyed only by CHID, which is required but not unique, so one chat may hold several
     * STARTTIME/ENDTIME ranges.
     */
    public interface MessageSyncColumns {
        String COLUMN_ID = "_id";
        String STARTTIME= "STARTTIME";
        String CHID= "CHID";
        String ENDTIME= "ENDTIME";
        String SYNC ="SYNC";
        String HASTOP ="HASTOP";

        /**
         * Unlike most statements here this one uses IF NOT EXISTS, so it can run on every start
         * without failing when messagesync exists.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS messagesync ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ CHID +" TEXT not null," +
                STARTTIME +" INT  ,"+
                ENDTIME +" INT  ,"+
                SYNC +" INT  ,"+
                HASTOP +" INT  )";

    }

    public interface NearbyPlacesColumns {
        String COLUMN_ID = "_id";
        String NAME = "NAME";
        String VICINITY = "VICINITY";
        String LAT = "LAT";
        String LNG = "LNG";
        String UC = "UC";

        /**
         * LAT and LNG are TEXT, as in the geofencing table; UC is INTEGER.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE NearbyPlaces ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                NAME +" TEXT, " + VICINITY+" TEXT, " + LAT +" TEXT  , "+ LNG +" TEXT  , "+ UC +" INTEGER ) " ;

    }

    public interface ZomojiUsageColumns {
        String COLUMN_ID = "_id";
        String CODE = "CODE";
        String MTIME = "MTIME";
        String UC = "UC";

        /**
         * MTIME is declared LONG; by SQLite's affinity rules that type name gives NUMERIC
         * affinity, so whole-number times are still stored as integers.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE zomojiusage ("+COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ CODE +" TEXT, "+MTIME+" LONG, "+ UC +" INTEGER ) " ;

    }

    public interface MessageActionColumns {
        String COLUMN_ID = "_id";
        String ID = "ID";
        String NAME = "NAME";
        String CREATOR = "CREATOR";
        String CREATOR_NAME = "CREATOR_NAME";
        String TEAMS = "TEAMS";
        String LEVEL = "LEVEL";
        String TYPE = "TYPE";
        String HINT = "HINT";
        String ALLOWEDTYPES = "ALLOWEDTYPES";
        String PERMISSION = "PERMISSION";
        String EXTENSION = "EXTENSION";
        String STORE_APP_ID = "STORE_APP_ID";

        /**
         * Every column besides _id may be null; LEVEL and TYPE are TEXT here, unlike Command's
         * INTEGER LEVEL.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE msgactions (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                ID+ " TEXT , " +
                NAME+ " TEXT, " +
                CREATOR+ " TEXT  , " +
                CREATOR_NAME+ " TEXT  , " +
                TEAMS+ " TEXT , " +
                LEVEL+ " TEXT , " +
                TYPE+ " TEXT  , " +
                HINT+ " TEXT , " +
                PERMISSION+ " INTEGER , " +
                ALLOWEDTYPES+ " TEXT , " +
                STORE_APP_ID+ " TEXT , " +
                EXTENSION+ " TEXT ) " ;

    }

    public interface RecentChatSyncColumns {
        String COLUMN_ID = "_id";
        String USERID = "USERID";
        String FTIME = "FTIME";
        String TTIME = "TTIME";

        /**
         * FTIME and TTIME are INT and USERID is TEXT; nothing is unique, so several ranges per
         * USERID may exist.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE recentchatssync ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ USERID +" TEXT , "+ FTIME +" INT  , " + TTIME + " INT ) " ;

    }

    public interface AvLogColumns {
        String COLUMN_ID = "_id";
        String ACTION = "ACTION";
        String DATA = "DATA";

        /**
         * Minimal two-column table; rows are distinguished only by their AUTOINCREMENT _id.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE avlog ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ ACTION +" TEXT , "+ DATA +" TEXT ) " ;

    }

    public interface DepartmentColumns {
        String COLUMN_ID = "_id";
        String ID = "ID";
        String NAME = "NAME";
        String MAIL_ALIAS = "MAIL_ALIAS";
        String PARENT_ID = "PARENT_ID";
        String LEAD_ZUID = "LEAD_ZUID";
        String LEAD_NAME = "LEAD_NAME";
        String LEAD_MAIL = "LEAD_MAIL";
        String PARENT_NAME = "PARENT_NAME";
        String COUNT = "COUNT";
        String TOKEN = "TOKEN";

        /**
         * COUNT is the only INTEGER column; ID, PARENT_ID and the lead fields are TEXT and none is
         * required.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE department ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ ID +" TEXT , "+ NAME +" TEXT , " +
                MAIL_ALIAS+" TEXT , " + PARENT_ID+" TEXT , " + LEAD_ZUID+" TEXT , "+LEAD_NAME+" TEXT , "+LEAD_MAIL+" TEXT , "+PARENT_NAME+" TEXT , "+COUNT+" INTEGER , "+
                TOKEN + " TEXT ) " ;

    }

    /**
     * TIME and CREATION_TIME are INT while MESSAGE_TIME is TEXT, so only the first two sort
     * numerically.
     */
    public interface RemindersColumns {
        String COLUMN_ID = "_id";
        String ID = "ID";
        String CREATOR_ID = "CREATOR_ID";
        String CREATOR_NAME= "CREATOR_NAME";
        String CREATION_TIME = "CREATION_TIME";
        String CONTENT = "CONTENT";
        String TIME = "TIME";
        String ASSIGNED_TO = "ASSIGNED_TO";
        String MESSAGE_TIME = "MESSAGE_TIME";
        String CHAT_ID = "CHAT_ID";
        String SENDER_ID = "SENDER_ID";
        String DELETED = "DELETED";
        String OFFLINE_ACTIONS = "OFFLINE_ACTIONS";
        String SYNC_STATUS = "SYNC_STATUS";
        String MESSAGE = "MESSAGE";
        String SEARCH_CONTENT = "SEARCH_CONTENT";

        /**
         * ID is the only required column besides _id and is not unique; DELETED and SYNC_STATUS
         * are INT.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE reminders ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ ID +" TEXT not null, "+ CREATOR_ID +" TEXT , "+ CREATOR_NAME +" TEXT , " + CREATION_TIME+" INT , " +
                CONTENT+" TEXT , "+ TIME+" INT , "+ MESSAGE_TIME+" TEXT , "+ CHAT_ID+" TEXT , "+ SENDER_ID+" TEXT , "+ DELETED+" INT , "+
                OFFLINE_ACTIONS+" TEXT , "+ SYNC_STATUS+" INT , "+ MESSAGE+" TEXT , "+ SEARCH_CONTENT+" TEXT ) " ;

    }

    public interface ReminderAssigneesColumns {
        String COLUMN_ID = "_id";
        String ASSIGNEE_REMINDER_ID = "ASSIGNEE_REMINDER_ID";
        String ASSIGNEE_ZUID = "ASSIGNEE_ZUID";
        String ASSIGNEE_NAME = "ASSIGNEE_NAME";
        String ASSIGNEE_COMPLETED = "ASSIGNEE_COMPLETED";
        String ASSIGNEE_COMPLETED_TIME = "ASSIGNEE_COMPLETED_TIME";
        String ASSIGNEE_CHAT_ID = "ASSIGNEE_CHAT_ID";
        String ASSIGNEE_TITLE = "ASSIGNEE_TITLE";
        String ASSIGNEE_SNOOZED_TIME = "ASSIGNEE_SNOOZED_TIME";
        String ASSIGNEE_DELETED = "ASSIGNEE_DELETED";

        /**
         * ASSIGNEE_REMINDER_ID is required; ASSIGNEE_COMPLETED, the completed and snoozed times,
         * and ASSIGNEE_DELETED are INT.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE reminder_assignees ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ ASSIGNEE_REMINDER_ID +" TEXT not null, "+ ASSIGNEE_ZUID +" TEXT , "+ ASSIGNEE_NAME +" TEXT , " + ASSIGNEE_COMPLETED+" INT , " +
                ASSIGNEE_COMPLETED_TIME+" INT , "+ ASSIGNEE_CHAT_ID +" TEXT , "+ ASSIGNEE_TITLE+" TEXT , "+ ASSIGNEE_SNOOZED_TIME+" INT , "+ ASSIGNEE_DELETED+" INT ) " ;

    }

    public interface MessageVersionColumns {
        String COLUMN_ID = "_id";
        String CHID = "CHID";
        String MSGUID= "MSGUID";
        String MSG = "MSG";
        String TIME = "TIME";
        String METAEDIT = "METAEDIT";

        /**
         * CHID, MSGUID and TIME are NOT NULL, and TIME is TEXT, so version order by TIME compares
         * strings.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE messageversion ("+COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ CHID +" TEXT not null ,"+ MSGUID +" TEXT not null ,"
                +MSG+" TEXT          ,"+ TIME +" TEXT not null ,"+ METAEDIT +" TEXT )" ;

    }

    public interface MessageReactionsColumns {
        String COLUMN_ID = "_id";
        String MSGUID = "MSGUID";
        String ZOMOJI_CODE= "ZOMOJI_CODE";
        String REACTED_TIME = "REACTED_TIME";
        String ZUID = "ZUID";
        String DNAME = "DNAME";
        String CHATID = "CHATID";
        String RCOUNT = "RCOUNT";

        /**
         * All columns except RCOUNT are NOT NULL, including REACTED_TIME as INT; nothing is
         * unique, so the same ZUID and ZOMOJI_CODE may appear twice for a MSGUID.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE message_reactions (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT not null, " + MSGUID + " TEXT not null ," +
                ZOMOJI_CODE + " TEXT not null ," + REACTED_TIME + " INT not null," + ZUID + " TEXT not null ," + DNAME + " TEXT not null ," + CHATID + " TEXT not null ," + RCOUNT + " INT " + ")";

    }

    public interface PinMessageColumns {
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String CREATED_TIME= "CREATED_TIME";
        String CREATOR = "CREATOR";
        String EXPIRY_TIME = "EXPIRY_TIME";
        String LMTIME = "LMTIME";
        String MSGUID = "MSGUID";
        String MESSAGE = "MESSAGE";

        /**
         * CREATED_TIME, EXPIRY_TIME and LMTIME use the LONG type name, which gives NUMERIC
         * affinity; no column besides _id is required.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE pin_messages ("+COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ CHATID +" TEXT,"+CREATED_TIME +" LONG,"
                +CREATOR+" TEXT,"+EXPIRY_TIME+" LONG,"+LMTIME +" LONG,"+MSGUID +" TEXT,"+ MESSAGE +" TEXT )" ;

    }

    public interface GuestChatMembersColumns {
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String USERID = "USERID";
        String EMAILID = "EMAILID";
        String PHOTOID = "PHOTOID";
        String STATUS = "STATUS";
        String FLAG = "FLAG";
        String DNAME = "DNAME";

        /**
         * FLAG defaults to 0 when omitted and STATUS is INT; CHATID and USERID are optional and
         * not unique.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE guestchatmembers ("+COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ CHATID +" TEXT,"+USERID +" TEXT,"
                +EMAILID+" TEXT,"+PHOTOID+" TEXT,"+STATUS +" INT,"+FLAG +" INT DEFAULT 0,"+ DNAME +" TEXT )" ;

    }

    /**
     * FILEPATH is declared INT; under INTEGER affinity text that is not a number stays stored as
     * text, so a path string is kept as written.
     */
    public interface StarsColumns {
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String ZUID = "ZUID";
        String DNAME = "DNAME";
        String TITLE = "TITLE";
        String MESSAGE = "MESSAGE";
        String MSGID = "MSGID";
        String JOINED = "JOINED";
        String TYPE = "TYPE";
        String CTYPE = "CTYPE";
        String STATUS = "STATUS";
        String META = "META";
        String RECEIVER = "RECEIVER";
        String STIME = "STIME";
        String FILEPATH = "FILEPATH";
        String ISTEMP = "ISTEMP";
        String STAR = "STAR";
        String MSGUID = "MSGUID";
        String MODIFIED = "MODIFIED";
        String REVISION = "REVISION";
        String VISIBILITY = "VISIBILITY";
        /**
         * IF NOT EXISTS over the Stars table. VISIBILITY defaults to 1 and REVISION to 0 when
         * omitted; no column besides _id is required.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "+ STARS_TABLE+ " (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                CHATID+ " TEXT                  ," +
                ZUID+ " TEXT                  ," +
                DNAME+ " TEXT      ," +
                TITLE+ " TEXT      ," +
                MESSAGE+ " TEXT ," +
                MSGID+ " TEXT  ," +
                JOINED+ " TEXT  ," +
                TYPE+ " INT  ," +
                CTYPE+ " TEXT  ," +
                STATUS+ " INT  ," +
                META+ " TEXT  ," +
                RECEIVER+ " TEXT  ," +
                STIME+ " INT  ," +
                FILEPATH+ " INT  ," +
                STAR + " INT , " +
                ISTEMP + " INT , " +
                MSGUID+ " TEXT  ," +
                VISIBILITY+" INT DEFAULT 1 ," + 
                REVISION+" INT DEFAULT 0 ," + 
                MODIFIED+" INT )";

    }

    /**
     * Shares most names with StarsColumns and adds MENTIONEDID, MENTIONON, CHANNELS, UNREAD and
     * MINE.
     */
    public interface MentionsColumns {
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String ZUID = "ZUID";
        String DNAME = "DNAME";
        String TITLE = "TITLE";
        String MESSAGE = "MESSAGE";
        String MSGID = "MSGID";
        String MENTIONEDID = "MENTIONEDID";
        String MENTIONON = "MENTIONON";
        String JOINED = "JOINED";
        String CHANNELS = "CHANNELS";
        String TYPE = "TYPE";
        String CTYPE = "CTYPE";
        String STATUS = "STATUS";
        String META = "META";
        String UNREAD = "UNREAD";
        String MINE = "MINE";
        String STIME = "STIME";
        String FILEPATH = "FILEPATH";
        String ISTEMP = "ISTEMP";
        String MSGUID = "MSGUID";
        String MODIFIED = "MODIFIED";
        String REVISION = "REVISION";
        String VISIBILITY = "VISIBILITY";

        /**
         * IF NOT EXISTS over the Mentions table; VISIBILITY defaults to 1 and REVISION to 0, and
         * FILEPATH is INT as in Stars.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "+ MENTIONS_TABLE+ " (" +
                COLUMN_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT not null, " +
                CHATID+ " TEXT                  ," +
                ZUID+ " TEXT                  ," +
                DNAME+ " TEXT      ," +
                TITLE+ " TEXT      ," +
                MESSAGE+ " TEXT ," +
                MSGID+ " TEXT  ," +
                MENTIONEDID+ " TEXT ," +
                MENTIONON+ " INT     ," +
                JOINED+ " TEXT  ," +
                CHANNELS+ " TEXT     ," +
                TYPE+ " INT  ," +
                CTYPE+ " TEXT  ," +
                STATUS+ " INT  ," +
                META+ " TEXT  ," +
                UNREAD+ " INT  ," +
                MINE+ " INT  ," +
                STIME+ " INT  ," +
                FILEPATH+ " INT  ," +
                ISTEMP+ " INT  ," +
                MSGUID+ " TEXT ," +
                VISIBILITY+" INT  DEFAULT 1," + 
                REVISION+" INT DEFAULT 0 ," + 
                MODIFIED+" INT )";

    }

    public interface SearchMessageColumns {
        String COLUMN_ID = "_id";
        String CHATID = "CHATID";
        String TITLE = "TITLE";
        String CTYPE = "CTYPE";
        String CHANNELTYPE = "CHANNELTYPE";
        String CHANNELUID = "CHANNELUID";
        String CHANNELIMGID = "CHANNELIMGID";
        String FNAME = "FNAME";
        String FCOMMENT = "FCOMMENT";
        String CONTENTTYPE = "CONTENTTYPE";
        String RECIPANTS = "RECIPANTS";
        String PCOUNT = "PCOUNT";
        String MSGTYPE = "MSGTYPE";
        String SENDER = "SENDER";
        String DNAME = "DNAME";
        String MSG = "MSG";
        String TIME = "TIME";
        String ADDINFO = "ADDINFO";
        String SHARING = "SHARING";

        /**
         * CHATID is the only required column; CTYPE, CHANNELTYPE, PCOUNT and TIME are INT, and the
         * rest TEXT.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE zohochatsearchmessage ("+COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ CHATID +" TEXT not null,"
                +TITLE+" TEXT, "+CTYPE +" INT, "+CHANNELTYPE+" INT , "+CHANNELUID +" TEXT , "+CHANNELIMGID +" TEXT, "
                +FNAME+" TEXT , "+FCOMMENT+" TEXT , "+CONTENTTYPE +" TEXT  , "+RECIPANTS +" TEXT  , "+PCOUNT +" INT  ,"+ MSGTYPE+" TEXT  ,"
                + SENDER +" TEXT  , "+ DNAME + " TEXT  , "+ MSG + " TEXT  , "+ TIME + " INT , "+ ADDINFO + " TEXT  ," + SHARING + " TEXT  )" ;

    }

    public interface SearchKeyColumns {
        String COLUMN_ID = "_id";
        String SRCHSTR = "SRCHSTR";
        String SRCHTIME = "SRCHTIME";
        String ID = "ID";
        String TYPE = "TYPE";
        String TITLE = "TITLE";

        /**
         * SRCHTIME is TEXT, so ordering by it compares strings, e.g. 9 after 10; TYPE is INT.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE searchkey ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ SRCHSTR +" TEXT , "
                + SRCHTIME +" TEXT , "+ ID+" TEXT , "+ TYPE+" INT , "+TITLE+" TEXT) " ;

    }

    public interface ContactInviteColumns {
        String COLUMN_ID = "_id";
        String ZUID = "ZUID";
        String DNAME = "DNAME";
        String EMAIL = "EMAIL";
        String ZOID = "ZOID";
        String UC = "UC";

        /**
         * Every data column is NOT NULL, so an insert missing any of ZUID, DNAME, EMAIL, ZOID or
         * UC is rejected.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE zohocontactinvite ("+COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ ZUID +
                " TEXT not null ," + DNAME +" TEXT not null ," +
                EMAIL+" TEXT not null ," + ZOID +" TEXT not null ," + UC +" INTEGER not null )" ;

    }

    public interface ChatHistoryMessageColumns {
        String COLUMN_ID = "_id";
        String ZUID = "ZUID";
        String CHATID = "CHATID";
        String DNAME = "DNAME";
        String MESSAGE = "MESSAGE";
        String TYPE = "TYPE";
        String STIME = "STIME";
        String MSGID = "MSGID";
        String ISPRIVATE = "ISPRIVATE";
        String STATUS = "STATUS";
        String META = "META";
        String STAR = "STAR";
        String FILEPATH = "FILEPATH";
        String LMTIME = "LMTIME";
        String ISTEMP = "ISTEMP";
        String MSGUID = "MSGUID";
        String MODIFIED = "MODIFIED";
        String FAILSHOWN = "FAILSHOWN";
        String REVISION = "REVISION";
        String VISIBILITY = "VISIBILITY";
        String TRANSLATE = "TRANSLATE";
        String IS_READ = "IS_READ";

        /**
         * UNIQUE(CHATID, STIME) ON CONFLICT REPLACE means inserting a message with a CHATID and
         * STIME already present deletes the old row and inserts the new one, which gets a fresh
         * _id unless one is supplied. SQLite treats NULLs as distinct, so rows with a null STIME
         * never collide. VISIBILITY defaults to 1; FAILSHOWN, REVISION and IS_READ default to 0.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE zohochathistorymessage ("+COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+ ZUID +
                " TEXT not null, " + CHATID +" TEXT not null,"+DNAME+" TEXT, "+ MESSAGE+" TEXT  , " +
                TYPE +" INT  not null, "+STIME +" INT ,"+MSGID +" TEXT ,"+ISPRIVATE +" INT ,"+
                STATUS +" INT ,"+META +" TEXT , " +
                STAR+ " INT , " +
                LMTIME+ " INT , " + ISTEMP + " INT , " + FILEPATH + " TEXT , " + MSGUID +" TEXT , " +VISIBILITY +" INT DEFAULT 1 ," + 
                FAILSHOWN +" INT DEFAULT 0 ," + REVISION +" INT DEFAULT 0 ," + MODIFIED +" INT ," +
                TRANSLATE +" TEXT ," + IS_READ + " INT DEFAULT 0 , UNIQUE("+CHATID+" , "+STIME+") ON CONFLICT REPLACE  " +
                " )" ;

    }

    /**
     * Pairs sync states with stored codes: SYNCED is 1 and YET_TO_SYNC is -10. No reverse lookup
     * is defined, so mapping a code back needs a scan of values().
     */
    public enum SyncState {
        SYNCED(1), YET_TO_SYNC(-10);

        SyncState(int value1) {
            this.value = value1;
        }

        private int value;

        /**
         * Returns the stored code, not the ordinal; for YET_TO_SYNC that is -10 while its ordinal
         * is 1.
         */
        public int value() {
            return value;
        }
    }


    /**
     * Role codes run 0 to 4 in declaration order, with NONE as -1, so here code and ordinal agree
     * except for NONE, whose ordinal is 5.
     */
    public enum MemberRole {
        SUPERADMIN(0), ADMIN(1), BOT(2), MODERATOR(3), MEMBER(4), NONE(-1);

        MemberRole(int value1) {
            this.value = value1;
        }

        private int value;

        /**
         * Linear scan over the six constants comparing value(), returning the first match or null;
         * e.g. 3 gives MODERATOR, -1 gives NONE and 5 gives null.
         */
        public static ChatContract.MemberRole fromValue(int value) {
            for (ChatContract.MemberRole role : ChatContract.MemberRole.values()) {
                if (role.value() == value) {
                    return role;
                }
            }
            return null;
        }

        public int value() {
            return value;
        }
    }

    /**
     * These enums carry no codes of their own, so their only identity is name and ordinal, and the
     * ordinal changes if constants are reordered.
     */
    public enum SearchScope {CHAT, MESSAGE}

    /**
     * Thirteen kinds in a fixed order; inserting a constant in the middle shifts the ordinal of
     * every later one.
     */
    public enum MessageKind { MESSAGE, ATTIMAGE, ATTVIDEO, ATTAUDIO, ATTOTHER, USERINFO, ATTCONTACT, EVENTS, LOCATION, VISIBLEONLYTOU, BOTTOMMESSAGE, DELETED, EDITINFO }

    public enum JoinStatus { TOBEAPPROVED, PENDING, JOINED, AVAILABLE, NEW_ALLOWED }

    public enum MessageOwner {MINE, OTHERS, MINE_COMPLETED, OTHERS_COMPLETED}

    public enum SenderType {USER, CHAT}

    /**
     * Send states with spaced codes 0, 5, 10, 20, 23 and 25, so a code is not the same number as
     * the ordinal.
     */
    public enum SendStatus {
        NOTSENT(0), SENDING(5), ONPROGRESS(10), SENT(20), DELIVERED(23), FAILURE(25);

        SendStatus(int value1) {
            this.value = value1;
        }

        private int value;

        /**
         * Scans constants in declaration order and returns the one whose ordinal equals the
         * argument, or null if none does; e.g. 2 yields ONPROGRESS and 6 yields null.
         */
        public static ChatContract.SendStatus fromValue(int value) {
            for (ChatContract.SendStatus status : ChatContract.SendStatus.values()) {
                if (status.ordinal() == value) {
                    return status;
                }
            }
            return null;
        }

        /**
         * Returns the spaced code, e.g. 23 for DELIVERED, whose ordinal is 4.
         */
        public int value() {
            return value;
        }
    }

    /**
     * Generic slots COLUMN1 to COLUMN50 for the user_info_data table; the table also has seven
     * fixed columns that have no constants here.
     */
    public interface UserInfoColumns {
        String COLUMN_ID = "_id";

        String COLUMN_1 = "COLUMN1";
        String COLUMN_2 = "COLUMN2";
        String COLUMN_3 = "COLUMN3";
        String COLUMN_4 = "COLUMN4";
        String COLUMN_5 = "COLUMN5";
        String COLUMN_6 = "COLUMN6";
        String COLUMN_7 = "COLUMN7";
        String COLUMN_8 = "COLUMN8";
        String COLUMN_9 = "COLUMN9";
        String COLUMN_10 = "COLUMN10";
        String COLUMN_11 = "COLUMN11";
        String COLUMN_12 = "COLUMN12";
        String COLUMN_13 = "COLUMN13";
        String COLUMN_14 = "COLUMN14";
        String COLUMN_15 = "COLUMN15";
        String COLUMN_16 = "COLUMN16";
        String COLUMN_17 = "COLUMN17";
        String COLUMN_18 = "COLUMN18";
        String COLUMN_19 = "COLUMN19";
        String COLUMN_20 = "COLUMN20";
        String COLUMN_21 = "COLUMN21";
        String COLUMN_22 = "COLUMN22";
        String COLUMN_23 = "COLUMN23";
        String COLUMN_24 = "COLUMN24";
        String COLUMN_25 = "COLUMN25";
        String COLUMN_26 = "COLUMN26";
        String COLUMN_27 = "COLUMN27";
        String COLUMN_28 = "COLUMN28";
        String COLUMN_29 = "COLUMN29";
        String COLUMN_30 = "COLUMN30";
        String COLUMN_31 = "COLUMN31";
        String COLUMN_32 = "COLUMN32";
        String COLUMN_33 = "COLUMN33";
        String COLUMN_34 = "COLUMN34";
        String COLUMN_35 = "COLUMN35";
        String COLUMN_36 = "COLUMN36";
        String COLUMN_37 = "COLUMN37";
        String COLUMN_38 = "COLUMN38";
        String COLUMN_39 = "COLUMN39";
        String COLUMN_40 = "COLUMN40";
        String COLUMN_41 = "COLUMN41";
        String COLUMN_42 = "COLUMN42";
        String COLUMN_43 = "COLUMN43";
        String COLUMN_44 = "COLUMN44";
        String COLUMN_45 = "COLUMN45";
        String COLUMN_46 = "COLUMN46";
        String COLUMN_47 = "COLUMN47";
        String COLUMN_48 = "COLUMN48";
        String COLUMN_49 = "COLUMN49";
        String COLUMN_50 = "COLUMN50";

        /**
         * Plain CREATE TABLE: after _id come the literal columns zuid, zoid, email_id,
         * display_name, organization_id, timeoffset and timezone, all TEXT, then the fifty COLUMNn
         * slots, also TEXT. Code reading the fixed columns must use those literal names.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE user_info_data ("+ COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT not null, "+
                "zuid TEXT ,zoid TEXT ,email_id TEXT ,display_name TEXT ,organization_id TEXT ,timeoffset TEXT ,timezone TEXT "+
                ","+COLUMN_1 +" TEXT " + ","+COLUMN_2 +" TEXT " + ","+COLUMN_3 +" TEXT " + ","+COLUMN_4 +" TEXT " + ","+COLUMN_5 +" TEXT " +
                ","+COLUMN_6 +" TEXT " + ","+COLUMN_7 +" TEXT " + ","+COLUMN_8 +" TEXT " + ","+COLUMN_9 +" TEXT " + ","+COLUMN_10 +" TEXT " +
                ","+COLUMN_11 +" TEXT " + ","+COLUMN_12 +" TEXT " + ","+COLUMN_13 +" TEXT " + ","+COLUMN_14 +" TEXT " + ","+COLUMN_15 +" TEXT " +
                ","+COLUMN_16 +" TEXT " + ","+COLUMN_17 +" TEXT " + ","+COLUMN_18 +" TEXT " + ","+COLUMN_19 +" TEXT " + ","+COLUMN_20 +" TEXT " +
                ","+COLUMN_21 +" TEXT " + ","+COLUMN_22 +" TEXT " + ","+COLUMN_23 +" TEXT " + ","+COLUMN_24 +" TEXT " + ","+COLUMN_25 +" TEXT " +
                ","+COLUMN_26 +" TEXT " + ","+COLUMN_27 +" TEXT " + ","+COLUMN_28 +" TEXT " + ","+COLUMN_29 +" TEXT " + ","+COLUMN_30 +" TEXT " +
                ","+COLUMN_31 +" TEXT " + ","+COLUMN_32 +" TEXT " + ","+COLUMN_33 +" TEXT " + ","+COLUMN_34 +" TEXT " + ","+COLUMN_35 +" TEXT " +
                ","+COLUMN_36 +" TEXT " + ","+COLUMN_37 +" TEXT " + ","+COLUMN_38 +" TEXT " + ","+COLUMN_39 +" TEXT " + ","+COLUMN_40 +" TEXT " +
                ","+COLUMN_41 +" TEXT " + ","+COLUMN_42 +" TEXT " + ","+COLUMN_43 +" TEXT " + ","+COLUMN_44 +" TEXT " + ","+COLUMN_45 +" TEXT " +
                ","+COLUMN_46 +" TEXT " + ","+COLUMN_47 +" TEXT " + ","+COLUMN_48 +" TEXT " + ","+COLUMN_49 +" TEXT " +
                ","+COLUMN_50 +" TEXT  )" ;

    }

}
