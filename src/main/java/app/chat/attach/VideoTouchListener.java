/*
 * Handles gestures on a media row. For the video attachment type, a tap previews the file, first
 * asking through a themed confirmation dialog when the chat activity reports an attachment URI;
 * VideoDownloadConfirmClickListener handles that dialog's positive button. For other types the tap
 * hands the icon's on-screen rectangle, the message id and the status to confirmThenStart. A long
 * press opens the message action menu at the touch point in screen coordinates.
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
import com.zoho.chat.provider.ChatContract;
import app.chat.sync.ChatUtils;
import app.chat.ThemeColors;
import app.chat.databinding.ProgressListHolder;
import views.ViewBounds;

import java.io.File;
import java.util.HashMap;

public class VideoTouchListener extends SwipeGestureListener {
    /**
     * Compared against the ordinal of ChatContract.MessageKind.ATTVIDEO, so it must hold a
     * MessageKind ordinal.
     */
    public final int attachmentType;
    public final Context context;
    public final CliqUser cliqUser;
    public final File file;
    public final ChatActionCallbacks itemClickListener;
    public final ProgressListHolder holder;
    public final String pkid;
    public final int msgStatus;
    /**
     * Raw map passed unchanged to the message action callback on long press.
     */
    public final HashMap messageMap;

    public VideoTouchListener(int attachmentType, Context context, CliqUser cliqUser, File file,
                              ChatActionCallbacks itemClickListener, ProgressListHolder holder,
                              String pkid, int msgStatus, HashMap messageMap) {
        this.attachmentType = attachmentType;
        this.context = context;
        this.cliqUser = cliqUser;
        this.file = file;
        this.itemClickListener = itemClickListener;
        this.holder = holder;
        this.pkid = pkid;
        this.msgStatus = msgStatus;
        this.messageMap = messageMap;
    }

    @Override
    public boolean handleTap(View view, MotionEvent event) {
        // An ordinal comparison, so it depends on the enum's declaration order.
        if (attachmentType == ChatContract.MessageKind.ATTVIDEO.ordinal()) {
            // Outside ChatViewActivity, or with no attachment URI, the video opens without asking.
            if (context instanceof ChatViewActivity && ((ChatViewActivity) context).hasAttachmentUri()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, ThemeColors.getThemeNameRes(cliqUser));
                builder.setTitle(context.getResources().getString(R.string.confirm_dialog_title));
                builder.setMessage(context.getResources().getString(R.string.confirm_dialog_message))
                        .setPositiveButton(context.getResources().getString(R.string.confirm_dialog_positive), new VideoDownloadConfirmClickListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.confirm_dialog_negative), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel only closes the dialog; reply state stays as it was.
                                dialog.dismiss();
                            }
                        }).create();
                AlertDialog alertDialog = builder.create();
                // Buttons are fetched after show() because AlertDialog creates them only when
                // first shown.
                alertDialog.show();
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positiveButton = DialogButtonUtils.applyThemeAndGetButton(cliqUser, negativeButton, alertDialog, AlertDialog.BUTTON_POSITIVE);
                ButtonColorUtils.applyTheme(cliqUser, positiveButton);
                // ChatUtils styling is applied last, after both buttons are themed.
                ChatUtils.styleDialog(cliqUser, alertDialog);
            } else {
                // Unlike VideoAttachmentTouchListener, this preview gets the file alone, with no
                // path.
                AttachmentViews.previewVideo(cliqUser, context, file);
            }
        } else {
            if (itemClickListener != null) {
                // The icon's visible area in screen coordinates tells the callback where the icon
                // sits; without an item callback the tap does nothing.
                Rect rect = new Rect();
                holder.icon.getGlobalVisibleRect(rect);
                itemClickListener.confirmThenStart(pkid, rect, msgStatus);
            }
        }
        // False is returned whether the dialog, preview or callback ran.
        return false;
    }

    @Override
    public void handleLongPress(View view, MotionEvent event) {
        // Without an action callback a long press is ignored.
        if (itemClickListener != null) {
            Rect viewRect = ViewBounds.getGlobalRect(view);
            // Adds the view's global origin to the view-relative touch: (15, 8) in a view at (200,
            // 600) becomes (215, 608).
            int x = (int) (event.getX() + viewRect.left);
            int y = (int) (event.getY() + viewRect.top);
            itemClickListener.onMessageAction(messageMap, holder.itemView, holder.isLeftAligned(), x, y);
        }
    }
}
