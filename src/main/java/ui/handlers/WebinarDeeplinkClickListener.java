/*
 * Dismisses the dialog for any button, leaving which unused. Because it calls dismiss rather than
 * cancel, the dialog's cancel listener does not run.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity;

public final class WebinarDeeplinkClickListener implements DialogInterface.OnClickListener {
   public WebinarDeeplinkClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   public WebinarDeeplinkClickListener(int i) {
   }
}
