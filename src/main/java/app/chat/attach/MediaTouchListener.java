/*
 * Gesture handler that ImageLinkBinder sets only for image links: a tap asks the chat callbacks to
 * confirm sending the file with the top layout's on-screen rect, and a long press opens the
 * message actions at the touch point.
 */
package app.chat.attach;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.chat.callback.SwipeGestureListener;

import java.io.File;

import views.ViewBounds;

public class MediaTouchListener extends SwipeGestureListener {
    public final ImageLinkBinder owner;
    public final File downloadedFile;

    public MediaTouchListener(ImageLinkBinder owner, File downloadedFile) {
        this.owner = owner;
        this.downloadedFile = downloadedFile;
    }

    @Override
    public boolean handleTap(View v, MotionEvent e) {
        if (owner.callbacks != null) {
            Rect imgRect = new Rect();
            owner.holder.topLayout.getGlobalVisibleRect(imgRect);
            owner.callbacks.confirmSendFile(downloadedFile, downloadedFile.getName(), imgRect);
        }
        return false;
    }

    @Override
    public void handleLongPress(View target, MotionEvent e) {
        if (owner.callbacks != null) {
            // The anchor is the target's rect shifted by the touch position, e.g. left 0, top 500
            // and touch (30, 20) give (30, 520).
            Rect imgRect = ViewBounds.getViewRect(target);
            int x = (int) (imgRect.left + e.getX());
            int y = (int) (imgRect.top + e.getY());
            owner.callbacks.onMessageAction(owner.messageMap, owner.holder.itemView, owner.holder.isLeftAligned(), x, y);
        }
    }
}
