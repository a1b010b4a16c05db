/*
 * Turns a pick in the button-actions dialog into a button action. It looks up the chosen button in
 * the owning ButtonMenuTouchListenerC and hands that button's action map and the captured message
 * details to ButtonActionHandler.
 */
package app.chat.attach;

import android.content.DialogInterface;

import java.util.Hashtable;

import app.chat.sync.ChatHelper;

public class ButtonMenuClickListenerC implements DialogInterface.OnClickListener {
    public final ButtonMenuTouchListenerC touchListener;

    public ButtonMenuClickListenerC(ButtonMenuTouchListenerC touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dialog positions are offset by one because labels begin at element 1 of buttons.
        // Position 0 therefore selects element 1.
        Hashtable button = (Hashtable) touchListener.buttons.get(i + 1);
        // A missing index becomes the empty string, and the source is always reported as "click".
        ButtonActionHandler.performAction(touchListener.cliqUser, touchListener.context, (Hashtable) button.get("action"), touchListener.chatId, touchListener.msgUid, touchListener.time, ChatHelper.toStringOrDefault(button.get("index"), ""), touchListener.isTempMsg, "click", touchListener.existingStime);
    }
}
