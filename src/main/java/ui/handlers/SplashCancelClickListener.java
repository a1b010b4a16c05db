/*
 * Despite the word cancel in its name, this forwards each click to SplashActivity.onDismissClick,
 * passing the dialog and button index unchanged.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SplashActivity;

public final class SplashCancelClickListener implements DialogInterface.OnClickListener {
   public SplashCancelClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SplashActivity.onDismissClick(dialog, which);
   }

   public SplashCancelClickListener(int i) {
   }
}
