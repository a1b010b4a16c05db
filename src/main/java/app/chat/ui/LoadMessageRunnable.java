/*
 * Loads the chat's messages off the UI thread with fetchMessages(-1), keeps the batch in the
 * fragment's cachedBatch, and posts a PinUpdateRunnable that applies it together with this task's
 * msgTime and type; any exception is logged.
 */
package app.chat.ui;

import android.util.Log;

public class LoadMessageRunnable implements Runnable {
    public final ChatFragment chatFragment;
    public final String msgTime; public final int type;
    public LoadMessageRunnable(ChatFragment chatFragment,String msgTime,int type) {
        this.chatFragment = chatFragment;
        this.msgTime=msgTime;
        this.type=type;
    }
    @Override public void run() {
        try {
            ChatFragment f = chatFragment;
            f.cachedBatch = f.fetchMessages(-1);
            ChatFragment.MessageBatch batch = f.cachedBatch;
            f.activity.runOnUiThread(new PinUpdateRunnable(this, batch));
        } catch (Exception e) { Log.e("LoadMessageRunnable", Log.getStackTraceString(e)); }
    }
}
