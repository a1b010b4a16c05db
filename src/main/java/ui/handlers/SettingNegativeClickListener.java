/*
 * Behaves the same as SettingDismissListener: dismiss closes the dialog without triggering its
 * OnCancelListener, and the button index passed to onClick plays no part.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SettingActivity;

/**
 * Stateless click listener that dismisses the dialog.
 */
public final class SettingNegativeClickListener implements DialogInterface.OnClickListener {
    public SettingNegativeClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public SettingNegativeClickListener(int i) {
    }
}
