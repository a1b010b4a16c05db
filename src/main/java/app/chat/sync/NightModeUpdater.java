/*
 * Background thread that reports the user's night-mode choice to the server. After SsoTokenManager
 * supplies an OAuth token, it maps the local night-mode type to a numeric status, adds the
 * scheduled hours for the scheduled type, and POSTs the result form-encoded to
 * updatemobilesettings.api. The response code is read only to complete the exchange and is
 * otherwise ignored, and failures are just logged.
 */
package app.chat.sync;

import android.content.SharedPreferences;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import chat.api.ChatUrls;

public class NightModeUpdater extends Thread {
    public CliqUser cliqUser;

    public NightModeUpdater(CliqUser cliqUser) {
        this.cliqUser = cliqUser;
    }

    public void run() {
        // fetch an oauth token and send the request from the callback
        SsoTokenManager.ensureAuthorized(cliqUser, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String token) {
                PrintWriter out = null;
                try {
                    String u = ChatUrls.buildUrl(cliqUser, "updatemobilesettings.api");
                    HttpsURLConnection uc = ChatUtils.openConnection(cliqUser, u, token);
                    uc.setReadTimeout(30000);
                    uc.setConnectTimeout(15000);
                    uc.setRequestMethod("POST");
                    // These later calls override the 30s/15s values set above, so both timeouts
                    // are effectively 3000 ms.
                    uc.setConnectTimeout(3000);
                    uc.setReadTimeout(3000);

                    HashMap<String, String> h = new HashMap<String, String>();
                    Hashtable nightmode = new Hashtable();
                    int status = 0;
                    SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
                    // Mapping of night-mode type to status: 2 gives 2 when the "isdarklocation"
                    // preference is true and 3 otherwise, and also sends the hours. 1 gives 4, 0
                    // leaves 0, 3 gives 5, and any other type gives 4.
                    if (ThemeColors.getNightModeType(cliqUser) == 2) {
                        status = prefs.contains("isdarklocation") && prefs.getBoolean("isdarklocation", false) ? 2 : 3;
                        nightmode.put("time", ThemeColors.getNightModeHours(cliqUser));
                    } else if (ThemeColors.getNightModeType(cliqUser) == 1) {
                        status = 4;
                    } else if (ThemeColors.getNightModeType(cliqUser) == 0) {

                    } else if (ThemeColors.getNightModeType(cliqUser) == 3) {
                        status = 5;
                    } else {
                        status = 4;
                    }

                    nightmode.put("status", status + "");
                    h.put("nightmode", JsonParser2.toJsonString(nightmode));
                    h.put("scope", "InternalApi");

                    // The fixed length must equal the bytes written below; both come from encoding
                    // the same map, so the map must not change between the two calls.
                    uc.setFixedLengthStreamingMode(
                            ChatUtils.encodeParams(h).getBytes().length);
                    uc.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
                    out = new PrintWriter(uc.getOutputStream());
                    out.print(ChatUtils.encodeParams(h));
                    out.flush();
                    out.close();
                    // Reading the response code completes the request; the returned value is
                    // discarded.
                    uc.getResponseCode();
                } catch (Exception e) {
                    AppLogger.instance.log(e);
                } finally {
                    // close pw
                    try {
                        if (out != null) out.close();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onBypassed() {

            }
        }, false);

    }
}
