/*
 * Handles taps on a media row that has a file path. For the video attachment type, a tap previews
 * the file with its path, first asking through a themed dialog when the chat activity reports an
 * attachment URI; VideoConfirmClickListener handles that dialog's positive button. For other types
 * the tap passes the icon's on-screen rectangle, the message id and the status to
 * confirmThenStart. Long presses are ignored.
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

import java.io.File;

public class VideoAttachmentTouchListener extends SwipeGestureListener {
    /**
     * Compared against the ordinal of ChatContract.MessageKind.ATTVIDEO, so it must hold a
     * MessageKind ordinal.
     */
    public final int attachmentType;
    public final Context context;
    public final CliqUser cliqUser;
    public final File file;
    public final String filePath;
    public final ChatActionCallbacks itemClickListener;
    public final ProgressListHolder holder;
    public final String pkid;
    /**
     * Forwarded unchanged to confirmThenStart.
     */
    public final int msgStatus;

    public VideoAttachmentTouchListener(int attachmentType, Context context, CliqUser cliqUser, File file, String filePath,
                                        ChatActionCallbacks itemClickListener, ProgressListHolder holder,
                                        String pkid, int msgStatus) {
        this.attachmentType = attachmentType;
        this.context = context;
        this.cliqUser = cliqUser;
        this.file = file;
        this.filePath = filePath;
        this.itemClickListener = itemClickListener;
        this.holder = holder;
        this.pkid = pkid;
        this.msgStatus = msgStatus;
    }

    @Override
    public boolean handleTap(View view, MotionEvent event) {
        // An ordinal comparison, so it depends on the enum's declaration order.
        if (attachmentType == ChatContract.MessageKind.ATTVIDEO.ordinal()) {
            // The chat screen may ask for confirmation before the video is opened
            if (context instanceof ChatViewActivity && ((ChatViewActivity) context).hasAttachmentUri()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, ThemeColors.getThemeNameRes(cliqUser));
                builder.setTitle(context.getResources().getString(R.string.confirm_dialog_title));
                builder.setMessage(context.getResources().getString(R.string.confirm_dialog_message))
                        .setPositiveButton(context.getResources().getString(R.string.confirm_dialog_positive), new VideoConfirmClickListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.confirm_dialog_negative), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).create();
                // The dialog is created from the builder, shown, and only then are its buttons
                // fetched, since they exist only after show().
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positiveButton = DialogButtonUtils.applyThemeAndGetButton(cliqUser, negativeButton, alertDialog, AlertDialog.BUTTON_POSITIVE);
                ButtonColorUtils.applyTheme(cliqUser, positiveButton);
                // This listener also applies ChatUtils dialog styling after the button theming.
                ChatUtils.styleDialog(cliqUser, alertDialog);
            } else {
                // Without the confirmation, the file and its path go straight to the preview.
                AttachmentViews.previewVideoWithPath(cliqUser, context, file, filePath);
            }
        } else if (itemClickListener != null) {
            // For non-video types the icon's visible screen area is passed along; without an item
            // callback the tap does nothing.
            Rect rect = new Rect();
            holder.icon.getGlobalVisibleRect(rect);
            itemClickListener.confirmThenStart(pkid, rect, msgStatus);
        }
        // False is returned in every branch.
        return false;
    }

    @Override
    public void handleLongPress(View view, MotionEvent event) {

    }
}
