/*
 * Dialog button listener that finishes the captured activity on any button press; the dialog
 * itself is not dismissed or cancelled here.
 */
package app.meeting.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public FinishClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
