/*
 * Dialog button listener that clears the fragment's draft first and then resets its state.
 */
package app.chat.ui;

import android.content.DialogInterface;

public class ChatFragment$RefreshClickListener implements DialogInterface.OnClickListener {
    public final ChatFragment chatFragment;

    public ChatFragment$RefreshClickListener(final ChatFragment chatFragment) {

        this.chatFragment = chatFragment;
    }
    @Override
    public void onClick(final DialogInterface dialog, int which) {

        this.chatFragment.clearDraft();
        ChatFragment.resetState(this.chatFragment);


    }
}
