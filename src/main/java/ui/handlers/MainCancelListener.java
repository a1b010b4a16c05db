/*
 * Stateless cancel listener that forwards the cancelled dialog to
 * MainActivity.onDialogDismissNoOp; the int constructor ignores its argument.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.MainActivity;

public final class MainCancelListener implements DialogInterface.OnCancelListener {
    public MainCancelListener() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MainActivity.onDialogDismissNoOp(dialogInterface);
    }

    public MainCancelListener(int i) {
    }
}
