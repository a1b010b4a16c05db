/*
 * Keeps a bottom sheet and its action list in step with a search menu item. Expanding opens the
 * search view, locks the sheet, turns off nested scrolling of the list and focuses the search.
 * About 50 ms later SearchReopenRunnable applies the toolbar theme. Collapsing iconifies the
 * search view and undoes the lock and the scrolling change.
 */
package app.chat.attach;

import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;

import com.zoho.chat.chatview.util.LocakableBottomSheetBehaviour;

public class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final SearchView searchView;
    public final LocakableBottomSheetBehaviour sheetBehavior;
    public final RecyclerView actionsRecycler;
    public final CliqUser cliqUser;
    public final Toolbar actionsToolbar;

    public SearchExpandListener(SearchView searchView, LocakableBottomSheetBehaviour sheetBehavior, RecyclerView actionsRecycler, CliqUser cliqUser, Toolbar actionsToolbar) {
        this.searchView = searchView;
        this.sheetBehavior = sheetBehavior;
        this.actionsRecycler = actionsRecycler;
        this.cliqUser = cliqUser;
        this.actionsToolbar = actionsToolbar;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        searchView.setIconified(true);
        sheetBehavior.setLocked(false);
        actionsRecycler.setNestedScrollingEnabled(true);
        // Returning true lets the item collapse; the collapse path does not reapply the toolbar
        // theme.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        searchView.setIconified(false);
        sheetBehavior.setLocked(true);
        actionsRecycler.setNestedScrollingEnabled(false);
        searchView.requestFocus();
        // Refreshes the toolbar shortly after the search view expands.
        new Handler().postDelayed(new SearchReopenRunnable(this), 50);
        // Returning true lets the item expand.
        return true;
    }
}
