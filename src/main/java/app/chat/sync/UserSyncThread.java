/*
 * Background thread that downloads one account's active-user directory from the server, page by
 * page, and saves each user record. One shared instance is reused; getInstance swaps in a fresh
 * one after it terminates, because a Thread cannot be started twice. startSync sets the user and
 * modified_after and starts the thread, unless a completed download was synced within the last
 * hour. run gets a token through SsoTokenManager and resumes from the saved next token. Each page
 * saves its token, pauses five seconds and fetches the next; the last page marks the download
 * complete and records udsynctime.
 */
package app.chat.sync;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.chatsdk.AppLogger;

import app.account.CliqUser;

import app.route.JsonParser2;

import app.chat.ServerUrls;

public class UserSyncThread extends Thread {

    public CliqUser user;
    public static UserSyncThread instance = new UserSyncThread();
    public long modifiedAfter;

    public static UserSyncThread getInstance() {
        // A terminated Thread cannot be restarted, so a new instance replaces it.
        if(instance.getState().toString().equals("TERMINATED")) {
            instance = new UserSyncThread();
        }
        return instance;
    }

    /**
     * synchronized is needed because wait(5000) below must hold this object's monitor, or it
     * throws IllegalMonitorStateException.
     */
    public final synchronized void fetchUsersPage(String oauthToken, String token, long modified_after) {
        BufferedReader reader = null;
        InputStream stream = null;
        try {
            if(ChatUtils.getUserSession(user) == null) {
                return;
            }
            String uri = ServerUrls.hostBaseUrl+"/api/v2/users?status=active&fields=all";
            // A continuation token drops modified_after. The filter applies only to a first page
            // after a full download has completed, so the first complete sync fetches every active
            // user.
            if(token != null) {
                uri += "&next_token="+token;
            }else {
                if(modified_after > 0 && ChatHelper.isUdDownloadCompleted(this.user)) {
                    uri += "&modified_after="+modified_after;
                }
            }

            HttpsURLConnection con = ChatUtils.openConnection(user, uri,oauthToken) ;
            con.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            con.setConnectTimeout(60000);
            con.setReadTimeout(60000);
            con.setInstanceFollowRedirects(true);

            long clearedTime = 0;
            int status = con.getResponseCode();
            // The header is read before the status check, so clearusersdb empties the users table
            // even when the page itself fails. Any other value is parsed as a time and saved after
            // the page.
            String operation = con.getHeaderField("X-ZCOperation");
            if(operation != null && operation.equalsIgnoreCase("clearusersdb")){
                ChatUtils.clearUsersTable(user);
                clearedTime = 0;
            }else if(operation != null) {
                clearedTime = ChatHelper.toLong(operation);
            }

            if (status == 200)
            {
                stream = con.getInputStream();
            }
            else
            {
                // A non-200 status ends the sync without saving a token, so the next run resumes
                // from the token saved earlier.
                return;
            }

            if (stream != null)
            {
                reader = new BufferedReader(new InputStreamReader((stream)));
                String line = "";
                String response = "";
                while ((line = reader.readLine()) != null)
                {
                    response += line;
                }

                if ((response.trim().length() > 0))
                {
                    Hashtable<String, Object> responseJson = (Hashtable<String, Object>) JsonParser2.parseJsonValue(response);
                    String nextToken = null;

                    ArrayList<Hashtable<String, Object>> users = (ArrayList<Hashtable<String, Object>>) responseJson.get("data");
                    if (responseJson.containsKey("next_token")) {
                        // A null next_token is dropped by the parser, so nextToken stays null: the last page.
                        nextToken = ChatHelper.toStringOrDefault(responseJson.get("next_token"), null);
                    }

                    for (Hashtable<String, Object> zuser : users) {
                        // An interrupt from stopSync stops saving mid-page and skips the token
                        // save below, so the same page is fetched again next time.
                        if (Thread.currentThread().isInterrupted()) {
                            break;
                        }
                        ChatUtils.saveUser(user,zuser, 0);
                    }

                    if (!Thread.currentThread().isInterrupted()) {
                        // Stores the time taken from the X-ZCOperation header (0 after the users table was cleared).
                        ChatUtils.saveUsersClearTime(user,clearedTime);
                        ChatUtils.saveUsersNextToken(user,nextToken);
                        if(nextToken != null) {
                            // An interrupt during this pause throws InterruptedException, which
                            // the outer catch absorbs, ending the sync.
                            wait(5000L);
                            fetchUsersPage(oauthToken,nextToken,0);
                        }else {
                            // The completion flag is set only once; udsynctime is refreshed at the
                            // end of every full pass.
                            if (!ChatHelper.isUdDownloadCompleted(this.user)) {
                                SharedPreferences.Editor editor = UserSessionStore.getMeetingPrefsCurrent(user.getId()).edit();
                                editor.putBoolean("isudDownloadCompleted", true);
                                editor.commit();
                            }
                            SharedPreferences.Editor editor = UserSessionStore.getMeetingPrefsCurrent(user.getId()).edit();
                            editor.putLong("udsynctime", System.currentTimeMillis());
                            editor.commit();
                        }
                    }
                }
            }
        }catch (Exception e) {
            AppLogger.instance.getClass();
        }finally {
            if(reader != null) {
                try {
                    reader.close();
                }catch (Exception e) {
                    AppLogger.instance.getClass();
                }
            }
            if(stream != null) {
                try {
                    stream.close();
                }catch (Exception e1) {
                    AppLogger.instance.getClass();
                }
            }
        }
    }

    public void startSync(CliqUser user,long modified_after){
        // isAlive is false both before start and after termination. Starting a terminated instance
        // throws, which is caught here, so callers need getInstance to get a fresh thread.
        if(!this.isAlive()){
            this.user = user;
            this.modifiedAfter = modified_after;

            SharedPreferences preferences = UserSessionStore.getMeetingPrefsCurrent(user.getId());
            long lastSync = preferences.getLong("udsynctime", 0);

            // 60*60*1000 is one hour. Example: a completed download last synced 30 minutes ago
            // returns here without starting the thread.
            if(lastSync != 0 && (System.currentTimeMillis()- lastSync) < (60*60*1000) && ChatHelper.isUdDownloadCompleted(user)){
                return;
            }

            try {
                this.start();
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
        }
    }

    public void stopSync(){
        this.interrupt();
    }

    @Override
    public void run() {
        SsoTokenManager.ensureAuthorized(this.user, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String token) {
                // A saved token resumes an interrupted pass; a null token starts over, using
                // modifiedAfter.
                fetchUsersPage(token,ChatUtils.getUsersNextToken(user), modifiedAfter);
            }

            @Override public void onBypassed() {}
        },false);
    }
}
