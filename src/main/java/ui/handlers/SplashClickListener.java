/*
 * Stateless click listener that forwards the dialog and the clicked button index unchanged to
 * SplashActivity.onSettingsClick.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SplashActivity;

public final class SplashClickListener implements DialogInterface.OnClickListener {
    public SplashClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity.onSettingsClick(dialogInterface, i);
    }

    public SplashClickListener(int i) {
    }
}
