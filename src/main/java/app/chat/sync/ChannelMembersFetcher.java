/*
 * Background thread that resynchronises the cached member list of one channel. After
 * SsoTokenManager supplies an OAuth token, it requests the channel's users by the organisation
 * channel id. It rewrites the local ChannelMembers rows under the local chid and updates the
 * channel's participant count and the history row's active-participant map. It then broadcasts a
 * local "memberlistchange" event. Invited users (INVITEDUSER not 0) are left out of the
 * flag-and-delete cycle, so they survive the refresh.
 */
package app.chat.sync;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.chat.ServerUrls;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

// Replaces the cached member list of a channel: existing rows are flagged, the fetched
// members are written back (clearing the flag), and rows still flagged are deleted.
public class ChannelMembersFetcher extends Thread {
    /**
     * Server-side channel id; used only to build the request URL.
     */
    public String orgChannelId;
    /**
     * Local chat id; used as the key for every database row read or written here.
     */
    public String chid;
    public CliqUser cliqUser;

    public ChannelMembersFetcher(CliqUser cliqUser, String chid, String orgChannelId) {
        this.cliqUser = cliqUser;
        this.chid = chid;
        this.orgChannelId = orgChannelId;
    }

    public void run() {
        // fetch an oauth token and send the request from the callback
        SsoTokenManager.ensureAuthorized(cliqUser, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(final String token) {
                InputStream in = null;
                BufferedReader br = null;
                // Set only after the flagging update succeeds, so the rollback in the catch block
                // runs only when there are flags to clear.
                boolean flagged = false;
                try {
                    String apiUrl = "api/v1/channels/%1$s/users";
                    String rurl = ServerUrls.hostBaseUrl + "/" + String.format(apiUrl, orgChannelId);

                    HttpsURLConnection customhcon = ChatUtils.openConnection(cliqUser, rurl, token);

                    customhcon.setReadTimeout(30000);
                    customhcon.setConnectTimeout(15000);

                    // A non-200 reply skips every database step, leaving existing members
                    // unflagged and untouched.
                    if (customhcon.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                        in = customhcon.getInputStream();
                        br = new BufferedReader(new InputStreamReader(in));
                        String line = null;
                        String response = null;
                        while ((line = br.readLine()) != null) {
                            if (response == null) {
                                response = line;
                            } else {
                                response += line;
                            }
                        }
                        Hashtable responsehash = (Hashtable) JsonParser2.parseJsonValue(response);
                        Hashtable dataobj = (Hashtable) responsehash.get("data");

                        ArrayList users = (ArrayList) dataobj.get("users");
                        // The participant count is the size of the returned list, stored once the
                        // member rows are rewritten.
                        final int pcount = users.size();
                        Iterator itr = users.iterator();
                        Hashtable activeparticipants = new Hashtable();
                        {
                            ContentValues cv = new ContentValues();
                            cv.put("FLAG", 1);

                            try {
                                // Flags every current non-invited member of this chat, marking it
                                // as a deletion candidate until the loop below writes it back.
                                ChatDbWriter.INSTANCE.update(cliqUser,ChatApplication.getAppContext().getContentResolver(), ChatContract.ChannelMembers.CONTENT_URI, cv, "CHID=? and INVITEDUSER=0", new String[]{chid});
                                flagged = true;
                            } catch (Exception e) {
                                AppLogger.instance.log(e);
                            }
                        }
                        // Members without zuid are keyed by botId. A missing "role" throws on
                        // unboxing and aborts the loop, skipping the count and delete below; the
                        // outer catch then clears the flags.
                        while (itr.hasNext()) {
                            Hashtable userhash = (Hashtable) itr.next();
                            String zuid = (String) userhash.get("zuid");
                            if (zuid == null) {
                                zuid = (String) userhash.get("botId");
                            }
                            String dname = (String) userhash.get("dname");
                            // String.valueOf turns a missing "zoid" into the text "null" rather
                            // than a null value.
                            String zoid = String.valueOf(userhash.get("zoid"));
                            String uname = (String) userhash.get("uname");
                            String email = (String) userhash.get("email");
                            Boolean sameorguser = (Boolean) userhash.get("sameorguser");
                            int sameorg = 0;
                            // A missing or false "sameorguser" both give 0.
                            if (sameorguser != null && sameorguser) {
                                sameorg = 1;
                            }
                            int role = (Integer) userhash.get("role");
                            // Hashtable rejects null keys and values, so a user with neither zuid
                            // nor botId, or without dname, throws here and takes the same rollback
                            // path as a missing role.
                            activeparticipants.put(zuid, dname);

                            ChatDbWriter.INSTANCE.insertorUpdateChannelMembers(cliqUser,ChatApplication.getAppContext().getContentResolver(), chid, zuid, zoid, dname, email, role, sameorg, uname);
                        }
                        {
                            ContentValues cv = new ContentValues();
                            // Stored only after every user has been written back, so a failure
                            // mid-loop leaves the old count in place.
                            cv.put("PCOUNT", pcount);
                            try {
                                ChatDbWriter.INSTANCE.update(cliqUser,ChatApplication.getAppContext().getContentResolver(), ChatContract.Channel.CONTENT_URI, cv, "CHATID=?", new String[]{chid});
                            } catch (Exception e) {
                                AppLogger.instance.log(e);
                            }
                        }
                        {
                            // Rows still flagged are members absent from the reply. This delete is
                            // not wrapped in its own try, so a failure here reaches the outer
                            // catch, which clears the remaining flags instead.
                            ChatDbWriter.INSTANCE.delete(cliqUser,ChatApplication.getAppContext().getContentResolver(), ChatContract.ChannelMembers.CONTENT_URI, "CHID=? and FLAG=1 and INVITEDUSER= 0", new String[]{chid});

                            // Serialises the zuid-to-display-name map; for example, one member
                            // with zuid "123" and dname "Ann" gives {"123":"Ann"}.
                            String ap = JsonParser2.toJsonString(activeparticipants);
                            ContentValues cv = new ContentValues();
                            cv.put("ACTIVEPARTICIPANTS", ap);
                            ChatDbWriter.INSTANCE.update(cliqUser,ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, cv, "CHATID=?", new String[]{chid});
                            // Listeners on the "chatmessage" action receive message
                            // "memberlistchange" with the chid, telling them to reload this chat's
                            // members.
                            Intent intent = new Intent("chatmessage");
                            Bundle extras = new Bundle();
                            extras.putString("message", "memberlistchange");
                            extras.putString("chid", chid);
                            intent.putExtras(extras);
                            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.instance.log(e);
                    // Restores FLAG to 0 on rows still flagged, so a failed refresh does not leave
                    // them marked for deletion at the next sync.
                    if (flagged) {
                        try {
                            ContentValues cv = new ContentValues();
                            cv.put("FLAG", 0);
                            ChatDbWriter.INSTANCE.update(cliqUser,ChatApplication.getAppContext().getContentResolver(), ChatContract.ChannelMembers.CONTENT_URI, cv, "CHID=? and FLAG=1 and INVITEDUSER=0", new String[]{chid});
                        } catch (Exception e3) {
                            AppLogger.instance.log(e3);
                        }
                    }
                } finally {
                    // Stream and reader are closed independently, so one failing close does not
                    // skip the other.
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (Exception e2) {
                    }
                    try {
                        if (br != null) {
                            br.close();
                        }
                    } catch (Exception e2) {
                    }
                }
            }

            @Override
            public void onBypassed() {
            }
        }, false);
    }
}
