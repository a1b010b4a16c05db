/*
 * Sets isAtBottom back to true, which reopens the gate that the create-chat and add-to-chat click
 * listeners close on their first tap. It also hides both loaders, so the buttons look idle again
 * whenever the sheet closes.
 */
package app.chat.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Dismiss callback for the mention warning dialog.
 * Hides both button loaders and restores isAtBottom.
 */
public class MessageAdapter2$ResetButtonsOnDismissListener implements DialogInterface.OnDismissListener {
    public final MessageAdapter2 adapter;
    public final ProgressBar newBtnLoader;
    public final ProgressBar addBtnLoader;

    public MessageAdapter2$ResetButtonsOnDismissListener(MessageAdapter2 adapter, ProgressBar newBtnLoader, ProgressBar addBtnLoader) {
        this.adapter       = adapter;
        this.newBtnLoader  = newBtnLoader;
        this.addBtnLoader  = addBtnLoader;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        newBtnLoader.setVisibility(View.GONE);
        addBtnLoader.setVisibility(View.GONE);
        adapter.isAtBottom = true;
    }
}
