/*
 * Handles taps and long presses on a downloaded image message. It reads the image view, holder,
 * message map and action callbacks from the ImageMessageLoadCallback that created it. A tap hands
 * the file and its name to the callbacks, together with the image's on-screen rectangle. A long
 * press opens the message action menu at the touch point.
 */
package app.chat.attach;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.chat.callback.SwipeGestureListener;
import views.ViewBounds;

import java.io.File;

public class ImageMessageTouchListener extends SwipeGestureListener {
    public final File file;
    public final ImageMessageLoadCallback outer;
    public ImageMessageTouchListener(ImageMessageLoadCallback imageMessageLoadCallback,File file) {
        this.outer = imageMessageLoadCallback;
        this.file = file;
    }

    @Override
    public boolean handleTap(View v, MotionEvent e) {
        if ( outer.itemClickListener != null) {
            Rect startRect = new Rect();
            // getGlobalVisibleRect fills startRect with the visible part of the image in screen
            // coordinates.
            outer.imageView.getGlobalVisibleRect(startRect);
            outer.itemClickListener.confirmSendFile(file,file.getName(),startRect);
        }
        return true;
    }

    @Override
    public void handleLongPress(View v, MotionEvent e) {
        if (outer.itemClickListener != null) {
            Rect rect = ViewBounds.getBounds(v);
            // e.getX() is relative to v, so adding the bounds' left gives the point in the bounds'
            // frame; left 40 and x 12.7 give (int) 52.7 = 52.
            int findex_x = (int) (rect.left + e.getX());
            int findex_y = (int) (rect.top + e.getY());
            outer.itemClickListener.onMessageAction(outer.messageMap, outer.holder.itemView, outer.holder.isLeftAligned(), findex_x, findex_y);
        }
    }
}
