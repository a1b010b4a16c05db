/*
 * Runs on the UI thread for each live response. It shows the viewer count and viewers row and sets
 * the badge and live icon to their active look. It then chooses whether the join view is visible.
 */
package app.chat.attach;

import android.view.View;

import com.zoho.chat.R;

import app.chat.sync.UserSessionStore;

public class ViewerCountUpdater implements Runnable {
    public final LiveStatusResponseTask task;
    public final String viewerCount;

    public ViewerCountUpdater(LiveStatusResponseTask task, String viewerCount) {
        this.task = task;
        this.viewerCount = viewerCount;
    }

    @Override
    public void run() {
        task.callback.holder.viewerCountText.setText(viewerCount);
        task.callback.holder.viewersLayout.setVisibility(View.VISIBLE);
        task.callback.holder.statusBadge.setBackground(task.callback.context.getResources().getDrawable(R.drawable.live_badge_active));
        task.callback.holder.liveIcon.setColorFilter(task.callback.context.getResources().getColor(R.color.live_icon_active));
        // The join view is shown unless UserSessionStore.isCurrentUser matches the card's creator
        // id, in which case it is hidden.
        if (!UserSessionStore.isCurrentUser(task.callback.cliqUser, task.callback.creatorId)) {
            task.callback.holder.joinView.setVisibility(View.VISIBLE);
        } else {
            task.callback.holder.joinView.setVisibility(View.GONE);
        }
    }
}
