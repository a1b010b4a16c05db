/*
 * Handles a broadcast that carries a URL as its data. It looks up the user session named by the
 * "currentuser" extra. If the share restriction is on for that user, it shows a long toast and
 * stops; otherwise it opens the system share chooser with the URL as plain text. Any exception
 * goes to ChatUtils.handleShareFailure with the user and the URL.
 */
package com.zoho.chat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zoho.chat.AppResources;

import app.chat.sync.AppRestrictions;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import app.account.CliqUser;

public class ChromeTabReceiver extends BroadcastReceiver {
	public static final String ACTION_KEY = "action";
	public CliqUser currentUser;
    /**
     * Passed as the Toast duration; 1 is the value of Toast.LENGTH_LONG.
     */
    public static final int LONG_DURATION = 1;
	@Override
	public void onReceive(Context context, Intent intent) {
		String url = intent.getDataString();
        try {
            if(intent.getStringExtra("currentuser")!=null){
                // Without the extra, currentUser keeps its previous value, which is null on a
                // fresh receiver, and the restriction check runs with that value.
                currentUser = UserSessionStore.getSession(context,intent.getStringExtra("currentuser"));
            }
            if(AppRestrictions.isRestrictionEnabled(currentUser,context.getString(AppResources.StringIds.share_restriction_key))){
                Toast toast = Toast.makeText(context, context.getString(AppResources.StringIds.share_restricted_message), LONG_DURATION);
                ChatUtils.adjustToast(toast);
                toast.show();
                return;
            }
            // A broadcast without data ends here without any message.
            if(url!=null){     
              Intent shareIntent = new Intent(Intent.ACTION_SEND);
              shareIntent.setType("text/plain");
              shareIntent.putExtra(Intent.EXTRA_TEXT, url);
              // Needed because the chooser is started from a receiver's Context rather than from
              // an Activity.
              shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
              context.startActivity(Intent.createChooser(shareIntent, context.getString(AppResources.StringIds.share_chooser_title)));
            }
	    } catch (Exception e) {
	    	Log.getStackTraceString(e);
            ChatUtils.handleShareFailure(currentUser,url);
        }
	}

}
