/*
 * Routes inset dispatch for a view to handleActivityInsets on the WebinarJoinActivity passed at
 * construction. It then returns the WindowInsetsCompat it received rather than a consumed copy. It
 * holds a strong reference to that activity.
 */
package ui.handlers;

import android.view.View;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WebinarInsetsListener implements OnApplyWindowInsetsListener {
   public final WebinarJoinActivity activity;

   public WebinarInsetsListener(WebinarJoinActivity activity) {
      this.activity = activity;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
      this.activity.handleActivityInsets(view, windowInsetsCompat);
      return windowInsetsCompat;
   }
}
