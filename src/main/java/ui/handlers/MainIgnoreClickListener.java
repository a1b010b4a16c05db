/*
 * Dismisses the dialog for any button, leaving which unused. Unlike cancel, dismiss skips the
 * dialog's cancel listener.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.MainActivity;

public final class MainIgnoreClickListener implements DialogInterface.OnClickListener {
   public MainIgnoreClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   public MainIgnoreClickListener(int i) {
   }
}
