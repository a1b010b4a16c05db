package ui.handlers;

import android.content.DialogInterface;

import com.zoho.meeting.view.activity.MainActivity;

public final class MainIgnoreClickListener implements DialogInterface.OnClickListener {
   public MainIgnoreClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Forwards the ignore click to MainActivity.
      MainActivity.onIgnoreDialog(dialog, which);
   }

   public MainIgnoreClickListener(int i) {
   }
}
