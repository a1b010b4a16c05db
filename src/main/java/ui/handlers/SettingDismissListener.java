/*
 * Calling dismiss rather than cancel closes the dialog without firing any OnCancelListener set on
 * it; the clicked button index is ignored.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SettingActivity;

/**
 * Stateless click listener that dismisses the dialog.
 */
public final class SettingDismissListener implements DialogInterface.OnClickListener {
    public SettingDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public SettingDismissListener(int i) {
    }
}
