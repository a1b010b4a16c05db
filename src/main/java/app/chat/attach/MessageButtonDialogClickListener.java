/*
 * Runs the action of the button the user picked in the dialog that MessageButtonTouchListener
 * opens, using the chat and message fields stored on that listener. Dialog row where reads
 * buttonsList.get(where + 1), paired with the 1 that handleTap passes to getButtonLabels, so row 0
 * is list element 1.
 */
package app.chat.attach;

import android.content.DialogInterface;

import java.util.Hashtable;

import app.chat.sync.ChatHelper;

public class MessageButtonDialogClickListener implements DialogInterface.OnClickListener {

    public final MessageButtonTouchListener outer;

    public MessageButtonDialogClickListener(MessageButtonTouchListener messageButtonTouchListener) {
        this.outer = messageButtonTouchListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int where) {
        Hashtable button = (Hashtable) outer.buttonsList.get(where + 1);
        // A button without an index passes the empty string; the event type passed is the literal
        // click.
        ButtonActionHandler.performAction( outer.cliqUser, outer.context, (Hashtable) button.get("action"), outer.chid, outer.msgUid, outer.time,ChatHelper.toStringOrDefault(button.get("index"), ""), outer.isTempMsg, "click", outer.existingStime);
    }
}
