/*
 * Looks up a device name for one user, stored under the key devname in that user's meeting
 * preferences.
 */
package app.chat;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import app.account.CliqUser;
import app.chat.sync.UserSessionStore;

public class DeviceInfo {
	 public static final String   ACTION_CLOSE               = "com.zoho.chat.ACTION_CLOSE";
	public static String getDeviceName(CliqUser specificuser){
		try {
			SharedPreferences prfs = null;
			if(specificuser != null) {
				prfs = UserSessionStore.getMeetingPrefsCurrent(specificuser.getId());
				if(prfs != null) {
					String result = prfs.getString("devname", null);
					// If the preferences exist but hold no devname, Build.MODEL is returned. A
					// null user, missing preferences or any exception gives an empty string
					// instead.
					if (result == null) {
						return Build.MODEL;
					}
					return result;
				}
			}
			return "";
		}catch(Exception e){
			Log.getStackTraceString(e);
		}
		return "";
	}
}
