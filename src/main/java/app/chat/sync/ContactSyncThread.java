/*
 * Downloads the user's contacts from the server one page at a time on a background thread. Each
 * contact other than the signed-in user is stored as a contact row and a chat-history row.
 * getInstance hands out a shared instance and replaces it once it has terminated. startSync
 * records the user and listener and starts the thread; run obtains an access token, and
 * fetchContacts requests a page, writes it, saves the returned paging token and calls itself for
 * the next page. The listener hears onComplete or onFailure, and stopSync interrupts the thread so
 * the per-entry loop and the pause between pages end early.
 */
package app.chat.sync;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.account.ChatApplication;

import app.chat.ServerUrls;

import app.chatapi.ChatRequests;

import app.route.JsonParser2;

import com.zoho.chat.provider.ChatDbWriter;

public class ContactSyncThread extends Thread {

    /**
     * Shared instance. A Java Thread can be started only once, so getInstance swaps in a fresh
     * object after this one finishes.
     */
    public static ContactSyncThread instance = new ContactSyncThread();
    public CliqUser currentUser;
    public SyncListener listener;

    public ContactSyncThread() {
    }

    public static ContactSyncThread getInstance() {
        // Compares the Thread.State name: TERMINATED means run has returned and start would throw,
        // so a new thread is created. A NEW or RUNNABLE instance is returned as is.
        if (instance.getState().toString().equals("TERMINATED")) {
            instance = new ContactSyncThread();
        }
        return instance;
    }

    public void startSync(final CliqUser currentuser, SyncListener listener) {
        // Only a thread that isn't running is started, so a second call during a sync is ignored
        // and the first listener is kept. The fields are set before start so that run sees them.
        if (!isAlive()) {
            this.listener = listener;
            this.currentUser = currentuser;
            SharedPreferences mainPrefs = UserSessionStore.getMeetingPrefsCurrent(currentuser.getZuid());
            long lastSyncTime = mainPrefs.getLong("phonenumberfsynctime", 0);
            // start throws IllegalThreadStateException on an instance that has already run;
            // catching it here lets the caller carry on.
            try {
                start();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    public void stopSync() {
        interrupt();
    }

    /**
     * Runs on the sync thread. The token callback starts the first page with the stored sync
     * token; a bypassed authorization or any thrown exception is reported as failure.
     */
    public void run() {
        try {
            SsoTokenManager.ensureAuthorized(currentUser, new SsoTokenManager.AuthListener() {
                @Override
                public void onTokenReceived(String accessToken) {
                    fetchContacts(accessToken, ChatUtils.getSyncToken(currentUser));
                }

                @Override
                public void onBypassed() {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }, false);

        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public final void fetchContacts(String iamOauthToken, String initial_token) {
        // The wait call below needs this object's monitor. The recursive call for each later page
        // re-enters the same monitor.
        synchronized (this) {
            InputStream is = null;
            BufferedReader br = null;
            HttpsURLConnection urlConnection = null;
            try {
                // Pages hold up to 100 contacts; for example, a next_token of abc gives
                // .../api/v2/contacts?limit=100&next_token=abc. A null token requests the first
                // page.
                String url = ServerUrls.hostBaseUrl + "/api/v2/contacts?limit=100";
                if (initial_token != null) {
                    url += "&next_token=" + initial_token;
                }

                urlConnection = ChatUtils.openConnection(currentUser, url, iamOauthToken);
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                urlConnection.setConnectTimeout(60000);
                urlConnection.setReadTimeout(60000);
                urlConnection.setInstanceFollowRedirects(true);

                boolean updateListener = false;

                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    is = urlConnection.getInputStream();
                    br = new BufferedReader(new InputStreamReader(is));

                    String inputStr = "";
                    String tempStr;

                    // Lines are joined without separators before the whole body is parsed as JSON.
                    while ((tempStr = br.readLine()) != null) {
                        inputStr = inputStr + tempStr;
                    }
                    br.close();
                    urlConnection.disconnect();
                    if (inputStr.trim().length() > 0) {

                        Hashtable msgJObject = (Hashtable) JsonParser2.parseJsonValue(inputStr);
                        ArrayList<Hashtable> list = (ArrayList<Hashtable>) msgJObject.get("list");

                        // Checking the interrupt flag for each entry lets stopSync end a long page
                        // early, leaving the rest of that page unwritten.
                        for (Hashtable map : list) {
                            if (Thread.currentThread().isInterrupted()) {
                                break;
                            }
                            String dString = (String) map.get("zuid");
                            String fString = (String) map.get("first_name");

                            // The signed-in user's own entry is skipped. Every other zuid gets a
                            // contact row and a one-to-one chat row titled with its first name.
                            if (!UserSessionStore.matchesUser(currentUser, dString)) {
                                ChatDbWriter.INSTANCE.insertContact(currentUser, ChatApplication.getAppContext().getContentResolver(), dString, null, fString, null, -600, null, null, null, null);
                                ChatDbWriter.INSTANCE.insertHistory(currentUser, ChatApplication.getAppContext().getContentResolver(), dString, fString, dString, null, 0, System.currentTimeMillis(), null, null, 1, 0, "2", 7, ChatRequests.ChatType.CHAT.getNumericType(), -1, 0, null, -1L, -1, -1);
                                updateListener = true;
                            }
                        }
                        // onComplete fires for every page that wrote at least one contact, so a
                        // multi-page sync can report several times.
                        if (updateListener && listener != null) {
                            listener.onComplete();
                        }
                        String next_token = null;
                        if (msgJObject.containsKey("next_token")) {
                            // An empty next_token is treated as null, which marks the last page.
                            next_token = ChatHelper.toStringOrDefault(msgJObject.get("next_token"), "");
                            if (next_token.length() == 0) {
                                next_token = null;
                            }
                        }
                        // An interrupted run does not save the new token, so the next sync starts
                        // from the last token that was saved.
                        if (!Thread.currentThread().isInterrupted()) {
                            ChatUtils.saveContactSyncToken(currentUser, next_token);
                            if (next_token != null) {
                                // fetch the next page after a short pause
                                wait(5000);
                                fetchContacts(iamOauthToken, next_token);
                            } else {
                                // Last page: sets the download-completed flag if it isn't already
                                // set, then records the current time as the sync time.
                                if (!ChatHelper.isMobileNumberDownloadCompleted(currentUser)) {
                                    SharedPreferences contacts_prefs = UserSessionStore.getMeetingPrefsCurrent(currentUser.getZuid());
                                    SharedPreferences.Editor contacts_edit = contacts_prefs.edit();
                                    contacts_edit.putBoolean("isMobileNumberDownloadCompleted", true);
                                    contacts_edit.commit();
                                }
                                SharedPreferences contacts_prefs = UserSessionStore.getMeetingPrefsCurrent(currentUser.getZuid());
                                SharedPreferences.Editor contacts_edit = contacts_prefs.edit();
                                contacts_edit.putLong("phonenumberfsynctime", System.currentTimeMillis());
                                contacts_edit.commit();
                            }
                        }
                    }
                }
                // Also reached after a non-200 response, an empty body, or the return of the call
                // for the next page. If the prefs hold phonenumbersynctime and this page wrote
                // nothing, the listener still gets onComplete.
                SharedPreferences contacts_prefs = UserSessionStore.getMeetingPrefsCurrent(currentUser.getZuid());
                if (contacts_prefs.contains("phonenumbersynctime") && !updateListener) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            } catch (Exception e) {
                // Any exception from the request, parsing or database writes is reported through
                // onFailure.
                Log.getStackTraceString(e);
                if (listener != null) {
                    listener.onFailure();
                }
            } finally {
                // The streams and the connection are closed here as well, so an exception midway
                // doesn't leave them open. Closing an already closed reader has no effect.
                if (is != null) try {
                    is.close();
                } catch (Exception in) {
                }
                if (br != null) try {
                    br.close();
                } catch (Exception in) {
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
    }

    /**
     * Callback for sync results; onComplete may be called more than once in a single sync.
     */
    public interface SyncListener {
        void onComplete();

        void onFailure();
    }
}
