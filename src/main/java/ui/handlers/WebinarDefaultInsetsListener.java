/*
 * Passes each inset dispatch for a view to WebinarJoinActivity.handleInsets. It then returns the
 * same insets object it received, not a modified copy. The int constructor ignores its argument.
 */
package ui.handlers;

import android.view.View;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import x8.OnApplyWindowInsetsListener;
import x8.WindowInsetsCompat;

public final class WebinarDefaultInsetsListener implements OnApplyWindowInsetsListener {
   public WebinarDefaultInsetsListener() {
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      WebinarJoinActivity.handleInsets(view, insets);
      return insets;
   }

   public WebinarDefaultInsetsListener(int i) {
   }
}
