package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SettingActivity;

/**
 * Stateless click listener; both the dialog and the button index go to
 * SettingActivity.dismissListener.
 */
public final class SettingDismissListener implements DialogInterface.OnClickListener {
    public SettingDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity.dismissListener(dialogInterface, i);
    }

    public SettingDismissListener(int i) {
    }
}
