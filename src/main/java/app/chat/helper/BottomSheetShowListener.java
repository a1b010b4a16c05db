/*
 * Show listener that passes each shown dialog to the static ChatViewActivity.expandBottomSheet
 * helper and does nothing else.
 */
package app.chat.helper;

import android.content.DialogInterface;

import com.zoho.chat.chatview.ui.ChatViewActivity;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public void onShow(DialogInterface dialog) {
        ChatViewActivity.expandBottomSheet(dialog);
    }
}
