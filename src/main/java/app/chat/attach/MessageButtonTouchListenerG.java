/*
 * Gives a message's action buttons their touch behaviour inside a MessageViewHolderG row. A tap
 * opens a themed choose-action dialog of button labels. The picked row goes to
 * MessageButtonDialogClickListenerG, which reads buttonsList and this listener's chat and message
 * fields to run the action. A long press hands the touch point to itemClickListener for the
 * message action menu. onTouch sets and clears the view's pressed state before handing each event
 * to the base gesture handling.
 */
package app.chat.attach;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.account.CliqUser;
import androidx.appcompat.app.AlertDialog;
import app.chat.ThemeColors;
import app.chat.callback.ChatActionCallbacks;
import app.chat.callback.SwipeGestureListener;
import app.chat.databinding.MessageViewHolderG;
import com.zoho.chat.AppResources;
import views.ViewBounds;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageButtonTouchListenerG extends SwipeGestureListener {
    /**
     * Chat id, message uid and times forwarded as-is to ButtonActionHandler.performAction when a
     * row is chosen.
     */
    public final String chid, msgUid, time, existingStime;
    public final CliqUser cliqUser;
    public final Context context;
    /**
     * Read by the dialog listener at dialog row plus one.
     */
    public final ArrayList buttonsList;
    public final boolean isTempMsg;

    public final ChatActionCallbacks itemClickListener;
    public final HashMap messageMap;
    public final MessageViewHolderG holder;
    public MessageButtonTouchListenerG(Context context, CliqUser cliqUser, ArrayList buttonsList, String chid, String msgUid, String time, boolean isTempMsg, String existingStime, ChatActionCallbacks itemClickListener, HashMap messageMap, MessageViewHolderG holder) {
        this.cliqUser = cliqUser;
        this.buttonsList = buttonsList;
        this.chid = chid;
        this.msgUid = msgUid;
        this.time = time;
        this.context = context;
        this.isTempMsg = isTempMsg;
        this.existingStime = existingStime;
        this.itemClickListener = itemClickListener;
        this.messageMap = messageMap;
        this.holder = holder;
    }

    @Override
    public boolean handleTap(View v, MotionEvent e) {
        // The dialog theme comes from cliqUser.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, ThemeColors.getThemeNameRes(cliqUser));
        builder.setTitle(context.getResources().getString(AppResources.string.choose_action));
        // Labels from index 1 match the where + 1 lookup in MessageButtonDialogClickListenerG, so
        // dialog row 0 runs buttonsList element 1.
        builder.setItems(ButtonActionHandler.getButtonLabels(buttonsList,1), new MessageButtonDialogClickListenerG(this));
        builder.show();
        return false;
    }


    @Override
    public void handleLongPress(View v, MotionEvent e) {
        // A long press is ignored when no callback is set.
        if (itemClickListener!=null) {
            Rect rect = ViewBounds.getBounds(v);
            // Touch x is relative to v, so the bounds' left is added; left 100 and x 8.4 give
            // (int) 108.4 = 108, and y is built the same way from top.
            int findex_x = (int) (rect.left + e.getX());
            int findex_y = (int) (rect.top + e.getY());
            itemClickListener.onMessageAction(messageMap, holder.itemView, holder.isLeftAligned(), findex_x, findex_y);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pressed state is shown only from DOWN until UP or CANCEL.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            v.setPressed(true);

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
        }
        // super.onTouch gets every event, so the gesture logic runs after the pressed state is
        // updated.
        return super.onTouch(v,event);
    }
}
