package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.MainActivity;

/**
 * Stateless click listener; both the dialog and the button index go to
 * MainActivity.onDialogCancel.
 */
public final class MainPositiveClickListener implements DialogInterface.OnClickListener {
    public MainPositiveClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onDialogCancel(dialogInterface, i);
    }

    public MainPositiveClickListener(int i) {
    }
}
