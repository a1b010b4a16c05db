/*
 * Listener for TranscriptSyncTask that holds the activity plus a button view and a progress view.
 * On failure it posts ShowResultRunnable to the UI thread to restore the button; on completion it
 * does nothing.
 */
package com.zoho.chat.chatview.ui;

import android.view.View;

import app.attachments.TranscriptSyncTask;

public class SwapViewsCallback implements TranscriptSyncTask.SyncListener{

    public final ChatViewActivity activity;
    public final View button;
    public final View progress;
    public SwapViewsCallback(final ChatViewActivity activity,
                                final View button,
                                final View progress){
        this.activity = activity;
        this.button = button;
        this.progress = progress;
    }

    @Override
    public void onSyncComplete() {

    }

    @Override
    public void onSyncFailed() {
        // The view changes are posted to the UI thread rather than made directly in this callback.
        activity.runOnUiThread(new ShowResultRunnable(SwapViewsCallback.this));
    }
}
