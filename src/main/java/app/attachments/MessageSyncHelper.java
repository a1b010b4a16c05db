/*
 * Stores a batch of chat messages fetched from the server into the local message table. It also
 * keeps, per chat, a set of time-range records ("chunks") that mark which stretches of history are
 * already held locally. saveMessages drives the flow: it repairs and parses the JSON response,
 * writes or updates each message row and its reactions, and optionally clears rows outside the
 * batch. It then merges the batch's time span into the chunk table through updateChunkForMessages
 * or updateChunkForRange and tells the chat screen what to reload through local broadcasts. The
 * chunk helpers share the messagesync table, whose rows carry CHID, STARTTIME, ENDTIME, HASTOP and
 * SYNC; the SYNC-related helpers each act on the first row with SYNC=1 for the chat. Many helpers
 * catch every exception and return a default instead of failing.
 */
package app.attachments;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatContract.MessageKind;
import com.zoho.chat.provider.ChatContract.SendStatus;
import com.zoho.chat.provider.ChatDbWriter;

import app.account.CliqUser;
import app.account.ChatApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import o00.AttachmentStorage;
import app.chat.sync.ReactionSync;
import app.chat.sync.MessageFormatter;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import chat.adapters.MetaReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * All methods are static; only the reaction methods are synchronized on the class, so calls to
 * those run one at a time while the chunk and message methods take no lock.
 */
public class MessageSyncHelper {
    /**
     * Removes every stored reaction for one message in one chat; any failure is silently ignored,
     * so callers get no sign that the delete did not happen.
     */
    public static synchronized void deleteMessageReactions(CliqUser user, String msguid, String chat_id) {
        try {
            ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageReactions.CONTENT_URI, "CHATID=? and MSGUID =? ", new String[]{chat_id, msguid});
        }catch(Exception e){}
    }

    /**
     * Deletes the reaction rows listed under reactions.get(key), a table mapping a reaction code
     * to a user's zuid; each entry becomes one delete matching chat, message, code and user.
     * Nothing happens when reactions is null or empty, and a missing key ends in an exception that
     * the catch absorbs.
     */
    public static synchronized void removeReactions(CliqUser currentuser, Hashtable reactions, String key, String msguid, String chat_id) {
        try {
            if (reactions != null && !reactions.isEmpty()) {
                Hashtable reactionusers = (Hashtable) reactions.get(key);
                for (Iterator iterator = reactionusers.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, String> info = (Map.Entry) iterator.next();
                    ChatDbWriter.INSTANCE.delete(currentuser, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageReactions.CONTENT_URI, "CHATID=? and MSGUID=? and ZOMOJI_CODE=? and ZUID=?", new String[]{chat_id, msguid, info.getKey(), (String) info.getValue()});
                }


            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public static synchronized void handleReactions(CliqUser currentuser, Hashtable reactions, String key, String msguid, String chat_id) {
        try {
            if (reactions != null && !reactions.isEmpty()) {

                Hashtable reactionusers = (Hashtable) reactions.get(key);
                for (Iterator iterator = reactionusers.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, String> info = (Map.Entry) iterator.next();
                    String zomojiCode = info.getKey();
                    String[] v = info.getValue().split(":");
                    Long userid = ChatHelper.toLong(v[0]);
                    String zuid = v[1];
                    String userName = v[2];
                }

            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Replaces all stored reactions of one message with those in reactions. The delete on MSGUID
     * runs first and unconditionally, so a null or empty table still wipes the message's
     * reactions; saveMessages calls this with whatever the message carries, including null. Each
     * entry maps a reaction code either to a plain list of "userid:zuid:name" strings or to a
     * table holding count, users and currentuserreacted.
     */
    public static synchronized void replaceReactions(CliqUser currentuser, Hashtable reactions, String msguid, String chat_id) {
        try {
            ChatDbWriter.INSTANCE.delete(currentuser, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageReactions.CONTENT_URI, "MSGUID=?", new String[]{msguid});

            if (reactions != null && !reactions.isEmpty()) {
                for (Iterator it = reactions.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Object> e = (Map.Entry) it.next();
                    String zomojiCode = e.getKey();
                    Object emojiInfoRaw = e.getValue();

                    // The plain-list form carries no total, so its rows get count -1; for example
                    // "12:345:Ann" inserts userid 12, zuid "345" and name "Ann".
                    if (emojiInfoRaw instanceof ArrayList) {
                        for (String userInfo : (ArrayList<String>) e.getValue()) {
                            String[] v = userInfo.split(":");
                            Long userid = ChatHelper.toLong(v[0]);
                            ChatDbWriter.INSTANCE.insertMessageReactions(currentuser, msguid, zomojiCode, userid, v[1], v[2], chat_id, -1);
                        }
                    } else if (emojiInfoRaw instanceof Hashtable) {
                        Hashtable emojiInfo = (Hashtable) emojiInfoRaw;
                        // count is stored unchanged on every user row inserted for this reaction.
                        int count = ChatHelper.toInteger(emojiInfo.get("count"));
                        boolean currentuserreacted = false;
                        if (emojiInfo.containsKey("currentuserreacted"))
                            currentuserreacted = ChatHelper.toBoolean(emojiInfo.get("currentuserreacted"));
                        ArrayList<String> users = (ArrayList<String>) emojiInfo.get("users");

                        // found records whether the current user's zuid appears in users, compared
                        // case-insensitively.
                        boolean found = false;
                        for (String userInfo : users) {
                            String[] v = userInfo.split(":");
                            Long userId = ChatHelper.toLong(v[0]);
                            String zuid = v[1];
                            if (currentuser.getZuid().equalsIgnoreCase(zuid)) {
                                found = true;
                            }
                            String userName = v[2];
                            ChatDbWriter.INSTANCE.insertMessageReactions(currentuser, msguid, zomojiCode, userId, v[1], userName, chat_id, count);
                        }

                        // When the server says the current user reacted but the user list leaves
                        // them out, a row is added for the current user with userid 0 and count -1
                        // so a row for their reaction still exists.
                        if (!found && currentuserreacted) {
                            ChatDbWriter.INSTANCE.insertMessageReactions(currentuser, msguid, zomojiCode, 0L, currentuser.getZuid(), ChatHelper.getCurrentUserName(currentuser), chat_id, -1);
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the chunk row with the given _id and hands the cursor to MessageTimeRecord as is,
     * without moving or closing it here.
     */
    public static MessageTimeRecord loadChunk(CliqUser currentuser, String pkid) {
        Cursor cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", null, "_id=?", new String[]{String.valueOf(pkid)}, null, null, null, null);
        return new MessageTimeRecord(cursor);
    }


    /**
     * Writes a chunk back: a record that already has a row id is updated in place, otherwise a new
     * row is inserted. The flags are stored as 1 or 0 in HASTOP and SYNC.
     */
    public static void saveChunk(CliqUser currentuser, String chid, MessageTimeRecord chunk) {
        ContentValues cv = new ContentValues();
        cv.put("CHID", chid);
        cv.put("STARTTIME", chunk.getStartTime());
        cv.put("ENDTIME", chunk.getEndTime());
        cv.put("HASTOP", chunk.isTop() ? 1 : 0);
        cv.put("SYNC", chunk.isSynced() ? 1 : 0);

        String pkid = chunk.getRowId();

        if (pkid != null) {
            ChatDbWriter.INSTANCE.update(currentuser, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageSync.CONTENT_URI, cv, "_id =? ", new String[]{pkid});
        } else {
            // The insert goes straight through the content resolver instead of ChatDbWriter, with
            // the user's zuid appended to the URI as an extra path segment.
            ChatApplication.getAppContext().getContentResolver().insert(ChatContract.MessageSync.CONTENT_URI.buildUpon().appendPath(currentuser.getZuid()).build(), cv);
        }
    }

    /**
     * Returns the time of the newest real message, looking only at the last two entries and
     * skipping null slots and "more" markers. For entries of mtype 63 or 64, the types
     * saveMessages handles as delete and edit notices, origin_time is used instead of time.
     * Example: [..., {time 500}, {mode "more"}] returns 500; if that entry had mtype 64 and
     * origin_time 450, the result is 450. Returns 0 when both candidates are skipped, and needs at
     * least two entries unless the last one is usable.
     */
    public static long getLastMessageTime(ArrayList<Hashtable<String, Object>> messages) {
        long lasttime = 0;

        for (int i = messages.size() - 1; i >= messages.size() - 2; i--) {
            Hashtable<String, Object> msght = messages.get(i);
            if (msght == null) continue;

            String mode = ChatHelper.toStringOrDefault(msght.get("mode"), "");
            String type = ChatHelper.toStringOrDefault(msght.get("mtype"), "");

            if (mode.equals("more")) {
                continue;
            }

            // time is read before the type check, so if the mtype fails to parse as a number the
            // catch leaves the plain time in place.
            lasttime = ChatHelper.toLong(msght.get("time"));

            try {
                if (msght.containsKey("mtype") && (Integer.valueOf(type) == 63 || Integer.valueOf(type) == 64)) {
                    lasttime = ChatHelper.toLong(msght.get("origin_time"));
                }
            } catch (Exception e) {
            }

            // Stops at the first usable entry from the end, so the entry before it never overrides
            // it.
            break;
        }

        return lasttime;
    }


    /**
     * Returns the _id of the chunk row whose range covers time, inclusive at both ends. Example:
     * with chunks 100–200 and 300–400, time 200 finds the first and time 250 finds none. With
     * overlapping ranges the first row returned wins; no match or any error gives null.
     */
    public static String findMessageIdAtTime(CliqUser currentuser, String chid, long time) {
        String pkid = null;
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", new String[]{"_id"}, "CHID =? AND STARTTIME <=? AND ENDTIME >= ?", new String[]{chid, time + "", time + ""}, null, null, null, null);
            if (cursor.moveToFirst()) {
                pkid = cursor.getString(cursor.getColumnIndex("_id"));
            }
            return pkid;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Mirror of getLastMessageTime from the front: only entries 0 and 1 are checked. Example:
     * [{mode "more"}, {time 100}, ...] returns 100. Returns 0 when both are skipped, and needs at
     * least two entries unless entry 0 is usable.
     */
    public static long getFirstMessageTime(ArrayList<Hashtable<String, Object>> messages) {
        long starttime = 0;

        for (int i = 0; i <= 1; i++) {
            Hashtable<String, Object> msght = messages.get(i);
            if (msght == null) continue;

            String mode = ChatHelper.toStringOrDefault(msght.get("mode"), "");
            String type = ChatHelper.toStringOrDefault(msght.get("mtype"), "");

            if (mode.equals("more")) {
                continue;
            }

            starttime = ChatHelper.toLong(msght.get("time"));

            try {
                if (msght.containsKey("mtype") && (Integer.valueOf(type) == 63 || Integer.valueOf(type) == 64)) {
                    starttime = ChatHelper.toLong(msght.get("origin_time"));
                }
            } catch (Exception e) {
            }
            break;
        }
        return starttime;

    }

    /**
     * Returns true only when at least one chunk row with that _id was removed.
     */
    public static boolean deleteChunk(CliqUser currentuser, String pkid) {
        int ret = ChatDbWriter.INSTANCE.delete(currentuser, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageSync.CONTENT_URI, "_id =? ", new String[]{pkid});
        if (ret > 0) {
            return true;
        }
        return false;
    }

    /**
     * STARTTIME of the chat's first chunk marked SYNC=1; 0 when there is none or the query fails.
     */
    public static long getSyncStartTime(CliqUser currentuser, String chid) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", new String[]{"STARTTIME"}, "CHID =? AND SYNC =? ", new String[]{chid, "1"}, null, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("STARTTIME"));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Same lookup as getSyncStartTime but returns ENDTIME, falling back to 0 silently.
     */
    public static long getSyncEndTime(CliqUser currentuser, String chid) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", null, "CHID =? AND SYNC=?", new String[]{chid, "1"}, null, null, null, null);

            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("ENDTIME"));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }


    /**
     * Moves the end of the chat's first SYNC=1 chunk to time, stored as the given string; does
     * nothing when no such chunk exists.
     */
    public static void updateSyncEndTime(CliqUser currentuser, String chid, String time) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", null, "CHID =? AND SYNC =? ", new String[]{chid, "1"}, null, null, null, null);

            if (cursor.moveToFirst()) {
                String pkid = cursor.getString(cursor.getColumnIndex("_id"));

                String wheres = "_id =? ";
                String[] whereArgs = new String[]{pkid};
                ContentValues cv = new ContentValues();
                cv.put("ENDTIME", time);
                ChatDbWriter.INSTANCE.update(currentuser, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageSync.CONTENT_URI, cv, wheres, whereArgs);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Returns the _id of the chat's first SYNC=1 chunk, or null when there is none or on error.
     */
    public static String findSyncMessageId(CliqUser currentuser, String chid) {
        String pkid = null;
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", new String[]{"_id"}, "CHID =? AND SYNC =? ", new String[]{chid, "1"}, null, null, null, null);
            if (cursor.moveToFirst()) {
                pkid = cursor.getString(cursor.getColumnIndex("_id"));
            }
            return pkid;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Merges the span of messages into the chunk table; saveMessages uses it when a message time
     * is known. It looks up the chunks holding the first and the last message time. Example: chunk
     * A 50–120, chunk B 180–300, messages 100–200: both are found and differ, so A is deleted and
     * B becomes 50–300 with A's top flag. If only A is found, A is stretched to end at 200; if
     * only B, B starts at 100; if neither, a new chunk 100–200 is saved.
     */
    public static MessageTimeRecord updateChunkForMessages(CliqUser currentuser, String chid, ArrayList<Hashtable<String, Object>> messages, boolean hastop, boolean hasbottom) {
        long mintime = getFirstMessageTime(messages);

        String pkid = findMessageIdAtTime(currentuser, chid, mintime);
        if (pkid != null) {
            MessageTimeRecord msgchunkstart = loadChunk(currentuser, pkid);

            long maxtime = getLastMessageTime(messages);

            String pkid_future = findMessageIdAtTime(currentuser, chid, maxtime);
            if (pkid_future != null) {
                MessageTimeRecord msgchunk = loadChunk(currentuser, pkid_future);

                // Start and top flag come from the older chunk because the merged chunk now
                // reaches back as far as that one did.
                long starttime = msgchunkstart.startTime;
                boolean top = msgchunkstart.top;

                // When both times fall in one chunk nothing is deleted and that same row is
                // rewritten.
                if (!pkid.equalsIgnoreCase(pkid_future)) {
                    deleteChunk(currentuser, pkid);
                }

                msgchunk.startTime = starttime;

                msgchunk.top = top;

                saveChunk(currentuser, chid, msgchunk);
                return msgchunk;
            } else {
                msgchunkstart.endTime = maxtime;

                saveChunk(currentuser, chid, msgchunkstart);
                return msgchunkstart;
            }
        } else {
            long maxtime = getLastMessageTime(messages);

            String pkid_future = findMessageIdAtTime(currentuser, chid, maxtime);
            if (pkid_future != null) {
                MessageTimeRecord msgchunk = loadChunk(currentuser, pkid_future);

                // Only the start moves; the later chunk keeps its own top flag.
                msgchunk.startTime = mintime;

                saveChunk(currentuser, chid, msgchunk);
                return msgchunk;
            } else {
                // The fourth argument, the slot where updateChunkForRange passes issync, gets
                // !hasbottom; saveMessages passes isTranscriptsEnd as hasbottom, so a batch ending
                // in a "more" marker produces a chunk with that flag false.
                MessageTimeRecord oldmchunk = new MessageTimeRecord(mintime, maxtime, hastop, !hasbottom);
                saveChunk(currentuser, chid, oldmchunk);

                return oldmchunk;
            }
        }
    }


    /**
     * Chunk merge used by saveMessages when no message time is known, driven by the requested
     * fromtime and totime.
     */
    public static MessageTimeRecord updateChunkForRange(CliqUser currentuser, String chid, ArrayList<Hashtable<String, Object>> messages, long fromtime, long totime, boolean issync, boolean hastop) {
        long time_first = getFirstMessageTime(messages);
        long time_last = getLastMessageTime(messages);

        // The first branch covers a plain fetch (both zero) and a fetch from a start time; the
        // else branch covers fromtime 0 with totime set. Example: (0,0) and (1000,0) take the
        // first branch, (0,5000) the second.
        if ((fromtime == 0 && totime == 0) || fromtime != 0) {
            String pkid_t = findMessageIdAtTime(currentuser, chid, time_first);

            if (pkid_t != null) {
                MessageTimeRecord msgchunkstart = loadChunk(currentuser, pkid_t);
                String pkid_end = findMessageIdAtTime(currentuser, chid, time_last);
                // If the last time lands in no chunk or in the same chunk, the start chunk is
                // simply extended to time_last and its synced flag set to issync.
                if (pkid_end == null || pkid_t.equals(pkid_end)) {
                    msgchunkstart.endTime = time_last;
                    msgchunkstart.synced = issync;
                    saveChunk(currentuser, chid, msgchunkstart);
                    return msgchunkstart;
                }

                // Otherwise the two chunks are fused: the later one takes over the earlier one's
                // start and top flag and the earlier row is deleted; for example, 50–120 and
                // 180–300 become one row 50–300.
                MessageTimeRecord msgchunkend = loadChunk(currentuser, pkid_end);
                msgchunkend.startTime = msgchunkstart.startTime;
                msgchunkend.top = msgchunkstart.top;
                deleteChunk(currentuser, pkid_t);
                saveChunk(currentuser, chid, msgchunkend);
                return msgchunkend;
            } else {
                // No chunk holds the first time, so a fresh chunk spanning exactly this batch is
                // created.
                MessageTimeRecord msgchunk = new MessageTimeRecord(time_first, time_last, hastop, issync);
                saveChunk(currentuser, chid, msgchunk);

                return msgchunk;
            }
        } else {
            //Only end time passed...
            String pkid_future = findMessageIdAtTime(currentuser, chid, time_last);
            // This branch expects a chunk to cover time_last; its id is passed to loadChunk as
            // found.
            MessageTimeRecord msgchunkend = loadChunk(currentuser, pkid_future);

            String pkid_t = findMessageIdAtTime(currentuser, chid, time_first);

            // If the first time lies outside every chunk or inside the same one, the end chunk
            // just grows backwards to time_first and takes hastop as its top flag.
            if (pkid_t == null || pkid_t.equals(pkid_future)) {
                msgchunkend.startTime = time_first;
                msgchunkend.top = hastop;
                saveChunk(currentuser, chid, msgchunkend);
                return msgchunkend;
            }

            // Otherwise the earlier chunk is absorbed into the later one, as in the first branch.
            MessageTimeRecord msgchunkstart = loadChunk(currentuser, pkid_t);
            msgchunkend.startTime = msgchunkstart.startTime;
            msgchunkend.top = msgchunkstart.top;
            deleteChunk(currentuser, pkid_t);
            saveChunk(currentuser, chid, msgchunkend);
            return msgchunkend;
        }
    }


    /**
     * True only when ht has a "mode" value equal to "more", ignoring case.
     */
    public static boolean isMoreMode(Hashtable ht) {
        if (ht.containsKey("mode")) {
            String mode = (String) ht.get("mode");
            if (mode != null && mode.equalsIgnoreCase("more")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the HASTOP flag of the chunk that covers time. When no row is read or the query
     * fails it returns true, so an unknown range counts as having reached the top.
     */
    public static boolean isTopReached(CliqUser currentuser, String chid, long time) {
        String pkid_t = findMessageIdAtTime(currentuser, chid, time);
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", null, "_id =? ", new String[]{pkid_t}, null, null, null, null);
            if (cursor.moveToFirst()) {
                int isTopReached = cursor.getInt(cursor.getColumnIndex("HASTOP"));
                return isTopReached == 1;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return true;
    }


    /**
     * True when any chunk row exists for the chat; the "1" limit keeps the query to a single row.
     */
    public static boolean hasMessages(CliqUser currentuser, String chid) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", null, "CHID =? ", new String[]{chid}, null, null, null, "1");// FROM MESSAGE SYNC
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Updates the chat's summary row with a new last message. Only the first history row for the
     * chat is used, and the method returns after it. LMTIME and LMSGINFO change when the value
     * ChatUtils.getLastMessageTime derives for lmsgtime is at least the stored LMTIME, when no
     * LMSGINFO is stored yet, or when that value equals the one derived from the chat's current
     * value. With no history row, the search history table is tried instead, and there only a
     * strictly newer lmsgtime raises LMTIME.
     */
    public static void updateChatLastMessage(CliqUser currentuser, String chid, long lmsgtime, Hashtable msght, boolean isinfomsg, boolean istranscriptinsync) {
        Cursor cur = null;

        try {
            String[] selectionArgs = {chid};
            cur = ChatDbWriter.INSTANCE.executeQuery(currentuser, "zohochathistory", null,
                    "CHATID=?",
                    selectionArgs, null, null, null, null);

            while (cur.moveToNext()) {

                ContentValues cv = new ContentValues();
                long storedtime = cur.getLong(cur
                        .getColumnIndex("LMTIME"));
                String lMsgInfo = cur.getString(cur.getColumnIndex("LMSGINFO"));
                long unreadtime = cur.getLong(cur
                        .getColumnIndex("UNREADTIME"));

                if (ChatUtils.getLastMessageTime(currentuser, chid, lmsgtime + "") >= storedtime || lMsgInfo == null || ChatUtils.getLastMessageTime(currentuser, chid, ChatUtils.getLastMessageTime(currentuser, chid, null) + "") == ChatUtils.getLastMessageTime(currentuser, chid, lmsgtime + "")) {
                    cv.put("LMTIME", lmsgtime);
                    if (msght != null) {
                        String sender = (String) msght.get("sender");
                        //Removing unread view when message(sent from other devices) is read
                        if (sender != null && ChatHelper.getWmsId(currentuser).equalsIgnoreCase(sender)) {
                            cv.put("UNREAD", 0);
                            cv.put("UNREADTIME", "");
                        }
                        cv.put("LMSGINFO", JsonParser2.toJsonString(msght));
                        // Info messages leave LSENDER as it was.
                        if (!isinfomsg) {
                            cv.put("LSENDER", sender);
                        }
                        // UNREADTIME is set only for a message from someone other than the current
                        // user and only when none is stored yet, so an existing unread time is
                        // kept. This test uses the zuid, while the reset above compares against
                        // the wms id.
                        if (!currentuser.getZuid().equalsIgnoreCase(sender) && unreadtime == 0) {
                            cv.put("UNREADTIME", lmsgtime);
                        }
                    }
                }

                // SYNC is written even when the time test failed, so cv may hold only this one
                // column.
                if (istranscriptinsync) {
                    cv.put("SYNC", 1);
                }

                // Empty ContentValues means nothing changed, and no update is issued.
                if (cv.size() > 0) {
                    ChatDbWriter.INSTANCE.update(currentuser, ChatApplication.getAppContext()
                            .getContentResolver(),
                            ChatContract.History.CONTENT_URI, cv, "CHATID"
                                    + "=?", new String[]{chid});
                }

                // Returning here means only the first history row is processed and the search
                // history table is left untouched.
                return;
            }

            cur.close();
            String[] projection1 = {"LMTIME"};
            String[] selectionArgs1 = {chid};

            // Reached only when the chat has no history row at all.
            cur = ChatDbWriter.INSTANCE.executeQuery(currentuser, "zohochatsearchhistory", projection1,
                    "CHATID" + "=?",
                    selectionArgs1, null, null, null, null);

            while (cur.moveToNext()) {
                long storedtime = cur.getLong(cur.getColumnIndex("LMTIME"));
                if (lmsgtime > storedtime) {
                    ContentValues cv = new ContentValues();
                    cv.put("LMTIME", lmsgtime);
                    ChatDbWriter.INSTANCE.update(currentuser, ChatApplication.getAppContext()
                                    .getContentResolver(),
                            ChatContract.SearchHistory.CONTENT_URI, cv, "CHATID"
                                    + "=?", new String[]{chid});
                }
                return;
            }

        } catch (Exception e) {
        } finally {
            if (cur != null)
                cur.close();
        }
    }


    /**
     * Entry point for a fetched batch of messages. By their use: id is a message uid to centre on;
     * fromtime and totime are the requested range; a nonzero msgtime selects message-centred mode;
     * isclear removes stored rows not in this batch; insert controls whether new rows and chunk
     * records are written; nonRemovableMessageChunk names a time span whose stored rows survive
     * clearing. It ends by sending local broadcasts that tell the chat screen what to reload.
     */
    public static void saveMessages(CliqUser currentuser, String chid, String id, String result, long fromtime, long totime, long msgtime, boolean sync, boolean isclear, boolean unread, boolean insert, MessageTimeRecord nonRemovableMessageChunk) {
        // Blank response: clearing still happens if asked, and a "transcripts" refresh is sent
        // only for a plain fetch with no message id, no message time and no end time.
        if (result == null || result.trim().length() == 0) {
            if (isclear) {
                ChatUtils.clearChatMessages(currentuser, chid, null);
                //clear chathistorymessage where chatid;
                ChatDbWriter.INSTANCE.delete(currentuser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, "CHATID=?", new String[]{chid});
            }

            if (msgtime == 0 && id == null && totime == 0) {
                Intent intent = new Intent("chatmessage");
                Bundle data = new Bundle();
                data.putString("message", "transcripts");
                data.putString("chid", chid);
                intent.putExtras(data);
                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
            }

            return;
        }

        // Repairs responses with a trailing comma. Examples: "[{a},]" becomes "[{a}]", "[{a},"
        // becomes "[{a}]", and "{a}," becomes "[{a}]". The ",]" case drops the first character
        // without checking that it is "[".
        String jsonstr = result;
        if (jsonstr.endsWith(",]")) {
            jsonstr = "[" + jsonstr.substring(1, jsonstr.length() - 2) + "]";
        } else if (jsonstr.endsWith(",") && jsonstr.startsWith("[")) {
            jsonstr = "[" + jsonstr.substring(1, jsonstr.length() - 1) + "]";
        } else if (jsonstr.endsWith(",")) {
            jsonstr = "[" + jsonstr.substring(0, jsonstr.length() - 1) + "]";
        }

        // The parsed value is cast to a list of tables, so the response must be a JSON array;
        // anything else throws out of this method.
        ArrayList<Hashtable<String, Object>> messages = (ArrayList<Hashtable<String, Object>>) JsonParser2.parseJsonValue(jsonstr);

        // An empty array still clears if asked and, unlike the blank-response case, always sends a
        // "transcripts" refresh.
        if (messages.isEmpty()) {
            if (isclear) {
                ChatUtils.clearChatMessages(currentuser, chid, null);
                //clear chathistorymessage where chatid;
                ChatDbWriter.INSTANCE.delete(currentuser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, "CHATID=?", new String[]{chid});
            }

            Intent intent = new Intent("chatmessage");
            Bundle data = new Bundle();
            data.putString("message", "transcripts");
            data.putString("chid", chid);
            intent.putExtras(data);
            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
            return;
        }

        // oldest_time collects the quoted, escaped times of every stored message in this batch,
        // for example "'100','200'", and later serves as the keep-list when clearing. liast_msg
        // and last_msg_time track the newest message for the chat summary.
        String oldest_time = null;
        Hashtable liast_msg = null;
        long last_msg_time = 0;
        boolean isreadupdatenotification = false;
        boolean hasmore = false;
        boolean isTranscriptsEnd = false;
        int lmsgtype = 0;

        for (int i = 0; i < messages.size(); i++) {
            Hashtable msght = messages.get(i);

            // Revision comes from "version" if present, else "revision", and can be replaced
            // further down by meta.revision; -1 means none and is stored as 0.
            int revision = -1;

            if (msght.containsKey("version")) {
                revision = MetaReader.getIntMeta(msght, "version");
            } else if (msght.containsKey("revision")) {
                revision = MetaReader.getIntMeta(msght, "revision");
            }

            String mtype = (String) msght.get("mtype");
            String time = (String) msght.get("time");

            // hasmore and isTranscriptsEnd are read before the time check below, so they are set
            // even for an entry that is then skipped.
            if (i == 0) {
                hasmore = isMoreMode(msght);
            }

            if (i == messages.size() - 1) {
                isTranscriptsEnd = isMoreMode(msght);
            }

            // Entries without a usable time (null, blank or "-1") are not stored and do not enter
            // oldest_time.
            if (time == null || time.trim().length() == 0 || time.equalsIgnoreCase("-1")) {
                continue;
            }

            if (oldest_time == null) {
                // Each time is quoted and escaped so the list can be pasted into a raw SQL NOT IN
                // clause.
                oldest_time = "'" + escapeSqlValue(time) + "'";
            } else {
                oldest_time = oldest_time + ",'" + escapeSqlValue(time) + "'";
            }

            String name = (String) msght.get("dname");
            String sender = (String) msght.get("sender");

            String istranscriptmsg = (String) msght.get("history");
            int historyat = 0;
            if (istranscriptmsg != null && istranscriptmsg.equalsIgnoreCase("0")) {
                historyat = 1;//TranscriptHistoryAt - 1 for Transcript Messages
            }
            Object o = msght.get("msg");
            Object msg = null;
            Object msgmeta = msght.get("meta");

            if (msgmeta != null) {
                try {
                    Hashtable msgmetatable = (Hashtable) msgmeta;
                    if (msgmetatable.containsKey("revision"))
                        revision = ChatHelper.toInteger(msgmetatable.get("revision"));
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }

            boolean star = ChatHelper.toBoolean(msght.get("star"));
            int starvalue = 0;
            // startype must be a numeric string whenever star is true.
            if (star && msght.containsKey("startype")) {
                starvalue = Integer.parseInt((String) msght.get("startype"));
            }

            String msguid = (String) msght.get("msguid");

            // When the caller asked to centre on message id, the matching message's time replaces
            // msgtime; the match accepts the raw msguid or the form ChatUtils.toMessageId
            // produces. A match also switches the end of this method into message-centred mode.
            if (msguid != null && msguid.trim().length() > 0 && id != null) {
                if (msguid.equalsIgnoreCase(id) || ChatUtils.toMessageId(msguid).equalsIgnoreCase(id)) {
                    msgtime = Long.valueOf(time);
                }

            }

            Hashtable reactions = (Hashtable) msght.get("reactions");

            boolean fetchInfoReactionResp = false;

            // Each reaction's "count" is read through toString and parseInt; if any count is above
            // 5, the reactions are fetched through ReactionSync and nothing is replaced here.
            if (reactions != null && !reactions.isEmpty()) {
                for (Object value : reactions.values()) {
                    // More than 5 reactions of one kind: fetch the reaction info instead of storing them here
                    if (Integer.parseInt(((Hashtable) value).get("count").toString()) > 5) {
                        ReactionSync.syncReactions(currentuser, msght, chid, false);
                        fetchInfoReactionResp = true;
                        break;
                    }
                }

            }

            // Also called when reactions is null, which clears any reactions stored for this
            // message.
            if (!fetchInfoReactionResp)
                replaceReactions(currentuser, reactions, msguid, chid);

            MessageKind msgkind = MessageKind.MESSAGE;

            String msgid = (String) msght.get("msgid");
            // A missing display name is filled only for the current user's own messages (sender
            // equals the wms id); others stay null.
            if (name == null || name.trim().length() == 0) {
                if (ChatHelper.getCurrentUserName(currentuser) != null && sender != null && sender.equals(ChatHelper.getWmsId(currentuser)))
                    name = ChatHelper.getCurrentUserName(currentuser);
                else
                    name = null;
            }

            // The language detection fields present are stored together as one JSON string; with
            // none present the value stays null.
            Hashtable language_translation_ht = new Hashtable();
            if (msght.containsKey("language_detection_version")) {
                language_translation_ht.put("language_detection_version", ChatHelper.toStringOrEmpty(msght.get("language_detection_version")));
            }
            if (msght.containsKey("detected_language")) {
                language_translation_ht.put("detected_language", ChatHelper.toStringOrEmpty(msght.get("detected_language")));
            }
            if (msght.containsKey("translation")) {
                language_translation_ht.put("translation", ChatHelper.toStringOrEmpty(msght.get("translation")));
            }
            String language_translation = null;
            if (!language_translation_ht.isEmpty())
                language_translation = JsonParser2.toJsonString(language_translation_ht);
            boolean isRead = false;
            if (msght.containsKey("is_read") && ChatHelper.toBoolean(msght.get("is_read"))) {
                isRead = true;
            }


            // With no mtype, or with a String body, the text goes through MessageFormatter; a
            // table body is kept as JSON and also decides the message kind. Any other body leaves
            // msg null.
            if (mtype == null) {
                msg = MessageFormatter.format((String) o);
            } else if (o instanceof Hashtable) {
                Hashtable msgdetails = (Hashtable) o;
                msgkind = ChatUtils.getMessageType(msgdetails);
                msg = JsonParser2.toJsonString(msgdetails);
            } else if (o instanceof String) {
                msg = MessageFormatter.format((String) o);
            }
            boolean modified = false;
            boolean visibility = true;

            // Types 63 and 64 arrive as notices about an earlier message: 63 marks it deleted and
            // drops its data, visible unless info_visiblity is present and false, while 64 records
            // the edit. Both store a version with the notice's own time; time is then replaced by
            // origin_time so the row saved below lines up with the original message.
            if (mtype != null) {
                if (Integer.valueOf(mtype) == 63 || Integer.valueOf(mtype) == 64) {
                    if (Integer.valueOf(mtype) == 63) {
                        visibility = !msght.containsKey("info_visiblity") || ChatHelper.toBoolean(msght.get("info_visiblity"));
                        msgkind = MessageKind.DELETED;
                        ChatUtils.markMessageDeleted(currentuser, chid, msguid);
                        ChatUtils.deleteMessageData(currentuser, chid, msguid);
                    } else {
                        ChatUtils.markMessageEdited(currentuser, chid, msguid, (String) msg, msgmeta);
                        modified = true;
                    }
                    String info_origin_time = (String) msght.get("origin_time");

                    ChatDbWriter.INSTANCE.insertorUpdateMessageVersion(currentuser, ChatApplication.getAppContext().getContentResolver(), chid, msguid, (String) msg, time, msgmeta);
                    time = info_origin_time;
                } else if (Integer.valueOf(mtype) == 65) {
                    msgkind = MessageKind.EDITINFO;
                    try {
                        Hashtable msgdetails = (Hashtable) o;
                        Hashtable opruserdetails = (Hashtable) msgdetails.get("opruser");
                        sender = (String) opruserdetails.get("zuid");
                        name = (String) opruserdetails.get("dname");
                    } catch (Exception e) {
                        AppLogger.instance.logException(e);
                    }
                }
            }

            Cursor cur = null;
            try {
                // The current user's messages whose msgid contains "_" are matched by MSGID in
                // this chat; all others are matched by uid or time below.
                if (sender != null && sender.equalsIgnoreCase(currentuser.getZuid())
                        && msgid != null && msgid.contains("_")) {
                    cur = ChatDbWriter.INSTANCE.executeQuery(currentuser,
                            "zohochathistorymessage", null,
                            "MSGID=? and CHATID=?",
                            new String[]{msgid, chid}, null, null, null, null);

                    if (cur.moveToNext()) {
                        ContentValues cv = new ContentValues();
                        // Column 0 of the matched row is used as its row id for the update.
                        String rowid = cur.getString(0);
                        // A matched row not yet DELIVERED is completed with the server's data and
                        // marked DELIVERED.
                        if (cur.getInt(cur.getColumnIndex("STATUS")) != SendStatus.DELIVERED.value()) {

                            // For attachment kinds, the local file is copied into the user's
                            // attachments/<chid> folder under the name getStoredFileName derives
                            // from the body's url and fName, unless that file already exists.
                            // FILEPATH is then pointed at the copy. Errors here are logged, and
                            // the rest of the row update still runs.
                            if (msgkind == MessageKind.ATTIMAGE || msgkind == MessageKind.ATTVIDEO || msgkind == MessageKind.ATTAUDIO || msgkind == MessageKind.ATTOTHER) {
                                String filepath = cur.getString(cur.getColumnIndex("FILEPATH"));
                                try {
                                    File f = new File(filepath);
                                    AttachmentStorage photoCache = AttachmentStorage.INSTANCE;

                                    File baseDir = photoCache.fileCache.getUserDir(currentuser);
                                    File attachmentsDir = new File(baseDir, "attachments");
                                    if (!attachmentsDir.exists()) attachmentsDir.mkdirs();

                                    File folder = new File(attachmentsDir, chid);
                                    if (!folder.exists()) folder.mkdirs();

                                    String fUrlVal = ChatHelper.toStringOrEmpty(((Hashtable<?, ?>) o).get("url"));
                                    String fNameVal = ChatHelper.toStringOrEmpty(((Hashtable<?, ?>) o).get("fName"));
                                    String fileName = photoCache.getStoredFileName(fUrlVal, fNameVal);
                                    File file = new File(folder, fileName);


                                    if (!file.exists()) {
                                        photoCache.copyFile(f, file);
                                    }

                                    cv.put("VISIBILITY", visibility ? 1 : 0);
                                    cv.put("FILEPATH", file.getPath());
                                } catch (Exception e) {
                                    AppLogger.instance.logException(e);
                                }
                            }

                            if (msguid != null && msguid.trim().length() > 0) {
                                cv.put("MSGUID", msguid);
                            }
                            cv.put("MESSAGE", (String) msg);
                            if (msgmeta != null) {
                                cv.put("META", JsonParser2.toJsonString(msgmeta));
                            } else {
                                cv.putNull("META");
                            }
                            if (revision != -1) {
                                cv.put("REVISION", revision);
                            } else {
                                cv.put("REVISION", 0);
                            }
                            cv.put("STIME", time);
                            cv.put("STATUS", SendStatus.DELIVERED.value());

                            ChatDbWriter.INSTANCE.update(currentuser, ChatApplication.getAppContext()
                                            .getContentResolver(),
                                    ChatContract.ChatHistoryMessage.CONTENT_URI, cv,
                                    "_id=?",
                                    new String[]{rowid});
                        } else {
                            // Already delivered: another row is inserted only when the stored
                            // STIME differs from this message's time and insert is true.
                            String timegot = cur
                                    .getString(cur.getColumnIndex("STIME"));

                            if (timegot != null && !timegot.equalsIgnoreCase(time) && insert) {
                                ChatDbWriter.INSTANCE.insertHistoryChatMessage(currentuser, ChatApplication.getAppContext().getContentResolver(), revision, sender, chid, name, msgid, msguid, modified ? 1 : 0, (String) msg, msgkind, historyat, time, SendStatus.DELIVERED, msgmeta, starvalue, 0, visibility ? 1 : 0, language_translation, isRead);
                            }
                        }
                    } else if (insert) {
                        ChatDbWriter.INSTANCE.insertHistoryChatMessage(currentuser, ChatApplication.getAppContext().getContentResolver(), revision, sender, chid, name, msgid, msguid, modified ? 1 : 0, (String) msg, msgkind, historyat, time, SendStatus.DELIVERED, msgmeta, starvalue, 0, visibility ? 1 : 0, language_translation, isRead);
                    }

                } else {
                    // Other messages match a delivered row of this chat whose MSGUID fits msguid
                    // under LIKE, or whose STIME equals the message time.
                    cur = ChatDbWriter.INSTANCE.executeQuery(currentuser,
                            "zohochathistorymessage", null,
                            "(MSGUID like ? or STIME=?)  and CHATID=? and STATUS=?",
                            new String[]{msguid, time, chid, SendStatus.DELIVERED.value() + ""}, null, null, null, null);

                    // A match is rewritten with the new uid, kind ordinal, revision, meta,
                    // visibility, edit flag, text and time; text and time keep their stored values
                    // when the new one is missing.
                    if (cur.moveToNext()) {

                        int rowid = cur.getInt(0);
                        ContentValues v = new ContentValues();
                        if (msguid != null) {
                            v.put("MSGUID", msguid);
                        }
                        if (msgkind != null) {
                            v.put("TYPE", msgkind.ordinal());
                        }
                        if (revision != -1) {
                            v.put("REVISION", revision);
                        } else {
                            v.put("REVISION", 0);
                        }
                        if (msgmeta != null) {
                            v.put("META", JsonParser2.toJsonString(msgmeta));
                        } else {
                            v.putNull("META");
                        }

                        v.put("VISIBILITY", visibility ? 1 : 0);
                        v.put("MODIFIED", modified ? 1 : 0);

                        if (msg != null)
                            v.put("MESSAGE", (String) msg);

                        if (time != null && time.trim().length() > 0) {
                            v.put("STIME", time);
                        }

                        ChatDbWriter.INSTANCE.update(currentuser, ChatApplication.getAppContext()
                                        .getContentResolver(),
                                ChatContract.ChatHistoryMessage.CONTENT_URI, v,
                                "_id=?",
                                new String[]{rowid + ""});

                    } else if (insert) {
                        // No match and insert set: the message is stored as a new delivered row.
                        ChatDbWriter.INSTANCE.insertHistoryChatMessage(currentuser, ChatApplication.getAppContext().getContentResolver(), revision, sender, chid, name, msgid, msguid, modified ? 1 : 0, (String) msg, msgkind, historyat, time, SendStatus.DELIVERED, msgmeta, starvalue, 0, visibility ? 1 : 0, language_translation, isRead);
                    }
                }
            } catch (Exception e) {
                // A failure on one message is logged and the loop moves on to the next.
                AppLogger.instance.logException(e);
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }

            // Tracks the newest message by time; with equal times the earlier entry wins because
            // of the strict comparison. For 63 and 64 notices, time is already origin_time here.
            if (ChatHelper.toLong(time) > last_msg_time) {
                if (isRead) {
                    // The flag is set whenever a message that is newest so far is read, and is
                    // never cleared, even if a newer unread one follows.
                    isreadupdatenotification = true;
                }
                last_msg_time = ChatHelper.toLong(time);
                lmsgtype = msgkind.ordinal();
                // A non-table body is replaced by its formatted text, so the summary holds what
                // was stored.
                if (!(o instanceof Hashtable)) {
                    o = msg;
                }
                if (o != null) {
                    liast_msg = new Hashtable();

                    if (sender != null && sender.trim().length() > 0) {
                        liast_msg.put("sender", sender);
                    }

                    if (name != null && name.trim().length() > 0) {
                        liast_msg.put("dname", name);
                    }

                    // A hidden deletion notice carries info_visiblity false into the summary.
                    if (mtype != null && Integer.valueOf(mtype) == 63 && !visibility) {
                        liast_msg.put("info_visiblity", false);
                    }

                    liast_msg.put("msg", o);

                    if (mtype != null) {
                        liast_msg.put("mtype", mtype);
                    }

                    liast_msg.put("time", time);
                    // Meta is copied into the summary only when it has mentions or a revision; a
                    // custom_sender_name inside usermessagedetails is added as
                    // addinfo.sender.name.
                    if (msgmeta != null) {
                        try {
                            Hashtable msgmetatable = (Hashtable) msgmeta;
                            if (msgmetatable.containsKey("mentions")) {
                                liast_msg.put("meta", msgmetatable);
                            } else if (msgmetatable.containsKey("revision")) {
                                liast_msg.put("meta", msgmetatable);
                            }
                            if (msgmetatable.containsKey("usermessagedetails")) {
                                Hashtable usermessagedetails = (Hashtable) msgmetatable.get("usermessagedetails");
                                if (usermessagedetails != null && usermessagedetails.containsKey("custom_sender_name")) {
                                    String c = (String) usermessagedetails.get("custom_sender_name");
                                    if (c != null) {
                                        Hashtable addInfo = new Hashtable();
                                        addInfo.put("name", c);

                                        // liast_msg is a new table holding no addinfo at this
                                        // point, so a fresh addinfo table is always made here.
                                        Hashtable addInfoDummy = null;
                                        if (!liast_msg.containsKey("addinfo")) {
                                            addInfoDummy = new Hashtable();
                                            liast_msg.put("addinfo", addInfoDummy);
                                        }

                                        addInfoDummy.put("sender", addInfo);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            AppLogger.instance.logException(e);
                        }

                    }
                }
            }
        }


        String stimelist = null;

        // Collects the STIME of every stored row of this chat strictly inside the protected
        // chunk's range, as an unquoted comma list such as "150,160"; those rows are kept by the
        // clear below.
        if (nonRemovableMessageChunk != null) {
            Cursor c = null;
            try {
                long startTime = nonRemovableMessageChunk.getStartTime();
                long endTime = nonRemovableMessageChunk.getEndTime();

                //Query the existing messages
                c = ChatDbWriter.INSTANCE.executeRawQuery(currentuser, "SELECT * FROM zohochathistorymessage"
                        + " WHERE CHATID = " + "'" + escapeSqlValue(chid) + "'"
                        + " and STIME < " + endTime
                        + " and STIME > " + startTime);

                if (c != null) {
                    String stime = null;
                    while (c.moveToNext()) {
                        stime = c.getString(c.getColumnIndex("STIME"));
                        if (stimelist != null) {
                            stimelist = stimelist + "," + stime;
                        } else {
                            stimelist = stime;
                        }
                    }
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            } finally {
                if (c != null) {
                    c.close();
                }
            }

        }

        // Clearing first calls ChatUtils.clearChatMessages with the keep-list, then deletes every
        // row of the chat whose STIME is in neither oldest_time nor stimelist. Example: batch
        // times '100','200' plus protected "150" keep only those three times; with neither list
        // present, every row of the chat is removed.
        if (isclear) {
            ChatUtils.clearChatMessages(currentuser, chid, oldest_time);

            if (stimelist != null && !stimelist.isEmpty()) {

                if (oldest_time != null) {
                    String wheres = "CHATID='" +
                            escapeSqlValue(chid) + "' and STIME not in (" + oldest_time + "," + stimelist + ")";

                    ChatDbWriter.INSTANCE.executeRawQuery(currentuser, "delete from zohochathistorymessage where " + wheres);
                } else {
                    String wheres = "CHATID='" +
                            escapeSqlValue(chid) + "' and STIME not in (" + stimelist + ")";

                    ChatDbWriter.INSTANCE.executeRawQuery(currentuser, "delete from zohochathistorymessage where " + wheres);
                }
            } else {
                if (oldest_time != null) {
                    String wheres = "CHATID='" +
                            escapeSqlValue(chid) + "' and STIME not in (" + oldest_time + ")";

                    ChatDbWriter.INSTANCE.executeRawQuery(currentuser, "delete from zohochathistorymessage where " + wheres);
                } else {
                    String wheres = "CHATID='" +
                            escapeSqlValue(chid) + "'";

                    ChatDbWriter.INSTANCE.executeRawQuery(currentuser, "delete from zohochathistorymessage where " + wheres);
                }

            }
        }

        // Chunk records are written only when insert is true. A message time, given or found
        // through id, selects updateChunkForMessages; otherwise updateChunkForRange uses the
        // requested range.
        if (insert) {
            MessageTimeRecord retRecord;
            if (msgtime != 0) {
                // hasmore and isTranscriptsEnd say whether the first and last entries were "more"
                // markers.
                retRecord = updateChunkForMessages(currentuser, chid, messages, hasmore, isTranscriptsEnd);
            } else {
                retRecord = updateChunkForRange(currentuser, chid, messages, fromtime, totime, sync, hasmore);
            }

            // lmsgtype marks user-info messages so updateChatLastMessage leaves LSENDER alone; the
            // chunk's synced state decides whether the chat's SYNC column is set. A "popup"
            // broadcast with index "0" follows.
            if (last_msg_time != 0 && liast_msg != null) {
                // Update the chat's last message with the newest message of this response
                updateChatLastMessage(currentuser, chid, last_msg_time, liast_msg, lmsgtype == MessageKind.USERINFO.ordinal(), retRecord.isSynced());
                Intent intent = new Intent("popup");
                Bundle data = new Bundle();
                data.putString("message", "popup");
                data.putString("index", "0");
                intent.putExtras(data);
                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
            }
        }

        // Range fetches: with an end time, only "refreshonscroll" with update true is sent;
        // without a start time, "refreshonscroll" and then "transcripts" go out; with a start
        // time, only "transcripts". isForceRefresh carries whether a newest message was read.
        if (msgtime == 0) {
            if (totime != 0) {
                Intent intent = new Intent("chatmessage");
                Bundle data = new Bundle();
                data.putString("message", "refreshonscroll");
                data.putString("chid", chid);
                data.putBoolean("update", true);
                intent.putExtras(data);
                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                return;
            }

            if (fromtime == 0) {
                Intent intent = new Intent("chatmessage");
                Bundle data = new Bundle();
                data.putString("message", "refreshonscroll");
                data.putString("chid", chid);
                intent.putExtras(data);
                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
            }

            Intent intent = new Intent("chatmessage");
            Bundle data = new Bundle();
            data.putString("message", "transcripts");
            data.putBoolean("isForceRefresh", isreadupdatenotification);
            data.putString("chid", chid);
            intent.putExtras(data);
            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
            return;
        }

        // Message-centred fetches send one broadcast, "unreadcentric" or "msgcentric" depending on
        // unread, carrying the centre time.
        Intent intent = new Intent("chatmessage");
        Bundle data = new Bundle();
        if (unread) {
            data.putString("message", "unreadcentric");
        } else {
            data.putString("message", "msgcentric");
        }
        data.putString("chid", chid);
        // msgtime may have been taken from the message matching id above
        data.putLong("time", msgtime);
        intent.putExtras(data);
        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * ENDTIME of the chunk with row id id; 0 when absent or on error.
     */
    public static long getEndTime(CliqUser currentuser, String id) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", null, "_id =? ", new String[]{id}, null, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("ENDTIME"));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * STARTTIME of the chunk with row id id; 0 when absent or on error.
     */
    public static long getStartTime(CliqUser currentuser, String id) {
        Cursor cursor = null;
        try {
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentuser, "messagesync", null, "_id =? ", new String[]{id}, null, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("STARTTIME"));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSqlValue(String value) {
        // null passes through as null; for example it's becomes it''s.
        return value == null ? null : value.replace("'", "''");
    }
}
