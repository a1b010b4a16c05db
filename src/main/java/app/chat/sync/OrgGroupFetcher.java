/*
 * Downloads the current user's org groups on a background thread and stores each one through
 * ChatDbWriter. fetchAsync sets the user, callback and fetchIfNotExist fields and then starts the
 * thread. run asks SsoTokenManager for authorization and performs the HTTPS request inside
 * onTokenReceived. After the request completes, whatever the status, or after any exception, it
 * sends a local "orggroup" broadcast so receivers can reload; onBypassed sends nothing.
 */
package app.chat.sync;

import android.content.Intent;
import android.util.Log;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ServerUrls;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.chat.provider.ChatDbWriter;

import callback.ActionCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

public class OrgGroupFetcher extends Thread {
    public CliqUser user;
    public boolean fetchIfNotExist = true;
    public ActionCallback listener;

    /**
     * A Thread can be started only once, so each instance serves a single fetch; a second call
     * throws IllegalThreadStateException.
     */
    public void fetchAsync(CliqUser user, ActionCallback listener, boolean fetchIfNotExist) {
        this.user = user;
        this.listener = listener;
        this.fetchIfNotExist = fetchIfNotExist;
        start();
    }

    @Override
    public void run() {
        // A user who is already ready skips the request unless fetchIfNotExist is true, while a
        // user who is not ready always fetches.
        if (ChatServiceUtil.isUserReady(user)) {
            if (!fetchIfNotExist) {
                return;
            }
        }
        SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String iamOauthToken) {
                BufferedReader reader = null;
                HttpsURLConnection conn = null;
                InputStream is = null;
                String response = "";
                try {
                    String url = ServerUrls.hostBaseUrl + "/api/v1/orggroups?mine=true";
                    // openConnection builds the request with the token, and the timeouts below
                    // allow 30 seconds each for connecting and for reading.
                    conn = ChatServiceUtil.openConnection(user, url, iamOauthToken);
                    conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.setInstanceFollowRedirects(true);
                    int status = conn.getResponseCode();
                    // Only a 200 response is read and stored; any other status goes straight to
                    // the broadcast.
                    if (status == 200) {
                        is = conn.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(is));
                        // Lines are joined without separators, which drops only the line breaks
                        // between JSON tokens.
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            response = response + line;
                        }
                        if (response != null) {
                            if (response.trim().length() > 0) {
                                // A missing "data" or "orggroups" key, or a non-Integer "isadmin",
                                // throws here and skips the rest; the catch below still sends the broadcast.
                                Hashtable obj = (Hashtable) JsonParser2.parseJsonValue(response);
                                Hashtable dataobj = (Hashtable) obj.get("data");
                                ArrayList<Hashtable> groups = (ArrayList<Hashtable>) dataobj.get("orggroups");
                                // Each group is inserted or updated by id, so a repeated fetch
                                // overwrites existing rows instead of adding new ones.
                                for (Hashtable ht : groups) {
                                    String id = (String) ht.get("id");
                                    String name = (String) ht.get("name");
                                    String desc = (String) ht.get("desc");
                                    // The group's isadmin value goes into the subscription
                                    // argument of insertorUpdateORGGroup, and the remaining
                                    // arguments are fixed at 0 and null.
                                    int issubscribed = (Integer) ht.get("isadmin");
                                    ChatDbWriter.INSTANCE.insertorUpdateORGGroup(user, ChatApplication.getAppContext().getContentResolver(), id, name, desc, 0, issubscribed, null, null, null);
                                }
                            }
                        }
                    }
                    // Listeners are notified whatever the response code was
                    Intent intent = new Intent("orggroup");
                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                } catch (Exception e) {
                    Log.e("OrgGroupFetcher", "Org group fetch failed", e);
                    Intent intent = new Intent("orggroup");
                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                } finally {
                    // Errors from disconnect are ignored, including those from a connection that
                    // was never opened, and the inner finally still closes the stream and the
                    // reader.
                    try {
                        conn.disconnect();
                    } catch (Exception ee) {
                        AppLogger.instance.getClass();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (Exception e2) {
                            }
                        }
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Exception e3) {
                            }
                        }
                    }
                }
            }

            @Override
            public void onBypassed() {
            }
        }, false);
    }
}
