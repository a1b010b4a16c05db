/*
 * Popup menu listener bound to one WebinarJoinActivity and one PopupMenu, both set at construction
 * and never changed; each click forwards them with the tapped item to
 * WebinarJoinActivity.onPopupMenuItemClick.
 */
package ui.handlers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

public final class WebinarJoinMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final WebinarJoinActivity activity;
    public final PopupMenu popupMenu;

    public WebinarJoinMenuListener(WebinarJoinActivity activity, PopupMenu popupMenu) {
        this.activity = activity;
        this.popupMenu = popupMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        WebinarJoinActivity.onPopupMenuItemClick(this.activity, this.popupMenu, menuItem);
        // Returning true reports every item click as consumed, so PopupMenu does no further
        // handling of it.
        return true;
    }
}
