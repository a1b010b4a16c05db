/*
 * Calling cancel rather than dismiss also fires any OnCancelListener set on the dialog before it
 * closes; the clicked button index plays no part.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.MainActivity;

/**
 * Stateless click listener that cancels the dialog.
 */
public final class MainPositiveClickListener implements DialogInterface.OnClickListener {
    public MainPositiveClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    public MainPositiveClickListener(int i) {
    }
}
