/*
 * Fetches one page of up to 100 chats from the server on a background thread and merges each chat
 * into the local history or search-history table, deleting, flagging, updating or inserting rows.
 * Callers fill the range and filter fields through resetRange or setParams, or pick a mode with
 * one of the start methods, before the thread runs. run first obtains an OAuth token, then builds
 * the query, parses the JSON reply and walks the chats while raising fromTime to the newest lmtime
 * seen and tracking the oldest in a local. After the loop, drafts and muted modes clear fields on
 * rows missing from the reply, a full sync saves the covered time window in preferences, and a
 * recipient sync records it per recipient and fires the callback. Refresh broadcasts are sent
 * whether or not the request succeeds.
 */
package app.chat.sync;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import app.account.ChatApplication;
import app.account.CliqUser;
import chat.api.ChatUrls;
import app.route.JsonParser2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import callbacks.ActionCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

/**
 * A Thread can be started only once, so each instance performs a single sync; its public fields
 * must be set before start is called.
 */
public class ChatSyncThread2 extends Thread {
    public CliqUser user;
    /**
     * Sent as the fromtime lower bound when positive; during run it is overwritten with the
     * largest lmtime found in the reply, and that value drives the saved window.
     */
    public Long fromTime=0L;
    /**
     * Keeps the starting lower bound so that, after fromTime has been advanced, the code can tell
     * whether anything newer arrived and whether this was a first sync (zero).
     */
    public Long origFromTime=0L;
    /**
     * Upper bound sent as totime; zero means no upper bound is added to the query.
     */
    public Long toTime=0L;
    /**
     * Search filter; a non-blank value is URL-encoded into the query, stops the full-sync window
     * from being saved and makes the finally block send a search broadcast.
     */
    public String title;
    /**
     * When non-null, chats are written into the search-history table instead of the main history,
     * and the synced window is stored for this recipient.
     */
    public String recipient;
    /**
     * Mode flags are checked in the order muted, then pinned; either one drops all range, title,
     * recipient and draft parameters from the query.
     */
    public boolean mutedOnly=false;
    public boolean pinnedOnly=false;
    public boolean draftsOnly=false;
    /**
     * Only called in recipient mode, with the action string onRefresh, after the per-recipient
     * window is stored.
     */
    public ActionCallback callback;

    public ChatSyncThread2(CliqUser currentuser){
        this.user=currentuser;
    }

    /**
     * Starts a new full-range query from ftime; the callback and the mode flags keep their current
     * values.
     */
    public void resetRange(Long ftime){
        this.fromTime=ftime;
        this.origFromTime=ftime;
        this.toTime=0L;
        this.title=null;
        this.recipient=null;
    }

    /**
     * The userid argument becomes the recipient filter; fromTime and origFromTime both start at
     * ftime.
     */
    public void setParams(Long ftime, Long ttime, String title, String userid, ActionCallback callback) {
        this.fromTime=ftime;
        this.origFromTime=ftime;
        this.toTime=ttime;
        this.title=title;
        this.recipient=userid;
        this.callback=callback;
    }

    /**
     * Drafts mode keeps the range parameters but asks for drafts of joined chats, and afterwards
     * clears drafts on rows not in the reply.
     */
    public void startDraftsSync(){
        draftsOnly=true;
        this.start();
    }

    /**
     * Muted mode asks only for muted chats and afterwards clears MUTEINTERVAL on every history row
     * whose chat was not returned as muted.
     */
    public void startMutedSync(){
        mutedOnly=true;
        this.start();
    }

    /**
     * Pinned mode asks only for pinned chats and skips saving the sync window.
     */
    public void startPinnedSync(){
        pinnedOnly=true;
        this.start();
    }

    @Override
    public void run() {

        // All work runs inside onTokenReceived; if authorization is bypassed the listener does
        // nothing, so no request or broadcast happens.
        SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String iamOauthToken) {

                // Passed unchanged as the same argument to both insert calls below.
                Integer initialValue = 0;

                BufferedReader br = null;
                InputStream in = null;

                try {
                    // Per-user preferences supply the wmsid used to drop the current user from
                    // participant lists and receive the saved sync window.
                    SharedPreferences preferences = UserSessionStore.getMeetingPrefsCurrent(user.getId());
                    String url = ChatUrls.buildUrl(user, ChatUrls.ALL_CHATS);
                    // Example with fromTime 1700 and title "a b": the query becomes
                    // ?limit=100&fromtime=1700&sync=true&title=a+b, since URLEncoder turns a space
                    // into a plus sign.
                    String back50url=url+"?limit=100";
                    if(mutedOnly){
                        back50url=back50url+"&muted=true";
                    }
                    else if(pinnedOnly){
                        back50url=back50url+"&pinned=true";
                    }
                    else {
                        if (fromTime > 0) {
                            back50url = back50url + "&fromtime=" + fromTime;
                            back50url = back50url + "&sync=true";
                        }
                        if (title != null && title.trim().length() > 0) {
                            back50url = back50url + "&title=" + URLEncoder.encode(title, "UTF-8");
                        }
                        if (toTime != 0L) {
                            back50url = back50url + "&totime=" + toTime;
                        }
                        if (recipient != null && recipient.trim().length() > 0) {
                            back50url = back50url + "&recipient=" + recipient;
                        }

                        // Drafts parameters are only reachable in this branch, so drafts mode
                        // combined with muted or pinned would send no drafts filter.
                        if (draftsOnly) {
                            back50url = back50url + "&drafts=true&joined=true";
                        }
                    }
                    // Both timeouts are 15 seconds; the request is a GET whose reply is read as
                    // text.
                    HttpsURLConnection connection = ChatUtils.openConnection(user, back50url, iamOauthToken);
                    String resp = "";
                    connection.setReadTimeout(15000);
                    connection.setConnectTimeout(15000);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    connection.setRequestProperty("X-XHR-exception", "true");
                    connection.setRequestProperty("X-Consents-Version", "1");
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);

                    // Any status other than 200 skips all parsing and database work and falls
                    // through to the finally block, which still sends its broadcasts.
                    int responcecode = connection.getResponseCode();
                    if (responcecode == 200) {
                        in = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        String line = "";
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        resp = sb.toString();
                        // The reply must contain a data object; if it is missing the lookup throws
                        // and the outer catch ends the sync without touching the database.
                        Hashtable infoResponce = (Hashtable) JsonParser2.parseJsonValue(resp);
                        Object dataObj = ((Hashtable) infoResponce.get("data")).get("chats");
                        ArrayList chats = null;
                        // The server may send chats as a single object or as an array; a lone
                        // object is wrapped into a one-element list so the loop handles both
                        // shapes.
                        if (dataObj != null) {
                            if (dataObj instanceof Hashtable) {
                                chats = new ArrayList();
                                chats.add(dataObj);
                            }else if(dataObj instanceof ArrayList){
                                chats=(ArrayList) dataObj;
                            }

                            if (chats != null) {
                                // protocols collects quoted chat ids in drafts mode,
                                // mutedProtocols collects quoted ids of muted chats, and ltime
                                // holds the smallest lmtime seen; all three are used after the
                                // loop.
                                String protocols=null;
                                String mutedProtocols=null;
                                long ltime=0L;
                                for(Object c:chats){
                                    Hashtable chatsht=(Hashtable)c;
                                    String lastmsginfo=ChatHelper.toStringOrDefault(chatsht.get("lastmsginfo"), null);
                                    String draftmsginfo=ChatHelper.toStringOrDefault(chatsht.get("draftmsginfo"), null);
                                    String protocol =ChatHelper.toStringOrDefault(chatsht.get("chatid"), null);
                                    // Single quotes are doubled so the id can sit inside an SQL IN
                                    // list: an id ab'c becomes 'ab''c'.
                                    String quotedProtocol="'"+String.valueOf(protocol).replace("'", "''")+"'";
                                    if(draftsOnly){
                                        if(protocols==null){
                                            protocols=quotedProtocol;
                                        }
                                        else{
                                            protocols=protocols+","+quotedProtocol;
                                        }
                                    }
                                    int deleted=ChatHelper.toInteger(chatsht.get("deleted"));
                                    int chatType=ChatHelper.toInteger(chatsht.get("chat_type"));
                                    String chattitle=ChatHelper.toStringOrDefault(chatsht.get("title"), null);
                                    String addinfo=ChatHelper.toStringOrDefault(chatsht.get("addinfo"), null);
                                    long muteinterval=ChatHelper.toLong(chatsht.get("muted_interval"));
                                    // A mute interval of -1 is stored as 0, so such a chat counts
                                    // as unmuted and is left out of mutedProtocols.
                                    if(muteinterval==-1){
                                        muteinterval=0;
                                    }
                                    if(mutedOnly && muteinterval!=0){
                                        if(mutedProtocols==null){
                                            mutedProtocols=quotedProtocol;
                                        }
                                        else{
                                            mutedProtocols=mutedProtocols+","+quotedProtocol;
                                        }
                                    }

                                    String recips=ChatHelper.toStringOrDefault(chatsht.get("recipantssummary"), null);
                                    Integer pcount=ChatHelper.toInteger(chatsht.get("pcount"));
                                    // The lmtime is turned into a decimal string here and parsed
                                    // back below for comparisons and for the LMTIME column.
                                    String fetchedFromTime=""+ChatHelper.toLong(chatsht.get("lmtime"));

                                    // Example: starting with fromTime 100 and lmtimes 500, 300,
                                    // 800, fromTime ends at 800 and ltime at 300, giving the
                                    // newest and oldest edges of this page.
                                    if(fetchedFromTime!=null && fetchedFromTime.trim().length()>0){
                                        if(Long.valueOf(fetchedFromTime) >fromTime){
                                            fromTime=Long.valueOf(fetchedFromTime);
                                        }
                                        if(ltime ==0L){
                                            ltime=Long.valueOf(fetchedFromTime);
                                        }
                                        if(Long.valueOf(fetchedFromTime) <ltime){
                                            ltime=Long.valueOf(fetchedFromTime);
                                        }
                                    }

                                    String pendingTxn=null;
                                    try {
                                        if (addinfo != null) {
                                            // For an addinfo like PEND_INV:a:b:x the split yields
                                            // four parts and the fourth, x, is the pending
                                            // transaction id; history rows of TYPE 5 carrying that
                                            // id are deleted.
                                            if (addinfo.contains("PEND_INV:")) {
                                                pendingTxn = addinfo.split(":")[3];
                                                AttachmentRegistry.INSTANCE.removeChat(user, protocol);
                                                ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, "TYPE=5 and ADDINFO=?", new String[]{pendingTxn});
                                            }
                                        }
                                    }catch (Exception ex){
                                        Log.getStackTraceString(ex);
                                    }
                                    int pinned=ChatHelper.toInteger(chatsht.get("pinned"));
                                    int muted=pinned;
                                    int isCustomGroup=ChatHelper.toBoolean(chatsht.get("customgroup")) ? 1 : 0;
                                    int isGuestChat =ChatHelper.toInteger(chatsht.get("persistannonusers"));
                                    int removed=0;
                                    // A positive deleted value removes the chat everywhere
                                    // locally: its attachment registry entry, its history rows and
                                    // its search-history rows.
                                    if(deleted>0){
                                        AttachmentRegistry.INSTANCE.removeChat(user, protocol);
                                        ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, "CHATID=?", new String[]{protocol});
                                        ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.SearchHistory.CONTENT_URI, "CHATID=?", new String[]{protocol});
                                    }
                                    else if(deleted==-2  ||deleted==-1){
                                        ContentValues values = new ContentValues();
                                        values.put("DELETED",deleted);
                                        ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI,values,"CHATID=?",new String[]{protocol});
                                        if(deleted==-1){
                                            ChatDbWriter.INSTANCE.delete(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.Contact.CONTENT_URI, "PROTOCOL=?", new String[]{protocol});
                                        }
                                    }
                                    else {
                                        // The removed value is written to the DELETED column of
                                        // the upserted row, separate from the deleted field
                                        // handled above.
                                        removed=ChatHelper.toInteger(chatsht.get("removed"));
                                        Hashtable changedrecihash = null;
                                        String changedrecips = null;

                                        String wmsid=preferences.getString("wmsid",null);

                                        // recipantssummary is a JSON array of participants; each
                                        // one with a zuid is mapped zuid to display name, skipping
                                        // the entry whose zuid matches the stored wmsid, and the
                                        // map is serialized back to JSON for ACTIVEPARTICIPANTS.
                                        if(recips!=null && !recips.equalsIgnoreCase("")){
                                            changedrecihash = new Hashtable();
                                            ArrayList recipants = (ArrayList) JsonParser2.parseJsonValue(recips);
                                            for(Object rp:recipants){
                                                Hashtable recipanthash = (Hashtable)rp;
                                                if(recipanthash.containsKey("zuid")){
                                                    String pzuid =ChatHelper.toStringOrDefault(recipanthash.get("zuid"), null);
                                                    String dname =ChatHelper.toStringOrDefault(recipanthash.get("dname"), null);
                                                    if(!wmsid.equalsIgnoreCase(pzuid)){
                                                        changedrecihash.put(pzuid, dname);
                                                    }
                                                }
                                            }
                                            changedrecips = JsonParser2.toJsonString(changedrecihash);
                                        }

                                        String actPartSenderId=null;
                                        // Recipient mode targets the search-history table: an
                                        // existing row for the chat is updated, otherwise a
                                        // temporary history row is inserted with the recipient as
                                        // its sender.
                                        if(recipient!=null) {
                                            Cursor cursor = null;
                                            try {
                                                cursor = ChatDbWriter.INSTANCE.executeQuery(user, "zohochatsearchhistory",null, "CHATID=?", new String[]{protocol}, null, null,null,null);
                                                // Only the first matching row is checked; the update
                                                // itself applies to every row with this chat id.
                                                if (cursor.moveToNext()) {


                                                    ContentValues values = new ContentValues();
                                                    if (ChatUtils.getChatTitle(user, protocol) != null) {
                                                        values.put("TITLE", chattitle);
                                                    } else {
                                                        values.put("TITLE", chattitle);
                                                    }
                                                    values.put("DELETED", removed);
                                                    values.put("PINNED", pinned);
                                                    values.put("MUTEINTERVAL", muteinterval);
                                                    values.put("ACTPARTSENDERID", recipient);
                                                    if(changedrecips!=null) {
                                                        values.put("ACTIVEPARTICIPANTS", changedrecips);
                                                    }
                                                    // Drafts are written only in drafts mode; a chat
                                                    // without draft info has its DRAFT emptied and
                                                    // DRAFTTIME nulled, while other modes leave both
                                                    // columns untouched.
                                                    if(draftsOnly){
                                                        if(draftmsginfo!=null && !draftmsginfo.isEmpty()) {
                                                            Hashtable draftMsgHT = (Hashtable) JsonParser2.parseJsonValue(draftmsginfo);
                                                            values.put("DRAFT", draftmsginfo);
                                                            values.put("DRAFTTIME", ChatHelper.toLong(draftMsgHT.get("time")));
                                                        }
                                                        else{
                                                            values.put("DRAFT", "");
                                                            values.putNull("DRAFTTIME");
                                                        }
                                                    }
                                                    values.put("PARTICIPANTSCOUNT", pcount);
                                                    // Unlike the main history path, the search-history
                                                    // row always takes the fetched lmtime and last
                                                    // message info without comparing with the stored
                                                    // time.
                                                    if (fetchedFromTime != null && fetchedFromTime.trim().length() > 0) {
                                                        values.put("LMTIME", Long.valueOf(fetchedFromTime));
                                                        if (lastmsginfo != null && lastmsginfo.trim().length() > 0) {
                                                            values.put("LMSGINFO", lastmsginfo);
                                                        }
                                                    }
                                                    ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.SearchHistory.CONTENT_URI, values, "CHATID=?", new String[]{protocol});
                                                } else {
                                                    ChatDbWriter.INSTANCE.insertTempHistory(user, ChatApplication.getAppContext().getContentResolver(), protocol, chattitle, changedrecips, initialValue, Long.valueOf(fetchedFromTime), lastmsginfo, true, 0, "" + pcount, chatType, removed, recipient, muteinterval, isCustomGroup);
                                                }
                                            } catch (Exception ex) {
                                                Log.getStackTraceString(ex);
                                            } finally {
                                                try {
                                                    cursor.close();
                                                } catch (Exception ex) {
                                                    Log.getStackTraceString(ex);
                                                }
                                            }
                                        }
                                        else {

                                            // In a two-person chat that is not a custom group,
                                            // removing the current user leaves one participant,
                                            // whose id becomes the active sender; with no
                                            // participant map the lookup throws, is caught, and an
                                            // empty sender is stored.
                                            if (pcount == 2 && isCustomGroup == 0) {
                                                try {
                                                    actPartSenderId = (String) changedrecihash.keys().nextElement();
                                                } catch (Exception ex) {
                                                    Log.getStackTraceString(ex);
                                                }
                                            }
                                            Cursor cursor = null;
                                            try {
                                                // Only SYNC, CHATID and LMTIME are read; they decide
                                                // whether the last-message fields may be
                                                // overwritten.
                                                cursor = ChatDbWriter.INSTANCE.executeQuery(user, "zohochathistory", new String[]{"SYNC", "CHATID", "LMTIME"}, "CHATID=?", new String[]{protocol}, null, null,null,null);
                                                if (cursor.moveToNext()) {
                                                    String existingChatLmtime = cursor.getString(cursor.getColumnIndex("LMTIME"));
                                                    int syncState = cursor.getInt(cursor.getColumnIndex("SYNC"));
                                                    ContentValues values = new ContentValues();
                                                    // A title already stored locally wins over the
                                                    // server title, which is only used when no stored
                                                    // title exists.
                                                    String storedTitle = ChatUtils.getChatTitle(user, protocol);
                                                    if (storedTitle != null) {
                                                        values.put("TITLE", storedTitle);
                                                    } else {
                                                        values.put("TITLE", chattitle);
                                                    }
                                                    values.put("DELETED", removed);
                                                    values.put("PINNED", pinned);
                                                    values.put("ISGUESTCHAT", isGuestChat );
                                                    values.put("IS_CUSTOM_GROUP", isCustomGroup );
                                                    values.put("MUTEINTERVAL", muteinterval);
                                                    if (changedrecips != null) {
                                                        values.put("ACTIVEPARTICIPANTS", changedrecips);
                                                    }
                                                    values.put("PARTICIPANTSCOUNT", pcount);
                                                    if (actPartSenderId != null) {
                                                        values.put("ACTPARTSENDERID", actPartSenderId);
                                                    }
                                                    else{
                                                        values.put("ACTPARTSENDERID", "");
                                                    }
                                                    if(draftsOnly){
                                                        if(draftmsginfo!=null && !draftmsginfo.isEmpty()){
                                                            Hashtable draftMsgHT = (Hashtable) JsonParser2.parseJsonValue(draftmsginfo);
                                                            values.put("DRAFT", draftmsginfo);
                                                            values.put("DRAFTTIME", ChatHelper.toLong(draftMsgHT.get("time")));
                                                        }
                                                        else{
                                                            values.put("DRAFT", "");
                                                            values.putNull("DRAFTTIME");
                                                        }
                                                    }
                                                    if (fetchedFromTime != null && fetchedFromTime.trim().length() > 0) {
                                                        // LMTIME and LMSGINFO advance only when the row is
                                                        // not in sync state 100, already has an LMTIME, and
                                                        // that time is older than the value
                                                        // ChatUtils.getLastMessageTime derives from the
                                                        // fetched time; otherwise the local last message is
                                                        // kept.
                                                        if (fetchedFromTime.trim().length() > 0 && (syncState != 100) && (existingChatLmtime != null && existingChatLmtime.trim().length() > 0 && Long.valueOf(existingChatLmtime) < ChatUtils.getLastMessageTime(user, protocol, fetchedFromTime))) {
                                                            values.put("LMTIME", Long.valueOf(fetchedFromTime));
                                                            if (lastmsginfo != null && lastmsginfo.trim().length() > 0) {
                                                                values.put("LMSGINFO", lastmsginfo);
                                                            }
                                                        }
                                                    }
                                                    ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, values, "CHATID=?", new String[]{protocol});
                                                } else {
                                                    // A chat not yet stored is inserted with its draft
                                                    // only in drafts mode, and with the pending
                                                    // transaction id found in addinfo, if any.
                                                    ChatDbWriter.INSTANCE.insertHistory(user, ChatApplication.getAppContext().getContentResolver(), protocol, chattitle, changedrecips, actPartSenderId, initialValue, Long.valueOf(fetchedFromTime), lastmsginfo, (draftsOnly?draftmsginfo:null), 0, 0, "" + pcount, 0, chatType, removed, muted, pendingTxn, muteinterval, isCustomGroup,isGuestChat);
                                                }
                                            } catch (Exception ex) {
                                                Log.getStackTraceString(ex);
                                            }finally {
                                                try {
                                                    cursor.close();
                                                } catch (Exception ex) {
                                                    Log.getStackTraceString(ex);
                                                }
                                            }
                                        }


                                    }
                                }

                                try {
                                    // Drafts cleanup: an empty reply means no chat has a draft, so
                                    // drafts are cleared in both tables; otherwise drafts are
                                    // cleared only on rows whose chat id is absent from the reply.
                                    if(draftsOnly){
                                        if(chats.size()==0){
                                            ContentValues values=new ContentValues();
                                            values.put("DRAFT","");
                                            values.putNull("DRAFTTIME");
                                            ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI,values,null,null);
                                            ContentValues values1=new ContentValues();
                                            values1.put("DRAFT","");
                                            values1.putNull("DRAFTTIME");
                                            ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.SearchHistory.CONTENT_URI,values1,null,null);
                                        }
                                        else if(draftsOnly){
                                            if(protocols!=null) {
                                                // The collected quoted ids are wrapped in
                                                // parentheses to form the list for the CHATID not in
                                                // clause, for example ('a','b').
                                                protocols = "(" + protocols + ")";
                                                ContentValues values = new ContentValues();
                                                values.put("DRAFT", "");
                                                values.putNull("DRAFTTIME");
                                                ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, values, "CHATID not in " + protocols, null);
                                                ContentValues values1 = new ContentValues();
                                                values1.put("DRAFT", "");
                                                values1.putNull("DRAFTTIME");
                                                ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.SearchHistory.CONTENT_URI, values1, "CHATID not in " + protocols, null);
                                            }
                                            else{
                                                ContentValues values=new ContentValues();
                                                values.put("DRAFT","");
                                                values.putNull("DRAFTTIME");
                                                ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI,values,null,null);
                                                ContentValues values1=new ContentValues();
                                                values1.put("DRAFT","");
                                                values1.putNull("DRAFTTIME");
                                                ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.SearchHistory.CONTENT_URI,values1,null,null);
                                            }
                                        }

                                    }

                                    // Tells listeners on the popup action to refresh from list
                                    // index 0 after the database writes.
                                    Intent refresh=new Intent("popup");
                                    Bundle bb=new Bundle();
                                    bb.putString("message","popup");
                                    bb.putString("index", "0");
                                    refresh.putExtras(bb);
                                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(refresh);
                                } catch (Exception ex) {
                                    Log.getStackTraceString(ex);
                                }

                                // Only an unfiltered sync, with no recipient, title, muted or
                                // pinned mode, saves the window; drafts mode still counts as
                                // unfiltered here.
                                if(recipient==null && !mutedOnly && title==null && !pinnedOnly) {
                                    // Store the synced time range
                                    if (fromTime != 0L && fromTime - 1 != origFromTime) {
                                        // Example: starting from 1000, a reply of 80 chats
                                        // spanning 1100 to 1500 stores hsyncftime 1499 and
                                        // hsyncttime 1101; with 20 chats only hsyncftime 1499 is
                                        // stored.
                                        if (chats.size() > 50 && origFromTime != 0L) {
                                            if (origFromTime != 0L) {
                                                SharedPreferences.Editor editor = preferences.edit();
                                                editor.putLong("hsyncftime", fromTime - 1);
                                                editor.putLong("hsyncttime", ltime + 1);
                                                editor.commit();
                                            }
                                        } else {
                                            SharedPreferences.Editor editor = preferences.edit();
                                            editor.putLong("hsyncftime", fromTime - 1);
                                            // On a first sync (start 0) the lower edge is stored
                                            // too: lmtimes 300 to 800 give hsyncftime 799 and
                                            // hsyncttime 301.
                                            if (origFromTime == 0L) {
                                                editor.putLong("hsyncttime", ltime + 1);
                                            }
                                            editor.commit();
                                        }
                                    }

                                    Intent refresh=new Intent("popup");
                                    Bundle bb=new Bundle();
                                    bb.putString("message","popup");
                                    bb.putString("index", "0");
                                    refresh.putExtras(bb);
                                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(refresh);
                                }
                                else{
                                    if(recipient!=null) {
                                        // Stores the newest and oldest lmtime of this page for the
                                        // recipient so the next request for that recipient can
                                        // continue from there.
                                        ChatDbWriter.INSTANCE.insertorUpdateRecentChatSync(user, recipient, fromTime, ltime);
                                        if(callback!=null){
                                            callback.onAction("onRefresh");
                                        }
                                    }
                                }

                                // Muted cleanup clears MUTEINTERVAL on every history row not
                                // returned as muted, or on all rows when none were, then asks
                                // listeners to recompute unread counts.
                                if(mutedOnly){
                                    if(mutedProtocols!=null){
                                        ContentValues values=new ContentValues();
                                        values.putNull("MUTEINTERVAL");
                                        ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, values,"CHATID not in ("+mutedProtocols+")",null);
                                    }
                                    else{
                                        ContentValues values=new ContentValues();
                                        values.putNull("MUTEINTERVAL");
                                        ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, values,null,null);
                                    }
                                    Intent refresh=new Intent("unreadcount");
                                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(refresh);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.getStackTraceString(ex);
                } finally {
                    // Both the stream and its reader are closed, each guarded on its own so a
                    // failure in one does not skip the other.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                        }
                    }
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Exception e) {
                        }
                    }
                    // This popup broadcast runs even after a failed request or a non-200 reply, so
                    // listeners always get a refresh signal when the sync ends.
                    try {
                        Intent refresh=new Intent("popup");
                        Bundle bb=new Bundle();
                        bb.putString("message","popup");
                        bb.putString("index", "0");
                        refresh.putExtras(bb);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(refresh);
                    } catch (Exception ex) {
                        Log.getStackTraceString(ex);
                    }

                    try {
                        // A title search ends with a search broadcast carrying the searched text,
                        // sent whether or not any chat matched.
                        if(title!=null && title.trim().length()>0) {
                            Intent resp = new Intent("search");
                            Bundle bundle = new Bundle();
                            bundle.putString("message", "chatsrch");
                            bundle.putString("msg", title);
                            resp.putExtras(bundle);
                            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(resp);
                        }
                    }catch (Exception ex){
                        Log.getStackTraceString(ex);
                    }
                    try {
                        // Runs even when no stream was opened; any exception from this close is
                        // caught.
                        in.close();
                    } catch (Exception ex) {
                        Log.getStackTraceString(ex);
                    }
                }
            }

            // Left empty, so a bypassed authorization ends the thread with no request, database
            // change or broadcast.
            @Override
            public void onBypassed() {
            }
        }, false);
    }
}
