/*
 * Forwards messages from one chat to other chats or users as a background thread, by sending one
 * HTTPS POST to the chat's forward endpoint. run first asks SsoTokenManager for a token. In the
 * token callback it builds a JSON body from whichever id lists are non-null, adds the session
 * "sid" and the trace flag, and sends it. The outcome goes to the ForwardListener, and the
 * response body is read and discarded. The listener must be set before start(), because run reads
 * the field when the callbacks fire.
 */
package app.chat.sync;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import app.account.CliqUser;
import app.chat.ServerUrls;
import app.route.JsonParser2;

public class ForwardMessagesTask extends Thread {
    public CliqUser user;
    public String chatId;
    public ForwardListener listener;
    /**
     * Comma-separated id strings passed through as given; a null one leaves its key out of the
     * request body, and msgUids is reordered by sortMsgIds before sending.
     */
    public String fwdChidLists, msgUids, userIds;
    public boolean retainTrace;
    public Activity activity;

    public ForwardMessagesTask(CliqUser user, Activity activity, String chatId, String fwdChidLists,String userids, String msgUids, boolean retainTrace) {
        this.chatId = chatId;
        this.user = user;
        this.activity = activity;
        this.fwdChidLists = fwdChidLists;
        this.userIds=userids;
        this.msgUids = msgUids;
        this.retainTrace=retainTrace;
    }

    /**
     * With no listener set, the request still runs but its outcome is not reported anywhere.
     */
    public void setListener(ForwardListener forwardUtilListener){
        this.listener = forwardUtilListener;
    }
    /**
     * Wraps the input in brackets and parses it as a JSON array, so its elements must be valid
     * JSON values. It then sorts them and joins them with plain commas. Any failure, such as a
     * cast error or an id the comparator rejects, returns the input unchanged. An empty parsed
     * list leaves the result null.
     */
    public String sortMsgIds(String msgids){
        String fwdmsgids=null;
        try{
            if(msgids==null) return null;
            ArrayList<String> msgIdsList = (ArrayList<String>) JsonParser2.parseJsonValue("["+msgids+"]");
            // sort the msgids by the number after the first underscore
            Collections.sort(msgIdsList, new Comparator<String>() {
                @Override
                public int compare(String uid1, String uid2) {
                    // Takes the text between the first and second underscore: "x_12_3" yields
                    // "12". An id with no underscore throws out of Collections.sort into the outer
                    // catch, as does non-numeric text in Long.valueOf.
                    uid1 =  uid1.split("_")[1];
                    uid2 =  uid2.split("_")[1];
                    // Equal numbers compare as equal and keep their input order; ids "a_7","b_3"
                    // come out as "b_3","a_7".
                    return Long.valueOf(uid1).compareTo(Long.valueOf(uid2));
                }
            });
            for(String msguid:msgIdsList){
                if(fwdmsgids==null) fwdmsgids = msguid;
                else fwdmsgids = fwdmsgids+","+msguid;
            }

        }catch (Exception e){Log.getStackTraceString(e);return msgids;}
        return fwdmsgids;

    }
    @Override
    public void run() {
        // onBypassed means no token was obtained, so the forward is reported as a failure without
        // any request.
        SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {
            @Override
            public void onBypassed() {
                if (getListener(ForwardMessagesTask.this) != null)
                    listener.onFailure();
            }

            @Override
            public void onTokenReceived(String token) {
                InputStream iss = null;
                BufferedWriter writer = null;
                try {
                    // The stored "sid" for this user goes into the body; if none is stored,
                    // getString returns null.
                    SharedPreferences pref = UserSessionStore.getMeetingPrefsCurrent(getUser(ForwardMessagesTask.this).getId());
                    // The chat id fills the %1$s slot, so an id "c1" posts to hostBaseUrl +
                    // "/api/v1/chats/c1/forward".
                    String forwardurl = String.format(ServerUrls.hostBaseUrl+"/api/v1/chats/%1$s/forward",chatId);
                    HttpsURLConnection ucon = ChatUtils.openConnection(user, forwardurl, token);
                    ucon.setRequestMethod("POST");
                    ucon.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    ucon.setRequestProperty("Accept", "application/json");
                    ucon.setDoOutput(true);
                    ucon.connect();
                    writer = new BufferedWriter(new OutputStreamWriter(ucon.getOutputStream()));
                    JSONObject fwData = new JSONObject();
                    if (fwdChidLists != null){
                        fwData.put("fwdchidlists", fwdChidLists);
                    }
                    if (userIds != null) {
                        fwData.put("userids",userIds);
                        // "fwdasgroup" is sent only alongside "userids", and as the string "false"
                        // rather than a JSON boolean.
                        fwData.put("fwdasgroup","false");
                    }
                    fwData.put("sid", pref.getString("sid", null));

                    if(msgUids!=null){
                        fwData.put("ids", "["+sortMsgIds(msgUids)+"]" );
                    }
                    // Unlike the other flags, "retain_trace" is put as a JSON boolean and is
                    // always present.
                    fwData.put("retain_trace",retainTrace);
                    writer.write(fwData.toString());
                    writer.flush();
                    writer.close();
                    // The writer is closed before this call so the whole body has been sent when
                    // the status is read.
                    int responseCode = ucon.getResponseCode();
                    // Only exactly 200 counts as success; any other code, including another 2xx,
                    // is reported through onFailure.
                    if (responseCode == 200) {
                        iss = ucon.getInputStream();
                        if (listener != null) listener.onSuccess();
                    } else {
                        iss = ucon.getErrorStream();
                        CliqUser cu = user;
                        int rs = ucon.getResponseCode();
                        if(listener!=null) listener.onFailure();
                    }
                    BufferedReader rd = null;
                    try {
                        // The body is read line by line and thrown away. If getErrorStream
                        // returned null, the reader constructor throws and the inner catch absorbs
                        // it.
                        rd = new BufferedReader(new InputStreamReader(iss, "UTF-8"), 8);
                        while (rd.readLine() != null) ;
                        iss.close();
                        rd.close();
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    } finally {
                        try {
                            if (rd != null) {
                                rd.close();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                } catch (Exception ie) {
                    // This also fires after onSuccess if something later throws, including
                    // onSuccess itself, so a listener can receive both callbacks.
                    if (getListener(ForwardMessagesTask.this) != null){
                        listener.onFailure();
                    }
                    Log.getStackTraceString(ie);
                } finally {
                    // The writer was already closed on the normal path; closing it again here only
                    // covers exits after an earlier exception.
                    try {
                        if (iss != null) {
                            iss.close();
                        }
                    } catch (Exception ignored) {}
                    try {
                        if (writer != null) {
                            writer.close();
                        }
                    } catch (Exception ignored) {}
                }
            }
        }, false);

    }

    /**
     * These static accessors read fields directly; run's anonymous callbacks use getUser and
     * getListener.
     */
    public static String getChatId(ForwardMessagesTask forwardMsgTask){
        return forwardMsgTask.chatId;
    }
    public static CliqUser getUser(ForwardMessagesTask forwardMsgTask){
        return forwardMsgTask.user;
    }
    public static ForwardListener getListener(ForwardMessagesTask forwardMsgTask){
        return forwardMsgTask.listener;
    }
    public static String getFwdChidLists(ForwardMessagesTask forwardMsgTask){
        return forwardMsgTask.fwdChidLists;
    }

    public static String getMsgUids(ForwardMessagesTask forwardMsgTask){
        return forwardMsgTask.msgUids;
    }
    public static boolean isRetainTrace(ForwardMessagesTask forwardMsgTask){
        return forwardMsgTask.retainTrace;
    }

    public static String getUserIds(ForwardMessagesTask forwardMsgTask){
        return forwardMsgTask.userIds;
    }

    public interface ForwardListener{
        public void onSuccess();
        public void onFailure();
    }
}
