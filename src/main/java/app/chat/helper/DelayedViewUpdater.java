/*
 * Runnable that stores a chat activity, a container, two sizes and three views when built, then
 * passes them to the static ChatViewActivity.resizeView when run, so the resize can be scheduled
 * and done later.
 */
package app.chat.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zoho.chat.chatview.ui.ChatViewActivity;

final public class DelayedViewUpdater implements Runnable {
    public final ChatViewActivity chatView;
    public final ViewGroup container;
    public final int targetWidth;
    public final int targetHeight;
    public final View headerView;
    public final ImageView imageView;
    public final View contentView;

    /**
     * Only stores the references; no view is touched until run executes.
     */
    public DelayedViewUpdater(ChatViewActivity chatView, ViewGroup container, int targetWidth, int targetHeight, View headerView, ImageView imageView, View contentView) {
        this.chatView = chatView;
        this.container = container;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.headerView = headerView;
        this.imageView = imageView;
        this.contentView = contentView;
    }

    @Override
    public final void run() {
        ChatViewActivity.resizeView(chatView, container, targetWidth, 0, headerView, imageView, contentView);
    }
}
