/*
 * Final UI-thread step of the RefreshUiRunnable chain: it refreshes the chat views from the
 * reloaded data, clears the input and hides the keyboard.
 */
package com.zoho.chat.chatview.ui;

import app.chat.sync.ChatUtils;

public class FinishRefreshRunnable implements Runnable{

    public final RefreshUiRunnable refreshUiRunnable;
    public FinishRefreshRunnable(final RefreshUiRunnable refreshUiRunnable) {
        this.refreshUiRunnable = refreshUiRunnable;
    }

    @Override
    public void run() {
        ChatViewActivity activity = refreshUiRunnable.receiver.activity;
        ChatViewActivity.refreshChatViews(activity);
        activity.clearInput();
        ChatUtils.hideKeyboard(activity);
    }
}
