/*
 * Watches a chat's RecyclerView as it scrolls. It forwards state changes and vertical deltas to a
 * ScrollStateCallback and records a restore key for one row. It also starts a transcript sync when
 * firstVisibleIndex reaches totalCount - 1 and more history exists. The MessageState cache's
 * loading flag stops a second sync from starting while one is loading.
 */
package app.chat.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.attachments.MessageSyncHelper;
import app.attachments.TranscriptSyncTask;
import app.chat.adapter.MessageAdapter2;
import app.chat.model.MessageState;
import app.chat.sync.ChatUtils;

import androidx.annotation.NonNull;

public class ChatScrollListener extends RecyclerView.OnScrollListener {

    public int firstVisibleIndex;
    public ScrollStateCallback listener;
    public MessageState cache;
    public String chatId;
    /**
     * Holds messageTime + "_" + the gap in pixels between the list's bottom edge and that row's
     * bottom, or null until it is first computed. Callers can read or replace it through the
     * getter and setter.
     */
    public String firstItemPosition = null;

    public CliqUser user;
    public int totalCount;
    public int visibleCount;

    public ChatScrollListener(CliqUser user, String chatId, MessageState cache, ScrollStateCallback listener) {
        this.chatId = chatId;
        this.cache = cache;
        this.user = user;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (null != listener) {
            listener.onScrollStateChange(newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if (null != listener) {
            listener.onScrolledBy(dy);
        }

        // Without a cache or a chat id, the listener only forwards deltas and skips both the
        // position key and the loading check.
        if (null == cache || chatId == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        visibleCount = layoutManager.a();
        totalCount = layoutManager.F0();

        try {
            if (layoutManager.d3() != RecyclerView.NO_POSITION) {
                View firstItem = layoutManager.y0(layoutManager.d3());
                // Example: a row with time 5000, in a list whose bottom is 1800 and whose row
                // bottom is 1650, gives "5000_150". Any exception here leaves the previous value.
                firstItemPosition = ((MessageAdapter2) recyclerView.getAdapter()).getMessageTime(layoutManager.d3()) + "_" + (recyclerView.getBottom() - firstItem.getBottom());
            }
        } catch (Exception e) {
            // ignored
        }
        firstVisibleIndex = layoutManager.g3();
        // Loads only when the last visible index equals the total item count minus one.
        if (firstVisibleIndex == (totalCount - 1)) {
            // Example: with totalCount 40, the check passes once firstVisibleIndex is 39.
            if (!cache.isTranscriptLoading()) {
                try {
                    final MessageAdapter2 adapter = (MessageAdapter2) recyclerView.getAdapter();
                    long time = adapter.getMessageTime(firstVisibleIndex);
                    if (time > 0 && (firstVisibleIndex >= 0)) {
                        boolean isTopReached = MessageSyncHelper.isTopReached(user, chatId, time);
                        if (ChatUtils.isSyncEnabled() && isTopReached && MessageSyncHelper.hasMessages(user, chatId)) {
                            // The flag is set before rebinding and starting the task, so later
                            // scroll callbacks skip this block. The task receives this row's time.
                            cache.setTranscriptLoading(true);
                            adapter.notifyDataSetChanged();
                            TranscriptSyncTask task = new TranscriptSyncTask(user, chatId, null, 0L, time, 0L);
                            task.start();
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    public String getFirstItemPosition() {
        return firstItemPosition;
    }

    public void setFirstItemPosition(String firstItemPosition) {
        this.firstItemPosition = firstItemPosition;
    }
}
