/*
 * Processes one status response by parsing its JSON body and branching on the is_live flag. While
 * live, it posts the viewer count, starts the one-second elapsed timer if none is running, and
 * schedules the next poll 15 seconds later. Once not live, it stops the timer and pending polls,
 * posts the ended-state UI, and removes this call's id from the user's stored primechats list. Any
 * exception in the body is caught, and nothing is rethrown.
 */
package app.chat.attach;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Timer;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.UserSessionStore;
import app.route.JsonParser2;
import com.zoho.chat.networking.Response2;

public class LiveStatusResponseTask implements Runnable {
    public final Response2 response;
    public final CliqUser cliqUser;
    public final LiveStatusCallback callback;

    public LiveStatusResponseTask(LiveStatusCallback callback, Response2 response, CliqUser user) {
        this.callback = callback;
        this.response = response;
        this.cliqUser = user;
    }

    @Override
    public void run() {
        try {
            String jsonResponse = (String) response.getData();
            Hashtable responseObj = (Hashtable) JsonParser2.parseJsonValue(jsonResponse);
            // A response without is_live counts as not live and takes the teardown branch.
            boolean active = responseObj.containsKey("is_live") ? ChatHelper.toBoolean(responseObj.get("is_live")) : false;
            if(active) {
                // viewers_count falls back to "0" when absent; a present value is shown as its
                // toString text.
                String viewerCount = responseObj.containsKey("viewers_count") ? responseObj.get("viewers_count").toString() : "0";
                ((Activity) callback.context).runOnUiThread(new ViewerCountUpdater(this, viewerCount));
                // The null check keeps a single ticker per card across repeated polls. The zero
                // initial delay shows the time immediately.
                if (callback.holder.timer == null) {
                    callback.holder.timer = new Timer();
                    callback.holder.timer.scheduleAtFixedRate(new ElapsedTimerTask(this), 0, 1000);
                }
                // Dropping all pending handler work before posting a single DelayedStopTask leaves
                // exactly one poll queued.
                callback.holder.handler.removeCallbacksAndMessages(null);
                callback.holder.handler.postDelayed(new DelayedStopTask(this), 15 * 1000);
            } else {
                if (callback.holder.timer != null) {
                    callback.holder.timer.cancel();
                    callback.holder.timer.purge();
                    callback.holder.timer = null;
                }
                if (callback.holder.handler != null) {
                    callback.holder.handler.removeCallbacksAndMessages(null);
                }
                ((Activity) callback.context).runOnUiThread(new LiveStoppedUiUpdater(this));
                // drop this call from the stored "primechats" entries
                SharedPreferences sp = UserSessionStore.getMeetingPrefsCurrent(callback.cliqUser.getId());
                // The stored value is a comma-separated list of key=value pairs such as "a=1,
                // b=2". Each pair is split on "=" and trimmed into storedPrimes.
                String prime = sp.getString("primechats", null);
                HashMap<String, String> storedPrimes = new HashMap<>();
                if(prime != null && !prime.equals("")){
                    String[] prim = prime.split(",");
                    for(String it:prim){
                        String[] ids = it.split("=");
                        storedPrimes.put(ids[0].trim(), ids[1].trim());
                    }
                }
                // Removing an id that isn't stored leaves the map unchanged.
                storedPrimes.remove(callback.callId);
                // HashMap.toString gives "{a=1, b=2}", so cutting off the braces writes back the
                // same comma-separated form, though pair order may change. An empty map "{}" is
                // written as the empty string.
                String js = storedPrimes.toString();
                sp.edit().putString("primechats",js.substring(1, js.length()-1).trim()).apply();
                callback.holder.handler.removeCallbacksAndMessages(null);
                this.finalize();
            }
        }catch (Throwable e){
            Log.getStackTraceString(e);
        }
    }

}
