/*
 * Stateless cancel listener that hands the cancelled dialog to SplashActivity.onDialogCancelled
 * and keeps no reference to it afterward.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SplashActivity;

public final class SplashCancelListener implements DialogInterface.OnCancelListener {
    public SplashCancelListener() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        SplashActivity.onDialogCancelled(dialogInterface);
    }

    public SplashCancelListener(int i) {
    }
}
