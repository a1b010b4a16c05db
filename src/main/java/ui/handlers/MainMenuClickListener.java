/*
 * Hands each popup menu click, together with the held activity, to MainActivity.onMenuItemClick.
 * It always returns true, so every item is reported as handled.
 */
package ui.handlers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zoho.meeting.view.activity.MainActivity;

public final class MainMenuClickListener implements PopupMenu.OnMenuItemClickListener {
   public final MainActivity activity;

   public MainMenuClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      MainActivity.onMenuItemClick(this.activity, item);
      return true;
   }
}
