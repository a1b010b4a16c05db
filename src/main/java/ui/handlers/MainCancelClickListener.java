/*
 * Cancels the dialog whichever button is pressed, without checking which. cancel, unlike dismiss,
 * also runs the dialog's cancel listener if one is set.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.MainActivity;

public final class MainCancelClickListener implements DialogInterface.OnClickListener {
   public MainCancelClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }

   public MainCancelClickListener(int i) {
   }
}
