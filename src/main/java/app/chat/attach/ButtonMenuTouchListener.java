/*
 * Handles gestures on a channel row's action-button area. A tap opens a themed dialog listing the
 * buttons, and a long press sends the touch point to the message-action callback. Touches also
 * update the view's pressed state before the base class reads the gesture. The constructor
 * captures the message details that ButtonMenuClickListener reads back when the user picks a
 * dialog entry.
 */
package app.chat.attach;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.chat.R;

import app.chat.ThemeColors;
import views.ViewBounds;

import java.util.ArrayList;
import java.util.HashMap;

import app.account.CliqUser;
import app.chat.callback.ChatActionCallbacks;
import app.chat.callback.SwipeGestureListener;
import app.chat.databinding.ChannelHolder;

public class ButtonMenuTouchListener extends SwipeGestureListener {
    public final Context context;
    public final CliqUser cliqUser;
    /**
     * Holds button maps, of which only element 1 onward appear in the dialog.
     */
    public final ArrayList buttons;
    public final String chatId;
    public final String msgUid;
    public final String time;
    public final boolean isTempMsg;
    public final String existingStime;
    /**
     * May be null; in that case long presses are ignored.
     */
    public final ChatActionCallbacks itemClickListener;
    public final HashMap messageMap;
    public final ChannelHolder holder;

    public ButtonMenuTouchListener(Context context, CliqUser cliqUser, ArrayList buttons, String chatId, String msgUid, String time, boolean isTempMsg, String existingStime, ChatActionCallbacks itemClickListener, HashMap messageMap, ChannelHolder holder) {
        this.context = context;
        this.cliqUser = cliqUser;
        this.buttons = buttons;
        this.chatId = chatId;
        this.msgUid = msgUid;
        this.time = time;
        this.isTempMsg = isTempMsg;
        this.existingStime = existingStime;
        this.itemClickListener = itemClickListener;
        this.messageMap = messageMap;
        this.holder = holder;
    }

    @Override
    public boolean handleTap(View view, MotionEvent motionEvent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, ThemeColors.getThemeNameRes(cliqUser));
        builder.setTitle(context.getResources().getString(R.string.button_actions_title));
        // Labels are taken from element 1 onward, which is why ButtonMenuClickListener adds 1 to
        // the chosen position.
        builder.setItems(ButtonActionHandler.getButtonLabels(this.buttons, 1), new ButtonMenuClickListener(this));
        builder.show();
        return false;
    }

    @Override
    public void handleLongPress(View view, MotionEvent motionEvent) {
        if (itemClickListener != null) {
            // The event coordinates are relative to the view, so adding the view rectangle's left
            // and top moves them into that rectangle's frame. For example, left 40 plus x 12.7
            // truncates to 52.
            Rect currentView = ViewBounds.getViewRect(view);
            int xPos = (int) (currentView.left + motionEvent.getX());
            int yPos = (int) (currentView.top + motionEvent.getY());
            // Besides the point, the callback receives the row's item view and its alignment, so
            // it can place its menu beside the message.
            itemClickListener.onMessageAction(messageMap, holder.itemView, holder.isLeftAligned(), xPos, yPos);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only down, up and cancel toggle the pressed state. Other actions leave it
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setPressed(false);
        }
        // The pressed state only changes how the view looks. Gesture detection still comes from
        // the base class, and its result is returned unchanged.
        return super.onTouch(v, event);
    }
}
