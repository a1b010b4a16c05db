package com.zoho.chat.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Hashtable;

import app.chat.sync.UserSessionStore;
import app.account.ChatApplication;
import database.DatabaseOps;
import app.chatsdk.ChatSdk;

/**
 * Holds no per-instance state. The matcher, the helper table and the encryption flag are all
 * static, so any code in the process that calls openDatabase shares the same cached handles this
 * provider serves.
 */
public class ZohoChatContentProvider extends ContentProvider {

    /**
     * Codes returned by uriMatcher.match and switched on in query, getType, delete, insert and
     * update. Each value must stay distinct and must never equal UriMatcher.NO_MATCH (-1), which
     * every switch sends to its default branch. A new code needs a path in buildUriMatcher and a
     * case in each switch, or that table silently falls through to null or -1.
     */
    public static final int CONTACT_CODE = 1;
    public static final int HISTORY_CODE = 2;
    public static final int CHAT_HISTORY_MESSAGE_CODE = 3;
    public static final int HISTORY_SEARCH_CODE = 4;
    public static final int USER_DATA_CODE = 5;
    public static final int CONTACT_INVITE_CODE = 6;
    public static final int SEARCH_KEY_CODE = 7;
    public static final int PUSH_NOTIFICATION_CODE = 8;
    public static final int PINNED_HISTORY_CODE = 9;
    public static final int PROJECTS_CHAT_CODE = 10;
    public static final int CHANNEL_CHAT_CODE = 11;
    public static final int PHONE_CONTACT_CODE = 12;
    public static final int GEOFENCING_CODE = 13;
    public static final int COMMAND_CODE = 14;
    public static final int ORG_GROUP_CODE = 15;
    public static final int MENTIONS_CODE = 16;
    public static final int STARS_CODE = 17;
    public static final int CHAT_SEARCH_CODE = 18;
    public static final int MSG_SEARCH_CODE = 19;
    public static final int GROUP_MEMBER_CODE = 20;
    public static final int CHANNEL_MEMBERS_CHAT_CODE = 21;
    public static final int MSG_SYNC_CODE = 22;
    public static final int BOT_CODE = 23;
    public static final int NEARBY_PLACES_CODE = 24;
    public static final int ZOMOJI_USAGE_CODE = 25;
    public static final int MSG_ACTIONS_CODE = 26;
    public static final int RECENT_CHATS_SYNC_CODE = 27;
    public static final int AV_LOG_CODE=28;
	public static final int DEPARTMENT_CODE = 29;
    public static final int REMINDERS_CODE = 30;
    public static final int MESSAGE_VERSION_CODE = 31;
    public static final int REMINDER_ASSIGNEES_CODE = 32;
    public static final int MESSAGE_REACTIONS_CODE = 33;
    public static final int PIN_MESSAGES_CODE = 34;
    public static final int GUEST_CHAT_MEMBERS_CODE = 35;
    public static final int CHAT_MEMBERS_CODE = 36;

    /**
     * Null until onCreate assigns it. getType and all four data methods dereference it, so none of
     * them may run before onCreate.
     */
    public static UriMatcher uriMatcher ;
    /**
     * Caches one open helper per key: the account id from onCreate, or whatever name openDatabase
     * was given. Values are either BreakOutRoomDetails or ChatDatabaseHelper, and readers tell
     * them apart with instanceof. Hashtable rejects null keys, so containsKey or get with a null
     * name throws NullPointerException.
     */
    public static Hashtable<String,Object> databases = new Hashtable<String,Object>();
    /**
     * False until onCreate copies the SDK setting into it. openDatabase reads it at call time, so
     * a database opened before onCreate gets the unencrypted helper, and that choice stays fixed
     * for as long as the helper is cached.
     */
    public static boolean encrypted = false;

    /**
     * Reads ChatContract.AUTHORITY at call time, so it has to run after the authority is set;
     * onCreate keeps that order. Each path is registered as one segment with no wildcard, so only
     * authority/Path matches, never authority/Path/account. Callers must strip the account segment
     * before they match.
     */
    public static UriMatcher buildUriMatcher() {
        // Any URI that is not registered matches as NO_MATCH (-1), which no code constant uses.
        UriMatcher matcher =  new UriMatcher(UriMatcher.NO_MATCH);
        final  String authority = ChatContract.AUTHORITY ;
        // Path matching is exact and case-sensitive, so clients must use these spellings as they
        // stand, for example "Contactinvite", "grpmember" and "NearByLOC". The order of the
        // registrations does not matter because the paths are all distinct.
        matcher.addURI(authority, "Contact", CONTACT_CODE);
        matcher.addURI(authority, "History", HISTORY_CODE);
        matcher.addURI(authority, "ChatHistoryMessage", CHAT_HISTORY_MESSAGE_CODE);
        matcher.addURI(authority, "HistorySearch", HISTORY_SEARCH_CODE);
        matcher.addURI(authority, "MsgSearch", MSG_SEARCH_CODE);
        matcher.addURI(authority, "UserData", USER_DATA_CODE);
        matcher.addURI(authority, "Contactinvite", CONTACT_INVITE_CODE);
        matcher.addURI(authority, "SearchKey", SEARCH_KEY_CODE);
        matcher.addURI(authority, "PushNotification", PUSH_NOTIFICATION_CODE);
        matcher.addURI(authority, "PinnedHistory", PINNED_HISTORY_CODE);
        matcher.addURI(authority, "ProjectsChat", PROJECTS_CHAT_CODE);
        matcher.addURI(authority, "ChannelChat", CHANNEL_CHAT_CODE);
        matcher.addURI(authority, "PhoneContact", PHONE_CONTACT_CODE);
        matcher.addURI(authority, "GeoFencing", GEOFENCING_CODE);
        matcher.addURI(authority, "Command", COMMAND_CODE);
        matcher.addURI(authority, "ORGGroup", ORG_GROUP_CODE);
        matcher.addURI(authority, "Mentions", MENTIONS_CODE);
        matcher.addURI(authority, "Stars", STARS_CODE);
        matcher.addURI(authority, "ChatSearch", CHAT_SEARCH_CODE);
        matcher.addURI(authority, "grpmember", GROUP_MEMBER_CODE);
        matcher.addURI(authority, "ChannelMembersChat", CHANNEL_MEMBERS_CHAT_CODE);
        matcher.addURI(authority, "MsgSync", MSG_SYNC_CODE);
        matcher.addURI(authority, "Bot", BOT_CODE);
        matcher.addURI(authority, "NearByLOC", NEARBY_PLACES_CODE);
        matcher.addURI(authority, "ZomojiUsage", ZOMOJI_USAGE_CODE);
        matcher.addURI(authority, "MessageAction", MSG_ACTIONS_CODE);
        matcher.addURI(authority, "RecentChatSync", RECENT_CHATS_SYNC_CODE);
        matcher.addURI(authority, "AVLog", AV_LOG_CODE);
		matcher.addURI(authority, "Dept", DEPARTMENT_CODE );
		matcher.addURI(authority, "Reminders", REMINDERS_CODE);
        matcher.addURI(authority, "MessageVersion", MESSAGE_VERSION_CODE);
        matcher.addURI(authority, "ReminderAssignees", REMINDER_ASSIGNEES_CODE);
        matcher.addURI(authority, "MessageReactions", MESSAGE_REACTIONS_CODE);
        matcher.addURI(authority, "PinMessage", PIN_MESSAGES_CODE);
        matcher.addURI(authority, "GuestChatMembers", GUEST_CHAT_MEMBERS_CODE);
        matcher.addURI(authority, "ChatMembers", CHAT_MEMBERS_CODE);
        return matcher;
    }

    /**
     * Opens a database lazily and caches it under DBName. DBName is both the name handed to the
     * helper and the lookup key, so for query, insert, update and delete to find this helper, it
     * must equal the last path segment those URIs carry. Later calls with the same name return the
     * cached helper and ignore any change to encrypted since the first call.
     */
    public static Object openDatabase(Context context,String DBName)
    {
        // A check followed by a put. The first call for a name builds and stores the helper; each
        // later call skips straight to the lookup.
        if(!databases.containsKey(DBName))
        {
            if(encrypted) {
                // Gets the same third argument, 74, as the helpers built in onCreate. Change them
                // together so that both ways of opening a database agree.
                BreakOutRoomDetails helper = new BreakOutRoomDetails(context, DBName, 74);
                // Opened before it is cached, so any helper found in databases is already open.
                helper.open();
                databases.put(DBName,helper);
            }
            else
            {
                ChatDatabaseHelper helper = new ChatDatabaseHelper(context, DBName, 74);
                // The returned handle is discarded. The call is made only so the database is
                // opened before the helper is stored.
                helper.getWritableDatabase();
                databases.put(DBName, helper);
            }
        }
        // Returns the cached helper as Object, so a caller has to check which of the two helper
        // types it got, the same way getReadableDatabase does.
        return databases.get(DBName);
    }

    /**
     * The order of steps matters. The encryption flag is set first, then the current account's
     * database is opened, then ChatContract.AUTHORITY and BASE_URI are set, and the matcher is
     * built last because buildUriMatcher reads the authority.
     */
    @Override
    public boolean onCreate() {
        Context con = getContext();
        // Read before anything else, because both the session store call below and the choice of
        // helper class depend on it.
        encrypted = ChatSdk.getSecurityFeatures().getEncryptionEnabled();
        // Passes the flag to the session store before the session lookups and migrateDbFile calls
        // that follow.
        UserSessionStore.setEncryptionEnabled(encrypted);
        if(con != null)
        {
            // Opens a database only when a current session exists, it has a non-null account id,
            // and no helper is cached under that id yet, for example because openDatabase already
            // ran for it. The condition and body call getCurrentSessionFor several times and rely
            // on each call returning the same session.
            if(UserSessionStore.getCurrentSessionFor(con) != null && UserSessionStore.getCurrentSessionFor(con).getZuid() != null && !databases.containsKey(UserSessionStore.getCurrentSessionFor(con).getZuid()))
            {
                if(encrypted) {
                    // migrateDbFile supplies the file path the helper opens, but the cache key
                    // stays the account id. Requests whose last segment is that id therefore reach
                    // this helper even though its file name differs, unlike openDatabase, which
                    // uses one name for both.
                    String newDBPath = UserSessionStore.migrateDbFile(con, UserSessionStore.getCurrentSessionFor(con).getZuid());
                    BreakOutRoomDetails helper = new BreakOutRoomDetails(con, newDBPath, 74);
                    helper.open();
                    databases.put(UserSessionStore.getCurrentSessionFor(con).getZuid(),helper);
                }
                else
                {
                    // Same steps as the encrypted branch, differing only in the helper class and
                    // the method used to open it.
                    String newDBPath = UserSessionStore.migrateDbFile(con, UserSessionStore.getCurrentSessionFor(con).getZuid());
                    ChatDatabaseHelper helper = new ChatDatabaseHelper(con, newDBPath, 74);
                    helper.getWritableDatabase();
                    databases.put(UserSessionStore.getCurrentSessionFor(con).getZuid(),helper);
                }
            }
        }
        // Takes the authority from the "application_id" entry of the app's meta-data. This runs
        // even when the context is null, and it must come before buildUriMatcher below.
        ChatContract.AUTHORITY = ChatApplication.getAppMetaData(con).getString("application_id");
        ChatContract.BASE_URI = Uri.parse("content://" + ChatContract.AUTHORITY);
        // Built last so that every registered path uses the authority set just above.
        uriMatcher = buildUriMatcher();
        // Returns true even when no session database was opened. Requests for an account with no
        // cached helper then find nothing under their key.
        return true;
    }

    /**
     * Picks the readable handle by checking the runtime type of the cached helper. A missing key
     * gives null, which fails the instanceof test and reaches the ChatDatabaseHelper branch, so
     * the key must already be in databases through onCreate or openDatabase.
     */
    public Object getReadableDatabase(String zuid)
    {
        if(databases.get(zuid) instanceof BreakOutRoomDetails)
            return ((BreakOutRoomDetails) databases.get(zuid)).getReadableDatabase();
        else
            return ((ChatDatabaseHelper) databases.get(zuid)).getReadableDatabase();
    }

    /**
     * Same dispatch as getReadableDatabase, but returns the writable handle. insert uses this
     * one.
     */
    public Object getWritableDatabase(String zuid)
    {
        // The type test must come before the cast so that each helper is cast to the class it was
        // stored as.
        if(databases.get(zuid) instanceof BreakOutRoomDetails)
            return ((BreakOutRoomDetails) databases.get(zuid)).getWritableDatabase();
        else
            return ((ChatDatabaseHelper) databases.get(zuid)).getWritableDatabase();
    }

    /**
     * Always passes null in place of the caller's projection, so the columns returned are whatever
     * DatabaseOps.query yields for a null column list.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The last path segment names the account database; the rest of the URI selects the table.
        Object sqdb = getReadableDatabase(uri.getLastPathSegment());
        Uri contentUri = Uri.parse((uri.toString()).substring(0,(uri.toString()).lastIndexOf('/')));
        // The database was resolved before this match, so the account key has to be valid even
        // when the table path turns out to be unknown.
        int match = uriMatcher.match(contentUri);
        switch (match) {
            case CONTACT_CODE : {
                // Each case forwards selection, selectionArgs and sortOrder unchanged. Only the
                // table name differs, and every code registered in buildUriMatcher has a case
                // here.
                return DatabaseOps.query(sqdb, "zohocontact", null, selection, selectionArgs, null, null, sortOrder);
            }
            case HISTORY_CODE : {
                return DatabaseOps.query(sqdb, "zohochathistory", null, selection, selectionArgs, null, null, sortOrder);
            }
            case CHAT_HISTORY_MESSAGE_CODE : {
                return DatabaseOps.query(sqdb, "zohochathistorymessage", null, selection, selectionArgs, null, null, sortOrder);
            }
            case HISTORY_SEARCH_CODE : {
                return DatabaseOps.query(sqdb, "zohochatsearchhistory", null, selection, selectionArgs, null, null, sortOrder);
            }
            case MSG_SEARCH_CODE : {
                return DatabaseOps.query(sqdb, "zohochatsearchmessage", null, selection, selectionArgs, null, null, sortOrder);
            }
            case USER_DATA_CODE : {
                return DatabaseOps.query(sqdb, "user_info_data", null, selection, selectionArgs, null, null, sortOrder);
            }
            case CONTACT_INVITE_CODE : {
                return DatabaseOps.query(sqdb, "zohocontactinvite", null, selection, selectionArgs, null, null, sortOrder);
            }
            case SEARCH_KEY_CODE : {
                return DatabaseOps.query(sqdb, "searchkey", null, selection, selectionArgs, null, null, sortOrder);
            }
            case PUSH_NOTIFICATION_CODE : {
                return DatabaseOps.query(sqdb, "pushnotification", null, selection, selectionArgs, null, null, sortOrder);
            }
            case PINNED_HISTORY_CODE : {
                return DatabaseOps.query(sqdb, "zohochatpinnedhistory", null, selection, selectionArgs, null, null, sortOrder);
            }
            case PROJECTS_CHAT_CODE : {
                return DatabaseOps.query(sqdb, "zohoprojectschat", null, selection, selectionArgs, null, null, sortOrder);
            }
            case CHANNEL_CHAT_CODE : {
                return DatabaseOps.query(sqdb, "zohochannel", null, selection, selectionArgs, null, null, sortOrder);
            }
            case PHONE_CONTACT_CODE : {
                return DatabaseOps.query(sqdb, "contact", null, selection, selectionArgs, null, null, sortOrder);
            }
            case GEOFENCING_CODE : {
                return DatabaseOps.query(sqdb, "geofencing", null, selection, selectionArgs, null, null, sortOrder);
            }
            case COMMAND_CODE : {
                return DatabaseOps.query(sqdb, "command", null, selection, selectionArgs, null, null, sortOrder);
            }
            case ORG_GROUP_CODE : {
                return DatabaseOps.query(sqdb, "zohochatorggroup", null, selection, selectionArgs, null, null, sortOrder);
            }
            case MENTIONS_CODE : {
                // The table names for mentions, stars, chat search and nearby places keep their
                // mixed case. Use them exactly as written here in every method.
                return DatabaseOps.query(sqdb, "Mentions", null, selection, selectionArgs, null, null, sortOrder);
            }
            case STARS_CODE : {
                return DatabaseOps.query(sqdb, "Stars", null, selection, selectionArgs, null, null, sortOrder);
            }
            case CHAT_SEARCH_CODE : {
                return DatabaseOps.query(sqdb, "ChatSearch", null, selection, selectionArgs, null, null, sortOrder);
            }
            case GROUP_MEMBER_CODE : {
                return DatabaseOps.query(sqdb, "zohochatgmembers", null, selection, selectionArgs, null, null, sortOrder);
            }
            case CHANNEL_MEMBERS_CHAT_CODE : {
                return DatabaseOps.query(sqdb, "zohochannelmembers", null, selection, selectionArgs, null, null, sortOrder);
            }
            case BOT_CODE : {
                return DatabaseOps.query(sqdb, "bot", null, selection, selectionArgs, null, null, sortOrder);
            }
            case MSG_SYNC_CODE : {
                return DatabaseOps.query(sqdb, "messagesync", null, selection, selectionArgs, null, null, sortOrder);
            }
            case NEARBY_PLACES_CODE : {
                return DatabaseOps.query(sqdb, "NearbyPlaces", null, selection, selectionArgs, null, null, sortOrder);
            }
            case ZOMOJI_USAGE_CODE : {
                return DatabaseOps.query(sqdb, "zomojiusage", null, selection, selectionArgs, null, null, sortOrder);
            }
            case MSG_ACTIONS_CODE : {
                return DatabaseOps.query(sqdb, "msgactions", null, selection, selectionArgs, null, null, sortOrder);
            }
            case RECENT_CHATS_SYNC_CODE : {
                return DatabaseOps.query(sqdb, "recentchatssync", null, selection, selectionArgs, null, null, sortOrder);
            }
            case AV_LOG_CODE: {
                return DatabaseOps.query(sqdb, "avlog", null, selection, selectionArgs, null, null, sortOrder);
            }
			case DEPARTMENT_CODE : {
                return DatabaseOps.query(sqdb, "department", null, selection, selectionArgs, null, null, sortOrder);
		    }
            case REMINDERS_CODE : {
                return DatabaseOps.query(sqdb, "reminders", null, selection, selectionArgs, null, null, sortOrder);
            }
            case MESSAGE_VERSION_CODE : {
                return DatabaseOps.query(sqdb, "messageversion", null, selection, selectionArgs, null, null, sortOrder);
            }
            case REMINDER_ASSIGNEES_CODE : {
                return DatabaseOps.query(sqdb, "reminder_assignees", null, selection, selectionArgs, null, null, sortOrder);
            }
            case MESSAGE_REACTIONS_CODE : {
                return DatabaseOps.query(sqdb, "message_reactions", null, selection, selectionArgs, null, null, sortOrder);
            }
            case PIN_MESSAGES_CODE : {
                return DatabaseOps.query(sqdb, "pin_messages", null, selection, selectionArgs, null, null, sortOrder);
            }
            case GUEST_CHAT_MEMBERS_CODE : {
                return DatabaseOps.query(sqdb, "guestchatmembers", null, selection, selectionArgs, null, null, sortOrder);
            }
            case CHAT_MEMBERS_CODE : {
                return DatabaseOps.query(sqdb, "zohochatmembers", null, selection, selectionArgs, null, null, sortOrder);
            }
            // An unregistered table path gives a null cursor instead of an exception.
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        Uri contentUri = Uri.parse((uri.toString()).substring(0,(uri.toString()).lastIndexOf('/')));
        int match = uriMatcher.match(contentUri);
        switch (match) {
            case CONTACT_CODE:
                // Every type returned is a vnd.android.cursor.dir (multi-row) type; no single-row
                // item types are defined.
                return "vnd.android.cursor.dir/vnd.zohochat.contact";
            case HISTORY_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.history";
            case CHAT_HISTORY_MESSAGE_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.chathistorymessage";
            case HISTORY_SEARCH_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.searchhistory";
            case PINNED_HISTORY_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.pinnedhistory";
            case PROJECTS_CHAT_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.projectschat";
            case CHANNEL_CHAT_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.channel";
            case COMMAND_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.command";
            case ORG_GROUP_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.orggroup";
            case MENTIONS_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.mentions";
            case STARS_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.stars";
            case CHAT_SEARCH_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.chatsearch";
            case MSG_SEARCH_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.searchmessage";
            case PUSH_NOTIFICATION_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.push";
            case USER_DATA_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.userdata";
            case CONTACT_INVITE_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.contactinvite";
            case SEARCH_KEY_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.searchkey";
            case GEOFENCING_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.geofencing";
            case PHONE_CONTACT_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.phonecontact";
            case GROUP_MEMBER_CODE:
                // The path grpmember maps to the subtype orggroupmember, not a name taken from the
                // path. Clients that compare MIME types must use this string.
                return "vnd.android.cursor.dir/vnd.zohochat.orggroupmember";
            case CHANNEL_MEMBERS_CHAT_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.channelmembers";
            case BOT_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.bot";
            case MSG_SYNC_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.msgsync";
            case NEARBY_PLACES_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.nearbyloc";
            case ZOMOJI_USAGE_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.zomojiusage";
            case MSG_ACTIONS_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.msgactions";
            case RECENT_CHATS_SYNC_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.recentchatssync";
            case AV_LOG_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.avlog";
            case DEPARTMENT_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.dept";
            case REMINDERS_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.reminders";
            case MESSAGE_VERSION_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.messageversion";
            case REMINDER_ASSIGNEES_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.reminderassignees";
            case MESSAGE_REACTIONS_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.messagereactions";
            case PIN_MESSAGES_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.pinmessages";
            case GUEST_CHAT_MEMBERS_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.guestchatmembers";
            case CHAT_MEMBERS_CODE:
                return "vnd.android.cursor.dir/vnd.zohochat.chatmembers";
            default:
                // An unknown path returns null, the same as query.
                return null;
        }
    }

    /**
     * Returns the row count that DatabaseOps.delete reports, or -1 for an unknown table path. The
     * table name for each code matches the one query uses.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The database is resolved before the URI is matched, so a URI whose account key is
        // missing from databases never reaches the switch.
        Object sqdb = getReadableDatabase(uri.getLastPathSegment());
        Uri contentUri = Uri.parse((uri.toString()).substring(0,(uri.toString()).lastIndexOf('/')));
        int match = uriMatcher.match(contentUri);
        switch (match) {
            case CONTACT_CODE:
                // The selection and selectionArgs from the caller are forwarded unchanged for
                // every table.
                return DatabaseOps.delete(sqdb, "zohocontact", selection, selectionArgs);
            case HISTORY_CODE:
                return DatabaseOps.delete(sqdb, "zohochathistory", selection, selectionArgs);
            case CHAT_HISTORY_MESSAGE_CODE:
                return DatabaseOps.delete(sqdb, "zohochathistorymessage", selection, selectionArgs);
            case HISTORY_SEARCH_CODE:
                return DatabaseOps.delete(sqdb, "zohochatsearchhistory", selection, selectionArgs);
            case USER_DATA_CODE:
                return DatabaseOps.delete(sqdb, "user_info_data", selection, selectionArgs);
            case CONTACT_INVITE_CODE:
                return DatabaseOps.delete(sqdb, "zohocontactinvite", selection, selectionArgs);
            case SEARCH_KEY_CODE:
                return DatabaseOps.delete(sqdb, "searchkey", selection, selectionArgs);
            case PUSH_NOTIFICATION_CODE:
                return DatabaseOps.delete(sqdb, "pushnotification", selection, selectionArgs);
            case PINNED_HISTORY_CODE:
                return DatabaseOps.delete(sqdb, "zohochatpinnedhistory", selection, selectionArgs);
            case PROJECTS_CHAT_CODE:
                return DatabaseOps.delete(sqdb, "zohoprojectschat", selection, selectionArgs);
            case CHANNEL_CHAT_CODE:
                return DatabaseOps.delete(sqdb, "zohochannel", selection, selectionArgs);
            case PHONE_CONTACT_CODE:
                return DatabaseOps.delete(sqdb, "contact", selection, selectionArgs);
            case GEOFENCING_CODE:
                return DatabaseOps.delete(sqdb, "geofencing", selection, selectionArgs);
            case COMMAND_CODE:
                return DatabaseOps.delete(sqdb, "command", selection, selectionArgs);
            case ORG_GROUP_CODE:
                return DatabaseOps.delete(sqdb, "zohochatorggroup", selection, selectionArgs);
            case MENTIONS_CODE:
                return DatabaseOps.delete(sqdb, "Mentions", selection, selectionArgs);
            case STARS_CODE:
                return DatabaseOps.delete(sqdb, "Stars", selection, selectionArgs);
            case CHAT_SEARCH_CODE:
                return DatabaseOps.delete(sqdb, "ChatSearch", selection, selectionArgs);
            case MSG_SEARCH_CODE:
                return DatabaseOps.delete(sqdb, "zohochatsearchmessage", selection, selectionArgs);
            case GROUP_MEMBER_CODE:
                return DatabaseOps.delete(sqdb, "zohochatgmembers", selection, selectionArgs);
            case CHANNEL_MEMBERS_CHAT_CODE:
                return DatabaseOps.delete(sqdb, "zohochannelmembers", selection, selectionArgs);
            case MSG_SYNC_CODE:
                return DatabaseOps.delete(sqdb, "messagesync", selection, selectionArgs);
            case BOT_CODE:
                return DatabaseOps.delete(sqdb, "bot", selection, selectionArgs);
            case NEARBY_PLACES_CODE:
                return DatabaseOps.delete(sqdb, "NearbyPlaces", selection, selectionArgs);
            case ZOMOJI_USAGE_CODE:
                return DatabaseOps.delete(sqdb, "zomojiusage", selection, selectionArgs);
            case MSG_ACTIONS_CODE:
                return DatabaseOps.delete(sqdb, "msgactions", selection, selectionArgs);
            case RECENT_CHATS_SYNC_CODE:
                return DatabaseOps.delete(sqdb, "recentchatssync", selection, selectionArgs);
            case AV_LOG_CODE:
                return DatabaseOps.delete(sqdb, "avlog", selection, selectionArgs);
			case DEPARTMENT_CODE:
                return DatabaseOps.delete(sqdb, "department", selection, selectionArgs);
            case REMINDERS_CODE:
                return DatabaseOps.delete(sqdb, "reminders", selection, selectionArgs);
            case MESSAGE_VERSION_CODE:
                return DatabaseOps.delete(sqdb, "messageversion", selection, selectionArgs);
            case REMINDER_ASSIGNEES_CODE:
                return DatabaseOps.delete(sqdb, "reminder_assignees", selection, selectionArgs);
            case MESSAGE_REACTIONS_CODE:
                return DatabaseOps.delete(sqdb, "message_reactions", selection, selectionArgs);
            case PIN_MESSAGES_CODE:
                return DatabaseOps.delete(sqdb, "pin_messages", selection, selectionArgs);
            case GUEST_CHAT_MEMBERS_CODE:
                return DatabaseOps.delete(sqdb, "guestchatmembers", selection, selectionArgs);
            case CHAT_MEMBERS_CODE:
                return DatabaseOps.delete(sqdb, "zohochatmembers", selection, selectionArgs);
            default:
                // -1 marks an unknown table path, which a real row count never does.
                return -1;
        }
    }


    /**
     * Builds the result URI in one of three ways depending on the table. Most cases use the
     * caller-supplied "_id" value, history and search history use the row id from the insert, and
     * reminders use "ID".
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Read before the matcher runs because the URI string is cut down on the next line. This
        // segment selects the database, not the table.
        String zuid = uri.getLastPathSegment();
        Uri contentUri = Uri.parse((uri.toString()).substring(0,(uri.toString()).lastIndexOf('/')));
        int match = uriMatcher.match(contentUri);
        // Writable, unlike the handle that query, delete and update fetch. It is fetched before
        // the switch, so an unknown path still needs a valid account key.
        Object sqdb = getWritableDatabase(zuid);
        // Several cases below write the literal "_id" instead of this constant. It is the same
        // key, so both read the same value.
        final String orgid = "_id";
        switch (match) {
            case CONTACT_CODE: {
                // The value DatabaseOps.insert returns is not used here. The returned URI is built
                // from the caller's "_id", so callers must put that key into contentValues
                // themselves.
                DatabaseOps.insert(sqdb, "zohocontact", null, contentValues);
                return ChatContract.Contact.getUriForId(contentValues.getAsString(orgid));
            }
            case HISTORY_CODE: {
                // Uses the row id returned by the insert, so the caller does not need to supply
                // "_id" for this table.
                Long _ID = DatabaseOps.insert(sqdb, "zohochathistory", null, contentValues);
                return ChatContract.History.getUriForId(String.valueOf(_ID));
            }
            case CHAT_HISTORY_MESSAGE_CODE: {
                Long _ID = DatabaseOps.insert(sqdb, "zohochathistorymessage", null, contentValues);
                // Combines the row id and the "STIME" value with an underscore. For example, row
                // id 42 and STIME 5000 give "42_5000". ContentValues.getAsLong returns null for a
                // missing key, which would give "42_null".
                return ChatContract.ChatHistoryMessage.getUriForId(String.valueOf(_ID)+"_"+contentValues.getAsLong("STIME"));
            }
            case HISTORY_SEARCH_CODE: {
                // Starts at -1 so that a URI can still be built if the insert throws.
                Long _ID = -1L;
                // Only this case catches exceptions from the insert. It does not rethrow, and it
                // returns a URI built from -1 instead of the row id.
                try {
                    _ID = DatabaseOps.insert(sqdb, "zohochatsearchhistory", null, contentValues);
                }
                catch (Exception e)
                {
                    Log.getStackTraceString(e);
                }
                return ChatContract.SearchHistory.getUriForId(String.valueOf(_ID));
            }
            case USER_DATA_CODE: {
                DatabaseOps.insert(sqdb, "user_info_data", null, contentValues);
                return ChatContract.UserData2.getUriForId(contentValues.getAsString(orgid));
            }
            case CONTACT_INVITE_CODE: {
                DatabaseOps.insert(sqdb, "zohocontactinvite", null, contentValues);
                return ChatContract.ContactInvite.getUriForId(contentValues.getAsString(orgid));
            }
            case SEARCH_KEY_CODE: {
                DatabaseOps.insert(sqdb, "searchkey", null, contentValues);
                return ChatContract.SearchKey.getUriForId(contentValues.getAsString(orgid));
            }
            case PUSH_NOTIFICATION_CODE: {
                DatabaseOps.insert(sqdb, "pushnotification", null, contentValues);
                return ChatContract.PushNotification.getUriForId(contentValues.getAsString(orgid));
            }
            case PINNED_HISTORY_CODE: {
                DatabaseOps.insert(sqdb, "zohochatpinnedhistory", null, contentValues);
                return ChatContract.PinnedHistory.getUriForId(contentValues.getAsString(orgid));
            }
            case PROJECTS_CHAT_CODE: {
                DatabaseOps.insert(sqdb, "zohoprojectschat", null, contentValues);
                return ChatContract.ProjectsChat.getUriForId(contentValues.getAsString(orgid));
            }
            case CHANNEL_CHAT_CODE: {
                DatabaseOps.insert(sqdb, "zohochannel", null, contentValues);
                return ChatContract.Channel.getUriForId(contentValues.getAsString(orgid));
            }
            case PHONE_CONTACT_CODE: {
                DatabaseOps.insert(sqdb, "contact", null, contentValues);
                return ChatContract.PhoneContact.getUriForId(contentValues.getAsString(orgid));
            }
            case GEOFENCING_CODE: {
                DatabaseOps.insert(sqdb, "geofencing", null, contentValues);
                return ChatContract.GeoFencing.getUriForId(contentValues.getAsString(orgid));
            }
            case COMMAND_CODE: {
                DatabaseOps.insert(sqdb, "command", null, contentValues);
                return ChatContract.Command.getUriForId(contentValues.getAsString(orgid));
            }
            case ORG_GROUP_CODE: {
                DatabaseOps.insert(sqdb, "zohochatorggroup", null, contentValues);
                return ChatContract.OrgGroup.getUriForId(contentValues.getAsString(orgid));
            }
            case MENTIONS_CODE: {
                DatabaseOps.insert(sqdb, "Mentions", null, contentValues);
                return ChatContract.Mentions.getUriForId(contentValues.getAsString(orgid));
            }
            case STARS_CODE: {
                DatabaseOps.insert(sqdb, "Stars", null, contentValues);
                return ChatContract.Stars.getUriForId(contentValues.getAsString(orgid));
            }
            case CHAT_SEARCH_CODE: {
                DatabaseOps.insert(sqdb, "ChatSearch", null, contentValues);
                return ChatContract.ChatSearch.getUriForId(contentValues.getAsString(orgid));
            }
            case MSG_SEARCH_CODE: {
                DatabaseOps.insert(sqdb, "zohochatsearchmessage", null, contentValues);
                // Reads "_id" directly, the same key as orgid.
                return ChatContract.SearchMessage.getUriForId(contentValues.getAsString("_id"));
            }
            case CHANNEL_MEMBERS_CHAT_CODE: {
                DatabaseOps.insert(sqdb, "zohochannelmembers", null, contentValues);
                return ChatContract.ChannelMembers.getUriForId(contentValues.getAsString(orgid));
            }
            case GROUP_MEMBER_CODE: {
                DatabaseOps.insert(sqdb, "zohochatgmembers", null, contentValues);
                return ChatContract.GroupMembers.getUriForId(contentValues.getAsString(orgid));
            }
            case MSG_SYNC_CODE : {
                DatabaseOps.insert(sqdb, "messagesync", null, contentValues);
                return ChatContract.MessageSync.getUriForId(contentValues.getAsString("_id"));
            }
            case BOT_CODE : {
                DatabaseOps.insert(sqdb, "bot", null, contentValues);
                return ChatContract.Bot.getUriForId(contentValues.getAsString("_id"));
            }
            case NEARBY_PLACES_CODE : {
                DatabaseOps.insert(sqdb, "NearbyPlaces", null, contentValues);
                return ChatContract.NearbyLoc.getUriForId(contentValues.getAsString("_id"));
            }
            case ZOMOJI_USAGE_CODE : {
                DatabaseOps.insert(sqdb, "zomojiusage", null, contentValues);
                return ChatContract.ZomojiUsage.getUriForId(contentValues.getAsString("_id"));
            }
            case MSG_ACTIONS_CODE : {
                DatabaseOps.insert(sqdb, "msgactions", null, contentValues);
                return ChatContract.MessageAction.getUriForId(contentValues.getAsString("_id"));
            }
            case RECENT_CHATS_SYNC_CODE : {
                DatabaseOps.insert(sqdb, "recentchatssync", null, contentValues);
                return ChatContract.RecentChatSync.getUriForId(contentValues.getAsString("_id"));
            }
            case AV_LOG_CODE:
            {
                DatabaseOps.insert(sqdb, "avlog", null, contentValues);
                return ChatContract.AvLog.getUriForId(contentValues.getAsString("_id"));
            }
            case DEPARTMENT_CODE: {
                DatabaseOps.insert(sqdb, "department", null, contentValues);
                return ChatContract.Department.getUriForId(contentValues.getAsString("_id"));
            }
            case REMINDERS_CODE: {
                DatabaseOps.insert(sqdb, "reminders", null, contentValues);
                // The only case keyed by "ID" instead of "_id", so reminder rows must carry that
                // key for the returned URI to identify them.
                return ChatContract.Reminders.getUriForId(contentValues.getAsString("ID"));
            }
            case MESSAGE_VERSION_CODE:
            {
                DatabaseOps.insert(sqdb, "messageversion", null, contentValues);
                return ChatContract.MessageVersion.getUriForId(contentValues.getAsString("_id"));
            }
            case REMINDER_ASSIGNEES_CODE:
            {
                DatabaseOps.insert(sqdb, "reminder_assignees", null, contentValues);
                return ChatContract.ReminderAssignees.getUriForId(contentValues.getAsString("_id"));
            }
            case MESSAGE_REACTIONS_CODE:
            {
                DatabaseOps.insert(sqdb, "message_reactions", null, contentValues);
                return ChatContract.MessageReactions.getUriForId(contentValues.getAsString("_id"));
            }
            case PIN_MESSAGES_CODE:
            {
                DatabaseOps.insert(sqdb, "pin_messages", null, contentValues);
                return ChatContract.PinMessage.getUriForId(contentValues.getAsString("_id"));
            }
            case GUEST_CHAT_MEMBERS_CODE:
            {
                DatabaseOps.insert(sqdb, "guestchatmembers", null, contentValues);
                return ChatContract.GuestChatMembers.getUriForId(contentValues.getAsString("_id"));
            }
            case CHAT_MEMBERS_CODE:
            {
                DatabaseOps.insert(sqdb, "zohochatmembers", null, contentValues);
                return ChatContract.ChatMembers.getUriForId(contentValues.getAsString("_id"));
            }
            default:
                // No insert happens for an unknown path, and null is returned.
                return null;
        }

    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // Updates run on the handle returned by getReadableDatabase. The return value is the
        // count reported by DatabaseOps.update, or -1 for an unmatched URI.
        Object sqdb = getReadableDatabase(uri.getLastPathSegment());
        Uri contentUri = Uri.parse((uri.toString()).substring(0,(uri.toString()).lastIndexOf('/')));
        int match = uriMatcher.match(contentUri);
        switch (match) {
            case CONTACT_CODE: {
                // Forwards the values and the selection unchanged, and returns the count
                // DatabaseOps.update reports. The table for each code matches the one query and
                // delete use.
                return DatabaseOps.update(sqdb, "zohocontact", contentValues, selection, selectionArgs);
            }
            case HISTORY_CODE: {
                return DatabaseOps.update(sqdb, "zohochathistory", contentValues, selection, selectionArgs);
            }
            case CHAT_HISTORY_MESSAGE_CODE: {
                return DatabaseOps.update(sqdb, "zohochathistorymessage", contentValues, selection, selectionArgs);
            }
            case HISTORY_SEARCH_CODE: {
                return DatabaseOps.update(sqdb, "zohochatsearchhistory", contentValues, selection, selectionArgs);
            }
            case USER_DATA_CODE: {
                return DatabaseOps.update(sqdb, "user_info_data", contentValues, selection, selectionArgs);
            }
            case CONTACT_INVITE_CODE: {
                return DatabaseOps.update(sqdb, "zohocontactinvite", contentValues, selection, selectionArgs);
            }

            case SEARCH_KEY_CODE: {
                return DatabaseOps.update(sqdb, "searchkey", contentValues, selection, selectionArgs);
            }
            case PUSH_NOTIFICATION_CODE: {
                return DatabaseOps.update(sqdb, "pushnotification", contentValues, selection, selectionArgs);
            }
            case PINNED_HISTORY_CODE: {
                return DatabaseOps.update(sqdb, "zohochatpinnedhistory", contentValues, selection, selectionArgs);
            }
            case PROJECTS_CHAT_CODE: {
                return DatabaseOps.update(sqdb, "zohoprojectschat", contentValues, selection, selectionArgs);
            }
            case CHANNEL_CHAT_CODE: {
                // The CHANNEL_CHAT_CODE table here matches query and delete, so reads, deletes and
                // updates all act on the same table.
                return DatabaseOps.update(sqdb, "zohochannel", contentValues, selection, selectionArgs);
            }
            case PHONE_CONTACT_CODE: {
                return DatabaseOps.update(sqdb, "contact", contentValues, selection, selectionArgs);
            }
            case GEOFENCING_CODE: {
                return DatabaseOps.update(sqdb, "geofencing", contentValues, selection, selectionArgs);
            }
            case COMMAND_CODE: {
                return DatabaseOps.update(sqdb, "command", contentValues, selection, selectionArgs);
            }
            case ORG_GROUP_CODE: {
                return DatabaseOps.update(sqdb, "zohochatorggroup", contentValues, selection, selectionArgs);
            }
            case MENTIONS_CODE: {
                return DatabaseOps.update(sqdb, "Mentions", contentValues, selection, selectionArgs);
            }
            case STARS_CODE: {
                return DatabaseOps.update(sqdb, "Stars", contentValues, selection, selectionArgs);
            }
            case CHAT_SEARCH_CODE: {
                return DatabaseOps.update(sqdb, "ChatSearch", contentValues, selection, selectionArgs);
            }
            case MSG_SEARCH_CODE: {
                return DatabaseOps.update(sqdb, "zohochatsearchmessage", contentValues, selection, selectionArgs);
            }
            case CHANNEL_MEMBERS_CHAT_CODE: {
                return DatabaseOps.update(sqdb, "zohochannelmembers", contentValues, selection, selectionArgs);
            }
            case GROUP_MEMBER_CODE: {
                return DatabaseOps.update(sqdb, "zohochatgmembers", contentValues, selection, selectionArgs);
            }
            case MSG_SYNC_CODE : {
                return DatabaseOps.update(sqdb, "messagesync", contentValues, selection, selectionArgs);
            }
            case BOT_CODE : {
                return DatabaseOps.update(sqdb, "bot", contentValues, selection, selectionArgs);
            }
            case NEARBY_PLACES_CODE : {
                return DatabaseOps.update(sqdb, "NearbyPlaces", contentValues, selection, selectionArgs);
            }
            case ZOMOJI_USAGE_CODE : {
                return DatabaseOps.update(sqdb, "zomojiusage", contentValues, selection, selectionArgs);
            }
            case MSG_ACTIONS_CODE : {
                return DatabaseOps.update(sqdb, "msgactions", contentValues, selection, selectionArgs);
            }
            case RECENT_CHATS_SYNC_CODE: {
                return DatabaseOps.update(sqdb, "recentchatssync", contentValues, selection, selectionArgs);
            }
            case AV_LOG_CODE: {
                return DatabaseOps.update(sqdb, "avlog", contentValues, selection, selectionArgs);
            }
            case DEPARTMENT_CODE: {
                return DatabaseOps.update(sqdb, "department", contentValues, selection, selectionArgs);
            }
            case REMINDERS_CODE: {
                return DatabaseOps.update(sqdb, "reminders", contentValues, selection, selectionArgs);
            }
			case MESSAGE_VERSION_CODE:
            {
                return DatabaseOps.update(sqdb, "messageversion", contentValues, selection, selectionArgs);
            }
            case REMINDER_ASSIGNEES_CODE:
            {
                return DatabaseOps.update(sqdb, "reminder_assignees", contentValues, selection, selectionArgs);
            }
            case MESSAGE_REACTIONS_CODE:
            {
                return DatabaseOps.update(sqdb, "message_reactions", contentValues, selection, selectionArgs);
            }
            case PIN_MESSAGES_CODE:
            {
                return DatabaseOps.update(sqdb, "pin_messages", contentValues, selection, selectionArgs);
            }
            case GUEST_CHAT_MEMBERS_CODE:
            {
                return DatabaseOps.update(sqdb, "guestchatmembers", contentValues, selection, selectionArgs);
            }
            case CHAT_MEMBERS_CODE : {
                return DatabaseOps.update(sqdb, "zohochatmembers", contentValues, selection, selectionArgs);
            }
            default:
                return -1;
        }
    }

    public void release() {
    }
}
