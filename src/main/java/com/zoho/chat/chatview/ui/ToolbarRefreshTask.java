/*
 * Runnable that reapplies the toolbar theme for the menu's user; SearchExpandListener posts it
 * after the search view expands.
 */
package com.zoho.chat.chatview.ui;

import app.chat.sync.ChatUtils;

public class ToolbarRefreshTask implements Runnable {
    public final SearchExpandListener listener;

    public ToolbarRefreshTask(SearchExpandListener searchExpandListener) {
        this.listener = searchExpandListener;
    }

    @Override
    public void run() {
        ChatUtils.applyToolbarTheme(listener.menu.cliqUser, listener.toolbar);
    }
}
