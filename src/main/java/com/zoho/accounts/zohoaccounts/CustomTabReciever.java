/*
 * Handles broadcasts from the custom tab: a true "feedback" extra forwards the user_feedback
 * action to CustomTabController.current, and any other broadcast flips the shared toggled flag and
 * brings ChromeTabActivity forward.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.lib.accounts.core.ActionIds;
import app.lib.accounts.core.CustomTabController;
import app.lib.accounts.core.CustomTabState;

public class CustomTabReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent mainIntent= new Intent(context, ChromeTabActivity.class);

        /*
        Feedback requested from the custom tab
         */
        if(intent.getBooleanExtra("feedback",false)){
            CustomTabController.current.handleAction(ActionIds.user_feedback);
        }else {
            // Flipped on every non-feedback broadcast, so two such broadcasts restore the original
            // value.
            CustomTabState.instance.toggled = !CustomTabState.instance.toggled;
            // NEW_TASK is required to start an activity from a receiver context, which has no task
            // of its own.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        }



    }
}
