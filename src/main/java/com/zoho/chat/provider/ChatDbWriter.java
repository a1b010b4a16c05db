/*
 * Writes and upserts per-account rows for chat history, messages, contacts, channels, stars,
 * reminders, members, search records and similar tables through a ContentResolver, and reads the
 * same account's database directly. Every write appends the current user's zuid as a last path
 * segment to the table's content URI, so the provider receives the account along with the table,
 * while reads go to the database object that ZohoChatContentProvider.openDatabase returns for that
 * zuid. Most upsert methods first call executeQuery to look for a row by a natural key, then
 * update that row or insert a new one, and close the cursor in finally. Optional fields are
 * skipped when null, blank or equal to a sentinel such as -1, so an update keeps the stored value
 * for those columns. Most failures are caught and turned into a null return.
 */
package com.zoho.chat.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.zoho.accounts.zohoaccounts.ContentValuesHelper;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ChannelCache;
import app.chat.ChatState;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.MessageFormatter;
import app.chatapi.ChatRequests;
import app.route.JsonParser2;
import chat.adapters.MetaReader;

/**
 * Enum with a single constant, used as a singleton; it declares no fields, so calls share no state
 * of their own and rely only on their arguments, the resolver and the account database.
 */
public enum ChatDbWriter {
    INSTANCE;

    /**
     * Deletes through the resolver after appending the user's zuid to uri, passing where and
     * selectionArgs through unchanged and returning the provider's deleted-row count.
     */
    public int delete(CliqUser currentuser, ContentResolver resolver, Uri uri, String where, String[] selectionArgs) {
        return resolver.delete(uri.buildUpon().appendPath(currentuser.getZuid()).build(), where, selectionArgs);
    }

    /**
     * Reads straight from the account database, not through the provider. openDatabase is called
     * once for the type test and again for the cast, and the result is queried as
     * BreakOutRoomDetails or else as ChatDatabaseHelper, so any other type throws
     * ClassCastException. The callers here pass a table name as query, for example "zohocontact".
     * The caller owns the returned cursor and must close it.
     */
    public Cursor executeQuery(CliqUser currentuser, String query, String[] projection, String selection, String[] selectionargs, String groupby, String having, String orderby, String limit) {
        if (ZohoChatContentProvider.openDatabase(ChatApplication.getAppContext(), currentuser.getZuid()) instanceof BreakOutRoomDetails) {
            return ((BreakOutRoomDetails) ZohoChatContentProvider.openDatabase(ChatApplication.getAppContext(), currentuser.getZuid())).getWritableDatabase().query(query, projection, selection, selectionargs, groupby, having, orderby, limit);
        }
        return ((ChatDatabaseHelper) ZohoChatContentProvider.openDatabase(ChatApplication.getAppContext(), currentuser.getZuid())).getWritableDatabase().query(query, projection, selection, selectionargs, groupby, having, orderby, limit);
    }

    /**
     * Chooses the database the same way as executeQuery but runs query as a whole SQL statement
     * with no bind arguments, so every value must already be written into the string; the caller
     * closes the cursor.
     */
    public Cursor executeRawQuery(CliqUser currentuser, String query) {
        if (ZohoChatContentProvider.openDatabase(ChatApplication.getAppContext(), currentuser.getZuid()) instanceof BreakOutRoomDetails) {
            return ((BreakOutRoomDetails) ZohoChatContentProvider.openDatabase(ChatApplication.getAppContext(), currentuser.getZuid())).getWritableDatabase().rawQuery(query, null);
        }
        return ((ChatDatabaseHelper) ZohoChatContentProvider.openDatabase(ChatApplication.getAppContext(), currentuser.getZuid())).getWritableDatabase().rawQuery(query, null);
    }

    /**
     * Converts degrees to radians by multiplying by pi and dividing by 180; for example 90 gives
     * about 1.5708 and 180 gives pi. It is static and uses no account state.
     */
    public static double deg2rad(double deg) {
        return (deg * 3.141592653589793d) / 180.0d;
    }

    /**
     * Updates any user-scoped table, then, when uri is the very object History.CONTENT_URI, copies
     * LMTIME, LMSGINFO, TITLE and PARTICIPANTSCOUNT from the same values into SearchHistory using
     * the same where clause and arguments. The test compares references, so an equal Uri built
     * elsewhere does not trigger the copy. The count returned comes from the first update alone.
     */
    public int update(CliqUser currentuser, ContentResolver resolver, Uri uri, ContentValues contentValues, String where, String[] selectionArgs) {
        int update = resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, where, selectionArgs);
        try {
            if (uri == ChatContract.History.CONTENT_URI) {
                // mirror the relevant history columns into the search history table
                ContentValues searchHistoryValues = new ContentValues();
                if (contentValues.containsKey("LMTIME")) {
                    searchHistoryValues.put("LMTIME", ChatHelper.toStringOrDefault(contentValues.get("LMTIME"), ""));
                }
                if (contentValues.containsKey("LMSGINFO")) {
                    searchHistoryValues.put("LMSGINFO", (String) contentValues.get("LMSGINFO"));
                }
                if (contentValues.containsKey("TITLE")) {
                    searchHistoryValues.put("TITLE", (String) contentValues.get("TITLE"));
                    // A title change drops the cached channel name keyed by whatever value comes
                    // first in selectionArgs; a null selectionArgs throws here, and the catch
                    // below then also skips the SearchHistory write.
                    if (selectionArgs.length > 0) {
                        ChannelCache.removeName(selectionArgs[0]);
                    }
                }
                if (contentValues.containsKey("PARTICIPANTSCOUNT")) {
                    searchHistoryValues.put("PARTICIPANTSCOUNT", ChatHelper.toInteger(contentValues.get("PARTICIPANTSCOUNT")));
                }
                // SearchHistory is written only when at least one copied column is present, so
                // history updates that touch other columns cost a single write.
                if (searchHistoryValues.size() > 0) {
                    resolver.update(ChatContract.SearchHistory.CONTENT_URI.buildUpon().appendPath(currentuser.getZuid()).build(), searchHistoryValues, where, selectionArgs);
                }
            }
        } catch (Exception e) {
            // Failures while copying are swallowed, so they never change the count the caller
            // receives.
            Log.getStackTraceString(e);
        }
        return update;
    }

    /**
     * Inserts a contact only when no row with the same ZUID exists; an existing contact is left as
     * it is and null is returned. After an insert, the result is the second path segment of the
     * URI the provider returns. MARKFORDEL and CHATCOUNT always start at 0, STYPE defaults to 1
     * when blank, and chid is stored in PROTOCOL. stype and uc are parsed with Integer.valueOf
     * before the try block, so a non-numeric value throws to the caller.
     */
    public String insertContact(CliqUser currentuser, ContentResolver resolver, String zuid, String zoid, String dname, String stype, int scode, String smsg, String email, String checksum, String chid, String photourl, String uc, String extras) {
        Uri uri = ChatContract.Contact.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (zuid != null && zuid.trim().length() > 0) {
            contentValues.put("ZUID", zuid);
        }
        if (zoid != null && zoid.trim().length() > 0) {
            contentValues.put("ZOID", zoid);
        }
        if (dname != null) {
            contentValues.put("DNAME", dname);
        }
        if (stype == null || stype.trim().length() <= 0) {
            contentValues.put("STYPE", Integer.valueOf(1));
        } else {
            contentValues.put("STYPE", Integer.valueOf(stype));
        }
        contentValues.put("SCODE", Integer.valueOf(scode));
        contentValues.put("MARKFORDEL", Integer.valueOf(0));
        if (uc != null && uc.trim().length() > 0) {
            contentValues.put("UC", Integer.valueOf(uc));
        }
        if (smsg != null) {
            contentValues.put("SMSG", smsg);
        }
        if (email != null) {
            contentValues.put("EMAIL", email);
        }
        if (checksum != null) {
            contentValues.put("CHECKSUM", checksum);
        }
        if (chid != null) {
            contentValues.put("PROTOCOL", chid);
        }
        if (photourl != null) {
            contentValues.put("PHOTOURL", photourl);
        }
        if (extras != null) {
            contentValues.put("EXTRAS", extras);
        }
        contentValues.put("CHATCOUNT", Integer.valueOf(0));
        Cursor cursor = null;
        try {
            // Existence is checked with a direct read of the zohocontact table, while the insert
            // itself goes through the provider.
            cursor = executeQuery(currentuser, "zohocontact", null, "ZUID=?", new String[]{zuid}, null, null, null, null);
            if (cursor.moveToNext()) {
                return null;
            }
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Builds a history row and inserts it only when no matching row exists, returning the first
     * path segment of the inserted URI, or null when a row already exists or any step fails.
     * Sentinels skip columns: removed, muteinterval, customgroup and annonUser of -1, and lmtime
     * of 0, leave their columns unset, and an empty partcount skips PARTICIPANTSCOUNT. An existing
     * row is never updated here.
     */
    public String insertHistory(CliqUser currentuser, ContentResolver resolver, String chatid, String title, String actparticipants, String actpartsenderid, Integer unreadlines, long lmtime, String lmsginfo, String draftinfo, int isinsync, int isprivate, String partcount, int type, int ctype, int removed, int pinned, String email, long muteinterval, int customgroup, int annonUser) {
        Uri uri = ChatContract.History.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put("SYNC", Integer.valueOf(isinsync));
            contentValues.put("CHATID", chatid);
            // A title already known to ChatUtils wins over the title argument, and a chat that
            // ChatUtils reports as a channel is always stored with the channel CTYPE whatever
            // ctype says.
            String cachedTitle = ChatUtils.getChatTitle(currentuser, chatid);
            if (chatid != null && ChatUtils.isChannel(currentuser, chatid)) {
                contentValues.put("CTYPE", Integer.valueOf(ChatRequests.ChatType.CHANNEL.getNumericType()));
            } else {
                contentValues.put("CTYPE", Integer.valueOf(ctype));
            }
            if (removed != -1) {
                contentValues.put("DELETED", Integer.valueOf(removed));
            }
            if (cachedTitle != null) {
                contentValues.put("TITLE", cachedTitle);
            } else if (title != null) {
                contentValues.put("TITLE", title);
            }
            if (email != null) {
                contentValues.put("ADDINFO", email);
            } else {
                contentValues.putNull("ADDINFO");
            }
            if (lmtime != 0) {
                contentValues.put("LMTIME", Long.valueOf(lmtime));
                // An lmtime of Long.MAX_VALUE also becomes DRAFTTIME; the four-argument overload
                // passes it this way. A draftinfo handled below can then overwrite DRAFTTIME with
                // its own time.
                if (lmtime == Long.MAX_VALUE) {
                    contentValues.put("DRAFTTIME", Long.valueOf(lmtime));
                }
            }
            if (muteinterval != -1) {
                contentValues.put("MUTEINTERVAL", Long.valueOf(muteinterval));
            }
            if (annonUser != -1) {
                contentValues.put("ISGUESTCHAT", Integer.valueOf(annonUser));
            }
            // draftinfo must parse to a JSON object whose "time" entry becomes DRAFTTIME; a parse
            // failure or a non-object value throws, and the catch returns null before any database
            // access. A non-numeric partcount further down fails the same way.
            if (draftinfo != null && !draftinfo.isEmpty()) {
                Hashtable hashtable = (Hashtable) JsonParser2.parseJsonValue(draftinfo);
                contentValues.put("DRAFT", draftinfo);
                contentValues.put("DRAFTTIME", Long.valueOf(ChatHelper.toLong(hashtable.get("time"))));
            }
            contentValues.put("TYPE", Integer.valueOf(type));
            if (lmsginfo != null) {
                contentValues.put("LMSGINFO", lmsginfo);
            }
            if (unreadlines != null) {
                contentValues.put("UNREAD", unreadlines);
            }
            contentValues.put("PINNED", Integer.valueOf(pinned));
            if (actparticipants != null) {
                contentValues.put("ACTIVEPARTICIPANTS", actparticipants);
            }
            if (actpartsenderid != null && actpartsenderid.trim().length() > 0) {
                contentValues.put("ACTPARTSENDERID", actpartsenderid);
            }
            if (partcount != null && !partcount.equalsIgnoreCase("")) {
                contentValues.put("PARTICIPANTSCOUNT", Integer.valueOf(partcount));
            }
            if (customgroup != -1) {
                contentValues.put("IS_CUSTOM_GROUP", Integer.valueOf(customgroup));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        }

        Cursor cursor = null;
        try {
            // For type 7 a row whose CHATID or ACTPARTSENDERID equals chatid blocks the insert;
            // every other type matches on CHATID alone.
            if (type == 7) {
                cursor = executeQuery(currentuser, "zohochathistory", null, "CHATID=? or ACTPARTSENDERID=?", new String[]{chatid, chatid}, null, null, null, null);
            } else {
                cursor = executeQuery(currentuser, "zohochathistory", null, "CHATID=?", new String[]{chatid}, null, null, null, null);
            }
            if (!cursor.moveToNext()) {
                return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(0);
            }
            return null;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Creates a minimal history entry for wmsid titled dname with the CHAT chat type: lmtime of
     * Long.MAX_VALUE sets both LMTIME and DRAFTTIME to that maximum, UNREAD and PARTICIPANTSCOUNT
     * are 0, SYNC and TYPE are 1, DELETED and PINNED are 0, ADDINFO is null, and the mute,
     * custom-group and guest columns stay unset.
     */
    public String insertHistory(CliqUser currentuser, ContentResolver resolver, String wmsid, String dname) {
        return insertHistory(currentuser, resolver, wmsid, dname, null, null, Integer.valueOf(0), Long.MAX_VALUE, null, null, 1, 0, "0", 1, ChatRequests.ChatType.CHAT.getNumericType(), 0, 0, null, -1L, -1, -1);
    }

    /**
     * Variant with no draft info: TYPE 0, CHAT chat type and PINNED 0, while removed, mute,
     * custom-group and guest values of -1 leave DELETED, MUTEINTERVAL, IS_CUSTOM_GROUP and
     * ISGUESTCHAT unset.
     */
    public String insertHistory(CliqUser currentuser, ContentResolver resolver, String chatid, String title, String actparticipants, String actpartsenderid, Integer unreadlines, long lmtime, String lmsginfo, int isinsync, int isprivate, String partcount, String email) {
        return insertHistory(currentuser, resolver, chatid, title, actparticipants, actpartsenderid, unreadlines, lmtime, lmsginfo, null, isinsync, isprivate, partcount, 0, ChatRequests.ChatType.CHAT.getNumericType(), -1, 0, email, -1L, -1, -1);
    }

    /**
     * Appends an action and data pair to the AV log table for the user through the application's
     * resolver and returns the second path segment of the inserted URI. Exceptions become a null
     * result, while Errors are rethrown unchanged.
     */
    public String insertAVLog(CliqUser currentuser, String action, String data) {
        String result;
        Uri uri = ChatContract.AvLog.CONTENT_URI;
        ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put("ACTION", action);
            contentValues.put("DATA", data);
            result = contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            result = null;
        } catch (Throwable th) {
            throw th;
        }
        return result;
    }

    /**
     * Inserts a channel row with no lookup for an existing one, and only when ocid is non-null;
     * otherwise nothing is written and null is returned. Sentinels skip columns: st of -10, tcount
     * and r_ucount of -5, and open_to_all of -1, while text fields are written only when
     * non-blank. FLAG is reset to 0, SCIDCOUNT always takes sccount, and SYNC is written only when
     * issync is true. Failures are not caught here and reach the caller.
     */
    public String insertChannel(CliqUser currentuser, ContentResolver resolver, String ocid, String name, String un, String description, String creator, String type, ChatContract.JoinStatus status, String chatid, String ctime, String lmtime, String lminfo, int tcount, int r_ucount, String sclist, int sccount, String photoid, String chscopeid, String channeluid, String totmsg, String unreadmsgs, String permissions, String channelorgid, String curperm, String currole, String read, String unreadtime, String addinfo, boolean issync, int open_to_all, ArrayList my_groupidsht, String rolesvsrules, int st) {
        Uri uri = ChatContract.Channel.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (ocid != null && ocid.trim().length() > 0) {
            contentValues.put("OCID", ocid);
        }
        if (name != null && name.trim().length() > 0) {
            contentValues.put("NAME", name);
        }
        if (description != null && description.trim().length() > 0) {
            contentValues.put("DESC", description);
        }
        if (un != null && un.trim().length() > 0) {
            contentValues.put("UN", un);
        }
        if (st != -10) {
            contentValues.put("ST", Integer.valueOf(st));
        }
        if (creator != null && creator.trim().length() > 0) {
            contentValues.put("CREATOR", creator);
        }
        if (type != null && type.trim().length() > 0) {
            contentValues.put("TYPE", type);
        }
        if (tcount != -5) {
            contentValues.put("PCOUNT", Integer.valueOf(tcount));
        }
        if (r_ucount != -5) {
            contentValues.put("ACOUNT", Integer.valueOf(r_ucount));
        }
        // STATUS holds the JoinStatus ordinal, so reordering that enum changes what stored rows
        // mean; a null status throws.
        contentValues.put("STATUS", Integer.valueOf(status.ordinal()));
        if (open_to_all != -1) {
            contentValues.put("OPEN", Integer.valueOf(open_to_all));
        }
        if (chatid != null && chatid.trim().length() > 0) {
            contentValues.put("CHATID", chatid);
        }
        if (ctime != null && ctime.trim().length() > 0) {
            contentValues.put("CTIME", ctime);
        }
        if (lmtime != null && lmtime.trim().length() > 0) {
            contentValues.put("LMTIME", lmtime);
        }
        if (chscopeid != null && chscopeid.trim().length() > 0) {
            contentValues.put("SCOPEID", chscopeid);
        }
        if (channeluid != null && channeluid.trim().length() > 0) {
            contentValues.put("CHANUID", channeluid);
        }
        if (channelorgid != null && channelorgid.trim().length() > 0) {
            contentValues.put("CHANORGID", channelorgid);
        }
        if (totmsg != null && totmsg.trim().length() > 0) {
            contentValues.put("TOTMSG", totmsg);
        }
        if (unreadmsgs != null && unreadmsgs.trim().length() > 0) {
            contentValues.put("UNREADMSGS", unreadmsgs);
        }
        if (curperm != null && curperm.trim().length() > 0) {
            contentValues.put("CURPERM", curperm);
        }
        if (currole != null && currole.trim().length() > 0) {
            contentValues.put("CURROLE", currole);
        }
        if (read != null && read.trim().length() > 0) {
            contentValues.put("READ", read);
        }
        if (unreadtime != null && unreadtime.trim().length() > 0) {
            contentValues.put("UNREADTIME", unreadtime);
        }
        if (permissions != null && permissions.trim().length() > 0) {
            contentValues.put("PERMISSIONS", permissions);
        }
        if (addinfo != null && addinfo.trim().length() > 0) {
            contentValues.put("ADDINFO", addinfo);
        }
        if (lminfo != null && lminfo.trim().length() > 0) {
            contentValues.put("LMINFO", lminfo);
        }
        if (rolesvsrules != null && rolesvsrules.trim().length() > 0) {
            contentValues.put("ROLEVSRULES", rolesvsrules);
        }
        if (sclist != null && sclist.trim().length() > 0) {
            contentValues.put("SCIDLIST", sclist);
            // sclist must parse to a JSON object mapping scope ids to scope names; the whole text
            // goes to SCIDLIST and one name to SCNAME. my_groupidsht must be non-null whenever
            // sclist is given, since isEmpty is called on it.
            Hashtable hashtable = (Hashtable) JsonParser2.parseJsonValue(sclist);
            boolean found = false;
            // prefer the scope name of one of the user's own groups, else take the first one
            if (!my_groupidsht.isEmpty()) {
                // Keys are matched with indexOf, which compares by equals, so the group ids in
                // my_groupidsht must be strings in the same form. Example: sclist
                // {"a":"Sales","b":"Ops"} with my_groupidsht ["b"] stores SCNAME "Ops".
                Enumeration keys = hashtable.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    if (my_groupidsht.indexOf(key) >= 0) {
                        contentValues.put("SCNAME", (String) hashtable.get(key));
                        found = true;
                        break;
                    }
                }
            }
            // Without a matching group, the first key in the Hashtable's enumeration is used; that
            // order is not the order of the keys in sclist, so which of several names is chosen is
            // not set by the input. An empty object leaves SCNAME unset.
            if (!found) {
                Enumeration keys = hashtable.keys();
                if (keys.hasMoreElements()) {
                    contentValues.put("SCNAME", (String) hashtable.get((String) keys.nextElement()));
                }
            }
        }
        if (photoid != null && photoid.trim().length() > 0) {
            contentValues.put("PHOTOID", photoid);
        }
        contentValues.put("FLAG", Integer.valueOf(0));
        if (issync) {
            contentValues.put("SYNC", Boolean.valueOf(issync));
        }
        contentValues.put("SCIDCOUNT", Integer.valueOf(sccount));
        // A non-null but blank ocid still inserts, even though OCID itself was not written.
        if (ocid != null) {
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        }
        return null;
    }

    /**
     * Delegates with chid, photourl and extras set to null, so PROTOCOL, PHOTOURL and EXTRAS are
     * not written.
     */
    public String insertContact(CliqUser currentuser, ContentResolver resolver, String zuid, String zoid, String dname, String stype, int scode, String smsg, String email, String checksum, String uc) {
        return insertContact(currentuser, resolver, zuid, zoid, dname, stype, scode, smsg, email, checksum, null, null, uc, null);
    }

    /**
     * Upserts a search-result message keyed on CHATID and TIME. A match is updated using column 0
     * of the matched row as its _id, and the updated-row count comes back as text; otherwise the
     * second path segment of the inserted URI is returned, so a caller cannot tell a count from an
     * inserted value by the string alone. CTYPE, CHANNELTYPE, MSGTYPE and PCOUNT are always
     * written, even when null.
     */
    public String insertHistorySearchMessage(CliqUser currentuser, ContentResolver resolver, String chatid, String title, String ctype, String channeltype, String channeluid, String channelimgid, String fname, String fcomment, String contenttype, String recipants, String msgtype, String sender, String dname, String message, String time, String pcount, String addinfo, String sharinginfo) {
        Uri uri = ChatContract.SearchMessage.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (sender != null && sender.trim().length() > 0) {
            contentValues.put("SENDER", sender);
        }
        if (title != null && title.trim().length() > 0) {
            contentValues.put("TITLE", title);
        }
        if (chatid != null && chatid.trim().length() > 0) {
            contentValues.put("CHATID", chatid);
        }
        contentValues.put("CTYPE", ctype);
        contentValues.put("CHANNELTYPE", channeltype);
        if (channeluid != null && channeluid.trim().length() > 0) {
            contentValues.put("CHANNELUID", channeluid);
        }
        if (channelimgid != null && channelimgid.trim().length() > 0) {
            contentValues.put("CHANNELIMGID", channelimgid);
        }
        if (fname != null && fname.trim().length() > 0) {
            contentValues.put("FNAME", fname);
        }
        if (fcomment != null && fcomment.trim().length() > 0) {
            contentValues.put("FCOMMENT", fcomment);
        }
        if (contenttype != null && contenttype.trim().length() > 0) {
            contentValues.put("CONTENTTYPE", contenttype);
        }
        if (recipants != null && recipants.trim().length() > 0) {
            contentValues.put("RECIPANTS", recipants);
        }
        if (message != null && message.trim().length() > 0) {
            // Only the message body goes through MessageFormatter; every other text field is
            // stored as given.
            contentValues.put("MSG", MessageFormatter.format(message));
        }
        contentValues.put("MSGTYPE", msgtype);
        if (dname != null && dname.trim().length() > 0) {
            contentValues.put("DNAME", dname);
        }
        if (time != null && time.trim().length() > 0) {
            contentValues.put("TIME", time);
        }
        if (addinfo != null && addinfo.trim().length() > 0) {
            contentValues.put("ADDINFO", addinfo);
        }
        if (sharinginfo != null && sharinginfo.trim().length() > 0) {
            contentValues.put("SHARING", sharinginfo);
        }
        contentValues.put("PCOUNT", pcount);
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "zohochatsearchmessage", null, "CHATID=? and TIME=?", new String[]{chatid, time}, null, null, null, null);
            if (cursor.moveToNext()) {
                // The update count is returned as text, for example "1" when the one matched row
                // was rewritten.
                return "" + resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + cursor.getInt(0)});
            }
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Overload that takes translation second; it forwards with isnew false, visibility 1, no file
     * path and is_read false.
     */
    public String insertHistoryChatMessage(CliqUser currentuser, String translation, ContentResolver resolver, int revision, String zuid, String chatid, String dname, String msgid, String msguid, int modified, String message, ChatContract.MessageKind type, Integer isprivate, String stime, ChatContract.SendStatus status, Object meta, int star, int temp) {
        return insertHistoryChatMessage(currentuser, resolver, revision, zuid, chatid, dname, msgid, msguid, modified, message, type, isprivate, stime, status, meta, star, temp, false, 1, null, translation, false);
    }

    /**
     * Same as the overload above except that isnew is passed through.
     */
    public String insertHistoryChatMessage(CliqUser currentuser, String translation, ContentResolver resolver, int revision, String zuid, String chatid, String dname, String msgid, String msguid, int modified, String message, ChatContract.MessageKind type, Integer isprivate, String stime, ChatContract.SendStatus status, Object meta, int star, int temp, boolean isnew) {
        return insertHistoryChatMessage(currentuser, resolver, revision, zuid, chatid, dname, msgid, msguid, modified, message, type, isprivate, stime, status, meta, star, temp, isnew, 1, null, translation, false);
    }

    /**
     * Overload for a message with a local file: filepath is recorded, visibility is 1, no
     * translation is given, and isnew and is_read are false.
     */
    public String insertHistoryChatMessage(CliqUser currentuser, ContentResolver resolver, int revision, String zuid, String chatid, String dname, String msgid, String msguid, int modified, String message, ChatContract.MessageKind type, Integer isprivate, String stime, ChatContract.SendStatus status, Object meta, int star, int temp, String filepath) {
        return insertHistoryChatMessage(currentuser, resolver, revision, zuid, chatid, dname, msgid, msguid, modified, message, type, isprivate, stime, status, meta, star, temp, false, 1, filepath, null, false);
    }

    /**
     * Overload that sets visibility, translation and read state, with isnew false and no file
     * path.
     */
    public String insertHistoryChatMessage(CliqUser currentuser, ContentResolver resolver, int revision, String zuid, String chatid, String dname, String msgid, String msguid, int modified, String message, ChatContract.MessageKind type, Integer isprivate, String stime, ChatContract.SendStatus status, Object meta, int star, int temp, int visibility, String translation, boolean is_read) {
        return insertHistoryChatMessage(currentuser, resolver, revision, zuid, chatid, dname, msgid, msguid, modified, message, type, isprivate, stime, status, meta, star, temp, false, visibility, null, translation, is_read);
    }

    /**
     * Builds one chat message row and inserts it with no duplicate check, returning the second
     * path segment of the inserted URI, or null when there is no usable send time. An empty stime
     * marks the message temporary and stamps it with ChatState's time since sync, while a null
     * stime leaves sendTime null so nothing is inserted. STATUS, LMTIME and STIME are written only
     * when status is non-null, and TYPE stores the MessageKind ordinal. Provider failures are not
     * caught.
     */
    public String insertHistoryChatMessage(CliqUser currentuser, ContentResolver resolver, int revision, String zuid, String chatid, String dname, String msgid, String msguid, int modified, String message, ChatContract.MessageKind type, Integer isprivate, String stime, ChatContract.SendStatus status, Object meta, int star, int temp, boolean isnew, int visibility, String filepath, String translation, boolean is_read) {
        String sendTime;
        Uri uri = ChatContract.ChatHistoryMessage.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        contentValues.put("ZUID", zuid);
        contentValues.put("CHATID", chatid);
        contentValues.put("DNAME", dname);
        if (msgid != null && msgid.trim().length() > 0) {
            contentValues.put("MSGID", msgid);
        }
        if (msguid != null && msguid.trim().length() > 0) {
            contentValues.put("MSGUID", msguid);
        }
        if (isprivate != null) {
            contentValues.put("ISPRIVATE", isprivate);
        }
        if (revision != -1) {
            contentValues.put("REVISION", Integer.valueOf(revision));
        }
        if (filepath != null) {
            contentValues.put("FILEPATH", filepath);
        }
        contentValues.put("VISIBILITY", Integer.valueOf(visibility));
        String timeSinceSync = ChatState.getTimeSinceSync(currentuser);
        // Only the empty string, not null, takes this branch; it forces temp to 2, overriding the
        // caller's value including -1, so ISTEMP is written as 2. Example: stime "" with temp 0
        // stores ISTEMP 2 and STIME equal to the time since sync.
        if (stime != null && stime.isEmpty()) {
            temp = 2;
            sendTime = timeSinceSync;
        } else {
            sendTime = stime;
        }
        if (status != null) {
            contentValues.put("STATUS", Integer.valueOf(status.value()));
            // A new message gets the sync time as LMTIME instead of its own send time; otherwise
            // LMTIME and STIME both equal sendTime.
            if (isnew) {
                contentValues.put("LMTIME", timeSinceSync);
            } else {
                contentValues.put("LMTIME", sendTime);
            }
            contentValues.put("STIME", sendTime);
        }
        // A String meta is stored as is; any other object is serialized to JSON first.
        if (meta != null) {
            if (meta instanceof String) {
                contentValues.put("META", (String) meta);
            } else {
                contentValues.put("META", JsonParser2.toJsonString(meta));
            }
        }
        if (star != -1) {
            contentValues.put("STAR", Integer.valueOf(star));
        }
        contentValues.put("MODIFIED", Integer.valueOf(modified));
        if (temp != -1) {
            contentValues.put("ISTEMP", Integer.valueOf(temp));
        }
        // MESSAGE and EDITINFO bodies go through MessageFormatter and other kinds keep the raw
        // text; a null type throws here.
        contentValues.put("MESSAGE", type.ordinal() == ChatContract.MessageKind.MESSAGE.ordinal() || type.ordinal() == ChatContract.MessageKind.EDITINFO.ordinal() ? MessageFormatter.format(message) : message);
        contentValues.put("TYPE", Integer.valueOf(type.ordinal()));
        if (translation != null && !translation.isEmpty()) {
            contentValues.put("TRANSLATE", translation);
        }
        contentValues.put("IS_READ", Boolean.valueOf(is_read));
        // Besides a real null, a sendTime equal to the text "null" in any letter case is also
        // rejected.
        if (sendTime != null && !sendTime.equalsIgnoreCase("null")) {
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        }
        return null;
    }

    /**
     * Inserts an invite row on every call with no duplicate lookup; null fields are skipped but
     * blank ones are stored. UC is kept as text here, unlike insertContact, which parses it to an
     * integer. Failures reach the caller.
     */
    public String insertContactInvite(CliqUser currentuser, ContentResolver resolver, String zuid, String name, String email, String zoid, String uc) {
        Uri uri = ChatContract.ContactInvite.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (zuid != null) {
            contentValues.put("ZUID", zuid);
        }
        if (name != null) {
            contentValues.put("DNAME", name);
        }
        if (email != null) {
            contentValues.put("EMAIL", email);
        }
        if (zoid != null) {
            contentValues.put("ZOID", zoid);
        }
        if (uc != null) {
            contentValues.put("UC", uc);
        }
        return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
    }

    /**
     * Upserts a starred message keyed on MSGID and CHATID, updating the matched row by the _id in
     * its column 0 and returning the count as text, or else returning the second path segment of
     * the inserted URI. STATUS is always DELIVERED, TYPE is the MessageKind ordinal, STAR is
     * written even when startype is null, and a revision of -1 leaves REVISION unset.
     */
    public String insertStar(CliqUser currentuser, ContentResolver resolver, String sender, String chid, String dname, String title, String msg, String msgid, int revision, String receiver, String stime, String joined, String ctype, Integer startype, ChatContract.MessageKind msgtype, String meta_string) {
        Uri uri = ChatContract.Stars.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (sender != null && sender.trim().length() > 0) {
            contentValues.put("ZUID", sender);
        }
        if (chid != null && chid.trim().length() > 0) {
            contentValues.put("CHATID", chid);
        }
        if (dname != null && dname.trim().length() > 0) {
            contentValues.put("DNAME", dname);
        }
        if (title != null && title.trim().length() > 0) {
            contentValues.put("TITLE", title);
        }
        if (msg != null && msg.trim().length() > 0) {
            contentValues.put("MESSAGE", msg);
        }
        if (msgid != null && msgid.trim().length() > 0) {
            contentValues.put("MSGID", msgid);
        }
        if (revision != -1) {
            contentValues.put("REVISION", Integer.valueOf(revision));
        }
        if (receiver != null && receiver.trim().length() > 0) {
            contentValues.put("RECEIVER", receiver);
        }
        if (stime != null && stime.trim().length() > 0) {
            contentValues.put("STIME", stime);
        }
        if (joined != null && joined.trim().length() > 0) {
            contentValues.put("JOINED", joined);
        }
        if (ctype != null && ctype.trim().length() > 0) {
            contentValues.put("CTYPE", ctype);
        }
        contentValues.put("STAR", startype);
        contentValues.put("TYPE", Integer.valueOf(msgtype.ordinal()));
        contentValues.put("STATUS", Integer.valueOf(ChatContract.SendStatus.DELIVERED.value()));
        if (meta_string != null && !meta_string.isEmpty()) {
            contentValues.put("META", meta_string);
        }
        Cursor cursor = null;
        try {
            // The key uses LIKE, so SQLite treats % and _ inside msgid or chid as wildcards and
            // compares ASCII letters without regard to case.
            cursor = executeQuery(currentuser, "Stars", null, "MSGID like ? and CHATID like ?", new String[]{msgid, chid}, null, null, null, null);
            if (cursor.moveToNext()) {
                return "" + resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + cursor.getInt(0)});
            }
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }


    /**
     * Inserts a history entry into the SearchHistory table with no duplicate check and no
     * exception handling, returning the first path segment of the inserted URI. TYPE is always 0,
     * and lmtime fills both LMTIME and SYNCTIME. removed, muted_interval and custom_group of -1
     * and an empty partcount leave their columns unset.
     */
    public String insertTempHistory(CliqUser currentuser, ContentResolver resolver, String chatid, String title, String actparticipants, Integer unreadlines, Long lmtime, String lmsginfo, boolean isinsync, int isprivate, String partcount, int ctype, int removed, String senderid, long muted_interval, int custom_group) {
        Uri uri = ChatContract.SearchHistory.CONTENT_URI;
        ContentValues initialValues = ContentValuesHelper.create("CHATID", chatid);
        String cachedTitle = ChatUtils.getChatTitle(currentuser, chatid);
        if (cachedTitle != null) {
            initialValues.put("TITLE", cachedTitle);
        } else {
            // Without a cached title, title is written even when null, which stores SQL NULL in
            // TITLE.
            initialValues.put("TITLE", title);
        }
        if (lmtime != null) {
            initialValues.put("LMTIME", lmtime);
            initialValues.put("SYNCTIME", lmtime);
        }
        if (removed != -1) {
            initialValues.put("DELETED", Integer.valueOf(removed));
        }
        if (lmsginfo != null) {
            initialValues.put("LMSGINFO", lmsginfo);
        }
        if (unreadlines != null) {
            initialValues.put("UNREAD", unreadlines);
        }
        initialValues.put("TYPE", Integer.valueOf(0));
        initialValues.put("CTYPE", Integer.valueOf(ctype));
        if (actparticipants != null) {
            initialValues.put("ACTIVEPARTICIPANTS", actparticipants);
        }
        if (senderid != null) {
            initialValues.put("ACTPARTSENDERID", senderid);
        }
        if (muted_interval != -1) {
            initialValues.put("MUTEINTERVAL", Long.valueOf(muted_interval));
        }
        if (partcount != null && !partcount.equalsIgnoreCase("")) {
            initialValues.put("PARTICIPANTSCOUNT", Integer.valueOf(partcount));
        }

        if (custom_group != -1) {
            initialValues.put("IS_CUSTOM_GROUP", Integer.valueOf(custom_group));
        }
        return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), initialValues).getPathSegments().get(0);
    }


    /**
     * Upserts a recent search: a row whose SRCHSTR matches with TYPE 0, or whose ID matches, is
     * updated by the _id in its column 0 and the count is returned as text; otherwise a new row is
     * inserted and the second path segment of its URI returned. ID, TYPE, TITLE and SRCHTIME are
     * always written.
     */
    public String insertSearchKey(CliqUser currentuser, ContentResolver resolver, String searchstr, Long searchtime, String id, int type, String title) {
        Uri uri = ChatContract.SearchKey.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (searchstr != null) {
            contentValues.put("SRCHSTR", searchstr);
        }
        contentValues.put("ID", id);
        contentValues.put("TYPE", Integer.valueOf(type));
        contentValues.put("TITLE", title);
        contentValues.put("SRCHTIME", searchtime);
        Cursor cursor = null;
        try {
            // Only the first row returned is rewritten when several qualify. Example: a type-0
            // search "abc" saved again under another id rewrites the earlier row, including its
            // ID.
            cursor = executeQuery(currentuser, "searchkey", null, "(SRCHSTR=? and TYPE=0) or ID=?", new String[]{searchstr, id}, null, null, null, null);
            if (cursor.moveToNext()) {
                return "" + resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + cursor.getInt(0)});
            }
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Keeps one notification per chat: when any row has this CHID, every row with that CHID is
     * overwritten and the count returned as text; otherwise a row is inserted and the second path
     * segment of its URI returned. Blank text fields are left out, so an update keeps their old
     * values, while TYPE is always written.
     */
    public String insertPushNotification(CliqUser currentuser, ContentResolver resolver, String chid, String sender, String dname, String title, String message, int type) {
        Uri uri = ChatContract.PushNotification.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (chid != null && chid.trim().length() > 0) {
            contentValues.put("CHID", chid);
        }
        if (sender != null && sender.trim().length() > 0) {
            contentValues.put("SENDER", sender);
        }
        if (dname != null && dname.trim().length() > 0) {
            contentValues.put("DNAME", dname);
        }
        if (title != null && title.trim().length() > 0) {
            contentValues.put("TITLE", title);
        }
        if (message != null && message.trim().length() > 0) {
            contentValues.put("MSG", message);
        }
        contentValues.put("TYPE", Integer.valueOf(type));
        Cursor cursor = null;
        try {
            // Only the presence of a row matters; the selected _id and MSG columns are never read.
            cursor = executeQuery(currentuser, "pushnotification", new String[]{"_id", "MSG"}, "CHID=?", new String[]{chid}, null, null, null, null);
            if (cursor.moveToNext()) {
                return "" + resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "CHID=?", new String[]{chid});
            }
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Counts how often an emoji code is used: the first use inserts UC 1, and each later use
     * rewrites MTIME and raises UC by one from the stored value, so a stored UC of 4 becomes 5.
     * code is trimmed for both the key and the stored value, so " x " and "x" share one row, and a
     * null code throws before the try block. Failures inside are swallowed, and the cursor is
     * closed only if it was opened.
     */
    public void insertorUpdateZomojiUsage(CliqUser currentuser, String code, long time) {
        Uri uri = ChatContract.ZomojiUsage.CONTENT_URI;
        ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("CODE", code.trim());
        contentValues.put("MTIME", Long.valueOf(time));
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "zomojiusage", null, "CODE=? ", new String[]{code.trim()}, null, null, null, null);
            if (cursor.moveToNext()) {
                // _id and UC are read by column name, which works because the lookup selects the
                // full row.
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                contentValues.put("UC", Integer.valueOf(cursor.getInt(cursor.getColumnIndex("UC")) + 1));
                contentResolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + id});
            } else {
                contentValues.put("UC", Integer.valueOf(1));
                contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Stores a batch of starred messages from server maps in two passes: the first collects titles
     * for stars whose channel or chat is not known locally and asks ChatUtils to fetch each one,
     * and the second writes every star through ChatUtils.updateStarType and insertStar. All
     * fetches run before any star is written, and a null list does nothing. Values are read with
     * String.valueOf, so a missing key becomes the text "null", which is not empty and is passed
     * on as such.
     */
    public void insertStars(CliqUser currentuser, ContentResolver resolver, ArrayList<Hashtable> stars) {
        if (stars != null) {
            ArrayList channelTitles = new ArrayList();
            ArrayList chatTitles = new ArrayList();
            Iterator<Hashtable> it = stars.iterator();
            while (it.hasNext()) {
                Hashtable star = it.next();
                String ctype = String.valueOf(star.get("ctype"));
                String title = String.valueOf(star.get("title"));
                String chid = String.valueOf(star.get("chid"));
                // Only a channel star whose channel is not available locally joins channelTitles;
                // every other star, channel or not, is checked for a local chat instead. ctype
                // must parse as an integer, or the exception reaches the caller.
                if (Integer.valueOf(ctype).intValue() != ChatRequests.ChatType.CHANNEL.getNumericType() || ChatUtils.isChannelAvailable(currentuser, chid)) {
                    if (ChatUtils.getChat(currentuser, chid) == null) {
                        if (!title.isEmpty()) {
                            chatTitles.add(title);
                        }
                    }
                } else if (!title.isEmpty()) {
                    channelTitles.add(title);
                }
            }
            if (!channelTitles.isEmpty()) {
                Iterator channelIterator = channelTitles.iterator();
                while (channelIterator.hasNext()) {
                    ChatUtils.fetchChannel(currentuser, (String) channelIterator.next());
                }
            }
            if (!chatTitles.isEmpty()) {
                Iterator chatIterator = chatTitles.iterator();
                while (chatIterator.hasNext()) {
                    ChatUtils.fetchChat(currentuser, (String) chatIterator.next());
                }
            }
            Iterator<Hashtable> starIterator = stars.iterator();
            while (starIterator.hasNext()) {
                Hashtable star = starIterator.next();
                ChatContract.MessageKind messageType = ChatContract.MessageKind.MESSAGE;
                String ctype = String.valueOf(star.get("ctype"));
                String receiver = String.valueOf(star.get("receiver"));
                String mtype = String.valueOf(star.get("mtype"));
                String time = String.valueOf(star.get("time"));
                // Revision comes from the top-level map, or -1 when absent, and is then replaced
                // by any revision inside meta; insertStar skips REVISION for -1.
                int revision = star.containsKey("revision") ? MetaReader.getIntMeta(star, "revision") : -1;
                String sender = String.valueOf(star.get("sender"));
                String senderName = String.valueOf(star.get("sendername"));
                String starMessageId = String.valueOf(star.get("starmessageid"));
                Integer starType = ChatHelper.toInteger(star.get("startype"));
                int status = MetaReader.getIntMeta(star, "status");
                String meta = JsonParser2.toJsonString(star.get("meta"));
                if (meta != null) {
                    try {
                        Hashtable metaTable = (Hashtable) JsonParser2.parseJsonValue(meta);
                        if (metaTable.containsKey("revision")) {
                            revision = ChatHelper.toInteger(metaTable.get("revision"));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                }
                // A startype of 0 is stored as 1; startype must be present, since intValue on null
                // throws.
                if (starType.intValue() == 0) {
                    starType = 1;
                }
                String msg = (String) star.get("msg");
                // Status 1 marks the star DELETED, mtype "12" keeps the MESSAGE kind without
                // parsing msg, and any other mtype derives the kind from msg parsed as JSON.
                if (status == 1) {
                    messageType = ChatContract.MessageKind.DELETED;
                } else if (!mtype.equalsIgnoreCase("12")) {
                    messageType = ChatUtils.getMessageType((Hashtable) JsonParser2.parseJsonValue(msg));
                }
                String title = String.valueOf(star.get("title"));
                String chid = String.valueOf(star.get("chid"));
                String joined = String.valueOf(star.get("joined"));
                ChatUtils.updateStarType(currentuser, chid, time, starType);
                insertStar(currentuser, resolver, sender, chid, senderName, title, msg, starMessageId, revision, receiver, time, joined, ctype, starType, messageType, meta);
            }
        }
    }

    /**
     * Upserts a search record keyed on STR, CHATID and the SearchScope ordinal, returning the
     * updated count as text, the second path segment of an inserted URI, or null on failure. For
     * the MESSAGE scope the stored row is reused only when its MTIME equals msgtime, and a
     * different time adds another row, so one search string can hold several message hits. Every
     * other scope updates the first matched row.
     */
    public String insertorUpdateChatSearch(CliqUser currentuser, ContentResolver resolver, String searchstr, Long searchtime, String msgtime, String chatid, ChatContract.SearchScope stype) {
        Uri uri = ChatContract.ChatSearch.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (searchstr != null) {
            contentValues.put("STR", searchstr);
        }
        if (chatid != null) {
            contentValues.put("CHATID", chatid);
        }
        if (searchtime != null) {
            contentValues.put("STIME", searchtime);
        }
        if (msgtime != null) {
            contentValues.put("MTIME", msgtime);
        }
        contentValues.put("STYPE", Integer.valueOf(stype.ordinal()));
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "ChatSearch", null, "STR=? and CHATID=? and STYPE=?", new String[]{searchstr, chatid, "" + stype.ordinal()}, null, null, null, null);
            if (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                int searchType = cursor.getInt(cursor.getColumnIndex("STYPE"));
                long messageTime = cursor.getLong(cursor.getColumnIndex("MTIME"));
                if (searchType == ChatContract.SearchScope.MESSAGE.ordinal()) {
                    // msgtime must parse as a long here; a null or non-numeric value throws and
                    // the method returns null. Example: stored MTIME 1700 with msgtime "1700"
                    // updates, while msgtime "1800" inserts a second row.
                    if (Long.valueOf(msgtime).longValue() == messageTime) {
                        return "" + resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + id});
                    }
                    return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
                }
                return "" + resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + id});
            }
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Inserts a phone contact mapping with no duplicate check; SIZE is always written, blank ids
     * are left out, and failures reach the caller.
     */
    public String insertPhoneContact(CliqUser currentuser, ContentResolver resolver, String contactid, long size, String zuid) {
        Uri uri = ChatContract.PhoneContact.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (contactid != null && contactid.trim().length() > 0) {
            contentValues.put("CONID", contactid);
        }
        if (zuid != null && zuid.trim().length() > 0) {
            contentValues.put("ZUID", zuid);
        }
        contentValues.put("SIZE", Long.valueOf(size));
        return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
    }

    /**
     * Writes a command definition: with isupdate true it rewrites every row whose ID equals id,
     * otherwise it inserts a new row without looking for an existing one. TYPE, LEVEL and
     * ALLOWEDTYPES are written even when null, HASSUGGEST is stored as 1 or 0, and CLICKTOSEND
     * takes selectionlimit. Nothing is returned and failures reach the caller.
     */
    public void insertCommand(CliqUser currentuser, ContentResolver resolver, String id, String name, String type, String creator, String hint, String cname, String teams, String level, String options, boolean isupdate, String photoid, boolean hassuggest, int selectionlimit, String allowed_chat_types, int permission, String extension) {
        Uri uri = ChatContract.Command.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (id != null && id.trim().length() > 0) {
            contentValues.put("ID", id);
        }
        if (name != null && name.trim().length() > 0) {
            contentValues.put("NAME", name);
        }
        contentValues.put("TYPE", type);
        if (creator != null && creator.trim().length() > 0) {
            contentValues.put("CREATOR", creator);
        }
        if (hint != null && hint.trim().length() > 0) {
            contentValues.put("HINT", hint);
        }
        if (cname != null && cname.trim().length() > 0) {
            contentValues.put("CNAME", cname);
        }
        if (teams != null && teams.trim().length() > 0) {
            contentValues.put("TEAMS", teams);
        }
        contentValues.put("LEVEL", level);
        if (options != null && options.trim().length() > 0) {
            contentValues.put("OPTIONS", options);
        }
        if (photoid != null && photoid.trim().length() > 0) {
            contentValues.put("PHOTOID", photoid);
        }
        if (extension != null && extension.trim().length() > 0) {
            contentValues.put("EXTENSION", extension);
        }
        contentValues.put("PERMISSION", Integer.valueOf(permission));
        contentValues.put("HASSUGGEST", Integer.valueOf(hassuggest ? 1 : 0));
        contentValues.put("CLICKTOSEND", Integer.valueOf(selectionlimit));
        contentValues.put("ALLOWEDTYPES", allowed_chat_types);
        if (isupdate) {
            resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "ID=?", new String[]{id});
        } else {
            resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
        }
    }



    /**
     * Inserts one reaction row through the application's resolver with no lookup for an existing
     * reaction, skipping empty strings and a count of -1; returns the second path segment of the
     * inserted URI, or null when the insert throws.
     */
    public String insertMessageReactions(CliqUser currentuser, String msguid, String zomoji_code, Long reacted_time, String zuid, String dname, String chat_id, int count) {
        Uri uri = ChatContract.MessageReactions.CONTENT_URI;
        ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        if (msguid != null && !msguid.isEmpty()) {
            contentValues.put("MSGUID", msguid);
        }
        if (zomoji_code != null && !zomoji_code.isEmpty()) {
            contentValues.put("ZOMOJI_CODE", zomoji_code);
        }
        if (reacted_time != null) {
            contentValues.put("REACTED_TIME", reacted_time);
        }
        if (zuid != null && !zuid.isEmpty()) {
            contentValues.put("ZUID", zuid);
        }
        if (dname != null && !dname.isEmpty()) {
            contentValues.put("DNAME", dname);
        }
        if (chat_id != null && !chat_id.isEmpty()) {
            contentValues.put("CHATID", chat_id);
        }
        if (count != -1) {
            contentValues.put("RCOUNT", Integer.valueOf(count));
        }
        try {
            return contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        }
    }

    /**
     * Keeps one sync window per USERID. A new user gets both times exactly as given, zeros
     * included, while an existing row only narrows or moves its bounds as the checks below allow.
     * Failures are swallowed and the cursor is closed only if it was opened.
     */
    public void insertorUpdateRecentChatSync(CliqUser currentuser, String userid, long ftime, long ttime) {
        Uri uri = ChatContract.RecentChatSync.CONTENT_URI;
        ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "recentchatssync", null, "USERID=? ", new String[]{userid}, null, null, null, null);
            if (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                long storedFromTime = cursor.getLong(cursor.getColumnIndex("FTIME"));
                long storedToTime = cursor.getLong(cursor.getColumnIndex("TTIME"));
                // FTIME moves only to a later non-zero ftime and TTIME only to an earlier non-zero
                // ttime, with a stored 0 treated as unset. Example: stored FTIME 100 and TTIME 50,
                // a call with ftime 120 and ttime 60 stores FTIME 120 and keeps TTIME 50.
                if (ftime != 0 && (storedFromTime == 0 || ftime > storedFromTime)) {
                    contentValues.put("FTIME", Long.valueOf(ftime));
                }
                if (ttime != 0 && (storedToTime == 0 || storedToTime > ttime)) {
                    contentValues.put("TTIME", Long.valueOf(ttime));
                }
                contentResolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + id});
            } else {
                contentValues.put("FTIME", Long.valueOf(ftime));
                contentValues.put("TTIME", Long.valueOf(ttime));
                contentValues.put("USERID", userid);
                contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Short form with no old id, message text or search content, so those columns are left
     * unchanged.
     */
    public String insertOrUpdateReminders(CliqUser cliqUser, String id, String creator_id, String creator_name, Long created_time, String content, Long time, String message_time, String chat_id, String sender_id, boolean deleted, String offline_actions, ChatContract.SyncState sync_status) {
        return insertOrUpdateReminders(cliqUser, id, creator_id, creator_name, created_time, content, time, message_time, chat_id, sender_id, deleted, offline_actions, sync_status, null, null, null);
    }

    /**
     * Writes a reminder and returns the update count as text, the second path segment of an
     * inserted URI, or null when the write is skipped or fails. DELETED is always written as 0 or
     * 1, and other fields are skipped when null or empty. With a row already at id the update goes
     * by ID; with none, a non-empty old_id selects the row to update instead, falling back to an
     * insert when no row carries old_id. A SYNCED state clears OFFLINE_ACTIONS on both update
     * paths.
     */
    public String insertOrUpdateReminders(CliqUser currentuser, String id, String creator_id, String creator_name, Long created_time, String content, Long time, String message_time, String chat_id, String sender_id, boolean deleted, String offline_actions, ChatContract.SyncState sync_status, String old_id, String message, String search_content) {
        Uri uri = ChatContract.Reminders.CONTENT_URI;
        ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        if (id != null && !id.isEmpty()) {
            contentValues.put("ID", id);
        }
        if (creator_id != null && !creator_id.isEmpty()) {
            contentValues.put("CREATOR_ID", creator_id);
        }
        if (creator_name != null && !creator_name.isEmpty()) {
            contentValues.put("CREATOR_NAME", creator_name);
        }
        if (created_time != null) {
            contentValues.put("CREATION_TIME", created_time);
        }
        if (content != null && !content.isEmpty()) {
            contentValues.put("CONTENT", content);
        }
        if (time != null) {
            // A time of -1 is stored as Long.MAX_VALUE, so such reminders come after every dated
            // one in ascending TIME order.
            if (time.longValue() == -1) {
                contentValues.put("TIME", Long.valueOf(Long.MAX_VALUE));
            } else {
                contentValues.put("TIME", time);
            }
        }
        if (message_time != null && !message_time.isEmpty()) {
            contentValues.put("MESSAGE_TIME", message_time);
        }
        if (chat_id != null && !chat_id.isEmpty()) {
            contentValues.put("CHAT_ID", chat_id);
        }
        if (sender_id != null && !sender_id.isEmpty()) {
            contentValues.put("SENDER_ID", sender_id);
        }
        if (deleted) {
            contentValues.put("DELETED", Integer.valueOf(1));
        } else {
            contentValues.put("DELETED", Integer.valueOf(0));
        }
        if (offline_actions != null && !offline_actions.isEmpty()) {
            contentValues.put("OFFLINE_ACTIONS", offline_actions);
        }
        if (sync_status != null) {
            contentValues.put("SYNC_STATUS", Integer.valueOf(sync_status.value()));
        }
        if (message != null) {
            contentValues.put("MESSAGE", message);
        }
        if (search_content != null) {
            contentValues.put("SEARCH_CONTENT", search_content);
        }
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "reminders", null, "ID=? ", new String[]{id}, null, null, null, null);
            if (cursor.moveToNext()) {
                int storedStatus = cursor.getInt(cursor.getColumnIndex("SYNC_STATUS"));
                // A null sync_status also differs from YET_TO_SYNC, so it is skipped against a
                // pending row too. Example: stored YET_TO_SYNC with incoming SYNCED returns null
                // and leaves the row as it is.
                ChatContract.SyncState yetToSync = ChatContract.SyncState.YET_TO_SYNC;
                // keep pending local changes unless the new state is itself pending
                if (sync_status != yetToSync && storedStatus == yetToSync.value()) {
                    return null;
                }
                if (sync_status == ChatContract.SyncState.SYNCED) {
                    contentValues.putNull("OFFLINE_ACTIONS");
                }
                return String.valueOf(contentResolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "ID=?", new String[]{id}));
            }
            if (old_id != null && !old_id.isEmpty()) {
                if (sync_status == ChatContract.SyncState.SYNCED) {
                    contentValues.putNull("OFFLINE_ACTIONS");
                }
                // Updating by old_id also writes ID when id is given, so the row takes the new id.
                // Example: old_id "t1" with id "r9" turns the row "t1" into "r9"; when no row has
                // "t1", a new row with ID "r9" is inserted.
                int updated = contentResolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "ID=?", new String[]{old_id});
                if (updated == 0) {
                    return contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
                }
                return String.valueOf(updated);
            }
            return contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Upserts a mention keyed on MSGID: when any row has that MSGID, every such row is overwritten
     * and the count returned as text; otherwise a row is inserted and the second path segment of
     * its URI returned. Blank text, a type or revision of -1, a null status and empty meta are
     * left out, so an update keeps their stored values.
     */
    public String insertMention(CliqUser currentuser, ContentResolver resolver, String chid, String sender, String dname, String title, String msg, String msgid, String channels, String mentionid, String mentionon, String joined, String channeltype, ChatContract.SendStatus status, String msgtime, String unread, String mine, int type, String meta, int revision) {
        Uri uri = ChatContract.Mentions.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (sender != null && sender.trim().length() > 0) {
            contentValues.put("ZUID", sender);
        }
        if (chid != null && chid.trim().length() > 0) {
            contentValues.put("CHATID", chid);
        }
        if (dname != null && dname.trim().length() > 0) {
            contentValues.put("DNAME", dname);
        }
        if (title != null && title.trim().length() > 0) {
            contentValues.put("TITLE", title);
        }
        if (msg != null && msg.trim().length() > 0) {
            contentValues.put("MESSAGE", msg);
        }
        if (revision != -1) {
            contentValues.put("REVISION", Integer.valueOf(revision));
        }
        if (msgid != null && msgid.trim().length() > 0) {
            contentValues.put("MSGID", msgid);
        }
        if (mentionid != null && mentionid.trim().length() > 0) {
            contentValues.put("MENTIONEDID", mentionid);
        }
        if (channels != null && channels.trim().length() > 0) {
            contentValues.put("CHANNELS", channels);
        }
        if (msgtime != null && msgtime.trim().length() > 0) {
            contentValues.put("STIME", msgtime);
        }
        if (mentionon != null && mentionon.trim().length() > 0) {
            contentValues.put("MENTIONON", mentionon);
        }
        if (mine != null && mine.trim().length() > 0) {
            contentValues.put("MINE", mine);
        }
        if (joined != null && joined.trim().length() > 0) {
            contentValues.put("JOINED", joined);
        }
        if (channeltype != null && channeltype.trim().length() > 0) {
            contentValues.put("CTYPE", channeltype);
        }
        if (unread != null && unread.trim().length() > 0) {
            contentValues.put("UNREAD", unread);
        }
        if (type != -1) {
            contentValues.put("TYPE", Integer.valueOf(type));
        }
        if (status != null) {
            contentValues.put("STATUS", Integer.valueOf(status.value()));
        }
        if (meta != null && !meta.isEmpty()) {
            contentValues.put("META", meta);
        }
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "Mentions", null, "MSGID=?", new String[]{msgid}, null, null, null, null);
            if (cursor.moveToNext()) {
                return "" + resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "MSGID=?", new String[]{msgid});
            }
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Inserts one reminder assignee with no duplicate check, returning the second path segment of
     * the inserted URI or null when the insert throws. Completed and deleted flags are always
     * stored as 1 or 0.
     */
    public String insertReminderAssignees(CliqUser currentuser, String reminder_id, String zuid, String name, String chat_id, String title, Long completed_time, Long snoozed_time, boolean completed, boolean deleted) {
        Uri uri = ChatContract.ReminderAssignees.CONTENT_URI;
        ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        if (reminder_id != null && !reminder_id.isEmpty()) {
            contentValues.put("ASSIGNEE_REMINDER_ID", reminder_id);
        }
        // An assignee is either a user or a chat: a non-empty zuid wins and nulls
        // ASSIGNEE_CHAT_ID, otherwise a non-empty chat_id nulls ASSIGNEE_ZUID, and with neither
        // both columns are left out.
        if (zuid != null && !zuid.isEmpty()) {
            contentValues.put("ASSIGNEE_ZUID", zuid);
            contentValues.putNull("ASSIGNEE_CHAT_ID");
        } else if (chat_id != null && !chat_id.isEmpty()) {
            contentValues.put("ASSIGNEE_CHAT_ID", chat_id);
            contentValues.putNull("ASSIGNEE_ZUID");
        }
        if (name != null && !name.isEmpty()) {
            contentValues.put("ASSIGNEE_NAME", name);
        }
        if (title != null && !title.isEmpty()) {
            contentValues.put("ASSIGNEE_TITLE", title);
        }
        if (completed_time != null) {
            contentValues.put("ASSIGNEE_COMPLETED_TIME", completed_time);
        }
        if (snoozed_time != null) {
            contentValues.put("ASSIGNEE_SNOOZED_TIME", snoozed_time);
        }
        if (completed) {
            contentValues.put("ASSIGNEE_COMPLETED", Integer.valueOf(1));
        } else {
            contentValues.put("ASSIGNEE_COMPLETED", Integer.valueOf(0));
        }
        if (deleted) {
            contentValues.put("ASSIGNEE_DELETED", Integer.valueOf(1));
        } else {
            contentValues.put("ASSIGNEE_DELETED", Integer.valueOf(0));
        }
        try {
            return contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        }
    }

    /**
     * Inserts a pinned message row with no duplicate check; CREATED_TIME, EXPIRY_TIME and LMTIME
     * are always written, even when 0, while empty text fields are skipped. Returns the second
     * path segment of the inserted URI, or null on failure.
     */
    public String insertPinnedMessage(CliqUser currentuser, String chat_id, long created_time, String creator, long expiry_time, long lmtime, String msguid, String msg_str) {
        Uri uri = ChatContract.PinMessage.CONTENT_URI;
        ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        if (chat_id != null && !chat_id.isEmpty()) {
            contentValues.put("CHATID", chat_id);
        }
        contentValues.put("CREATED_TIME", Long.valueOf(created_time));
        if (creator != null && !creator.isEmpty()) {
            contentValues.put("CREATOR", creator);
        }
        contentValues.put("EXPIRY_TIME", Long.valueOf(expiry_time));
        contentValues.put("LMTIME", Long.valueOf(lmtime));
        if (msguid != null && !msguid.isEmpty()) {
            contentValues.put("MSGUID", msguid);
        }
        if (msg_str != null && !msg_str.isEmpty()) {
            contentValues.put("MESSAGE", msg_str);
        }
        try {
            return contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        }
    }

    /**
     * Upserts one edit version of a message keyed on TIME and CHID, returning the updated count as
     * text or the second path segment of an inserted URI. A metaedit that is null or blank as text
     * stores SQL NULL in METAEDIT, so an update clears any earlier value; a String is stored as is
     * and other objects are serialized to JSON.
     */
    public String insertorUpdateMessageVersion(CliqUser currentuser, ContentResolver resolver, String chid, String msguid, String msg, String msgtime, Object metaedit) {
        Uri uri = ChatContract.MessageVersion.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (msguid != null && msguid.trim().length() > 0) {
            contentValues.put("MSGUID", msguid);
        }
        if (msgtime != null && msgtime.trim().length() > 0) {
            contentValues.put("TIME", msgtime);
        }
        if (msg != null && msg.trim().length() > 0) {
            contentValues.put("MSG", msg);
        }
        if (chid != null && chid.trim().length() > 0) {
            contentValues.put("CHID", chid);
        }
        if (metaedit != null && metaedit.toString().trim().length() > 0) {
            if (metaedit instanceof String) {
                contentValues.put("METAEDIT", (String) metaedit);
            } else {
                contentValues.put("METAEDIT", JsonParser2.toJsonString(metaedit));
            }
        } else {
            contentValues.putNull("METAEDIT");
        }
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "messageversion", null, "TIME=? and CHID=?", new String[]{msgtime, chid}, null, null, null, null);
            if (cursor.moveToNext()) {
                // The update targets the _id read as text from column 0 of the matched row.
                return "" + resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{cursor.getString(0)});
            }
            return resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Upserts a bot keyed on ID, updating the found row by its _id or inserting a new one; nothing
     * is returned and failures are swallowed. Blank strings and negative usercount or subscribed
     * values are left out, so an update keeps those stored columns, while PERMISSION is always
     * overwritten. The participation column is written under the lowercase name bot_participation.
     */
    public void insertorUpdateBot(CliqUser currentuser, ContentResolver resolver, String id, String chid, String name, String desc, String creator, String creatorname, String uniquename, String handles, String teams, String scope, String photoid, String statusmsg, int usercount, int subscribed, String appdetails, int permission, String store_app_id, String bot_participation) {
        Uri uri = ChatContract.Bot.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (id != null && id.trim().length() > 0) {
            contentValues.put("ID", id);
        }
        if (chid != null && chid.trim().length() > 0) {
            contentValues.put("CHID", chid);
        }
        if (name != null && name.trim().length() > 0) {
            contentValues.put("NAME", name);
        }
        if (desc != null && desc.trim().length() > 0) {
            contentValues.put("DESC", desc);
        }
        if (creator != null && creator.trim().length() > 0) {
            contentValues.put("CREATOR", creator);
        }
        if (creatorname != null && creatorname.trim().length() > 0) {
            contentValues.put("CREATOR_NAME", creatorname);
        }
        if (uniquename != null && uniquename.trim().length() > 0) {
            contentValues.put("UNIQUENAME", uniquename);
        }
        if (handles != null && handles.trim().length() > 0) {
            contentValues.put("HANDLES", handles);
        }
        if (teams != null && teams.trim().length() > 0) {
            contentValues.put("TEAMS", teams);
        }
        if (store_app_id != null && store_app_id.trim().length() > 0) {
            contentValues.put("STORE_APP_ID", store_app_id);
        }
        if (appdetails != null && appdetails.trim().length() > 0) {
            contentValues.put("APPDETAILS", appdetails);
        }
        if (scope != null && scope.trim().length() > 0) {
            contentValues.put("SCOPE", scope);
        }
        if (photoid != null && photoid.trim().length() > 0) {
            contentValues.put("PHOTOID", photoid);
        }
        if (statusmsg != null && statusmsg.trim().length() > 0) {
            contentValues.put("STATUSMSG", statusmsg);
        }
        if (usercount >= 0) {
            contentValues.put("USERCOUNT", Integer.valueOf(usercount));
        }
        if (subscribed >= 0) {
            contentValues.put("SUBSCRIBED", Integer.valueOf(subscribed));
        }
        contentValues.put("PERMISSION", Integer.valueOf(permission));
        if (bot_participation != null && !bot_participation.isEmpty()) {
            contentValues.put("bot_participation", bot_participation);
        }
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "bot", new String[]{"_id"}, "ID=?", new String[]{id}, null, null, null, null);
            if (cursor.moveToNext()) {
                int rowId = cursor.getInt(0);
                resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + rowId});
            } else {
                resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Upserts a channel member who is not an invited user, so the row is matched by CHID and ZUID.
     */
    public void insertorUpdateChannelMembers(CliqUser currentuser, ContentResolver resolver, String chid, String zuid, String zoid, String name, String email, int role, int sameorg, String uname) {
        insertorUpdateChannelMembers(currentuser, resolver, chid, zuid, zoid, name, email, role, sameorg, uname, false);
    }

    /**
     * Upserts a chat member keyed on CHID and ZUID and resets FLAG to 0. When chid or userid is
     * null nothing is written, since the lookup and both writes sit inside that check. DNAME is
     * written whenever non-null, even if blank, and STATUS is kept as text.
     */
    public void insertOrUpdateChatMembers(CliqUser currentuser, ContentResolver resolver, String chid, String userid, String dname, String emailid, String zoid, String status) {
        Uri uri = ChatContract.ChatMembers.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (chid != null && chid.trim().length() > 0) {
            contentValues.put("CHID", chid);
        }
        if (userid != null) {
            contentValues.put("ZUID", userid);
        }
        if (dname != null) {
            contentValues.put("DNAME", dname);
        }
        if (emailid != null && emailid.trim().length() > 0) {
            contentValues.put("EMAIL", emailid);
        }
        if (zoid != null && zoid.trim().length() > 0) {
            contentValues.put("ZOID", zoid);
        }
        if (status != null && status.trim().length() > 0) {
            contentValues.put("STATUS", status);
        }
        contentValues.put("FLAG", Integer.valueOf(0));
        if (chid != null && userid != null) {
            Cursor cursor = null;
            try {
                cursor = executeQuery(currentuser, "zohochatmembers", new String[]{"_id"}, "CHID=? and ZUID=?", new String[]{chid, userid}, null, null, null, null);
                if (cursor.moveToNext()) {
                    int rowId = cursor.getInt(0);
                    resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + rowId});
                } else {
                    resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Upserts a group member keyed on ZUID and GID, storing OWNER, ISMODERATOR and ISMEMBER from
     * the booleans on every write. Blank text fields are left out, so an update keeps their stored
     * values; failures are swallowed and nothing is returned.
     */
    public void insertorUpdateGroupMembers(CliqUser currentuser, ContentResolver resolver, String gid, String zuid, String name, String email, boolean owner, boolean moderator, boolean member) {
        Uri uri = ChatContract.GroupMembers.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (gid != null && gid.trim().length() > 0) {
            contentValues.put("GID", gid);
        }
        if (zuid != null && zuid.trim().length() > 0) {
            contentValues.put("ZUID", zuid);
        }
        if (name != null && name.trim().length() > 0) {
            contentValues.put("DNAME", name);
        }
        if (email != null && email.trim().length() > 0) {
            contentValues.put("EMAIL", email);
        }
        contentValues.put("OWNER", Boolean.valueOf(owner));
        contentValues.put("ISMEMBER", Boolean.valueOf(member));
        contentValues.put("ISMODERATOR", Boolean.valueOf(moderator));
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "zohochatgmembers", new String[]{"_id"}, "ZUID=? and GID=?", new String[]{zuid, gid}, null, null, null, null);
            if (cursor.moveToNext()) {
                int rowId = cursor.getInt(0);
                resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + rowId});
            } else {
                resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Upserts a department keyed on ID. A null deptid returns null with no database access. An
     * update also returns null, the same as a failure, so only an insert yields a non-null result,
     * the second path segment of the inserted URI. Null fields and a count of -1 are skipped, but
     * empty strings are stored.
     */
    public String insertorUpdateDepartment(CliqUser currentuser, String deptid, String deptname, String parent_dept_id, String lead_zuid, String lead_name, String lead_mail, String parent_dept_name, String token, int count) {
        Uri uri = ChatContract.Department.CONTENT_URI;
        ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        if (deptid == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            if (deptname != null) {
                contentValues.put("NAME", deptname);
            }
            contentValues.put("ID", deptid);
            if (parent_dept_id != null) {
                contentValues.put("PARENT_ID", parent_dept_id);
            }
            if (lead_zuid != null) {
                contentValues.put("LEAD_ZUID", lead_zuid);
            }
            if (lead_name != null) {
                contentValues.put("LEAD_NAME", lead_name);
            }
            if (parent_dept_name != null) {
                contentValues.put("PARENT_NAME", parent_dept_name);
            }
            if (token != null) {
                contentValues.put("TOKEN", token);
            }
            if (lead_mail != null) {
                contentValues.put("LEAD_MAIL", lead_mail);
            }
            if (count != -1) {
                contentValues.put("COUNT", Integer.valueOf(count));
            }
            cursor = executeQuery(currentuser, "department", null, "ID=? ", new String[]{deptid}, null, null, null, null);
            if (cursor.moveToNext()) {
                contentResolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "ID=?", new String[]{deptid});
                return null;
            }
            return contentResolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues).getPathSegments().get(1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Upserts a channel member, writing INVITEDUSER as 1 or 0, ROLE, ISMEMBER taken from sameorg,
     * and FLAG 0 on every call; blank text fields are left out, so an update keeps their stored
     * values. Failures are swallowed and nothing is returned.
     */
    public void insertorUpdateChannelMembers(CliqUser currentuser, ContentResolver resolver, String chid, String zuid, String zoid, String name, String email, int role, int sameorg, String uname, boolean isInvitedUser) {
        String memberEmail = email;
        Uri uri = ChatContract.ChannelMembers.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (chid != null && chid.trim().length() > 0) {
            contentValues.put("CHID", chid);
        }
        if (zoid != null) {
            contentValues.put("ZOID", zoid);
        }
        if (zuid != null) {
            contentValues.put("ZUID", zuid);
        }
        if (name != null && name.trim().length() > 0) {
            contentValues.put("DNAME", name);
        }
        if (email != null && email.trim().length() > 0) {
            contentValues.put("EMAIL", email);
        } else {
            memberEmail = "";
        }
        contentValues.put("INVITEDUSER", Integer.valueOf(isInvitedUser ? 1 : 0));
        contentValues.put("ROLE", Integer.valueOf(role));
        contentValues.put("ISMEMBER", Integer.valueOf(sameorg));
        contentValues.put("FLAG", Integer.valueOf(0));
        if (uname != null && uname.trim().length() > 0) {
            contentValues.put("UNAME", uname);
        }
        Cursor cursor = null;
        try {
            // invited users are matched by email, members by zuid
            if (isInvitedUser) {
                // memberEmail, not email, is bound here, so a null or blank email is looked up as
                // the empty string.
                cursor = executeQuery(currentuser, "zohochannelmembers", new String[]{"_id"}, "CHID=? and EMAIL=?", new String[]{chid, memberEmail}, null, null, null, null);
            } else {
                cursor = executeQuery(currentuser, "zohochannelmembers", new String[]{"_id"}, "CHID=? and ZUID=?", new String[]{chid, zuid}, null, null, null, null);
            }
            if (cursor.moveToNext()) {
                int rowId = cursor.getInt(0);
                resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + rowId});
            } else {
                resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Upserts an org group keyed on ORGID; the update matches ORGID again rather than a row id, so
     * every row with that ORGID is rewritten. ISCREATOR and ISADMIN are always written, blank text
     * is left out, and failures are swallowed.
     */
    public void insertorUpdateORGGroup(CliqUser currentuser, ContentResolver resolver, String id, String name, String desc, int iscreator, int isadmin, String checksum, String ownerid, String ownername) {
        Uri uri = ChatContract.OrgGroup.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (id != null && id.trim().length() > 0) {
            contentValues.put("ORGID", id);
        }
        if (name != null && name.trim().length() > 0) {
            contentValues.put("NAME", name);
        }
        if (desc != null && desc.trim().length() > 0) {
            contentValues.put("DESC", desc);
        }
        contentValues.put("ISCREATOR", Integer.valueOf(iscreator));
        contentValues.put("ISADMIN", Integer.valueOf(isadmin));
        if (checksum != null && checksum.trim().length() > 0) {
            contentValues.put("CHECKSUM", checksum);
        }
        if (ownerid != null && ownerid.trim().length() > 0) {
            contentValues.put("OWNERID", ownerid);
        }
        if (ownername != null && ownername.trim().length() > 0) {
            contentValues.put("OWNERNAME", ownername);
        }
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "zohochatorggroup", new String[]{"_id"}, "ORGID=?", new String[]{id}, null, null, null, null);
            if (cursor.moveToNext()) {
                resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "ORGID=?", new String[]{id});
            } else {
                resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Stores a nearby place keyed on NAME and VICINITY, updating the first match by _id or
     * inserting a new row; null coordinates are left out. A blank name or vicinity is not written
     * but is still used as given in the lookup.
     */
    public void insertorUpdateLocNearby(CliqUser currentuser, ContentResolver resolver, String name, String vicinity, Double latitude, Double longitude) {
        Uri uri = ChatContract.NearbyLoc.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (name != null && name.trim().length() > 0) {
            contentValues.put("NAME", name);
        }
        if (vicinity != null && vicinity.trim().length() > 0) {
            contentValues.put("VICINITY", vicinity);
        }
        if (latitude != null) {
            contentValues.put("LAT", latitude);
        }
        if (longitude != null) {
            contentValues.put("LNG", longitude);
        }
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "NearbyPlaces", new String[]{"_id"}, "NAME=? and VICINITY=?", new String[]{name, vicinity}, null, null, null, null);
            if (cursor.moveToNext()) {
                int rowId = cursor.getInt(0);
                resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + rowId});
            } else {
                resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Upserts a message action keyed on ID, updating by the found _id or inserting; PERMISSION is
     * always written and blank text fields are left out, so an update keeps their stored values.
     * Failures are swallowed.
     */
    public void insertorUpdateMessageAction(CliqUser currentuser, ContentResolver resolver, String id, String name, String creator, String creatorname, String teams, String type, String hint, String allowed_msg_type, String store_app_id, String level, int permission, String extension) {
        Uri uri = ChatContract.MessageAction.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (id != null && id.trim().length() > 0) {
            contentValues.put("ID", id);
        }
        if (name != null && name.trim().length() > 0) {
            contentValues.put("NAME", name);
        }
        if (creator != null && creator.trim().length() > 0) {
            contentValues.put("CREATOR", creator);
        }
        if (creatorname != null && creatorname.trim().length() > 0) {
            contentValues.put("CREATOR_NAME", creatorname);
        }
        if (teams != null && teams.trim().length() > 0) {
            contentValues.put("TEAMS", teams);
        }
        if (type != null && type.trim().length() > 0) {
            contentValues.put("TYPE", type);
        }
        if (allowed_msg_type != null && allowed_msg_type.trim().length() > 0) {
            contentValues.put("ALLOWEDTYPES", allowed_msg_type);
        }
        if (store_app_id != null && store_app_id.trim().length() > 0) {
            contentValues.put("STORE_APP_ID", store_app_id);
        }
        if (level != null && level.trim().length() > 0) {
            contentValues.put("LEVEL", level);
        }
        if (hint != null && hint.trim().length() > 0) {
            contentValues.put("HINT", hint);
        }
        contentValues.put("PERMISSION", Integer.valueOf(permission));
        if (extension != null && extension.trim().length() > 0) {
            contentValues.put("EXTENSION", extension);
        }
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "msgactions", new String[]{"_id"}, "ID=?", new String[]{id}, null, null, null, null);
            if (cursor.moveToNext()) {
                int rowId = cursor.getInt(0);
                resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + rowId});
            } else {
                resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Upserts a guest chat member. The lookup matches USERID alone, so the same user seen in
     * another chat updates the existing row and rewrites its CHATID. A blank photoid is stored as
     * "-25", and STATUS and FLAG 0 are always written; failures are swallowed and the cursor is
     * closed only if it was opened.
     */
    public void insertOrUpdateGuestChatMembers(CliqUser currentuser, ContentResolver resolver, String chid, String userid, String dname, String emailid, String photoid, int status) {
        Uri uri = ChatContract.GuestChatMembers.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        if (chid != null && chid.trim().length() > 0) {
            contentValues.put("CHATID", chid);
        }
        if (userid != null) {
            contentValues.put("USERID", userid);
        }
        if (dname != null) {
            contentValues.put("DNAME", dname);
        }
        if (emailid != null && emailid.trim().length() > 0) {
            contentValues.put("EMAILID", emailid);
        }
        if (photoid == null || photoid.trim().length() <= 0) {
            contentValues.put("PHOTOID", "-25");
        } else {
            contentValues.put("PHOTOID", photoid);
        }
        contentValues.put("STATUS", Integer.valueOf(status));
        contentValues.put("FLAG", Integer.valueOf(0));
        Cursor cursor = null;
        try {
            cursor = executeQuery(currentuser, "guestchatmembers", new String[]{"_id"}, "USERID=? ", new String[]{userid}, null, null, null, null);
            if (cursor.moveToNext()) {
                int rowId = cursor.getInt(0);
                resolver.update(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues, "_id=?", new String[]{"" + rowId});
            } else {
                resolver.insert(uri.buildUpon().appendPath(currentuser.getZuid()).build(), contentValues);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
