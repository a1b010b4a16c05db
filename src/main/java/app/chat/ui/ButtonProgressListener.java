/*
 * Reacts to transcript sync results: on failure it posts a ShowButtonRunnable to the UI thread,
 * which brings back the button and hides the progress view; completion does nothing.
 */
package app.chat.ui;

import android.view.View;

import app.attachments.TranscriptSyncTask;

public class ButtonProgressListener implements TranscriptSyncTask.SyncListener {
    public final ChatFragment chatFragment;
    public final View button;
    public final View progress;

    public ButtonProgressListener(ChatFragment chatFragment, View button, View progress) {
        this.chatFragment = chatFragment;
        this.button = button;
        this.progress = progress;
    }

    @Override
    public void onSyncFailed() {
        chatFragment.activity.runOnUiThread(new ShowButtonRunnable(this));
    }

    @Override
    public void onSyncComplete() {
    }
}
