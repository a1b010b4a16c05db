/*
 * Runs a bot action on the server for one chat and turns the reply into local broadcasts and
 * stored chat messages. executeBotAction first broadcasts a "commandexecution" start event, then
 * enqueues a BotActionRequest whose callback parses data.dreResponse and branches on its status:
 * success, Consent or failure. isBotActionListed checks the bot's stored HANDLES list, and
 * executeIfNotAvailable runs the action only when that check fails. LocationHandler fills the
 * shared location field with a JSON status object and then runs the action again, so the request
 * carries the location.
 */
package app.attachments;

import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.chat.api.BotActionRequest;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import app.handler.ActionCallback;

import java.util.ArrayList;
import java.util.Hashtable;

public class BotActionExecutor {
    public CliqUser user;
    public String chatId;
    public String botId;
    public String displayName;
    public String botActionId;
    /**
     * Null until LocationHandler sets it. It is passed unchanged to BotActionRequest on every
     * executeBotAction call, so a run made after a location callback carries the JSON built there.
     */
    public String location;
    /**
     * Passed through to BotActionRequest as given. This class never reads or changes it.
     */
    public int subActionIndex;

    /**
     * botName is kept as displayName. That value is the sender name of every chat message this
     * class inserts and the "name" extra of the verify broadcast.
     */
    public BotActionExecutor(CliqUser cliqUser, String chatId, String botName, String botId, String actionId,int sub_action_index){
        this.user = cliqUser;
        this.chatId=chatId;
        this.botId = botId;
        this.displayName = botName;
        this.botActionId = actionId;
        this.subActionIndex = sub_action_index;
    }

    /**
     * Returns exactly what isBotActionListed returns for the same arguments.
     */
    public static boolean hasBotAction(CliqUser cliqUser, String botId, String botActionId){
        return isBotActionListed(cliqUser,botId,botActionId);
    }
    /**
     * Reads the "bot" row whose ID equals botId and parses its HANDLES column as a JSON list of
     * maps. It returns true when any entry's "id" equals botActionId, ignoring case. It returns
     * false when there is no row or when the query or parse throws. For example, HANDLES
     * [{"id":"Run"}] with botActionId "run" gives true.
     */
    public static boolean isBotActionListed(CliqUser cliqUser, String botId, String botActionId){
        boolean isBotActionEnablesd = false;
        Cursor bot_cursor = null;
        try {
            bot_cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"bot",null, "ID = ?", new String[] { botId }, null, null, null, null);
            // Only the first matching row is read.
            if (bot_cursor.moveToNext()) {
                String handles_json = bot_cursor.getString(bot_cursor.getColumnIndex("HANDLES"));
                ArrayList<Hashtable> handlesTable = (ArrayList<Hashtable>) JsonParser2.parseJsonValue(handles_json);
                // The loop has no break, so every entry is scanned; a single match is enough to
                // make the result true.
                for(Hashtable handler : handlesTable){
                    String id = (String)handler.get("id");
                    if(id!=null && id.equalsIgnoreCase(botActionId)){
                        isBotActionEnablesd = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            // The cursor is closed on every path, including when parsing throws.
            if (bot_cursor != null)
                bot_cursor.close();
        }
        // Stays false on any exception, so a missing bot or unreadable HANDLES looks the same as
        // an unlisted action.
        return isBotActionEnablesd;
    }

    /**
     * Sends the request only when the action is not found in the bot's handles. When it is listed,
     * nothing happens.
     */
    public void executeIfNotAvailable()
    {
        boolean isListed= isBotActionListed(user,String.valueOf(botId),botActionId);
        if(!isListed)
            executeBotAction();
    }



    public final void executeBotAction(){
        try {
            // The start event (isStart true) goes out before the network call. Each later path,
            // including both callbacks and the outer catch, sends a matching isStart false event
            // so listeners can end the progress state.
            Intent mIntent_new = new Intent("chatmessage");
            Bundle mBundle_new = new Bundle();
            mBundle_new.putString("message", "commandexecution");
            mBundle_new.putString("chid", chatId);
            mBundle_new.putBoolean("isStart", true);
            mIntent_new.putExtras(mBundle_new);
            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(mIntent_new);

            // The request runs asynchronously. The callback methods read the outer fields, so
            // chatId, displayName and botActionId must stay set until it returns.
            new BotActionRequest(user,botId,botActionId,location,subActionIndex).enqueue(new NetworkTask.Callback2() {
                @Override
                public void onSuccess(CliqUser cliqUser, Response2 response) {
                    try {
                        // The reply must nest as data.dreResponse. If either level is missing, or
                        // a value has the wrong type, an exception is thrown here and the catch
                        // below sends the stop event.
                        Hashtable data_hash = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
                        Hashtable data_chash = (Hashtable) data_hash.get("data");
                        Hashtable dreResponse = (Hashtable) data_chash.get("dreResponse");

                        String status = ChatHelper.toStringOrDefault(dreResponse.get("status"), "");
                        // The stop event is sent right after parsing, before the status branches.
                        // A reply with any status, even an unknown one, therefore clears the start
                        // event.
                        Intent mIntent_new = new Intent("chatmessage");
                        Bundle mBundle_new = new Bundle();
                        mBundle_new.putString("message", "commandexecution");
                        mBundle_new.putString("chid", chatId);
                        mBundle_new.putBoolean("isStart", false);
                        mIntent_new.putExtras(mBundle_new);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(mIntent_new);

                        // Statuses are compared ignoring case. An empty or unknown status matches
                        // no branch, so only the stop event is sent.
                        if ("success".equalsIgnoreCase(status)) {
                            Hashtable output = (Hashtable) dreResponse.get("output");
                            if (output != null && !output.isEmpty()) {
                                // An output carrying "inputs" is forwarded whole on
                                // "dreconnections", together with message_source, instead of being
                                // stored as a message.
                                if (output.containsKey("inputs")) {
                                    Intent intent_new = new Intent("dreconnections");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chid", chatId);
                                    bundle.putSerializable("output", output);
                                    bundle.putSerializable("message_source", (Hashtable)dreResponse.get("message_source"));
                                    intent_new.putExtras(bundle);
                                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent_new);
                                } else {

                                    String time = ChatHelper.toStringOrDefault(output.get("time"), "");
                                    // This local shadows the chatId field. The insert and the
                                    // newmessage broadcast below therefore use the chid from the
                                    // output, or "" when it has none.
                                    String chatId = ChatHelper.toStringOrDefault(output.get("chid"), "");
                                    String msg = JsonParser2.toJsonString(output.get("msg"));
                                    // Stores the output as a delivered message under botActionId,
                                    // using the server's time. meta is serialized only when
                                    // present, otherwise null is passed.
                                    ChatDbWriter.INSTANCE.insertHistoryChatMessage(cliqUser,null,ChatApplication.getAppContext().getContentResolver(), 0, botActionId, chatId, displayName, null,
                                            null, 0, msg, ChatContract.MessageKind.MESSAGE,
                                            0, time, ChatContract.SendStatus.DELIVERED, output.get("meta") != null ? JsonParser2.toJsonString(output.get("meta")) : null, 0, 1);
                                    Intent intent_new = new Intent("chatmessage");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", "newmessage");
                                    bundle.putString("chid", chatId);

                                    // scrolltobottom is true only when the output has a "msg" key.
                                    // An output with no msg still produces a stored row and a
                                    // broadcast.
                                    if(output.containsKey("msg")){
                                        bundle.putBoolean("scrolltobottom", true);
                                    }
                                    else{
                                        bundle.putBoolean("scrolltobottom", false);
                                    }
                                    intent_new.putExtras(bundle);
                                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent_new);
                                }
                            }
                        } else if ("Consent".equalsIgnoreCase(status)) {
                            // A consent reply is handed to ChatUtils with the field chatId and
                            // displayName.
                            ChatUtils.handleConsent(dreResponse,chatId,displayName,false);
                        } else if ("failure".equalsIgnoreCase(status)) {

                            // A resumeUrl takes priority over errorMsg. The reply becomes a
                            // "verify" event on "dreconnections" carrying the resume URL and the
                            // connection details as JSON.
                            if (dreResponse.containsKey("resumeUrl")) {
                                Intent intent_new = new Intent("dreconnections");
                                Bundle bundle = new Bundle();
                                bundle.putString("operation","verify");
                                bundle.putString("chid", chatId);
                                bundle.putString("resumeurl", ChatHelper.toStringOrDefault(dreResponse.get("resumeUrl"), ""));
                                bundle.putString("name", displayName);
                                bundle.putString("connectiondetails", JsonParser2.toJsonString(dreResponse.get("connectionDetails")));
                                intent_new.putExtras(bundle);
                                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent_new);
                            } else if (dreResponse.containsKey("errorMsg")) {
                                String msg = ChatHelper.toStringOrDefault(dreResponse.get("errorMsg"), "");

                                // The error text is stored as a delivered message in the field
                                // chatId with an empty time. Unlike the success path, the chat id
                                // here does not come from the reply.
                                ChatDbWriter.INSTANCE.insertHistoryChatMessage(cliqUser,null,ChatApplication.getAppContext().getContentResolver(), 0, String.valueOf(botActionId), chatId, displayName, null,
                                        null, 0, msg, ChatContract.MessageKind.MESSAGE,
                                        0, "", ChatContract.SendStatus.DELIVERED, null, 0, 1);

                                Intent intent_new = new Intent("chatmessage");
                                Bundle bundle = new Bundle();
                                bundle.putString("message", "newmessage");
                                bundle.putString("chid", chatId);
                                bundle.putBoolean("scrolltobottom", true);
                                intent_new.putExtras(bundle);
                                LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent_new);
                            }
                        }

                    } catch (Exception e) {
                          AppLogger.instance.getClass();
                        // Any exception while handling the reply ends here. Because the catch also
                        // sends the stop event, listeners still leave the loading state when the
                        // reply is malformed.
                        Intent mIntent_new = new Intent("chatmessage");
                        Bundle mBundle_new = new Bundle();
                        mBundle_new.putString("message", "commandexecution");
                        mBundle_new.putString("chid", chatId);
                        mBundle_new.putBoolean("isStart", false);
                        mIntent_new.putExtras(mBundle_new);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(mIntent_new);
                    }
                }
                @Override
                public void onFailure(CliqUser cliqUser, Response2 response) {
                    // A network or server failure only clears the start event. No message is
                    // stored.
                    Intent mIntent_new = new Intent("chatmessage");
                    Bundle mBundle_new = new Bundle();
                    mBundle_new.putString("message", "commandexecution");
                    mBundle_new.putString("chid", chatId);
                    mBundle_new.putBoolean("isStart", false);
                    mIntent_new.putExtras(mBundle_new);
                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(mIntent_new);
                }
            });
        }
        catch(Exception e){
              AppLogger.instance.getClass();
            // Reached if building or enqueueing the request throws. The start event has already
            // gone out, so the stop event is sent here.
            Intent mIntent_new = new Intent("chatmessage");
            Bundle mBundle_new = new Bundle();
            mBundle_new.putString("message", "commandexecution");
            mBundle_new.putString("chid", chatId);
            mBundle_new.putBoolean("isStart", false);
            mIntent_new.putExtras(mBundle_new);
            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(mIntent_new);
        }

    }

    /**
     * Inner class, so it writes the enclosing executor's location field and calls executeBotAction
     * on that same instance.
     */
    public class LocationHandler extends ActionCallback {

        public LocationHandler(Looper looper) {
            super(looper, 0);
        }

        @Override
        public void onLocationReceived(Location locationObj) {
            Hashtable locationDetails = new Hashtable();
            if(locationObj!=null){
                String latitude = String.valueOf(locationObj.getLatitude());
                String longitude = String.valueOf(locationObj.getLongitude());
                String altitude = String.valueOf(locationObj.getAltitude());
                locationDetails.put("latitude",latitude);
                locationDetails.put("longitude",longitude);
                locationDetails.put("status","granted");
                locationDetails.put("altitude",altitude );
            }
            else{
                locationDetails.put("status","failed");
            }
            location= JsonParser2.toJsonString(locationDetails);
            executeBotAction();
        }
    }
}
