/*
 * Closes the activity captured at construction whenever a dialog button is clicked; neither the
 * dialog nor the button is consulted.
 */
package app.meeting.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishClickListenerTwo implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public FinishClickListenerTwo(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
