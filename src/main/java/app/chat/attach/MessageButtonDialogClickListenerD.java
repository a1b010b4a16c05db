/*
 * Runs the picked button's action for the dialog opened by MessageButtonTouchListenerD, with the
 * chat and message fields read from that listener. Unlike the other variants, row where reads
 * buttonsList.get(where) with no offset, matching the 0 handleTap passes to getButtonLabels, so
 * row 0 is list element 0.
 */
package app.chat.attach;

import android.content.DialogInterface;

import java.util.Hashtable;

import app.chat.sync.ChatHelper;

public class MessageButtonDialogClickListenerD implements DialogInterface.OnClickListener {

    public final MessageButtonTouchListenerD outer;

    public MessageButtonDialogClickListenerD(MessageButtonTouchListenerD messageButtonTouchListener) {
        this.outer = messageButtonTouchListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int where) {
        Hashtable button = (Hashtable) outer.buttonsList.get(where);
        // A missing index becomes the empty string; the event type passed is the literal click.
        ButtonActionHandler.performAction( outer.cliqUser, outer.context, (Hashtable) button.get("action"), outer.chid, outer.msgUid, outer.time,ChatHelper.toStringOrDefault(button.get("index"), ""), outer.isTempMsg, "click", outer.existingStime);
    }
}
