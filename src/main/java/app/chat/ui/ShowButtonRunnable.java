/*
 * UI-thread step after a failed sync: if both of the listener's views exist, it shows the
 * sync-failed toast, makes the button visible and hides the progress view; if either is null,
 * nothing happens.
 */
package app.chat.ui;

import android.view.View;

import app.chat.sync.ChatUtils;

import com.zoho.chat.AppResources;

public class ShowButtonRunnable implements Runnable {
    public final ButtonProgressListener listener;
    public ShowButtonRunnable(ButtonProgressListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        if (listener.button != null && listener.progress != null) {
            ChatUtils.showToast(listener.chatFragment.getContext(),
            listener.chatFragment.getResources().getString(AppResources.StringIds.syncFailedMessage));
            listener.button.setVisibility(View.VISIBLE);
            listener.progress.setVisibility(View.GONE);
        }
    }
}
