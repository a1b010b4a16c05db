/*
 * Fetches every channel the user has joined on a background thread. The constructor only stores
 * the user, and the caller must call start(). After ensureAuthorized supplies a token, run
 * requests the channels API in alljoined mode. It records the admin flag, new-channel count,
 * viewed time and sync time in the user's preferences, and saves the channel records through
 * ChatUtils.saveChannels with JOINED status. It then sends local broadcasts so listening screens
 * refresh. On a non-200 reply or an exception, the "fetchchannels" receivers are still told to
 * hide their progress.
 */
package app.chat.sync;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.ChatApplication;
import app.account.CliqUser;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.ChatState;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class JoinedChannelsFetcher extends Thread {
    public CliqUser user;

    public JoinedChannelsFetcher(CliqUser user) {
        this.user = user;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this process get it. It
     * is called on success, on a non-200 reply and on an exception.
     */
    private static void sendHideProgress() {
        Intent progintent = new Intent("fetchchannels");
        Bundle bundle = new Bundle();
        bundle.putString("operation", "hideprogress");
        progintent.putExtras(bundle);
        LocalBroadcastManager.getInstance(app.account.ChatApplication.getAppContext()).sendBroadcast(progintent);
    }

    @Override
    public void run() {

        // onBypassed is empty, so on that path no request is made and no broadcast is sent.
        SsoTokenManager.ensureAuthorized(this.user, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String accessToken) {
                // Per-user preferences holding admin, nchannelscount, channels_viewedtime and
                // chsynctime.
                SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(JoinedChannelsFetcher.this.user.getZuid());
                BufferedReader in = null;
                InputStream inputStream = null;
                HttpsURLConnection urlConnection = null;

                try {
                    String baseUrl = ChatUrls.buildUrl(user, "api/v1/channels");
                    String endpoint = "?mode=alljoined";
                    // The result is the built channels URL with "?mode=alljoined" appended.
                    String url = baseUrl.concat(endpoint);

                    urlConnection = ChatUtils.openConnection(user, url, accessToken);
                    urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // Connect and read time out after 60 seconds each.
                    urlConnection.setConnectTimeout(60000);
                    urlConnection.setReadTimeout(60000);
                    urlConnection.setInstanceFollowRedirects(true);
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = urlConnection.getInputStream();
                        in = new BufferedReader(new InputStreamReader(inputStream));

                        String line;
                        String reply = "";
                        while ((line = in.readLine()) != null) {
                            reply += line;
                        }

                        // A 200 reply with a blank body sends no broadcast at all, not even
                        // hideprogress.
                        if(reply != null && reply.trim().length() > 0)  {
                            // Expects a top-level object with "meta" and "data". A missing "meta"
                            // only fails the two inner try blocks, but a missing "data" throws at
                            // data.get into the outer catch.
                            Hashtable map = (Hashtable) JsonParser2.parseJsonValue(reply);
                            Hashtable meta = (Hashtable) map.get("meta");
                            // The stored admin value has three states: -1 for unknown, 1 for admin
                            // and 0 for not admin. The first reply stores 1 or 0. Later, a stored
                            // 1 with a non-admin reply deletes PENDING channels but leaves the
                            // stored 1 in place, so that delete repeats on every later sync. A
                            // stored 0 never changes.
                            int algoStatus = prefs.getInt("admin", -1);
                            try{
                                // A missing or non-Boolean admin value jumps to the catch, leaving
                                // the preferences untouched, and processing continues.
                                boolean isAdmin = (Boolean) meta.get("admin");
                                if(algoStatus == -1) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if(isAdmin) {
                                        editor.putInt("admin", 1);
                                    } else {
                                        editor.putInt("admin", 0);
                                    }
                                    editor.commit();
                                } else if(algoStatus==1 && !isAdmin){
                                    // Matches on the PENDING ordinal, so reordering JoinStatus
                                    // changes which stored rows this removes.
                                    ChatDbWriter.INSTANCE.delete(JoinedChannelsFetcher.this.user, ChatApplication.getAppContext().getContentResolver(), ChatContract.Channel.CONTENT_URI, "STATUS=?", new String[]{String.valueOf(ChatContract.JoinStatus.PENDING.ordinal())});
                                }
                            }catch (Exception e){
                                Log.getStackTraceString(e);
                            }

                            Hashtable data = (Hashtable) map.get("data");

                            try{
                                // Both values are optional. The count is committed before
                                // viewedtime is parsed, so a non-numeric viewedtime, which throws
                                // NumberFormatException, does not lose the count.
                                Integer count = (Integer)meta.get("newchannelscount");
                                String viewedtime = (String)meta.get("channels_viewedtime");

                                if(count != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putInt("nchannelscount", count);
                                    editor.commit();
                                }

                                if(viewedtime != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putLong("channels_viewedtime", Long.valueOf(viewedtime));
                                    editor.commit();
                                }
                            }catch (Exception e){
                                Log.getStackTraceString(e);
                            }


                            ArrayList<Hashtable<String,Object>> joinedMap = null;

                            Object joinedEntries = data.get("joined");
                            // Example: data {"joined":[c1,c2]} saves two records. When "joined" is
                            // not a list, the whole data object is saved as one channel record.
                            if(joinedEntries instanceof ArrayList) {
                                joinedMap = (ArrayList<Hashtable<String,Object>>)joinedEntries;
                                ChatUtils.saveChannels(JoinedChannelsFetcher.this.user, ChatContract.JoinStatus.JOINED, joinedMap, true);
                            }
                            else {
                                ArrayList<Hashtable<String,Object>> singleEntry = new ArrayList<>();
                                singleEntry.add(data);
                                ChatUtils.saveChannels(JoinedChannelsFetcher.this.user, ChatContract.JoinStatus.JOINED, singleEntry, true);
                            }


                            // The sync time is updated only when "joined" was a non-empty list.
                            // The single-record branch leaves joinedMap null, so the previous
                            // chsynctime stays.
                            if(joinedMap != null && !joinedMap.isEmpty()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putLong("chsynctime", Long.valueOf(ChatState.getTimeSinceSync(JoinedChannelsFetcher.this.user)));
                                editor.commit();
                            }

                            // The three broadcasts go out only after a 200 reply with a non-blank
                            // body. On a failed request only the "hideprogress" message is sent.
                            Intent intent = new Intent("popup");
                            Bundle webBundle = new Bundle();
                            webBundle.putString("message", "popup");
                            webBundle.putString("index", "0");
                            intent.putExtras(webBundle);
                            LocalBroadcastManager.getInstance(app.account.ChatApplication.getAppContext()).sendBroadcast(intent);

                            // Carries no extras and only signals that the channel data was saved.
                            Intent mainIntent = new Intent("channels");
                            LocalBroadcastManager.getInstance(app.account.ChatApplication.getAppContext()).sendBroadcast(mainIntent);

                            sendHideProgress();

                        }

                    } else {
                        sendHideProgress();
                    }
                } catch (Exception e) {
                    Log.e("JoinedChannelsFetcher", Log.getStackTraceString(e));
                    sendHideProgress();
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
                        // NullPointerException from disconnect is caught below.
                        urlConnection.disconnect();
                    } catch (Exception e2) {
                        Log.getStackTraceString(e2);
                    }

                }
            }

            @Override
            public void onBypassed() {}
        }, false);
    }
}
