/*
 * Switches the long-press action sheet between browsing and searching. When the toolbar's search
 * item expands, it opens the SearchView, locks the sheet, turns off the list's nested scrolling,
 * and reapplies the toolbar theme 50 ms later through ToolbarRefreshTask. Collapsing closes the
 * field and restores the lock state and scrolling.
 */
package com.zoho.chat.chatview.ui;

import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.chatview.util.LocakableBottomSheetBehaviour;

import app.analytics.Analytics;

public class SearchExpandListener implements MenuItem.OnActionExpandListener {

    public final MessageActionMenu menu;
    public final SearchView searchView;
    public final LocakableBottomSheetBehaviour behavior;
    public final RecyclerView recycler;
    public final Toolbar toolbar;

    public SearchExpandListener(MessageActionMenu menu, SearchView searchView, LocakableBottomSheetBehaviour behavior, RecyclerView recycler, Toolbar toolbar) {
        this.menu = menu;
        this.searchView = searchView;
        this.behavior = behavior;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        Analytics.trackEvent(menu.cliqUser, "Long tap", "Search", "Home");
        searchView.setIconified(true);
        behavior.setLocked(false);
        recycler.setNestedScrollingEnabled(true);
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        Analytics.trackEvent(menu.cliqUser, "Chat window", "Long tap", "Search");
        searchView.setIconified(false);
        behavior.setLocked(true);
        recycler.setNestedScrollingEnabled(false);
        searchView.requestFocus();
        new Handler().postDelayed(new ToolbarRefreshTask(this), 50);
        return true;
    }
}
