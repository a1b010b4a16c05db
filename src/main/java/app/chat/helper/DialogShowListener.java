/*
 * Passes each shown dialog to MessageActionMenu.expandBottomSheet; neither constructor keeps any
 * state.
 */
package app.chat.helper;

import android.content.DialogInterface;

import com.zoho.chat.chatview.ui.MessageActionMenu;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public DialogShowListener() {}

    @Override
    public final void onShow(DialogInterface dialog) {
        MessageActionMenu.expandBottomSheet(dialog);
    }

    public DialogShowListener(int i) {}
}
