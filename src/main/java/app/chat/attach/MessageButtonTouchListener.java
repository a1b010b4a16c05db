/*
 * Gives a message's action buttons their touch behaviour inside a ContactHolder row. A tap opens a
 * themed dialog titled with the choose-action string that lists the button labels. The row the
 * user picks goes to MessageButtonDialogClickListener, which reads buttonsList and the chat and
 * message fields stored here to run the action. A long press reports the touch point to
 * itemClickListener for the message action menu. onTouch keeps the view's pressed state in step
 * with the gesture before passing each event on.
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
import app.chat.databinding.ContactHolder;
import com.zoho.chat.AppResources;
import views.ViewBounds;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageButtonTouchListener extends SwipeGestureListener {
    /**
     * Chat id, message uid and times passed unchanged to ButtonActionHandler.performAction when a
     * dialog row is picked.
     */
    public final String chid, msgUid, time, existingStime;
    public final CliqUser cliqUser;
    public final Context context;
    /**
     * Shared with the dialog listener, which indexes it by dialog row plus one.
     */
    public final ArrayList buttonsList;
    public final boolean isTempMsg;

    public final ChatActionCallbacks itemClickListener;
    public final HashMap messageMap;
    public final ContactHolder holder;
    public MessageButtonTouchListener(Context context, CliqUser cliqUser, ArrayList buttonsList, String chid, String msgUid, String time, boolean isTempMsg, String existingStime, ChatActionCallbacks itemClickListener, HashMap messageMap, ContactHolder holder) {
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
        // The dialog is styled with the theme resource looked up for cliqUser.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, ThemeColors.getThemeNameRes(cliqUser));
        builder.setTitle(context.getResources().getString(AppResources.string.choose_action));
        // The 1 given to getButtonLabels pairs with the where + 1 read in
        // MessageButtonDialogClickListener: dialog row 0 stands for buttonsList element 1, row 1
        // for element 2.
        builder.setItems(ButtonActionHandler.getButtonLabels(buttonsList,1), new MessageButtonDialogClickListener(this));
        builder.show();
        return false;
    }


    @Override
    public void handleLongPress(View v, MotionEvent e) {
        // With no callback set, a long press does nothing.
        if (itemClickListener!=null) {
            Rect rect = ViewBounds.getBounds(v);
            // Touch x is relative to v, so the bounds' left is added; left 40 and x 12.7 give
            // (int) 52.7 = 52, and y is built the same way from top.
            int findex_x = (int) (rect.left + e.getX());
            int findex_y = (int) (rect.top + e.getY());
            itemClickListener.onMessageAction(messageMap, holder.itemView, holder.isLeftAligned(), findex_x, findex_y);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view shows its pressed state only between DOWN and UP or CANCEL.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            v.setPressed(true);

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
        }
        // Every event still reaches super.onTouch, so tap and long-press detection runs after the
        // pressed state is updated.
        return super.onTouch(v,event);
    }
}
