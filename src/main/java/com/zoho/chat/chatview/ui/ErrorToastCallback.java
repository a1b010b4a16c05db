/*
 * Reports the outcome of a network action to the user. onStart turns the activity's loading state
 * on. onSuccess and onFailure turn it off and show a long toast with a generic success or failure
 * message. All three post their work through runOnUiThread, so the loading state and toasts are
 * changed on the activity's UI thread.
 */
package com.zoho.chat.chatview.ui;

import android.widget.Toast;

import com.zoho.chat.AppResources;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import app.account.CliqUser;
import app.chat.sync.ChatUtils;

public class ErrorToastCallback extends NetworkTask.Callback2 {
    public final ChatViewActivity chatView;

    public ErrorToastCallback(ChatViewActivity chatView) {
        super();
        this.chatView = chatView;
    }

    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        chatView.runOnUiThread(() -> {
            ChatViewActivity.setLoading(chatView,false);
            Toast toast = Toast.makeText(chatView, chatView.getString(AppResources.string.action_success), Toast.LENGTH_LONG);
            // Each toast goes through ChatUtils.adjustToast before show().
            ChatUtils.adjustToast(toast);
            toast.show();
        });

    }

    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {
        chatView.runOnUiThread(() -> {
            ChatViewActivity.setLoading(chatView,false);
            Toast toast = Toast.makeText(chatView, chatView.getString(AppResources.string.action_failure), Toast.LENGTH_LONG);
            ChatUtils.adjustToast(toast);
            toast.show();
        });
    }

    @Override
    public void onStart() {
        chatView.runOnUiThread(() -> ChatViewActivity.setLoading(chatView,true));

    }
}
