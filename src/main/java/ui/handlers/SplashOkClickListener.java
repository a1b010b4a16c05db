package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.SplashActivity;

public final class SplashOkClickListener implements DialogInterface.OnClickListener {
   public SplashOkClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Despite the class name, forwards to the splash cancel handler.
      SplashActivity.onCancelClick(dialog, which);
   }

   public SplashOkClickListener(int i) {
   }
}
