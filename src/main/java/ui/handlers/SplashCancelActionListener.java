/*
 * Forwards each dialog click, with the dialog and button index unchanged, to
 * SplashActivity.onCancelClick. The int constructor ignores its argument.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SplashActivity;

public final class SplashCancelActionListener implements DialogInterface.OnClickListener {
   public SplashCancelActionListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SplashActivity.onCancelClick(dialog, which);
   }

   public SplashCancelActionListener(int i) {
   }
}
