/*
 * UI-thread step after SaveListRunnable reloads chat data; its only action is clearing the
 * activity's input.
 */
package com.zoho.chat.chatview.ui;

public class RefreshOptionsRunnable implements Runnable{
    public final SaveListRunnable saveListRunnable;
    public RefreshOptionsRunnable(final SaveListRunnable saveListRunnable) {
        this.saveListRunnable = saveListRunnable;
    }

    @Override
    public void run() {
        saveListRunnable.receiver.activity.clearInput();
    }
}
