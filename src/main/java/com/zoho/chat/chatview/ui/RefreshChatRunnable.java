/*
 * UI-thread step after LoadListRunnable. It hands the bundle to LinkUnfurlRenderer's status
 * handler and refreshes the chat views. For bot chats, it also shows the bot actions from the
 * chat's action handle.
 */
package com.zoho.chat.chatview.ui;

import app.chat.attach.LinkUnfurlRenderer;
import app.chat.model.BotChatInfo;

public class RefreshChatRunnable implements Runnable{
    public final LoadListRunnable loadListRunnable;
    public RefreshChatRunnable(final LoadListRunnable loadListRunnable) {
        this.loadListRunnable = loadListRunnable;
    }

    @Override
    public void run() {
        ChatViewActivity activity = loadListRunnable.receiver.activity;
        LinkUnfurlRenderer.onStatusBroadcast(activity, loadListRunnable.bundle);
        ChatViewActivity.refreshChatViews(activity);
        // Bot chats also show their actions
        if(activity.chatInfo instanceof BotChatInfo){
            BotChatInfo botInfo = (BotChatInfo) activity.chatInfo;
            String actionHandle = botInfo.getActionHandle();
            activity.showBotActions(actionHandle);
        }
    }
}
