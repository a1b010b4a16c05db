package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SettingActivity;

/**
 * Stateless click listener; both the dialog and the button index go to
 * SettingActivity.dismissOnClick.
 */
public final class SettingNegativeClickListener implements DialogInterface.OnClickListener {
    public SettingNegativeClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity.dismissOnClick(dialogInterface, i);
    }

    public SettingNegativeClickListener(int i) {
    }
}
