/*
 * UI-thread response to a failed transcript sync: when both views are present, it shows a
 * sync-failed toast, makes the button visible again and hides the progress view.
 */
package com.zoho.chat.chatview.ui;

import android.view.View;

import app.chat.sync.ChatUtils;
import com.zoho.chat.AppResources;

public class ShowResultRunnable implements Runnable{
    public final SwapViewsCallback swapViewsCallback;
    public ShowResultRunnable(final SwapViewsCallback swapViewsCallback) {
        this.swapViewsCallback = swapViewsCallback;
    }

    @Override
    public void run() {
        // If either view is null, nothing happens here, not even the toast.
        if ((swapViewsCallback.button != null)&&(swapViewsCallback.progress != null)){
            ChatUtils.showToast(swapViewsCallback.activity,swapViewsCallback.activity.getResources().getString(AppResources.StringIds.sync_failed));
            swapViewsCallback.button.setVisibility(View.VISIBLE);
            swapViewsCallback.progress.setVisibility(View.GONE);
        }
    }
}
