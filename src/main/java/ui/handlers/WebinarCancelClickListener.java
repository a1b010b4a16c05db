/*
 * Cancels the dialog whichever button is pressed. Unlike dismiss, cancel also runs any cancel
 * listener attached to the dialog.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

public final class WebinarCancelClickListener implements DialogInterface.OnClickListener {
   public WebinarCancelClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }

   public WebinarCancelClickListener(int i) {
   }
}
