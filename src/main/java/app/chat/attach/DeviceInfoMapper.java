/*
 * Handles the completion of a network request tied either to an outgoing chat message (msgId set)
 * or to a slash command (commandId non-zero and commandName set). It updates the local chat
 * database and broadcasts local intents for the UI. Only onComplete does work; every other
 * listener callback is empty. For a message, a failure marks it failed, while a success marks it
 * sent, clears the chat's unread state, promotes SYNC -10 to 1 and checks for a resume URL. A
 * "chatmessage" update broadcast follows in both cases. For a command, the nested dreResponse
 * status chooses between storing output as a message, forwarding input requests, consent handling
 * and failure handling.
 */
package app.chat.attach;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Hashtable;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.pex.PexEnvelope;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.JsonParser2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class DeviceInfoMapper implements PexRequestListener {
    public CliqUser cliqUser;
    public String msgId;
    public String chatId;
    /**
     * Zero means no command; it is only consulted when msgId is null.
     */
    public long commandId;
    public String commandName;

    public DeviceInfoMapper(CliqUser cliqUser, String msgId, String chatId, long commandId, String commandName) {
        this.cliqUser = cliqUser;
        this.msgId = msgId;
        this.chatId = chatId;
        this.commandId = commandId;
        this.commandName = commandName;
    }

    @Override
    public void onResponse(PexEnvelope response) {

    }

    @Override
    public void onStart2(PexTiming response) {

    }

    @Override
    public void onFinish(PexTiming response) {

    }

    @Override
    public void onSuccess(PexRequest request) {

    }

    @Override
    public void onFailure(PexRequest request) {

    }

    /**
     * msgId takes priority: when it is non-null, the command branch is skipped even if commandId
     * and commandName are set. When neither is set, nothing happens.
     */
    @Override
    public void onComplete(PexTiming response, boolean isSuccess) {


        if (msgId != null) {
            // row id of the local message is the part before the first underscore
            String rowId = msgId.split("_")[0];
            if (!isSuccess) {
                // The final flag passed to markMessageFailed is true only when no network is
                // available.
                if (app.util3.NetworkUtils2.isNetworkAvailable()) {
                    ChatUtils.markMessageFailed(cliqUser, chatId, msgId, false);
                } else {
                    ChatUtils.markMessageFailed(cliqUser, chatId, msgId, true);
                }
            } else {
                ContentValues values = new ContentValues();
                // Example: msgId "42_ab" gives the selection argument "42", so the message row
                // with _id 42 is set to SENT and its MSGID column stores the full "42_ab".
                String msgid_arr[] = new String[]{rowId};
                values.put("UNREAD", 0);
                values.put("UNREADTIME", "");
                // Clears unread state for the whole chat, matched by CHATID, not just for this
                // message.
                ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, values,
                        "CHATID=?",
                        new String[]{chatId});

                ContentValues values1=new ContentValues();
                values1.put("STATUS", ChatContract.SendStatus.SENT.value());
                values1.put("MSGID",msgId);
                ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, values1, "_id=?"
                        , msgid_arr);

                Cursor cr=null;
                try{
                    // Only the first matching history row is read. A SYNC of -10 becomes 1, and
                    // any other value is left as is. Query or column errors are swallowed, and the
                    // cursor is closed in finally whether or not the read succeeded.
                    cr=ChatDbWriter.INSTANCE.executeQuery(cliqUser,"zohochathistory",null, "CHATID=?",new String[]{chatId},null,null,null,null);
                    if(cr.moveToNext()){
                        int syncstatus=cr.getInt(cr.getColumnIndex("SYNC"));
                        if(syncstatus==-10){
                            ContentValues values2=new ContentValues();
                            values2.put("SYNC", 1);
                            ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, values2, "CHATID=?",
                                    new String[]{chatId});
                        }
                    }
                }catch (Exception e){
                }finally{
                    if(cr!=null){
                        cr.close();
                    }
                }

                try {
                    // Expected shape: data is a Hashtable whose "d" list holds a first entry with
                    // objString.dreResponse. A missing level or a wrong type throws. The exception
                    // is swallowed here, so the message update broadcast below still goes out.
                    Hashtable data = (Hashtable) response.getData();
                    ArrayList list = (ArrayList) data.get("d");
                    Hashtable first = (Hashtable) list.get(0);
                    Hashtable objectString = (Hashtable) first.get("objString");
                    Hashtable dreResponse = (Hashtable) objectString.get("dreResponse");
                    // A reconnection "verify" broadcast is sent only for status "failure" (any
                    // case) together with a resumeUrl. It is named with the chat title, whereas
                    // the command path uses the command name.
                    if ("failure".equalsIgnoreCase(ChatHelper.toStringOrDefault(dreResponse.get("status"), ""))
                            && dreResponse.containsKey("resumeUrl")) {
                        Intent intent = new Intent("dreconnections");
                        Bundle extras1 = new Bundle();
                        extras1.putString("operation", "verify");
                        extras1.putString("chid", chatId);
                        extras1.putString("resumeurl", ChatHelper.toStringOrDefault(dreResponse.get("resumeUrl"), ""));
                        extras1.putString("name", ChatUtils.getChatTitle(cliqUser, chatId));
                        extras1.putString("connectiondetails", JsonParser2.toJsonString(dreResponse.get("connectionDetails")));
                        intent.putExtras(extras1);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                    }
                } catch (Exception e) {
                }
            }
            // Sent on both success and failure so the UI refreshes the row for this message.
            Intent intent = new Intent("chatmessage");
            Bundle extras = new Bundle();
            extras.putString("message", "update");
            extras.putString("chid", chatId);
            extras.putString("msgid", msgId);
            intent.putExtras(extras);
            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
        }
        else if(commandId!=0&&commandName!=null){
            try {
                // Same parse chain as the message path. Here any exception, including one thrown
                // after partial work such as an insert, lands in the catch below. That catch
                // reports a command failure and skips the commandexecution broadcast.
                Hashtable data = (Hashtable) response.getData();
                ArrayList list = (ArrayList) data.get("d");
                Hashtable first = (Hashtable) list.get(0);
                Hashtable objectString = (Hashtable) first.get("objString");
                Hashtable dreResponse = (Hashtable) objectString.get("dreResponse");
                String status = ChatHelper.toStringOrDefault(dreResponse.get("status"), "");
                // Statuses other than success, Consent and failure fall through to just the
                // commandexecution broadcast.
                if ("success".equalsIgnoreCase(status)) {
                    Hashtable output = (Hashtable) dreResponse.get("output");
                    Hashtable reminders = (Hashtable) dreResponse.get("reminders");
                    // A null or empty output stores nothing and leaves only the commandexecution
                    // broadcast.
                    if (output != null && !output.isEmpty()) {

                        // Output with an "inputs" key is forwarded whole as a Serializable extra,
                        // together with message_source, and no message is stored.
                        if(output.containsKey("inputs")){
                            Intent intent = new Intent("dreconnections");
                            Bundle extras1 = new Bundle();
                            extras1.putString("chid", chatId);
                            Hashtable intents = output;
                            extras1.putSerializable("output", intents);

                            Hashtable output1 = (Hashtable) dreResponse.get("message_source");
                            extras1.putSerializable("message_source", output1);
                            intent.putExtras(extras1);
                            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                        }
                        else {
                            // The "time" value, or "" when absent, and the JSON form of "msg" are
                            // both passed to insertHistoryChatMessage below.
                            String message = ChatHelper.toStringOrDefault(output.get("time"), "");
                            String msgJson = JsonParser2.toJsonString(output.get("msg"));
                            // Example: commandId 57 and commandName "remind" give id "57" and
                            // course "/remind".
                            String id = commandId + "";
                            String course = "/" + commandName;
                            // meta is converted to JSON only when present; otherwise null is
                            // stored.
                            Object meta = output.get("meta");
                            if (message.isEmpty()) {
                                message = "";
                            }
                            ChatDbWriter.INSTANCE.insertHistoryChatMessage(cliqUser, null,
                                    ChatApplication.getAppContext().getContentResolver(),0, id,
                                    chatId, course, null, null,0,
                                    msgJson,
                                    ChatContract.MessageKind.MESSAGE, 0, message,
                                    ChatContract.SendStatus.DELIVERED, (meta != null ? JsonParser2.toJsonString(meta) : null),0, 1);

                            Intent intent = new Intent("chatmessage");
                            Bundle extras1 = new Bundle();
                            extras1.putString("message", "newmessage");
                            extras1.putString("chid", chatId);
                            // The list scrolls to the bottom only when the output carried a "msg"
                            // key.
                            extras1.putBoolean("scrolltobottom", output.containsKey("msg"));
                            intent.putExtras(extras1);
                            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                        }
                    }
                }
                else if ("Consent".equalsIgnoreCase(status)) {
                    String name = "/" + commandName;
                    ChatUtils.handleConsent(dreResponse, chatId, name, false);
                }
                else if ("failure".equalsIgnoreCase(status)) {
                    // Failure has three outcomes. A resumeUrl triggers a verify broadcast named
                    // "/"+commandName. An errorMsg is stored as a message. Anything else goes to
                    // handleCommandFailure.
                    if (dreResponse.containsKey("resumeUrl")) {
                        Intent intent = new Intent("dreconnections");
                        Bundle extras1 = new Bundle();
                        extras1.putString("operation", "verify");
                        extras1.putString("chid", chatId);
                        extras1.putString("resumeurl", ChatHelper.toStringOrDefault(dreResponse.get("resumeUrl"), ""));
                        extras1.putString("name", "/"+commandName);
                        extras1.putString("connectiondetails", JsonParser2.toJsonString(dreResponse.get("connectionDetails")));
                        intent.putExtras(extras1);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                    } else if (dreResponse.containsKey("errorMsg")) {
                        String errormsg=ChatHelper.toStringOrDefault(dreResponse.get("errorMsg"),"");
                        String id = commandId + "";
                        String course = "/" + commandName;
                        String errormessage = errormsg;
                        // The error text takes the position that the success path fills with the
                        // msg JSON, with "" where the time string goes and no meta.
                        ChatDbWriter.INSTANCE.insertHistoryChatMessage(cliqUser, null, ChatApplication.getAppContext().getContentResolver(),
                                0, id,
                                chatId, course, null, null,0,
                                errormessage,
                                ChatContract.MessageKind.MESSAGE, 0, "",
                                ChatContract.SendStatus.DELIVERED, null, 0, 1);

                        Intent intentmsg = new Intent("chatmessage");
                        Bundle extras1 = new Bundle();
                        extras1.putString("message", "newmessage");
                        extras1.putString("chid", chatId);
                        // Unlike the success path, an error message always scrolls to the bottom.
                        extras1.putBoolean("scrolltobottom", true);
                        intentmsg.putExtras(extras1);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intentmsg);

                    }
                    else {
                        String typePosition = "" + commandId;
                        String name = "/" + commandName;
                        ChatUtils.handleCommandFailure(cliqUser, typePosition, chatId, name);
                    }
                }
                //command execution as finished/completed
                Intent intent = new Intent("chatmessage");
                Bundle extras = new Bundle();
                extras.putString("message", "commandexecution");
                extras.putString("chid", chatId);
                intent.putExtras(extras);
                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);

            } catch (Exception e) {
                // Any parse or processing error is reported the same way as an unrecognised
                // failure, using the commandId string and "/"+commandName.
                String typePosition = "" + commandId;
                String name = "/" + commandName;
                ChatUtils.handleCommandFailure(cliqUser, typePosition, chatId, name);
            }
        }

    }

}
