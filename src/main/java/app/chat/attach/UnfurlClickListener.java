/*
 * Handles gestures on a link unfurl preview. A tap on an image link that has callbacks returns
 * false at once. Any other tap opens the unfurled URL through
 * LinkUnfurlRenderer.openLinkVideoPreview. When the chat view already holds an attachment URI, a
 * themed send confirmation comes first, and its ConfirmClickListener clears the reply state before
 * opening. A long press opens the message actions at the touch point.
 */
package app.chat.attach;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.chat.databinding.GroupedListViewHolder;
import app.chat.sync.ChatUtils;

import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ChatViewActivity;

import java.util.HashMap;

import app.chat.ThemeColors;

import views.ViewBounds;

/** Opens the unfurled link on tap, asking first when the chat view has an attachment selected.
 * Image links with a click handler are left to the image tap. */
public class UnfurlClickListener extends SwipeGestureListener {
    /**
     * Must be non-null, since it is compared with "image" on every tap.
     */
    public final String linkType;
    public final ChatActionCallbacks callbacks;
    public final Activity activity;
    public final CliqUser cliqUser;
    public final String unfurledUrl;
    public final HashMap messageMap;
    public final GroupedListViewHolder holder;

    public UnfurlClickListener(String linkType, ChatActionCallbacks callbacks, Activity activity,
                        CliqUser cliqUser, String unfurledUrl, HashMap messageMap,
                        GroupedListViewHolder holder) {
        this.linkType = linkType;
        this.callbacks = callbacks;
        this.activity = activity;
        this.cliqUser = cliqUser;
        this.unfurledUrl = unfurledUrl;
        this.messageMap = messageMap;
        this.holder = holder;
    }

    @Override
    public boolean handleTap(View v, MotionEvent e) {
        // Every path below this check handles the tap and returns true.
        if (linkType.equals("image") && callbacks != null) {
            return false;
        }
        // The confirmation appears only inside a ChatViewActivity with a pending attachment URI;
        // anywhere else the link opens directly.
        if (activity instanceof ChatViewActivity && ((ChatViewActivity) activity).hasAttachmentUri()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity, ThemeColors.getThemeNameRes(cliqUser));
            builder.setTitle(activity.getResources().getString(R.string.in_send_into_message));
            String s = activity.getResources().getString(R.string.you_have_selected_text_attachment_send_to_message);
            AlertDialog.Builder dialog = builder.setMessage(s);
            dialog.setPositiveButton(activity.getResources().getString(R.string.cliq_send),
                    new ConfirmClickListener(this)).setNegativeButton(activity.getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel only closes the dialog, leaving the attachment and reply
                            // state unchanged.
                            dialog.dismiss();
                        }
                    }).create();
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // The button is fetched after show() because AlertDialog creates its buttons only when
            // shown; it and the dialog are then themed for the user.
            Button dialogN = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            dialogN = DialogButtonUtils.applyThemeAndGetButton(cliqUser, dialogN, alertDialog, -1);
            ButtonColorUtils.applyTheme(cliqUser, dialogN);
            ChatUtils.styleDialog(cliqUser, alertDialog);
        } else {
            LinkUnfurlRenderer.openLinkVideoPreview(cliqUser, unfurledUrl);
        }
        return true;
    }

    @Override
    public void handleLongPress(View target, MotionEvent e) {
        // The anchor is the target rect plus the touch offset, e.g. left 16, top 200 and touch (4,
        // 10) give (20, 210); nothing happens without callbacks.
        if (callbacks != null) {
            Rect imgRect = ViewBounds.getViewRect(target);
            int x = (int) (imgRect.left + e.getX());
            int y = (int) (imgRect.top + e.getY());
            callbacks.onMessageAction(messageMap, holder.itemView, holder.isLeftAligned(), x, y);
        }
    }
}
