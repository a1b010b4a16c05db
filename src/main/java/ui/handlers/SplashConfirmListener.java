package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SplashActivity;

/**
 * Stateless click listener; both the dialog and the button index go to
 * SplashActivity.onDismissClick.
 */
public final class SplashConfirmListener implements DialogInterface.OnClickListener {
    public SplashConfirmListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity.onDismissClick(dialogInterface, i);
    }

    public SplashConfirmListener(int i) {
    }
}
