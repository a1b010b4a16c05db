/*
 * Runs the picked button's action for the dialog opened by MessageButtonTouchListenerB, taking
 * chat id, message uid and times from that listener. Dialog row where reads buttonsList.get(where
 * + 1), matching the 1 passed to getButtonLabels, so row 2 is list element 3.
 */
package app.chat.attach;

import android.content.DialogInterface;

import java.util.Hashtable;

import app.chat.sync.ChatHelper;

public class MessageButtonDialogClickListenerB implements DialogInterface.OnClickListener {

    public final MessageButtonTouchListenerB outer;

    public MessageButtonDialogClickListenerB(MessageButtonTouchListenerB messageButtonTouchListener) {
        this.outer = messageButtonTouchListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int where) {
        Hashtable button = (Hashtable) outer.buttonsList.get(where + 1);
        // A missing index becomes the empty string; the event type passed is the literal click.
        ButtonActionHandler.performAction( outer.cliqUser, outer.context, (Hashtable) button.get("action"), outer.chid, outer.msgUid, outer.time,ChatHelper.toStringOrDefault(button.get("index"), ""), outer.isTempMsg, "click", outer.existingStime);
    }
}
