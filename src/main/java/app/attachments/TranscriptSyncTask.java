/*
 * Fetches one chat's transcript from the server on a background thread and stores it locally
 * through MessageSyncHelper.saveMessages. run either uses an empty token when ChatSdk.gdprAccepted
 * is set or gets one through SsoTokenManager, and then hands off to requestTranscript.
 * requestTranscript builds the query from the task's public fields, sends a GET, and reacts to the
 * X-ZCOperation response header: it either clears local chat data or queues a follow-up request
 * for edited messages. Every outcome removes the chatId_fromTime key from
 * ChatUtils.pendingTranscriptSyncs and notifies the optional SyncListener: a success, a non-200
 * reply, an exception or bypassed authorization.
 */
package app.attachments;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import chat.api.ChatUrls;
import app.account.ChatApplication;
import app.account.CliqUser;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import callbacks.ActionCallback;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import app.chat.sync.ChatUtils;
import app.chat.sync.MediaUtil;
import app.chat.sync.SsoTokenManager;
import app.chatapi.ChatRequests;
import app.chat.api.EditedTranscriptRequest;
import app.chatsdk.ChatSdk;

/**
 * Callers run a sync by calling start(). The fields are plain and unsynchronized, and values
 * written before start() are visible inside run because Thread.start establishes a happens-before
 * edge.
 */
public class TranscriptSyncTask extends Thread{
    
    public String chatId;
    public String msgUid;
    /**
     * Only takes effect when fromTime is non-zero: it then adds sync=true to the URL (and
     * upgrade=true if upgrade) and sends the modified-since header. It is always passed on to
     * saveMessages.
     */
    public boolean sync = false;
    public long toTime;
    /**
     * Zero means unset: fromtime, totime and time are added to the URL only when non-zero.
     * fromTime also forms the pending-sync key together with chatId.
     */
    public long fromTime,time;
    public boolean unread = false;
    /**
     * Set only by the cleartranscript branch, and then passed on to saveMessages.
     */
    public boolean cleared = false;
    public CliqUser user;
    /**
     * When its row id is non-null, the MessageSync row with that _id survives a cleared
     * transcript, and the removeChunk broadcast names it.
     */
    public MessageTimeRecord nonRemovableChunk = null; 
    public ActionCallback chatCallback;
    public SyncListener syncListener;
    /**
     * Read from ChatUtils.isUpgradeEnabled in both constructors. It adds upgrade=true to synced
     * requests and is passed to getMessageModifiedTime.
     */
    public boolean upgrade = true;
    /**
     * Keeps this value of 100 when the six-argument constructor is used, and becomes the
     * lineslimit query value.
     */
    public int lineLimit = 100;

    public TranscriptSyncTask(CliqUser user, String chid, String ruid, long fromTime, long toTime, long time, int lineLimit) {
        this.user = user;
        this.chatId = chid;
        this.msgUid = ruid;
        this.toTime = toTime;
        this.fromTime = fromTime;
        this.time = time;
        this.lineLimit = lineLimit;
        upgrade = ChatUtils.isUpgradeEnabled(user);
    }

    public void setSync(boolean sync){
        this.sync =sync;
    }

    /**
     * Same as the other constructor, except that lineLimit keeps its default.
     */
    public TranscriptSyncTask(CliqUser user, String chid, String ruid, long fromTime, long toTime, long time) {
        this.user = user;
        this.chatId = chid;
        this.msgUid = ruid;
        this.toTime = toTime;
        this.fromTime = fromTime;
        this.time = time;
        upgrade = ChatUtils.isUpgradeEnabled(user);
    }

    public void setUnread(boolean unread){
        this.unread = unread;
    }

    /**
     * The chunk stored here is the one whose MessageSync row is spared when a cleartranscript
     * reply deletes the chat's sync rows.
     */
    public void setNonRemovableChunk(MessageTimeRecord removableChunk){
        this.nonRemovableChunk = removableChunk;
    }

    @Override
    public void run() {
        // With the flag set, the guest API is used with an empty token and no authorization step.
        if(ChatSdk.gdprAccepted){
            requestTranscript("");
        } else {
            SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {
                @Override
                public void onTokenReceived(String iamOauthToken) {
                    requestTranscript(iamOauthToken);
                }

                @Override
                public void onBypassed() {
                    // No request is sent on this path, so the listener is told of failure and the
                    // pending key is released here.
                    try{
                        if(syncListener != null){
                            syncListener.onSyncFailed();
                        }
                        ChatUtils.pendingTranscriptSyncs.remove(chatId+"_"+fromTime);
                    }catch(Exception e){
                        Log.getStackTraceString(e);
                    }
                }
            }, false);
        }
    }

    /**
     * Builds the URL from the fields. For example, chatId c1, lineLimit 100, fromTime 500, sync
     * and upgrade true, toTime 0, msgUid null and time 900 give
     * .../chats/c1/transcript?lineslimit=100&fromtime=500&sync=true&upgrade=true&time=900.
     */
    public final void requestTranscript(String iamOauthToken) {
        try {
            String urlString = ChatUrls.buildUrl(this.user, "api/v2/chats/%1$s/transcript", chatId);
            if(ChatSdk.gdprAccepted) {
                urlString = ChatUrls.buildUrl(this.user, "guestapi/v2/chats/%1$s/transcript", chatId);
            }
            urlString = urlString+"?lineslimit="+lineLimit;
            if(fromTime != 0){
                urlString = urlString+"&fromtime="+fromTime;
                if(sync){
                    urlString = urlString+"&sync=true";
                    if(upgrade){
                        urlString = urlString+"&upgrade=true";
                    }
                }
            }
            if(toTime != 0) {
                urlString = urlString + "&totime=" + toTime;
            }
            // id takes precedence over time, so time is sent only when msgUid is null. msgUid is
            // URL-encoded as UTF-8, while the numeric values need no encoding.
            if(msgUid != null){
                urlString = urlString + "&id=" + URLEncoder.encode(msgUid,"UTF-8");
            } else if(time != 0){
                urlString = urlString + "&time=" + time;
            }

            // The channel type number is appended only when ChatUtils reports the chat as a
            // channel. The bot check below is separate and appends its own type parameter.
            int type = ChatRequests.ChatType.CHANNEL.getNumericType();
            if(ChatUtils.isChannel(user, chatId)) {
                urlString = urlString + "&type=" + type;
            }
            int bot  = ChatRequests.ChatType.BOT.getNumericType();
            if((ChatUtils.getChatType(user, chatId)) == bot) {
                urlString = urlString + "&type=" + bot;
            }


            // The token is the one handed in by run, which is empty on the guest path.
            HttpsURLConnection connection = ChatUtils.openConnection(user, urlString, iamOauthToken);
            if(fromTime != 0 && sync) {
                // Ask only for messages modified after the last known modification time
                if(ChatUtils.getMessageModifiedTime(user, chatId,upgrade) != null){
                    // The stored modified time comes from ChatUtils. When none is stored, -1 is
                    // sent instead.
                    connection.addRequestProperty("X-If-ZCMessage-Modified-Since", ChatUtils.getMessageModifiedTime(user, chatId,upgrade));
                } else{
                    connection.addRequestProperty("X-If-ZCMessage-Modified-Since", "-1");
                }
            }
            connection.addRequestProperty("X-Reader-Version", "1");
            // The read timeout is 30 seconds and the connect timeout 15 seconds, both given in
            // milliseconds.
            connection.setReadTimeout(30 * 1000);
            connection.setConnectTimeout(15 * 1000);
            connection.setRequestMethod("GET");
            // getResponseCode sends the request. Only 200 counts as success; any other code goes
            // to the broadcast branch below.
            int responseCode = connection.getResponseCode();

            // Stays null if reading the body fails, and that null is still passed to saveMessages
            // after the finally block.
            String sMessage = null;
            if(responseCode == 200){
                InputStream is = null;
                Cursor cursor = null;
                BufferedReader reader = null;
                try {
                    is = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    // readLine drops line terminators, so the body is joined without newlines.
                    while (( line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    sMessage = builder.toString();
                    // These headers are read after the body. The operation header picks the branch
                    // below, and the last-modified value is written into MSGMODIFIED.
                    String operation = connection.getHeaderField("X-ZCOperation");
                    String last_modifiedtime = connection.getHeaderField("X-ZCMessage_Last_Modified");
                    String syncfromtime = connection.getHeaderField("X-ZCModified_Message_SyncFrom");
                    if (operation != null && operation.equalsIgnoreCase("cleartranscript")) {
                        // Set here so that the saveMessages call after the finally block receives
                        // cleared as true.
                        cleared = true;
                        MediaUtil.INSTANCE.removeChatMediaAsync(user, chatId);
                        // Stars and message versions of the chat are removed outright. MessageSync
                        // rows are handled below, where the spared chunk is taken into account.
                        ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.Stars.CONTENT_URI, "CHATID=?", new String[]{this.chatId});
                        ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageVersion.CONTENT_URI, "CHID=?", new String[]{this.chatId});
                        try {
                            String _time = null;
                            if(nonRemovableChunk != null){
                                _time = nonRemovableChunk.getRowId();
                            }
                            // With no spared row id, every MessageSync row of the chat is deleted.
                            // Otherwise only rows whose _id does not match that id are deleted,
                            // and a removeChunk broadcast carries the chunk id and chat id.
                            if(_time == null){
                                ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageSync.CONTENT_URI, "CHID=?", new String[]{this.chatId});
                            } else {
                                ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.MessageSync.CONTENT_URI, "CHID=? and _id NOT LIKE ?", new String[]{this.chatId, _time});
                                Intent intent = new Intent("chatmessage");
                                Bundle b = new Bundle();
                                b.putString("message", "removeChunk");
                                b.putString("removeChunkId", _time);
                                b.putString("chid", this.chatId);
                                intent.putExtras(b);
                                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                            }
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                        // The modified time goes to the chat history table when the chat has a row
                        // there, or else to the search history table if it has a row there. With
                        // neither, nothing is stored.
                        if (last_modifiedtime != null) {

                            cursor = ChatDbWriter.INSTANCE.executeQuery(this.user, "zohochathistory", null, "CHATID=?", new String[]{this.chatId}, null, null, null, null);
                            if (cursor.moveToNext()) {
                                ContentValues cv = new ContentValues();
                                cv.put("MSGMODIFIED", last_modifiedtime);
                                ChatDbWriter.INSTANCE.update(this.user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, cv, "CHATID=?", new String[]{this.chatId});
                            } else {
                                // The first cursor is closed before cursor is reassigned. Only the
                                // last cursor is closed in the finally block.
                                cursor.close();
                                cursor = ChatDbWriter.INSTANCE.executeQuery(this.user, "zohochatsearchhistory", new String[]{"LMTIME"}, "CHATID=?", new String[]{this.chatId}, null, null, null, null);
                                if (cursor.moveToNext()) {
                                    ContentValues cv = new ContentValues();
                                    cv.put("MSGMODIFIED", last_modifiedtime);
                                    ChatDbWriter.INSTANCE.update(this.user, ChatApplication.getAppContext().getContentResolver(), ChatContract.SearchHistory.CONTENT_URI, cv, "CHATID=?", new String[]{this.chatId});
                                }
                            }
                        }
                    } else if (operation != null && operation.equalsIgnoreCase("sync_modified_messages")) {
                        // Edited messages are fetched by a second, asynchronous request starting
                        // from the X-ZCModified_Message_SyncFrom value. Its callback may run after
                        // this method has returned, and it reads the task's fields at that time.
                        EditedTranscriptRequest request = new EditedTranscriptRequest(user, this.chatId, syncfromtime);
                        request.enqueue(new NetworkTask.Callback2() {
                            @Override
                            public void onSuccess(CliqUser user, Response2 response) {
                                try {
                                    // A null payload leaves both the stored messages and the
                                    // stored modified time unchanged.
                                    if (response.getData() == null) {
                                        return;
                                    }
                                    String sMessage = (String) response.getData();
                                    // Unlike the main save after the finally block, this call
                                    // passes false as its eleventh argument.
                                    MessageSyncHelper.saveMessages(TranscriptSyncTask.this.user, TranscriptSyncTask.this.chatId, TranscriptSyncTask.this.msgUid, sMessage, TranscriptSyncTask.this.fromTime, TranscriptSyncTask.this.toTime, TranscriptSyncTask.this.time, TranscriptSyncTask.this.sync, TranscriptSyncTask.this.cleared, TranscriptSyncTask.this.unread, false, TranscriptSyncTask.this.nonRemovableChunk);

                                    // The modified time is recorded only after the edited messages
                                    // have been saved.
                                    if (last_modifiedtime == null) {
                                        return;
                                    }

                                    Cursor cursor = null;
                                    try {
                                        // Performs the same history-then-search-history update as
                                        // the cleartranscript branch, using a cursor local to this
                                        // callback.
                                        cursor = ChatDbWriter.INSTANCE.executeQuery(TranscriptSyncTask.this.user, "zohochathistory", null, "CHATID=?", new String[]{TranscriptSyncTask.this.chatId}, null, null, null, null);
                                        if (cursor.moveToNext()) {
                                            ContentValues cv = new ContentValues();
                                            cv.put("MSGMODIFIED", last_modifiedtime);
                                            ChatDbWriter.INSTANCE.update(TranscriptSyncTask.this.user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, cv, "CHATID=?", new String[]{TranscriptSyncTask.this.chatId});
                                        } else {
                                            cursor.close();
                                            cursor = ChatDbWriter.INSTANCE.executeQuery(TranscriptSyncTask.this.user, "zohochatsearchhistory", new String[]{"LMTIME"}, "CHATID=?", new String[]{TranscriptSyncTask.this.chatId}, null, null, null, null);
                                            if (cursor.moveToNext()) {
                                                ContentValues cv = new ContentValues();
                                                cv.put("MSGMODIFIED", last_modifiedtime);
                                                ChatDbWriter.INSTANCE.update(TranscriptSyncTask.this.user, ChatApplication.getAppContext().getContentResolver(), ChatContract.SearchHistory.CONTENT_URI, cv, "CHATID=?", new String[]{TranscriptSyncTask.this.chatId});
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.getStackTraceString(e);
                                    } finally {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }

                            // A failure of the follow-up request is not reported to the
                            // SyncListener or to chatCallback.
                            @Override
                            public void onFailure(CliqUser user, Response2 response) {

                            }
                        });
                    }

                } catch (Exception ex) {
                    Log.getStackTraceString(ex);
                } finally {
                    // Each close has its own try, so a failure closing one resource does not skip
                    // the others.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception ex1) {

                    }
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (Exception ex2) {

                    }
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception ex3) {

                    }
                }
                // Runs for every 200 response with true as the eleventh argument. That includes
                // cleartranscript replies, replies that queued the edited-message request, and
                // replies whose body failed to read.
                MessageSyncHelper.saveMessages(user, chatId, msgUid, sMessage, fromTime, toTime, time, sync, cleared, unread,true,nonRemovableChunk);

                try{
                    // The key has the same form everywhere in this class; for example, chat c1
                    // with fromTime 0 gives c1_0.
                    ChatUtils.pendingTranscriptSyncs.remove(chatId+"_"+fromTime);
                }catch(Exception e){
                    Log.getStackTraceString(e);
                }
                
                if(chatCallback != null){
                    // chatCallback receives the onChatSynced action with the chat id only on 200
                    // responses.
                    chatCallback.onAction("onChatSynced", chatId);
                }
            } else {
                try{
                    ChatUtils.pendingTranscriptSyncs.remove(chatId+"_"+fromTime);
                }catch(Exception e){
                    Log.getStackTraceString(e);
                }
                // A non-200 response stores nothing. This broadcast, carrying message transcripts
                // and the chat id, is sent instead, and onSyncComplete still follows.
                Intent intent = new Intent("chatmessage");
                Bundle b = new Bundle();
                b.putString("message", "transcripts");
                b.putString("chid", chatId);
                intent.putExtras(b);
                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
            }
            if (syncListener != null) {
                syncListener.onSyncComplete();
            }
            // Returning here keeps a finished request, of either response code, from reaching the
            // failure path below.
            return;

        } catch (Exception e) {
            // Any failure falls through to the failure notification below
        }

        // Reached only when an exception escapes the block above, for example from opening the
        // connection or from URL encoding.
        if (syncListener != null) {
            syncListener.onSyncFailed();
        }
        try {
            ChatUtils.pendingTranscriptSyncs.remove(chatId + "_" + fromTime);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }



    /**
     * Registers the receiver of onChatSynced. It must be set before start() for run to see it.
     */
    public void setCallback(ActionCallback callback){
        this.chatCallback = callback;
    }
    
    /**
     * Told once per run. onSyncComplete covers non-200 responses too, and onSyncFailed covers exceptions
     * and auth failure.
     */
    public interface SyncListener {
        void onSyncComplete();
        void onSyncFailed();
    }

    /**
     * The listener may stay null. It is read in the bypass callback and at both ends of
     * requestTranscript.
     */
    public void setSyncListener(SyncListener listener){
        this.syncListener = listener;
    }

}
