/*
 * Stateless click listener that passes both the dialog and the clicked button index to
 * MainActivity.onDismissAndRetry; neither constructor keeps any state.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.MainActivity;

public final class MainClickListener implements DialogInterface.OnClickListener {
    public MainClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onDismissAndRetry(dialogInterface, i);
    }

    public MainClickListener(int i) {
    }
}
