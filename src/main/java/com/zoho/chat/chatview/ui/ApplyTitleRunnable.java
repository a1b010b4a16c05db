/*
 * UI-thread step after LoadTitleRunnable reloads chat data: it reads the bot action handle from
 * the activity's chat info and shows the bot actions for it.
 */
package com.zoho.chat.chatview.ui;

import app.chat.model.BotChatInfo;

public class ApplyTitleRunnable implements Runnable{

    public final LoadTitleRunnable loadTitleRunnable;

    public ApplyTitleRunnable(final LoadTitleRunnable loadTitleRunnable) {
        this.loadTitleRunnable = loadTitleRunnable;
    }

    @Override
    public void run() {
        // Precondition: chatInfo must be a BotChatInfo here, or the cast throws.
        BotChatInfo botInfo = (BotChatInfo) loadTitleRunnable.receiver.activity.chatInfo;
        String actionHandle = botInfo.getActionHandle();
        loadTitleRunnable.receiver.activity.showBotActions(actionHandle);
    }
}
