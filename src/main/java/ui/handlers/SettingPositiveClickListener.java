/*
 * cancel closes the dialog and, unlike dismiss, first runs any OnCancelListener set on it, so
 * cancel-side handling still happens; the button index plays no part.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SettingActivity;

/**
 * Stateless click listener that cancels the dialog.
 */
public final class SettingPositiveClickListener implements DialogInterface.OnClickListener {
    public SettingPositiveClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    public SettingPositiveClickListener(int i) {
    }
}
