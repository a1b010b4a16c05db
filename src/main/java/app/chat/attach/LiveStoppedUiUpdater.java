/*
 * Switches a timer card to its ended state. It re-renders the message text with the ended string
 * using the callback's stored render settings. It then sets the badge background and live icon to
 * their inactive look, hides the badge, error and join views, and shows the viewer count as a
 * watched total.
 */
package app.chat.attach;

import android.view.View;

import com.zoho.chat.R;

// Runs on UI thread after the status callback receives a response
public class LiveStoppedUiUpdater implements Runnable {
    public final LiveStatusResponseTask task;

    public LiveStoppedUiUpdater(LiveStatusResponseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        String title = task.callback.context.getResources().getString(R.string.live_ended_message);
        MessageRenderer.renderMessageText(task.cliqUser, task.callback.context, task.callback.holder.messageText, title, task.callback.finalRevision, task.callback.metaObj, task.callback.chatId, task.callback.msgUid, task.callback.time, task.callback.isTempMsg, task.callback.mentionColor, task.callback.textColor, task.callback.linkColor, task.callback.searchKey, task.callback.time);
        task.callback.holder.statusBadge.setBackground(task.callback.context.getResources().getDrawable(R.drawable.live_badge_inactive));
        task.callback.holder.liveIcon.setColorFilter(task.callback.context.getResources().getColor(R.color.live_icon_inactive));

        task.callback.holder.statusBadge.setVisibility(View.GONE);
        // Any existing " watched" suffix is removed before it is appended, so repeated runs don't
        // stack it. For example, "12 watched" stays "12 watched", and "12" becomes "12 watched".
        task.callback.holder.viewerCountText.setText(task.callback.holder.viewerCountText.getText().toString().replace(" watched", "") + " watched");
        task.callback.holder.errorView.setVisibility(View.GONE);
        task.callback.holder.viewersLayout.setVisibility(View.VISIBLE);
        task.callback.holder.joinView.setVisibility(View.GONE);
    }
}
