package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SettingActivity;

/**
 * Stateless click listener; both the dialog and the button index go to
 * SettingActivity.cancelOnClick.
 */
public final class SettingPositiveClickListener implements DialogInterface.OnClickListener {
    public SettingPositiveClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity.cancelOnClick(dialogInterface, i);
    }

    public SettingPositiveClickListener(int i) {
    }
}
