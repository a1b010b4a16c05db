/*
 * Handles gestures on an attachment row that opens as a video. A long press sends the touch point,
 * in screen coordinates, to the message action callback. A confirmed single tap opens the video
 * directly. When the chat activity reports an attachment URI, the tap first shows a themed
 * confirmation dialog, whose positive button, FileOpenConfirmClickListener, clears the reply state
 * and opens the video.
 */
package app.chat.attach;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.account.CliqUser;
import app.chat.adapter.ButtonColorUtils;
import app.chat.adapter.DialogButtonUtils;
import app.chat.callback.ChatActionCallbacks;
import app.chat.callback.SwipeGestureListener;
import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import androidx.annotation.NonNull;
import app.chat.ThemeColors;
import app.chat.databinding.ProgressListHolder;
import views.ViewBounds;

import java.io.File;
import java.util.HashMap;

public class FileOpenTouchListener extends SwipeGestureListener {

    public final Context context;
    public final CliqUser cliqUser;
    /**
     * The local copy handed to openVideoAttachment, here and from the dialog's positive button.
     */
    public final File storedFile;
    public final String chid;
    public final String msgUid;
    public final HashMap messageMap;
    /**
     * Passed through unchanged to openVideoAttachment.
     */
    public final String finalComment;
    public final String fileUrl;
    public final String fileName;
    public final ChatActionCallbacks itemClickListener;
    public final ProgressListHolder holder;

    public FileOpenTouchListener(Context context, CliqUser cliqUser, File storedFile, String chid,
                                 String msgUid, HashMap messageMap, String finalComment,
                                 String fileUrl, String fileName,
                                 ChatActionCallbacks itemClickListener, ProgressListHolder holder) {
        this.context = context;
        this.cliqUser = cliqUser;
        this.storedFile = storedFile;
        this.chid = chid;
        this.msgUid = msgUid;
        this.messageMap = messageMap;
        this.finalComment = finalComment;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.itemClickListener = itemClickListener;
        this.holder = holder;
    }

    @Override
    public boolean handleTap(View view, MotionEvent event) {
        // Does nothing and returns false; taps are handled in onSingleTapConfirmed.
        return false;
    }

    @Override
    public void handleLongPress(View view, MotionEvent event) {
        // Without an action callback a long press is ignored.
        if (itemClickListener != null) {
            Rect viewRect = ViewBounds.getGlobalRect(view);
            // Converts the view-relative touch to screen coordinates by adding the view's global
            // left and top: x 20 on a view starting at 300 gives 320.
            int x = (int) (event.getX() + viewRect.left);
            int y = (int) (event.getY() + viewRect.top);
            itemClickListener.onMessageAction(messageMap, holder.itemView, holder.isLeftAligned(), x, y);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        // The confirmation applies only inside ChatViewActivity; in any other context the
        // instanceof test fails and the video opens without asking.
        if (context instanceof ChatViewActivity && ((ChatViewActivity) context).hasAttachmentUri()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, ThemeColors.getThemeNameRes(cliqUser));
            builder.setTitle(context.getResources().getString(R.string.confirm_dialog_title));
            builder.setMessage(context.getResources().getString(R.string.confirm_dialog_message))
                    .setPositiveButton(context.getResources().getString(R.string.confirm_dialog_positive), new FileOpenConfirmClickListener(this))
                    .setNegativeButton(context.getResources().getString(R.string.confirm_dialog_negative), new DialogInterface.OnClickListener() {
                        // Cancel just closes the dialog, leaving reply state and attachment
                        // untouched.
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create();
            AlertDialog alertDialog = builder.create();
            // Buttons are looked up after show() because AlertDialog creates them only when first
            // shown; before that getButton returns null.
            alertDialog.show();
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // The returned button is treated as the positive one and themed on the next line.
            Button positiveButton = DialogButtonUtils.applyThemeAndGetButton(cliqUser, negativeButton, alertDialog, AlertDialog.BUTTON_POSITIVE);
            ButtonColorUtils.applyTheme(cliqUser, positiveButton);
        } else {
            AttachmentViews.openVideoAttachment(cliqUser, context, storedFile, chid, msgUid, messageMap,
                    finalComment, fileUrl, fileName);
        }
        // Both branches return false, the dialog path as well as the direct open.
        return false;
    }
}
