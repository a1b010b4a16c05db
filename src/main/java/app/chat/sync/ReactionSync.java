/*
 * Keeps the local message_reactions table in step with reaction data from sync records and answers
 * count and JSON queries over it. syncReactions deletes a message's reactions, replaces them with
 * the record's data, or fetches the full set from the server when any emoji's count exceeds five.
 * If that fetch fails, it applies the record's add or delete operation instead. Changes are
 * announced by a local "chatmessage" broadcast with message "reaction_update", the chat id and the
 * message uid. The read methods build raw SQL against the same table and quote text values through
 * escapeSql.
 */
package app.chat.sync;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import java.util.Collection;
import java.util.Hashtable;

import bundle.BundleFactory;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.attachments.MessageSyncHelper;
import app.chat.api.GetReactionsRequest;
import app.chat.attach.BroadcastHelper;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class ReactionSync {

    /**
     * Sends the chat id and reaction_msguid without a reaction_operation extra, unlike
     * deleteAllReactions.
     */
    public static void broadcastReactionUpdate(String chid, String msguid) {
        Intent intent = new Intent("chatmessage");
        Bundle extras = BundleFactory.create("message", "reaction_update", "chid", chid);
        BroadcastHelper.putExtrasAndGetManager(extras, "reaction_msguid", msguid, intent, extras).sendBroadcast(intent);
    }

    /**
     * Deletes every row for msguid, then broadcasts with reaction_operation set to "delete_all".
     */
    public static void deleteAllReactions(CliqUser cliqUser, String msguid, String chid) {
        ChatDbWriter.INSTANCE.delete(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageReactions.CONTENT_URI, "MSGUID=?", new String[]{msguid});
        Intent intent = new Intent("chatmessage");
        Bundle extras = BundleFactory.create("message", "reaction_update", "chid", chid);
        extras.putString("reaction_operation", "delete_all");
        BroadcastHelper.putExtrasAndGetManager(extras, "reaction_msguid", msguid, intent, extras).sendBroadcast(intent);
    }

    /**
     * Counts rows matching this message and emoji code, and returns 0 when no row matches or
     * anything throws.
     */
    public static int getReactionCount(CliqUser cliqUser, String msguid, String zomojicode) {
        int count = 0;
        try {
            String query = "select count(1) as count from message_reactions where MSGUID='" + escapeSql(msguid) + "' AND ZOMOJI_CODE = '" + escapeSql(zomojicode) + "'";
            Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, query);
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
            cursor.close();
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
        return count;
    }

    /**
     * Returns an open cursor with one row per ZOMOJI_CODE and its count, highest count first; the
     * caller must close it.
     */
    public static Cursor getReactionCountsByCode(CliqUser cliqUser, String msguid) {
        String query = "select ZOMOJI_CODE, count(1) as count from message_reactions where MSGUID='" + escapeSql(msguid) + "' group by ZOMOJI_CODE order by count desc";
        return ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, query);
    }

    /**
     * The cursor opened here is closed before returning.
     */
    public static int getTotalReactionCount(CliqUser cliqUser, String msguid) {
        // Unlike getReactionCount, exceptions propagate to the caller here.
        int count = 0;
        String query = "select count(1) as count from message_reactions where MSGUID='" + escapeSql(msguid) + "'";
        Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, query);
        if (cursor.moveToNext()) {
            count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        cursor.close();
        return count;
    }

    // Column expression that collects a message's reactions into a JSON array named REACTIONS_LIST
    public static String getReactionsListColumn() {
        // The subquery is correlated to the outer message_reactions row by ZUID and MSGUID, so it
        // only works in a query over that table. IFNULL writes missing values as the text "NULL",
        // and group_concat joins the objects with commas inside brackets, as in
        // '[{"ZOMOJI_CODE":"x",...},{...}]'.
        return new StringBuilder().append("(SELECT '[' || group_concat(innerConcatenated) || ']' ")
                .append("from ")
                .append("(SELECT '{\"ZOMOJI_CODE\":\"' || IFNULL(ZOMOJI_CODE,'NULL') || '\",")
                .append("\"ZUID\":\"' || IFNULL(ZUID,'NULL') || '\",")
                .append("\"DNAME\":\"' || IFNULL(DNAME,'NULL') || '\",")
                .append("\"REACTED_TIME\":\"' || IFNULL(REACTED_TIME,'NULL') || '\",")
                .append("\"CHATID\":\"' || IFNULL(CHATID,'NULL') || '\"}' AS innerConcatenated ")
                .append("FROM ")
                .append("message_reactions as inner_table ")
                .append("where ")
                .append("ZUID=message_reactions.ZUID ")
                .append("and ")
                .append("MSGUID=message_reactions.MSGUID ")
                .append("ORDER BY ")
                .append("REACTED_TIME")
                .append(" DESC)) as REACTIONS_LIST").toString();
    }

    /**
     * Returns a JSON array text with one object per distinct emoji code on the message in this
     * chat. Objects are ordered by that code's reaction count, then by most recent time.
     * REACTION_COUNT counts the group's rows, and AmIReacted counts the current user's rows for
     * the code. It returns null on error.
     */
    public static String getReactionsJson(CliqUser cliqUser, String chatid, String msguid) {
        String reactionsData = null;
        Cursor cursor = null;
        try {
            StringBuilder query = new StringBuilder();
            query.append("SELECT '[' || group_concat(innerConcatenated) || ']' ");
            query.append("from ");
            query.append("(SELECT '{\"ZOMOJI_CODE\":\"' || IFNULL(ZOMOJI_CODE,'NULL') || '\",")
                    .append("\"ZUID\":\"' || IFNULL(ZUID,'NULL') || '\",")
                    .append("\"REACTION_COUNT\":\"' || IFNULL(COUNT(ZOMOJI_CODE),'NULL') || '\",")
                    .append("\"REACTED_TIME\":\"' || IFNULL(REACTED_TIME,'NULL') || '\",")
                    .append("\"AmIReacted\":\"")
                    .append("' || IFNULL(")
                    .append("(SELECT COUNT(1) FROM message_reactions WHERE ZUID='").append(cliqUser.getZuid()).append("' AND ZOMOJI_CODE=inner_table.ZOMOJI_CODE AND MSGUID=inner_table.MSGUID")
                    .append("),")
                    .append("'NULL') || '\"}' AS innerConcatenated, ")
                    .append("(SELECT COUNT(ZOMOJI_CODE) FROM message_reactions WHERE ZOMOJI_CODE=inner_table.ZOMOJI_CODE AND MSGUID=inner_table.MSGUID) as ZOMOJI_COUNT ")
                    .append("FROM ")
                    .append("message_reactions as inner_table ")
                    .append("where ")
                    .append("CHATID='").append(escapeSql(chatid)).append("' and ")
                    .append("MSGUID='").append(escapeSql(msguid)).append("' ")
                    .append("GROUP BY ")
                    .append("ZOMOJI_CODE ")
                    .append("ORDER BY ")
                    .append("ZOMOJI_COUNT DESC, ")
                    .append("REACTED_TIME DESC)");
            // With no matching rows, group_concat yields NULL and '[' || NULL is NULL, so a
            // message without reactions also returns null.
            cursor = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, query.toString());
            if (cursor.moveToNext()) {
                reactionsData = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();

                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        }
        return reactionsData;
    }

    public static void syncReactions(final CliqUser cliqUser, final Hashtable recordData, final String chatid, final boolean isLiveMessage) {
        try {
            final String msguid = ChatHelper.toStringOrDefault(recordData.get("msguid"), "");
            Hashtable reactionsData = null;
            // "reactions" takes priority; otherwise the addldata string is parsed as JSON. A value
            // that is not a map fails the cast and is dropped silently by the outer catch.
            if (recordData.get("reactions") != null) {
                reactionsData = (Hashtable) recordData.get("reactions");
            } else if (recordData.get("addldata") != null) {
                reactionsData = (Hashtable) JsonParser2.parseJsonValue(ChatHelper.toStringOrDefault(recordData.get("addldata"), ""));
            }
            // && binds tighter than ||, so reactions are cleared when operation is "delete" with
            // addldata "{}", or when there is no map, or when the map is empty.
            if ("delete".equals(recordData.get("operation")) && "{}".equals(recordData.get("addldata")) || reactionsData == null || reactionsData.isEmpty()) {
                MessageSyncHelper.deleteMessageReactions(cliqUser, msguid, chatid);
                broadcastReactionUpdate(chatid, msguid);
                return;
            }
            Collection reactionsDataList = reactionsData.values();
            for (Object aReactionsDataList : reactionsDataList) {
                Hashtable reactionInfo = (Hashtable) aReactionsDataList;
                // Each value needs a numeric "count"; a missing or non-numeric one throws and
                // silently aborts the sync.
                final int count = Integer.parseInt(reactionInfo.get("count").toString());
                // Larger reaction sets are fetched in full from the server
                if (count > 5) {
                    // A count of 6, for example, triggers the request. The return after enqueue
                    // stops the loop, so at most one request is sent and the local replace below
                    // is skipped.
                    GetReactionsRequest getReactionsRequest = new GetReactionsRequest(cliqUser, chatid, msguid);
                    getReactionsRequest.enqueue(new NetworkTask.Callback2() {

                        @Override
                        public void onSuccess(CliqUser cliqUser, Response2 response2) {

                            try {
                                // Only an OK response is applied: its "data" object replaces the
                                // stored reactions, and the broadcast goes out only for live
                                // messages.
                                if (response2 != null && response2.getCode() == Response2.ResponseCode.OK) {
                                    Hashtable hashtable = (Hashtable) JsonParser2.parseJsonValue((String) response2.getData());
                                    Hashtable data = (Hashtable) hashtable.get("data");
                                    MessageSyncHelper.replaceReactions(cliqUser, data, msguid, chatid);
                                    if (isLiveMessage) {
                                        broadcastReactionUpdate(chatid, msguid);
                                    }
                                }
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                        }

                        @Override
                        public void onFailure(CliqUser cliqUser, Response2 response2) {
                            // On failure, it falls back to the incremental change in the record's
                            // addldata, read from its "opr" field.
                            final String addldata = ChatHelper.toStringOrDefault(recordData.get("addldata"),"");
                            final String addldatatype = ChatHelper.toStringOrDefault(recordData.get("addldatatype"),"");
                            // An empty or non-object "addldata" applies no operation.
                            Object addldataObj = JsonParser2.parseJsonValue(addldata);
                            Hashtable addldataJsonObj = addldataObj instanceof Hashtable ? (Hashtable) addldataObj : null;
                            String operation = addldataJsonObj == null ? "" : ChatHelper.toStringOrDefault(addldataJsonObj.get("opr"),"");
                            if ("add".equalsIgnoreCase(operation)) {
                                MessageSyncHelper.handleReactions(cliqUser, addldataJsonObj, addldatatype, msguid, chatid);
                            } else if ("delete".equalsIgnoreCase(operation)) {
                                MessageSyncHelper.removeReactions(cliqUser, addldataJsonObj, addldatatype, msguid, chatid);
                            }
                            // The broadcast is sent even when neither operation matched.
                            if (isLiveMessage) {
                                broadcastReactionUpdate(chatid, msguid);
                            }
                        }
                    });
                    return;
                }
            }
            // Reached when no count exceeds five. Unlike the network path, the broadcast here does
            // not depend on isLiveMessage.
            MessageSyncHelper.replaceReactions(cliqUser, reactionsData, msguid, chatid);
            broadcastReactionUpdate(chatid, msguid);
        } catch (Exception ignored) {
        }

    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        // For example, "O'Brien" becomes "O''Brien". A null stays null, and when concatenated into
        // a query it becomes the text 'null'.
        return value == null ? null : value.replace("'", "''");
    }
}
