/*
 * Gesture handler that FileLinkBinder sets on a downloaded file preview: a tap asks the chat
 * callbacks to confirm sending the file with the frame's on-screen rect, a long press opens the
 * message actions at the touch point, and both do nothing when the binder has no callbacks.
 */
package app.chat.attach;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.chat.callback.SwipeGestureListener;

import java.io.File;

import views.ViewBounds;

public class FileTouchListener extends SwipeGestureListener {
    public final FileLinkBinder owner;
    public final File downloadedFile;

    public FileTouchListener(FileLinkBinder owner, File downloadedFile) {
        this.owner = owner;
        this.downloadedFile = downloadedFile;
    }

    @Override
    public boolean handleTap(View v, MotionEvent e) {
        if (owner.callbacks != null) {
            Rect imgRect = new Rect();
            // The global visible rect gives the preview's position on screen for the send
            // confirmation.
            owner.holder.emptyFrame.getGlobalVisibleRect(imgRect);
            owner.callbacks.confirmSendFile(downloadedFile, downloadedFile.getName(), imgRect);
        }
        return false;
    }

    @Override
    public void handleLongPress(View target, MotionEvent e) {
        if (owner.callbacks != null) {
            Rect imgRect = ViewBounds.getViewRect(target);
            int x = (int) (imgRect.left + e.getX());
            int y = (int) (imgRect.top + e.getY());
            owner.callbacks.onMessageAction(owner.messageMap, owner.holder.itemView, owner.holder.isLeftAligned(), x, y);
        }
    }
}
