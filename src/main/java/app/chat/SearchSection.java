/*
 * One section of search results, identified by an int type. It carries results either as a
 * SearchItem list or as a database Cursor, plus two flags for a view-more control.
 */
package app.chat;

import android.database.Cursor;

import java.util.ArrayList;

import app.search2.SearchItem;

public class SearchSection {

    public boolean viewMoreVisible = false;
    public boolean viewMoreClicked = false;

    public int type;
    public ArrayList<SearchItem> searchList = new ArrayList<>();
    /**
     * Starts null. setCursor replaces the reference without closing the earlier cursor, so that
     * cursor is left for its opener to close.
     */
    public Cursor cursor = null;

    public SearchSection(int type) {
        this.type = type;
    }
    public void  setCursor(Cursor cursor){
        this.cursor = cursor;
    }
    public void setSearchList(ArrayList<SearchItem> global_search_list) {
        // Stores the caller's list itself, not a copy, so later changes made to that list show
        // through getSearchList.
        this.searchList = global_search_list;
    }
    public Cursor getCursor() {
        return cursor;
    }

    public ArrayList<SearchItem> getSearchList() {
        return searchList;
    }

    public int getType() {
        return type;
    }

    public boolean isViewMoreClicked() {
        return viewMoreClicked;
    }

    public boolean isViewMoreVisible() {
        return viewMoreVisible;
    }

    public void setViewMoreClicked(boolean viewMoreClicked) {
        this.viewMoreClicked = viewMoreClicked;
    }

    public void setViewMoreVisible(boolean viewMoreVisible) {
        this.viewMoreVisible = viewMoreVisible;
    }
}
