/*
 * Forwards each dialog click, with the dialog and button index unchanged, to
 * SplashActivity.onDismissClick. The int constructor ignores its argument.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SplashActivity;

public final class SplashDismissClickListener implements DialogInterface.OnClickListener {
   public SplashDismissClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SplashActivity.onDismissClick(dialog, which);
   }

   public SplashDismissClickListener(int i) {
   }
}
