/*
 * Reports connectivity through the system ConnectivityManager: currentNetworkState gives 1 or 0,
 * and isNetworkAvailable turns that into a boolean.
 */
package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zoho.meeting.MyApplication;

public class NetworkUtils2 {
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    public static int currentNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network the info is null and the result is 0; a network that exists but
        // is not yet connected also gives 0, so isNetworkAvailable returns false.
        return (activeNetwork != null && activeNetwork.isConnected()) ? 1 : 0;
    }

    public static boolean isNetworkAvailable() {
        return currentNetworkState() != 0;
    }
}
