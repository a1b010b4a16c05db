/*
 * Runs a message action on the server for one chat message and turns the reply into local
 * broadcasts and stored chat messages. executeMessageAction broadcasts a "loaderforexecution"
 * start event, builds a message id from the message map, and enqueues a MessageActionRequest whose
 * callback branches on data.dreResponse's status. The stored PERMISSION bit gates
 * executeIfNotPermitted. LocationHandler fills the shared location field and reruns the action.
 * The stop event is sent after the status branches, unlike the bot executor, which sends it before
 * them.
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
import app.chat.api.MessageActionRequest;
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

import java.util.HashMap;
import java.util.Hashtable;

public class MessageActionExecutor {

    public CliqUser user;
    public String chatId;
    public String messageActionId;
    public String displayName;
    /**
     * Only its "STIME" and "ZUID" entries are read, to build the id sent with the request.
     */
    public HashMap messageMap;
    /**
     * Null until LocationHandler sets it. It is passed unchanged to MessageActionRequest on every
     * run.
     */
    public String location;
    /**
     * botName is kept as displayName, the sender name of inserted messages and the "name" extra of
     * the verify broadcast.
     */
    public  MessageActionExecutor(CliqUser cliqUser, String chatId, String messageactionId, String botName, HashMap  messagemap){
        this.user = cliqUser;
        this.chatId=chatId;
        this.messageActionId = messageactionId;
        this.messageMap = messagemap;
        this.displayName = botName;
    }

    /**
     * Reads the PERMISSION integer of the "msgactions" row whose ID matches, using only the first
     * row. It returns 0 when no row exists or when the query throws. The cursor is closed in every
     * case.
     */
    public static int getPermission(CliqUser cliqUser,String messageActionId){
        Cursor msgaction_cursor = null;
        try {
            msgaction_cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"msgactions",null, "ID = ?", new String[] { messageActionId }, null, null, null, null);
            if(msgaction_cursor.moveToNext()){
                return msgaction_cursor.getInt(msgaction_cursor.getColumnIndex("PERMISSION"));
            }
        } catch (Exception e) {
                      AppLogger.instance.getClass();
        } finally {
            if (msgaction_cursor != null)
                msgaction_cursor.close();
        }
        return 0;
    }
    /**
     * Tests only bit 0 of the stored value. For example, 3 & 1 = 1 gives true, while 2 & 1 = 0
     * gives false. A missing row reads as 0, which gives false.
     */
    public static boolean hasPermission(CliqUser cliqUser, String messageActionId){
        int permission = getPermission(cliqUser,messageActionId);
        return (permission & 1) > 0;
    }
    /**
     * Sends the action only when bit 0 is clear, which includes the case where the action has no
     * stored row.
     */
    public void executeIfNotPermitted()
    {
        boolean isListed= hasPermission(user,String.valueOf(messageActionId));
        if(!isListed)
            executeMessageAction();
    }

    public final void executeMessageAction(){
        try {
            // The start event goes out before the request. The success handler, its catch and
            // onFailure each send the matching isStart false event.
            Intent mIntent_new = new Intent("chatmessage");
            Bundle mBundle_new = new Bundle();
            mBundle_new.putString("message", "loaderforexecution");
            mBundle_new.putString("chid", chatId);
            mBundle_new.putBoolean("isStart", true);
            mIntent_new.putExtras(mBundle_new);
            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(mIntent_new);

            // The id is ZUID + "_" + STIME. For example, ZUID "5" and STIME "42" give "5_42".
            // Missing entries become "", so an empty map yields "_".
            String stime = ChatHelper.toStringOrDefault(messageMap.get("STIME"),"");
            String messageOriginId = ChatHelper.toStringOrDefault(messageMap.get("ZUID"),"");
            String consolidatedMessageId = messageOriginId+"_"+stime;

            // Enqueued asynchronously. The callbacks read the outer fields chatId, displayName and
            // messageActionId when the reply arrives.
            new MessageActionRequest(user,chatId,consolidatedMessageId,messageActionId,location).enqueue(new NetworkTask.Callback2() {
                @Override
                public void onSuccess(CliqUser cliqUser, Response2 response) {
                    try {
                        // The reply must nest as data.dreResponse. A missing level or a wrong type
                        // throws here and goes to the catch below.
                        Hashtable data_hash = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
                        Hashtable data_chash = (Hashtable) data_hash.get("data");
                        Hashtable dreResponse = (Hashtable) data_chash.get("dreResponse");

                        String status = ChatHelper.toStringOrDefault(dreResponse.get("status"), "");
                        // Statuses are compared ignoring case. An unknown or empty status skips
                        // every branch and only reaches the stop event.
                        if ("success".equalsIgnoreCase(status)) {
                            Hashtable output = (Hashtable) dreResponse.get("output");
                            if (output != null && !output.isEmpty()) {
                                // An output carrying "inputs" is forwarded whole on
                                // "dreconnections" with message_source and is not stored.
                                if (output.containsKey("inputs")) {
                                    Intent intent_new = new Intent("dreconnections");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chid", chatId);
                                    bundle.putSerializable("output", output);
                                    bundle.putSerializable("message_source", (Hashtable) dreResponse.get("message_source"));
                                    intent_new.putExtras(bundle);
                                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent_new);
                                } else {
                                    String time = ChatHelper.toStringOrDefault(output.get("time"), "");
                                    // Taken from the output, "" when absent. It is named apart
                                    // from the field, so the stop event and the other branches
                                    // still use the field chatId.
                                    String chatIdentifier = ChatHelper.toStringOrDefault(output.get("chid"), "");
                                    String msg = JsonParser2.toJsonString(output.get("msg"));
                                    // Stores the output as a delivered message under
                                    // messageActionId in the chat named by the reply, using the
                                    // server's time. meta is passed only when present.
                                    ChatDbWriter.INSTANCE.insertHistoryChatMessage(cliqUser,null,ChatApplication.getAppContext().getContentResolver(), 0, messageActionId, chatIdentifier, displayName, null,
                                            null, 0, msg, ChatContract.MessageKind.MESSAGE,
                                            0, time, ChatContract.SendStatus.DELIVERED, output.get("meta") != null ? JsonParser2.toJsonString(output.get("meta")) : null, 0, 1);

                                    Intent intent_new = new Intent("chatmessage");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", "newmessage");
                                    // The newmessage event targets the reply's chat id, which may
                                    // differ from the field chatId used by the start and stop
                                    // events.
                                    bundle.putString("chid", chatIdentifier);

                                    // scrolltobottom is true only when the output has a "msg" key.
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
                            // "verify" event carrying the resume URL and the connection details as
                            // JSON.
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
                                // The error text is stored in the field chatId with an empty time,
                                // then announced with scrolltobottom true.
                                ChatDbWriter.INSTANCE.insertHistoryChatMessage(cliqUser,null,ChatApplication.getAppContext().getContentResolver(), 0, String.valueOf(messageActionId), chatId, displayName, null,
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
                        // The stop broadcast is sent after the status branches, or from the catch
                        // below when one of them throws; onFailure sends it for a network failure.
                        Intent mIntent_new = new Intent("chatmessage");
                        Bundle mBundle_new = new Bundle();
                        mBundle_new.putString("message", "loaderforexecution");
                        mBundle_new.putString("chid", chatId);
                        mBundle_new.putBoolean("isStart", false);
                        mIntent_new.putExtras(mBundle_new);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(mIntent_new);
                    } catch (Exception e) {
                              AppLogger.instance.getClass();
                        Log.e("MessageActionExecutor", "Failed to handle message action response", e);
                        Intent stopIntent = new Intent("chatmessage");
                        Bundle stopBundle = new Bundle();
                        stopBundle.putString("message", "loaderforexecution");
                        stopBundle.putString("chid", chatId);
                        stopBundle.putBoolean("isStart", false);
                        stopIntent.putExtras(stopBundle);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(stopIntent);
                    }
                }
                @Override
                public void onFailure(CliqUser cliqUser, Response2 response) {
                    Intent mIntent_new = new Intent("chatmessage");
                    Bundle mBundle_new = new Bundle();
                    mBundle_new.putString("message", "loaderforexecution");
                    mBundle_new.putString("chid", chatId);
                    mBundle_new.putBoolean("isStart", false);
                    mIntent_new.putExtras(mBundle_new);
                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(mIntent_new);
                }
            });
        }
        catch(Exception e){
                  AppLogger.instance.getClass();
        }

    }

    /**
     * Inner class, so it writes the enclosing executor's location field and reruns
     * executeMessageAction on that instance.
     */
    public class LocationHandler extends ActionCallback {

        public LocationHandler( Looper looper) {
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
            executeMessageAction();
        }
    }


}
