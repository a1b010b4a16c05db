/*
 * Passes each dismissed dialog to MainActivity.onDialogDismissed. The int constructor ignores its
 * argument and the listener keeps no state.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
   public MainDismissListener() {
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      MainActivity.onDialogDismissed(dialog);
   }

   public MainDismissListener(int i) {
   }
}
