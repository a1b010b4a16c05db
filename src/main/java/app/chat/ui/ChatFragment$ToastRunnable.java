/*
 * Shows a short toast with the toastMessage string on the fragment's activity, since duration 0 is
 * Toast.LENGTH_SHORT. It then hides the keyboard from the root view.
 */
package app.chat.ui;

import android.widget.Toast;

import app.chat.sync.ChatHelper;

public class ChatFragment$ToastRunnable implements Runnable {
    public final ChatFragment chatFragment;

    public ChatFragment$ToastRunnable(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void run() {
        Toast.makeText(this.chatFragment.activity, com.zoho.chat.AppResources.StringIds.toastMessage, 0).show();
        ChatHelper.hideKeyboard(this.chatFragment.rootView);
    }
}
