/*
 * Downloads the members of one or more groups on a background thread and mirrors them into the
 * local database. fetchGroupMembers stores the user, callback and group id string, then starts the
 * thread. run waits for an access token from SsoTokenManager.ensureAuthorized before requesting
 * getgroupmembers.api and parsing the reply into tables keyed by group id and then member id. For
 * each member except the one whose id matches the stored "wmsid" preference, it upserts a
 * group-member row and adds a contact when none exists. It then deletes that group's rows for
 * members absent from the reply.
 */
package app.chat.sync;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ServerUrls;
import app.route.JsonParser2;
import app.chatsdk.AppLogger;
import callbacks.ActionCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class GroupMembersFetcher extends Thread {
    public ActionCallback listener = null;
    /**
     * Appended as-is to the request URL as the groupid query value.
     */
    public String groupIds=null;
    public CliqUser user;

    public GroupMembersFetcher(){

    }

    /**
     * The fields are set before start() so the new thread sees them. Thread.start throws
     * IllegalThreadStateException on a second call, so each fetch needs a new instance.
     */
    public void fetchGroupMembers(CliqUser user, ActionCallback listener,String groupids)
    {
        this.user=user;
        this.listener=listener;
        this.groupIds=groupids;
        start();
    }

    @Override
    public void run() {

        // The request runs only inside onTokenReceived, and onBypassed is empty, so on that path
        // nothing is fetched or written.
        SsoTokenManager.ensureAuthorized(this.user, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String accessToken) {
                // Per-user preferences that supply the "wmsid" value read for each member below.
                SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(GroupMembersFetcher.this.user.getZuid());
                BufferedReader in = null;
                InputStream inputStream = null;
                HttpsURLConnection urlConnection = null;
                try {
                    String url = ServerUrls.hostBaseUrl+"/getgroupmembers.api?groupid="+groupIds;

                    urlConnection = ChatUtils.openConnection(GroupMembersFetcher.this.user, url, accessToken);
                    urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // Connect and read each time out after 30 seconds, and the resulting exception
                    // lands in the outer catch.
                    urlConnection.setConnectTimeout(30000);
                    urlConnection.setReadTimeout(30000);
                    urlConnection.setInstanceFollowRedirects(true);
                    // Any non-200 reply skips parsing, so nothing is written or deleted and no
                    // error is logged.
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = urlConnection.getInputStream();
                        in = new BufferedReader(new InputStreamReader(inputStream));

                        String line;
                        String reply = "";
                        // readLine drops line breaks, so the lines are joined with no separator,
                        // which leaves a JSON body intact.
                        while ((line = in.readLine()) != null) {
                            reply += line;
                        }

                        if(reply != null && reply.trim().length() > 0)  {
                            // Expects a list whose elements each hold "objString", which maps a
                            // group id to a table of member id to member info. A reply of another
                            // shape throws ClassCastException into the outer catch and ends the
                            // whole sync.
                            ArrayList<Hashtable<String,String>> map = (ArrayList<Hashtable<String,String>>) JsonParser2.parseJsonValue(reply);
                            for (Hashtable data : map) {
                                Hashtable<String, Hashtable> objString = (Hashtable<String, Hashtable>) data.get("objString");
                                Enumeration<String> eGroupIds = objString.keys();
                                while (eGroupIds.hasMoreElements()) {
                                    String gid = eGroupIds.nextElement();
                                    Hashtable<String, Hashtable> objMember = objString.get(gid);
                                    Enumeration<String> eObjects = objMember.keys();
                                    // Holds the quoted ids of every member of this group,
                                    // including the skipped wmsid member, for the delete clause;
                                    // it is reset for each group.
                                    String notin = null;
                                    while (eObjects.hasMoreElements()) {
                                        String objString2 = eObjects.nextElement();
                                        // quotes are doubled so the id stays a single SQL literal
                                        String quotedId = "'"+objString2.replace("'", "''")+"'";
                                        // Example: ids a and b' give 'a' and then 'a','b'''.
                                        if(notin ==null) {
                                            notin = quotedId;
                                        } else {
                                            notin += ","+quotedId;
                                        }

                                        Hashtable<String, Object> memberInfo = objMember.get(objString2);
                                        String dname = (String) memberInfo.get("DNAME");
                                        String phone = (String) memberInfo.get("EMAILID");
                                        // These unboxing casts throw NullPointerException when a
                                        // flag is missing, which ends the sync in the outer catch
                                        // and leaves later groups unprocessed.
                                        boolean owner = (Boolean) memberInfo.get("OWNER");
                                        boolean ismember = (Boolean) memberInfo.get("ISMEMBER");
                                        boolean moderator = (Boolean) memberInfo.get("MODERATOR");

                                        // Requires the wmsid preference to be set; if it is
                                        // missing, the call below throws NullPointerException and
                                        // the sync ends in the outer catch.
                                        String wmsId = prefs.getString("wmsid", null);
                                        // The member matching wmsid gets no writes, but its id is
                                        // already in notin, so its existing row survives the
                                        // delete.
                                        if(!wmsId.equalsIgnoreCase(objString2)) {
                                            ChatDbWriter.INSTANCE.insertorUpdateGroupMembers(GroupMembersFetcher.this.user, ChatApplication.getAppContext().getContentResolver(), gid, objString2, dname, phone, owner, moderator, ismember);

                                            Cursor contact = null;
                                            try {
                                                // The lookup and insert use the member id. When no
                                                // contact row exists for it, and it differs from the
                                                // user's zuid, a contact is created with this
                                                // member's name and email.
                                                contact = ChatDbWriter.INSTANCE.executeQuery(GroupMembersFetcher.this.user, "zohocontact", null, "ZUID=?", new String[]{objString2}, null, null, null, null);
                                                // A contact is created only when the query finds no
                                                // row.
                                                if (!contact.moveToNext() && !GroupMembersFetcher.this.user.getZuid().equalsIgnoreCase(objString2)) {
                                                    ChatDbWriter.INSTANCE.insertContact(GroupMembersFetcher.this.user, ChatApplication.getAppContext().getContentResolver(), objString2, null, dname, "0", -400, null, phone, null, null, null, "0", null);
                                                }
                                            } catch (Exception queryError) {
                                                // Errors are swallowed here so that one member's
                                                // failed contact lookup does not stop the rest of
                                                // the group.
                                                AppLogger aVar = AppLogger.instance;
                                                aVar.getClass();
                                            } finally {
                                                if (contact != null) {
                                                    try {
                                                        contact.close();
                                                    } catch (Exception closeError) {
                                                        AppLogger aVar = AppLogger.instance;
                                                        aVar.getClass();
                                                    }
                                                }

                                            }

                                        }

                                    }
                                    // Example: group g1 with members a and b deletes rows where
                                    // GID=g1 and ZUID not in ('a','b'). A group with an empty
                                    // member table leaves notin null, so none of its rows are
                                    // deleted.
                                    if(notin != null) {
                                        notin = "("+notin+")";
                                        ChatDbWriter.INSTANCE.delete(GroupMembersFetcher.this.user, ChatApplication.getAppContext().getContentResolver(), ChatContract.GroupMembers.CONTENT_URI, "GID=? and ZUID not in "+notin, new String[]{gid});
                                    }

                                }

                            }

                        }

                    }
                } catch (Exception e) {
                    // Any exception ends the whole sync, and writes already made for earlier
                    // members and groups are kept.
                    AppLogger aVar = AppLogger.instance;
                    aVar.getClass();
                    Log.e("GroupMembersFetcher", "Group member sync failed", e);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e2) {
                            // ignore
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e2) {
                            // ignore
                        }
                    }
                    try {
                        // urlConnection is still null if openConnection threw, and the
                        // NullPointerException that disconnect then raises is caught below.
                        urlConnection.disconnect();
                    } catch (Exception e2) {
                        AppLogger aVar = AppLogger.instance;
                        aVar.getClass();
                    }

                }
            }

            @Override
            public void onBypassed() {}
        }, false);
    }


}
