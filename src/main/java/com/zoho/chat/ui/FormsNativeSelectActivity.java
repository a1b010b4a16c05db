/*
 * Lets the user pick one or more users, chats, channels or org groups from local search results
 * and returns the choice to the calling screen as a result intent. onCreate reads the request from
 * intent extras, where dataSourceType decides which result kinds are searched, builds the search
 * toolbar, and then setupList creates the adapter and runs a first search. Each query change
 * cancels running tasks and starts a SearchTask, which reads local cursors in the background and,
 * when few rows come back, posts delayed messages to handlers that start remote lookups. Replies
 * to those lookups arrive as "search" local broadcasts, which re-run the search once no scope is
 * left in selectedScopes. Choices live in selectedItems, keyed by id and mirrored as chips in
 * chipContainer, and returnSelection packs them into the result.
 */
package com.zoho.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import app.account.CliqUser;
import chat.adapters.SearchResultsAdapter;
import app.analytics.Analytics;
import app.chat.ui.BaseActivity;
import app.chat.ui.RoundedBitmapDrawable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zoho.chat.R;
import com.zoho.chat.provider.ChatDbWriter;
import app.chat.SearchSection;
import app.chat.ThemeColors;
import app.device3.ScreenUtils;
import app.route.JsonParser2;
import app.search2.ChatItem;
import app.search2.NoOpClickListener;
import app.search2.OrgChannelItem;
import app.search2.OrgGroup;
import app.search2.ResultType;
import app.search2.SearchCursor;
import app.search2.SearchHelper;
import app.search2.SearchItem;
import app.search2.UserItem;
import app.chat.sync.ChatUtils;
import app.chat.sync.ContactViewFactory;
import app.chat.sync.UserListLoader;
import app.chat.sync.UserSessionStore;

public class FormsNativeSelectActivity extends BaseActivity {

    /**
     * Session read in onCreate; it is passed to every query, theme lookup and analytics call, so
     * it must be set before any of them run.
     */
    public CliqUser account;
    /**
     * multiSelect comes from the "isNativeSelectMultiple" extra: when false, a single click
     * returns at once. onChange is only echoed back to the caller as "isOnChange".
     */
    public boolean multiSelect = false, onChange = false;
    public SearchResultsAdapter adapter;
    public RecyclerView recyclerView;
    public String title;
    public String keyName;
    public String dataSource;
    /**
     * Replaced from the "filter" extra when present. Only String entries are read: "colleagues"
     * and "contacts" (case-insensitive) for users, and "organization", "team", "private" and
     * "external" for channels; other entries are ignored.
     */
    public ArrayList filters = new ArrayList();

    /**
     * Chooses the searched kinds in SearchTask: 1 users only, 2 chats and channels (channel ids
     * from getChid), 3 channels only (ids from getOcid), 4 org groups only. Any other value
     * searches nothing, but the adapter still gets four null cursors.
     */
    public int dataSourceType;
    /**
     * Both are echoed back or checked later. maxSelections stays -1, meaning no limit, unless the
     * "max_selections" extra is present.
     */
    public int textViewIndex = -1;
    public int maxSelections = -1;
    public Menu menu;
    public Toolbar mainToolbar;
    public Toolbar searchToolbar;
    public MenuItem searchItem;
    public ActionBar actionBar;
    public LinearLayout emptyView;
    public LinearLayout containerLayout;
    public CardView chipCard;
    public LinearLayout chipContainer;
    public ImageButton doneButton;

    /**
     * Preselection lists read from extras in onCreate. returnSelection builds its own local lists
     * of the same names rather than filling these.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    public ArrayList<String> selectedTitles = new ArrayList<>();
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Current selection keyed by item id, so a second put for the same id replaces the entry
     * instead of adding one. Being a HashMap, its iteration order, and so the order of the
     * returned lists, is not the order of selection.
     */
    public HashMap<String, SelectedItem> selectedItems = new HashMap<>();
    /**
     * Set just before returnSelection runs from the done button, so later taps on it do nothing.
     */
    public boolean busy = false;
    /**
     * Created in setupHandlers on the thread that runs onCreate; each one acts on messages with
     * what == 1.
     */
    public Handler contactHandler, chatHandler, channelHandler, searchHandler;
    public ItemClickListener itemListener;
    public Handler uiHandler = new Handler();
    /**
     * Used as a set (key and value are the same scope) of remote lookups still pending. An empty
     * table gates the empty-state view, stopping the spinner and the broadcast-driven re-search.
     */
    public Hashtable<SearchScope,SearchScope> selectedScopes = new Hashtable<>();
    /**
     * One running task per scope: executeTask replaces the entry for a tag, and cancelSearchTasks
     * cancels and drops every entry.
     */
    public Hashtable<SearchScope, AsyncTask> scopeTasks = new Hashtable<>();
    public SearchHelper searchHelper = SearchHelper.getInstance();
    /**
     * Placeholder that is never executed; the first startSearch cancels it and creates a real
     * task.
     */
    public SearchTask searchTask = new SearchTask(null);

    public FormsNativeSelectActivity() {
        super(0);
    }

    /**
     * An AsyncTask can run only once, so every search cancels the previous SearchTask and builds a
     * new one. With isINitial the extra "true" argument gives the task two params, which lets it
     * post remote lookups and leaves the task's own isINitial false. A call with only the query
     * sets the task's isINitial true and schedules no lookups.
     */
    private void startSearch(String searchQuery, String zuidList, boolean isINitial) {
        searchTask.cancel(true);
        searchTask = new SearchTask(zuidList);
        if(isINitial) {
            executeTask(SearchScope.SEARCH, searchTask, searchQuery, "true");
        } else {
            executeTask(SearchScope.SEARCH, searchTask, searchQuery);
        }
    }

    /**
     * Runs the local queries off the UI thread and hands one cursor per result kind to the
     * adapter. params[0] is the query; any second param marks a first pass that may start remote
     * lookups.
     */
    public class SearchTask extends AsyncTask<String, Void, Void> {
        public boolean isINitial = false;
        public String query;
        public String zuidList;

        public SearchTask(String zuidList) {
            this.zuidList = zuidList;
        }

        protected Void doInBackground(String... strings) {
            // When strings.length is 1 (a re-search from searchHandler), isINitial becomes true,
            // which makes onPostExecute clear the pending scopes.
            query = strings[0];
            if(strings.length <= 1) {
                isINitial = true;
            }
            // Type 2 sets both searchChannels and searchChat, so chat and channel results share
            // one list.
            boolean searchChannels = dataSourceType == 3 || dataSourceType == 2;
            boolean searchChat = dataSourceType == 2;
            boolean searchContact = dataSourceType == 1;
            boolean searchOrgGroups = dataSourceType == 4;

            // Kinds that are not searched keep a null cursor, and SearchCursor is still built for
            // them below.
            Cursor contactCursor = null, chatCursor = null, channelCursor = null, orgGroupsCursor = null;

            if (searchContact) {
                boolean isContacts = false, isColleagues = false;
                if (filters != null) {
                    // Flags are ORed across entries, so a list holding both "contacts" and
                    // "colleagues" sets both.
                    for (Object item : filters) {
                        if (item instanceof String) {
                            String itemStr = (String) item;
                            isColleagues = isColleagues || itemStr.equalsIgnoreCase("colleagues");
                            isContacts = isContacts || itemStr.equalsIgnoreCase("contacts");
                        }
                    }
                }
                // The projection adds the USER ordinal as a "gstype" column so each row carries
                // its result kind. At most 50 rows are read, and the query is passed both as
                // search text and as name text.
                contactCursor = ChatUtils.queryUsers(account, "*," + ResultType.USER.ordinal() + " as gstype", query, query, null,
                        null, 50, null, isContacts, isColleagues);
                // Only on a first pass with fewer than 5 local rows: 4 rows triggers a lookup, 5
                // do not. removeMessages(1) keeps a single pending request, and the 1000 ms delay
                // debounces typing: if "ab" is queued and "abc" follows within a second, only
                // "abc" reaches contactHandler.
                if (strings.length > 1 && contactCursor != null && contactCursor.getCount() < 5) {
                    setSearchProgress(true);
                    Message newMessage = contactHandler.obtainMessage();
                    newMessage.what = 1;
                    Bundle msgBundle = new Bundle();
                    msgBundle.putString("msg", query);
                    newMessage.setData(msgBundle);
                    contactHandler.removeMessages(1);
                    contactHandler.sendMessageDelayed(newMessage, 1000);

                }
                // zuidList is the JSON string handed over by the "contactsrch" broadcast via
                // searchHandler; it is null on a first pass.
                ArrayList zuidListArrayList = null;
                if (this.zuidList != null) {
                    zuidListArrayList = (ArrayList) JsonParser2.fromJson(this.zuidList);
                }

                // The selection list is applied only while the box text still equals the text the
                // helper holds, so a result for stale text is not applied.
                if (getSearchText().equalsIgnoreCase(searchHelper.getQueryText()) && query != null) {
                    if (zuidListArrayList != null) {
                        adapter.setSelectionList(zuidListArrayList);
                    }

                }
            }

            // Builds an SQL IN list of the contact ZUIDs so that queryChats can leave out rows
            // whose sender is among them. Quotes inside an id are doubled: ids 12 and a'b give
            // ('12','a''b'). An empty cursor leaves the list empty, and queryChats then adds no
            // clause.
            if (searchChat) {
                String zuidQueryPart = "";
                if (contactCursor != null) {
                    while (contactCursor.moveToNext()) {
                        String zuid = contactCursor.getString(contactCursor.getColumnIndex("ZUID"));
                        if (zuid != null) {
                            zuid = zuid.replace("'", "''");
                        }
                        if (zuidQueryPart.isEmpty()) {
                            zuidQueryPart += "'" + zuid + "'";
                        } else {
                            zuidQueryPart += ",'" + zuid + "'";
                        }
                    }
                    if (!zuidQueryPart.isEmpty()) {
                        zuidQueryPart = "(" + zuidQueryPart + ")";
                    }
                    // Rewinds the cursor that the loop read to its end, so the adapter reads it
                    // from the first row.
                    contactCursor.moveToPosition(-1);
                }
                chatCursor = queryChats(query, zuidQueryPart);
                // A lookup is posted only on a first pass with fewer than 5 chat rows and only
                // when stripPrefix returns a non-null query, the same null check chatHandler
                // applies.
                if (chatCursor != null && chatCursor.getCount() < 5 && strings.length > 1) {
                    if (searchHelper.stripPrefix(query) != null) {
                        setSearchProgress(true);
                        Message chatMessage = chatHandler.obtainMessage();
                        chatMessage.what = 1;
                        Bundle msgBundle = new Bundle();
                        msgBundle.putString("msg", query);
                        chatMessage.setData(msgBundle);
                        chatHandler.removeMessages(1);
                        chatHandler.sendMessageDelayed(chatMessage, 1000);
                    }
                }
            }

            if (searchChannels) {
                // Maps each channel filter word to an ItemType code. 0 means no match, so unknown
                // words add nothing, and with no filters an empty list is passed to queryChannels.
                ArrayList<Integer> typeList = new ArrayList<>();
                if (filters != null) {
                    for (Object item : filters) {
                        if (item instanceof String) {
                            String itemStr = (String) item;
                            int selectedItemType = 0;
                            switch (itemStr) {
                                case "organization":
                                    selectedItemType = SelectedItem.ItemType.ORGANIZATION;
                                    break;
                                case "team":
                                    selectedItemType = SelectedItem.ItemType.TEAM;
                                    break;
                                case "private":
                                    selectedItemType = SelectedItem.ItemType.PRIVATE;
                                    break;
                                case "external":
                                    selectedItemType = SelectedItem.ItemType.EXTERNAL;
                                    break;
                            }
                            if (selectedItemType != 0)
                                typeList.add(selectedItemType);
                        }
                    }
                }


                channelCursor = queryChannels(query, typeList);
                // The channel threshold is inclusive: 5 local channels still start a lookup, while
                // 5 contacts or chats do not. The message carries the stripped query rather than
                // the raw one.
                if (channelCursor != null && channelCursor.getCount() <= 5 && strings.length > 1) {
                    setSearchProgress(true);
                    Message channelMessage = channelHandler.obtainMessage();
                    channelMessage.what = 1;
                    Bundle msgBundle = new Bundle();
                    msgBundle.putString("msg", searchHelper.stripPrefix(query));
                    channelMessage.setData(msgBundle);
                    channelHandler.removeMessages(1);
                    channelHandler.sendMessageDelayed(channelMessage, 1000);
                }
            }

            // Org groups have no remote lookup; only the local table is read.
            if (searchOrgGroups) {
                orgGroupsCursor = queryOrgGroups(query);
            }

            // Always four cursors in the order USER, CHAT, CHANNEL, ORG_GROUPS, the same order as
            // the sections built in setupList.
            ArrayList<SearchCursor> cursors = new ArrayList<>();

            cursors.add(new SearchCursor(ResultType.USER.ordinal(), contactCursor, false));
            cursors.add(new SearchCursor(ResultType.CHAT.ordinal(), chatCursor, false));
            cursors.add(new SearchCursor(ResultType.CHANNEL.ordinal(), channelCursor, false));
            cursors.add(new SearchCursor(ResultType.ORG_GROUPS.ordinal(), orgGroupsCursor, false));

            adapter.updateCursorData(cursors);

            return null;
        }

        /**
         * Runs on the UI thread. For a re-search (isINitial true) whose query is null, or contains
         * the helper's current text, or when the helper text is null, all remote scopes are
         * dropped, since their results have been merged.
         */
        protected void onPostExecute(Void result) {
            if ((query == null || searchHelper == null || searchHelper.getQueryText() == null || query.contains(searchHelper.getQueryText())) && isINitial) {
                selectedScopes.remove(SearchScope.Contact);
                selectedScopes.remove(SearchScope.Chat);
                selectedScopes.remove(SearchScope.Channel);
                selectedScopes.remove(SearchScope.OrgGroup);
            }

            // The empty state is refreshed only after a re-search with nothing pending; first
            // passes leave it to later tasks.
            if (isINitial && selectedScopes.size() == 0) {
                updateEmptyState();
            }
        }

    }

    /**
     * Called on every keystroke and submit, and once from setupList. Cancelling all scope tasks
     * first keeps an older query from overwriting newer results.
     */
    public final void restartSearch() {
        String query = getSearchText();
        cancelSearchTasks();
        applyQuery(query);
    }
    /**
     * The helper and adapter get the raw text, while the query sent to SQL has single quotes
     * doubled: "it's" becomes "it''s". A blank query drops pending scopes but still runs a search
     * with lookups enabled.
     */
    private void applyQuery(String query) {
        searchHelper.setQueryText(query);
        adapter.setSearchQuery(query);
        boolean queryIsBlank = (query == null || query.trim().isEmpty());
        if (!queryIsBlank) {
            query = query.replace("'", "''");
        } else {
            clearScopes();
        }
        startSearch(query, null, true);
    }
    private void clearScopes() {
        this.selectedScopes.clear();
    }
    /**
     * Handles "search" local broadcasts, acting only while the search toolbar is visible.
     * "message" names the lookup that finished and "msg" the query it ran. Example: Contact and
     * Chat pending; "chatsrch" arrives and Contact is still pending, so nothing runs;
     * "contactsrch" then empties the set and a re-search is sent.
     */
    public final BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            try
            {
                if (searchToolbar.getVisibility() == View.VISIBLE) {
                    if (data != null && data.containsKey("message")) {

                        String newQuery = data.getString("msg");
                        String action = data.getString("message");
                        String zuidList=null;

                        // The scope is cleared even when the broadcast query differs from the
                        // current text, so a late reply still stops waiting.
                        if (action.equalsIgnoreCase("chatsrch")) {
                            selectedScopes.remove(SearchScope.Chat);
                        } else if (action.equalsIgnoreCase("channelsrch")) {
                            selectedScopes.remove(SearchScope.Channel);
                        } else if (action.equalsIgnoreCase("contactsrch")) {
                            try {
                                // The zuid list is kept only when the reply's query matches the
                                // current box text, case-insensitively.
                                if(newQuery!=null && newQuery.equalsIgnoreCase(getSearchText())) {
                                    zuidList = data.getString("zuidlist");
                                }
                            }
                            catch(Exception e) {
                                Log.getStackTraceString(e);
                            }
                            selectedScopes.remove(SearchScope.Contact);
                        }
                        else if(action.equalsIgnoreCase("orggroupsrch"))
                        {
                            selectedScopes.remove(SearchScope.OrgGroup);
                        }
                        Message message = searchHandler.obtainMessage();
                        message.what = 1;
                        Bundle msgBundle = new Bundle();
                        // Carries the raw box text; searchHandler doubles its quotes before
                        // searching.
                        msgBundle.putString(KEY_SEARCH, getSearchText());
                        if(zuidList!=null) {
                            msgBundle.putString("zuidlist",zuidList);
                        }
                        message.setData(msgBundle);
                        // A queued re-search is dropped even when this broadcast sends none, so a
                        // stale one never runs.
                        searchHandler.removeMessages(1);

                        if(newQuery!=null&&newQuery.equalsIgnoreCase(getSearchText())&&selectedScopes.isEmpty()) {
                            searchHandler.sendMessage(message);
                        }
                    }
                }
            }
            catch(Exception e)
            {
                Log.getStackTraceString(e);
            }
        }
    };

    /**
     * Reused here to apply theme colors to the toolbars, status bar and search icon; onCreate
     * calls it with false. In a dark theme the arrow drawable is used untinted, otherwise it is
     * tinted with the primary color. needRestart recreates the activity, and any failure is only
     * logged.
     */
    @Override
    public void setSwipeBackEnabled(boolean needRestart) {
        try {
            mainToolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(account)));
            getWindow().setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(account)));
            SearchView search = (SearchView) searchItem.getActionView();
            ImageView image = (ImageView) search.findViewById(R.id.search_mag_icon);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_search_arrow);
            if (ThemeColors.isDarkThemeActive(account)) {
                image.setImageDrawable(drawable);
            } else {
                chat.ChatUtils.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(account)));
                image.setImageDrawable(drawable);
            }
            ChatUtils.styleActivityToolbar(account, this, searchToolbar);
            if (needRestart) {
                this.recreate();
            }
        } catch(Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * SEARCH keys the SearchTask in scopeTasks; the other values mark pending remote lookups in
     * selectedScopes.
     */
    public static enum SearchScope {
        Contact, Chat, Channel, Bot, OrgGroup, SEARCH;

    }
    /**
     * One chosen entry. position is the adapter row at selection time, used to refresh that row on
     * removal, and type holds an ItemType code.
     */
    public static class SelectedItem {
        public String id;
        public int type;
        public String title;
        public int position;

        /**
         * The two shorter constructors leave title null or position 0; preselected items without
         * positions get 0.
         */
        public SelectedItem(String id, int type) {
            this.id = id;
            this.type = type;
        }

        public SelectedItem(String id, int type, String title) {
            this.id = id;
            this.type = type;
            this.title = title;
        }

        public SelectedItem(String id, int type, String title, int postion) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.position = postion;
        }

        public String getId() {
            return id;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * Codes 1 to 4, which chip removal checks. Clicks store users as ORGANIZATION, channels as
         * PRIVATE in multi-select and TEAM in single select, chats as TEAM and org groups as
         * EXTERNAL; preselected items take dataSourceType as their type.
         */
        public class ItemType {
            public static final int ORGANIZATION = 1;
            public static final int TEAM = 2;
            public static final int PRIVATE = 3;
            public static final int EXTERNAL = 4;
        }
    }

    /**
     * Callers must update selectedItems first, since the title and card visibility are computed
     * from its size: after a third entry is added the title shows the count 3, and at 0 it falls
     * back to the source title. With isRemove the chip tagged with id is removed and the bitmap is
     * ignored. Otherwise a new chip is built and tagged with id, title and position.
     */
    public void toggleChip(final String id, String title, final boolean isRemove, Bitmap bitmap,
                            final int postion) {

        if (selectedItems.size() == 0) {
            actionBar.setTitle(this.title);
        } else {
            actionBar.setTitle(getResources().getString(R.string.zms_select_title, selectedItems.size()));
        }
        try {
            if (chipCard.getVisibility() == View.VISIBLE && selectedItems.size() == 0) {
                chipCard.setVisibility(View.GONE);
            } else if (chipCard.getVisibility() == View.GONE && selectedItems.size() > 0) {
                chipCard.setVisibility(View.VISIBLE);
            }

            // findViewWithTag matches tags with equals, so the chip is found by id string.
            if (isRemove) {
                View chip = (View) chipContainer.findViewWithTag(id);
                chipContainer.removeView(chip);
                return;
            }
            FrameLayout avatarLayout = ContactViewFactory.createContactViewWithBitmap(account, this, id, title, true,
                    bitmap);
            avatarLayout.setTag(id);
            avatarLayout.setTag(R.id.title, title);
            avatarLayout.setTag(R.id.position, postion);
            avatarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chip click: the chip goes, the entry is dropped only for types 1 to 4, the
                    // row at the tagged position is redrawn, and toggleChip with isRemove
                    // refreshes the title and card for the new size.
                    if (id != null) {
                        View chip = (View) chipContainer.findViewWithTag(id);
                        chipContainer.removeView(chip);
                        SelectedItem item = selectedItems.get(id);
                        if (item != null) {
                            if (item.getType() == SelectedItem.ItemType.ORGANIZATION) {
                                selectedItems.remove(id);
                                adapter.notifyItemChanged((int) view.getTag(R.id.position));
                            } else if (item.getType() == SelectedItem.ItemType.PRIVATE) {
                                selectedItems.remove(id);
                                adapter.notifyItemChanged((int) view.getTag(R.id.position));
                            } else if (item.getType() == SelectedItem.ItemType.EXTERNAL) {
                                selectedItems.remove(id);
                                adapter.notifyItemChanged((int) view.getTag(R.id.position));
                            } else if (item.getType() == SelectedItem.ItemType.TEAM) {
                                selectedItems.remove(id);
                                adapter.notifyItemChanged((int) view.getTag(R.id.position));
                            }
                        }
                        toggleChip(id, String.valueOf(view.getTag(R.id.title)), true, null,
                                (int) view.getTag(R.id.position));
                    }
                }
            });
            RelativeLayout childLayout = (RelativeLayout) avatarLayout.getChildAt(0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childLayout.getLayoutParams();
            // The layout params are changed in place before addView, so the 10 dp left margin
            // applies at the next layout.
            params.leftMargin = ChatUtils.dpToPx(10);
            chipContainer.addView(avatarLayout);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * The empty view shows only when the adapter has no items and no sections and no remote lookup
     * is pending. Otherwise the list shows, and the spinner is stopped only when nothing is
     * pending.
     */
    public void updateEmptyState() {
        if (this.adapter != null && this.adapter.getItemCount() == 0 && this.adapter.getSectionCount() == 0 && this.selectedScopes.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            setSearchProgress(false);
        } else {
            if (selectedScopes.isEmpty()) {
                setSearchProgress(false);
            }
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Circular reveal centred vertically at x = adjusted width. With animOriginFromRight n, the
     * width loses d*n - d/2 for a dimension d: width 1080, d 96, n 1 gives 1080 - 48 = 1032.
     * isOverFlow subtracts a second dimension. isSearchBar grows from radius 0 and shows the bar
     * first; otherwise the bar shrinks to 0 and becomes INVISIBLE when the 220 ms animation ends.
     */
    public void revealSearchBar(int id, int animOriginFromRight, boolean isOverFlow, boolean isSearchBar) {
        final View searchBar = findViewById(id);
        int searchBarWidth = searchBar.getWidth();
        if (animOriginFromRight > 0) {
            searchBarWidth -= (getResources().getDimensionPixelSize(p.a_2.e_2.o) * animOriginFromRight)
                    - (getResources().getDimensionPixelSize(p.a_2.e_2.o) / 2);
        }
        if (isOverFlow) {
            searchBarWidth -= getResources().getDimensionPixelSize(p.a_2.e_2.p);
        }
        Animator anim;
        if (isSearchBar)
            anim = ViewAnimationUtils.createCircularReveal(searchBar, searchBarWidth, searchBar.getHeight() / 2, 0,
                    searchBarWidth);
        else
            anim = ViewAnimationUtils.createCircularReveal(searchBar, searchBarWidth, searchBar.getHeight() / 2,
                    searchBarWidth, 0);
        anim.setDuration(220);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isSearchBar) {
                    super.onAnimationEnd(animation);
                    searchBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        if (isSearchBar) {
            searchBar.setVisibility(View.VISIBLE);
        }
        anim.start();
    }

    /**
     * Cancels each unfinished task with interruption and then empties the map, so restartSearch
     * starts from no running tasks. Errors are only logged.
     */
    public void cancelSearchTasks() {
        try {
            for (Map.Entry<SearchScope, AsyncTask> entry : scopeTasks.entrySet()) {
                AsyncTask task = entry.getValue();
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
            scopeTasks.clear();
        }
        catch(Exception e)
        {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Bundle key shared by searchReceiver, which writes the current text, and searchHandler, which
     * reads it.
     */
    private final static String KEY_SEARCH = "search";

    /**
     * Builds parallel lists from selectedItems, so index i of ids, titles and positions describe
     * one item. The joined title starts from "" and prefixes every entry, so titles A and B give
     * ", A, B". The result goes back as RESULT_OK with the request's textViewindex, keyname,
     * data_source and isOnChange, and the activity finishes.
     */
    public final void returnSelection() {
        ArrayList<String> selectedIds = new ArrayList<>();
        ArrayList<Integer> selectedPositions = new ArrayList<>();
        ArrayList<String> selectedTitles = new ArrayList<>();
        String title = "";

        for (Map.Entry<String, SelectedItem> entry : selectedItems.entrySet()) {
            String key = entry.getKey();
            selectedIds.add(key);
            SelectedItem item = entry.getValue();
            selectedTitles.add(item.getTitle());
            title = title + ", " + item.getTitle();
            selectedPositions.add(item.getPosition());
        }
        ChatUtils.hideKeyboard(this);
        Intent intent = new Intent();
        intent.putExtra("selectedids", selectedIds);
        intent.putExtra("selectedtitles", selectedTitles);
        intent.putExtra("selectedtitle", title);
        intent.putExtra("selected_positions", selectedPositions);
        intent.putExtra("textViewindex", textViewIndex);
        intent.putExtra("keyname", keyName);
        intent.putExtra("data_source", dataSource);
        intent.putExtra("isOnChange", onChange);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Cancels any earlier unfinished task stored under the same tag, records the new one, and
     * starts it with params; callers must pass a fresh task, because an AsyncTask cannot be
     * executed twice.
     */
    public void executeTask(SearchScope tag, AsyncTask task, String... params) {
        if (scopeTasks.containsKey(tag)) {
            AsyncTask task1 = scopeTasks.get(tag);
            if (!task1.isCancelled()) {
                task1.cancel(true);
                scopeTasks.remove(task1);
            }
        }
        scopeTasks.put(tag, task);
        task.execute(params);
    }

    /**
     * Expands and styles the search view, reveals the search bar from the right, and forces the
     * soft keyboard open; any failure is only logged.
     */
    public void expandSearch() {
        try {
            searchItem.expandActionView();
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setMaxWidth(ScreenUtils.getScreenWidth());
            ChatUtils.styleSearchView(account, searchView);
            EditText searchEditText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEditText.setTextColor(ChatUtils.getThemeColor(this, R.color.UIColor17));
            View searchplate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
            searchplate.setBackgroundColor(ChatUtils.getThemeColor(this, R.color.white_blue));
            revealSearchBar(R.id.lay_search, 1, false, true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        catch(Exception e)
        {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Collects the ids of ChatItem rows into a quoted, parenthesised SQL list with inner quotes
     * doubled: ids x and y'z give ('x','y''z'). Null ids are skipped, no chats give "", and an
     * exception returns whatever was built so far.
     */
    public String buildIdList() {
        String list = "";
        try {
            int itemCount = adapter.getItemCount();
            for(int i =0;i<itemCount;i++) {
                SearchItem item = adapter.getItemAt(i);
                if(item instanceof ChatItem) {
                    ChatItem chatItem = (ChatItem) item;
                    String chatId = chatItem.getChatId();
                    if (chatId != null) {
                        chatId = chatId.replace("'", "''");
                    }
                    if (list.trim().length() == 0) {
                        if (chatId != null)
                            list = "'" + chatId + "'";
                    } else {
                        if (chatId != null)
                            list = list + ",'" + chatId + "'";
                    }
                }
            }
            if (list.trim().length() > 0) {
                list = "(" + list + ")";
            }
        }
        catch(Exception e) {
            Log.getStackTraceString(e);
        }
        return list;
    }

    /**
     * Reads the text from the search toolbar's menu item; any failure, such as the menu not yet
     * existing, returns null.
     */
    public String getSearchText() {
        try {
            SearchView searchView = ((SearchView) menu.findItem(R.id.search).getActionView());
            EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            return editText.getText().toString();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * Both branches post to the UI thread, so it may be called from any thread. On finish the
     * search icon reappears only while the progress bar is hidden; otherwise the icon is hidden.
     */
    public void setSearchLoading(boolean isFinish) {
        try {
            SearchView sv = (SearchView) searchItem.getActionView();

            final ProgressBar progressBar = (ProgressBar) sv.findViewById(R.id.search_progress_bar);
            final ImageView advSearch = (ImageView) sv.findViewById(R.id.search_mag_icon);

            if (isFinish) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar.getVisibility() != View.VISIBLE) {
                            advSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        advSearch.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
    /**
     * Must run before setupList: the first search is a first pass and may post to these handlers.
     */
    private void setupHandlers() {

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackClick(account, "Native select", "Done");

                // Done works only when not busy and at least one item is chosen. With
                // maxSelections 3 and 4 chosen, a toast shows and the screen stays; -1 skips the
                // check.
                if (!busy && selectedItems.size() > 0) {
                    if (selectedItems.size() > maxSelections && maxSelections != -1) {
                        Toast.makeText(FormsNativeSelectActivity.this, getResources().getString(R.string.native_select_limit_message,
                                maxSelections), Toast.LENGTH_LONG).show();
                        return;
                    }
                    busy = true;
                    returnSelection();
                }
            }
        });

        // Each fallback handler strips the query again, returns early on null, marks its scope
        // pending, and then starts its remote call. The scope is cleared when the matching
        // broadcast arrives.
        contactHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();

                String query = data.getString("msg");
                query = SearchHelper.getInstance().stripPrefix(query);
                if (query != null) {
                    if (!selectedScopes.containsKey(SearchScope.Contact)) {
                        selectedScopes.put(SearchScope.Contact, SearchScope.Contact);
                    }
                    UserListLoader userListLoader = new UserListLoader();
                    userListLoader.searchUsers(account, null, query, null);
                }
            }
        };
        chatHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();

                String query = data.getString("msg");
                query = SearchHelper.getInstance().stripPrefix(query);
                if (query != null) {
                    if (!selectedScopes.containsKey(SearchScope.Chat)) {
                        selectedScopes.put(SearchScope.Chat, SearchScope.Chat);
                    }
                    ChatUtils.openChat(account, query);
                }
            }
        };
        channelHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();

                String query = data.getString("msg");
                query = SearchHelper.getInstance().stripPrefix(query);
                if (query != null) {
                    if (!selectedScopes.containsKey(SearchScope.Channel)) {
                        selectedScopes.put(SearchScope.Channel, SearchScope.Channel);
                    }
                    ChatUtils.openChannel(account, query);
                }
            }
        };

        // Re-search after a remote reply: quotes are doubled, the optional zuid list is forwarded,
        // and startSearch runs with isINitial false. The task then gets one param, so it posts no
        // new lookups, which keeps replies from starting further rounds.
        searchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();

                String searchQuery = data.getString(KEY_SEARCH);
                if (searchQuery != null) {
                    searchQuery = searchQuery.replace("'", "''");
                }
                String zuidList=null;
                if(data.containsKey("zuidlist"))
                {
                    zuidList=data.getString("zuidlist");
                }
                try {
                    startSearch(searchQuery, zuidList, false);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        };
    }
    /**
     * The four sections must match the cursor order in SearchTask. The adapter gets the shared
     * selectedItems map and itemListener, so itemListener must be built before this runs.
     * restartSearch at the end runs the first search and needs the menu from setupToolbar.
     */
    private void setupList() {
        setSearchLoading(false);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<SearchSection> sectionList = new ArrayList<>();
        sectionList.add(new SearchSection(ResultType.USER.ordinal()));
        sectionList.add(new SearchSection(ResultType.CHAT.ordinal()));
        sectionList.add(new SearchSection(ResultType.CHANNEL.ordinal()));
        sectionList.add(new SearchSection(ResultType.ORG_GROUPS.ordinal()));

        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, 0));
        adapter = new SearchResultsAdapter(account, this, sectionList, itemListener);
        adapter.setFormSelection(multiSelect, selectedItems, true, dataSourceType);
        recyclerView.setAdapter(adapter);
        restartSearch();
    }
    /**
     * Replaces the stock magnifier with an inflated layout holding a progress bar and an icon
     * under the same id, which setSearchProgress and setSearchLoading look up later. Tapping the
     * spinner stops it, and tapping the icon clears the query. Every text change and submit calls
     * restartSearch.
     */
    public void setupSearchView() {
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSubmitButtonEnabled(false);
        LinearLayout search_plate = (LinearLayout) searchView.findViewById(androidx.appcompat.R.id.search_plate);
        ImageView icon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        search_plate.removeView(icon);
        View customView = View.inflate(this, R.layout.search_progress_mag_icon, null);
        search_plate.addView(customView);

        final ProgressBar progressBar = (ProgressBar) searchView.findViewById(R.id.search_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(account)), PorterDuff.Mode.MULTIPLY);
        final ImageView advSearch = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        advSearch.setImageResource(R.drawable.zuex_ic_search_block);
        advSearch.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(account))));
        progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSearchProgress(false);
            }
        });
        advSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing true submits the empty query, so the listener below restarts the search
                // with blank text.
                searchView.setQuery("", true);
            }
        });
        searchView.setMaxWidth(ScreenUtils.getScreenWidth());
        EditText edittext = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        edittext.setHint(getResources().getString(R.string.KEY_HINTSEARCH));
        edittext.setTextColor(ChatUtils.getThemeColor(this, R.color.UIColor17));
        edittext.setHintTextColor(ChatUtils.getThemeColor(this, R.color.UIColor22));
        ChatUtils.setCursorColor(edittext, Color.parseColor(ThemeColors.getPrimaryColorHex(account)));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                restartSearch();
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                restartSearch();
                return true;
            }
        });
    }

    /**
     * Used by chips restored in onCreate, which have no position tag, so the row to refresh comes
     * from the entry's stored position.
     */
    public final void removeChip(String id, View view) {
        if (id != null) {
            View chip = (View) chipContainer.findViewWithTag(id);
            chipContainer.removeView(chip);
            SelectedItem item = selectedItems.get(id);
            if (item != null) {
                if (item.getType() == SelectedItem.ItemType.ORGANIZATION) {
                    selectedItems.remove(id);
                    adapter.notifyItemChanged(item.position);
                } else if (item.getType() == SelectedItem.ItemType.PRIVATE) {
                    selectedItems.remove(id);
                    adapter.notifyItemChanged(item.position);
                } else if (item.getType() == SelectedItem.ItemType.EXTERNAL) {
                    selectedItems.remove(id);
                    adapter.notifyItemChanged(item.position);
                } else if (item.getType() == SelectedItem.ItemType.TEAM) {
                    selectedItems.remove(id);
                    adapter.notifyItemChanged(item.position);
                }
            }
            toggleChip(id, item.getTitle(), true, null, item.getPosition());
        }
    }

    /**
     * While the search bar is shown, back only hides it with the reverse reveal; otherwise the
     * close is tracked and the activity leaves.
     */
    @Override
    public void onBackPressed() {
        if (searchToolbar.getVisibility() == View.VISIBLE) {
            revealSearchBar(R.id.lay_search, 1, true, false);
        } else {
            Analytics.trackEvent(account, "Native select", "Close window", "Back");
            super.onBackPressed();
        }
    }

    /**
     * The layout and views are bound before setupToolbar, which must come before setupHandlers and
     * setupList. The intent extras must be non-null, and "data_source" must hold at least one
     * character, since its first letter is upper-cased.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_selection_activity);
        account = UserSessionStore.getCurrentSessionFor(this);
        mainToolbar = (Toolbar) findViewById(R.id.toolbar_layout);
        emptyView = (LinearLayout) findViewById(R.id.no_search_results);
        setSupportActionBar(mainToolbar);
        ChatUtils.styleMainToolbar(account, mainToolbar);
        setupToolbar();
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.lv_expandable);
        recyclerView.setItemAnimator(null);
        chipCard = (CardView) findViewById(R.id.multi_select_view);
        chipCard.setVisibility(View.GONE);
        chipContainer = (LinearLayout) findViewById(R.id.multi_select_items);
        doneButton = (ImageButton) findViewById(R.id.send_button);
        doneButton.getBackground().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(account)), PorterDuff.Mode.SRC_ATOP);

        itemListener = new ItemClickListener();
        Bundle bundle = this.getIntent().getExtras();
        this.multiSelect = bundle.getBoolean("isNativeSelectMultiple");
        this.textViewIndex = bundle.getInt("textViewindex");
        this.keyName = bundle.getString("keyname");
        this.dataSourceType = bundle.getInt("data_source_type");
        this.dataSource = bundle.getString("data_source");

        // Only a present key replaces the default empty list; getParcelableArrayList may still
        // give null, which SearchTask checks.
        if (bundle.containsKey("filter")) {
            this.filters = bundle.getParcelableArrayList("filter");
        }
        this.onChange = bundle.getBoolean("isOnChange");
        if (bundle.containsKey("max_selections")) {
            this.maxSelections = bundle.getInt("max_selections");
        }
        // Any of these may be null if the extra is missing. When ids are given, titles, and
        // positions if present, need at least as many entries.
        this.selectedIds = bundle.getStringArrayList("selected_native_select_ids");
        this.selectedTitles = bundle.getStringArrayList("selected_native_select_titles");
        this.selectedPositions = bundle.getIntegerArrayList("selected_native_select_positions");

        // Title case for the toolbar: "users" becomes "Users".
        String formattedSource = this.dataSource.substring(0,1).toUpperCase() + this.dataSource.substring(1);

        this.title = formattedSource;
        actionBar.setTitle(formattedSource);
        setupHandlers();
        setupList();
        setSwipeBackEnabled(false);

        // Registered after the list exists, because the receiver reads the search toolbar and
        // handlers; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(searchReceiver, new IntentFilter("search"));
        Analytics.trackScreen(getSwipeLayout());
        // Preselection is restored only in multi-select mode. Each id gets an entry typed with
        // dataSourceType and a chip without a bitmap, and the card is shown afterwards.
        if (selectedIds != null && multiSelect) {
            for (int i = 0; i < selectedIds.size(); i++) {
                String selectedId = selectedIds.get(i);
                String selectedTitle = selectedTitles.get(i);
                int selectedType = this.dataSourceType;
                SelectedItem selectedItem;
                if (selectedPositions != null) {
                    int postion = selectedPositions.get(i);
                    selectedItem = new SelectedItem(selectedId, selectedType, selectedTitle,
                            postion);
                } else {
                    selectedItem = new SelectedItem(selectedId, selectedType, selectedTitle);
                }

                selectedItems.put(selectedId, selectedItem);
                FrameLayout avatarLayout = ContactViewFactory.createContactViewWithBitmap(account, this, selectedId,
                        selectedTitle, true, null);
                avatarLayout.setTag(selectedId);
                avatarLayout.setTag(R.id.title, selectedTitle);
                // These chips are removed through removeChip, which uses the stored position,
                // because they carry no R.id.position tag.
                avatarLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeChip(selectedId, view);
                    }
                });
                RelativeLayout childLayout = (RelativeLayout) avatarLayout.getChildAt(0);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childLayout.getLayoutParams();
                params.leftMargin = ChatUtils.dpToPx(10);
                chipContainer.addView(avatarLayout);
            }
            chipCard.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Inflates the main menu and tints the search icon white. mutate gives the icon its own state,
     * so the filter does not change other uses of that drawable, and a failure keeps the default
     * icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        try {
            Drawable d = menu.findItem(R.id.action_search).getIcon();
            if (d != null) {
                d.mutate();
                d.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);
            }
        }
        catch(Exception e)
        {
            Log.getStackTraceString(e);
        }
        return true;
    }

    /**
     * Drops the broadcast receiver registered in onCreate, hides the keyboard and ends the
     * screen's analytics.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(searchReceiver);
        ChatUtils.hideKeyboard(this);
        Analytics.endScreen(account, "Native select");
    }

    /**
     * The search action opens the search bar; home finishes without a result after tracking the
     * close.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            expandSearch();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            Analytics.trackEvent(account, "Native select", "Close window", "Home");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the search toolbar and its menu. searchItem is expanded at once so its action view
     * exists for the later lookups in setSearchProgress, setSearchLoading and expandSearch.
     * setupSearchView runs last because it needs the menu.
     */
    public void setupToolbar() {
        searchToolbar = (Toolbar) findViewById(R.id.lay_search);
        searchToolbar.x(R.menu.menu_toolbar_search);
        menu = searchToolbar.getMenu();
        searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                revealSearchBar(R.id.lay_search, 1, true, false);
            }
        });

        // Swap the toolbar's internal drawable field for a tinted back arrow via reflection
        try {
            // On any failure, such as the field being absent, the exception is only logged and the
            // toolbar keeps its default arrow.
            Field field = Toolbar.class.getDeclaredField("f");
            field.setAccessible(true);
            Drawable d = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
            d.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(account)), PorterDuff.Mode.MULTIPLY));
            field.set(searchToolbar, d);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        searchItem = menu.findItem(R.id.search);
        searchItem.expandActionView();
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setMaxWidth(ScreenUtils.getScreenWidth());
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // Focus is requested at once, and the themed focus call runs 50 ms later through
                // uiHandler.
                searchView.requestFocus();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChatUtils.focusSearchField(account, searchToolbar);
                    }
                }, 50);
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Collapsing clears the box, the helper text and the adapter query before hiding
                // the bar.
                searchView.setQuery("", true);
                searchHelper.setQueryText("");
                adapter.setSearchQuery("");
                revealSearchBar(R.id.lay_search, 1, true, false);
                return true;
            }
        });

        setupSearchView();
    }

    /**
     * Callable from SearchTask's background thread, since both branches post to the UI thread.
     * Start shows the spinner and hides the icon; stop hides the spinner and shows the icon only
     * when the query has non-blank text.
     */
    public void setSearchProgress(boolean isStart) {
        try {
            final SearchView actionV = (SearchView) searchItem.getActionView();
            final ProgressBar progressBar = (ProgressBar) actionV.findViewById(R.id.search_progress_bar);
            final ImageView adv_img = (ImageView) actionV.findViewById(R.id.search_mag_icon);

            if (isStart) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                        adv_img.setVisibility(View.GONE);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        if (actionV != null && actionV.getQuery() != null && actionV.getQuery().toString().trim().length() != 0) {
                            adv_img.setVisibility(View.VISIBLE);
                        } else {
                            adv_img.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Handles list row clicks. Each row's view tag must be its adapter position as an Integer, and
     * each item class has its own id, title and view holder type.
     */
    public class ItemClickListener extends NoOpClickListener {

        public ItemClickListener() {
            super(0);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            SearchItem item = adapter.getItemAt(position);
            RecyclerView.ViewHolder holder = recyclerView.w0(v);

            if (item instanceof UserItem) {

                UserItem userItem = (UserItem) item;
                String userId = userItem.getUserId();
                String title = userItem.getDisplayName();
                // Computed before the map changes; it decides whether the chip is removed or added
                // in multi-select mode.
                boolean removeChip = selectedItems.containsKey(userId);

                // Multi-select toggles the entry, redraws the row, takes the avatar bitmap from
                // the holder and updates the chip. Single select adds the entry if absent and
                // returns at once.
                if (multiSelect) {
                    SelectedItem selectedItem;
                    if (removeChip) {
                        selectedItems.remove(userId);
                    } else {
                        selectedItem = new SelectedItem(userId, SelectedItem.ItemType.ORGANIZATION, title, position);
                        selectedItems.put(userId, selectedItem);
                    }

                    adapter.notifyItemChanged(position);

                    SearchResultsAdapter.UserViewHolder uHolder = (SearchResultsAdapter.UserViewHolder) holder;
                    Bitmap bitmap = null;
                    if (uHolder.avatarView.getDrawable() instanceof RoundedBitmapDrawable) {
                        bitmap = ((RoundedBitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    } else {
                        bitmap = ((BitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    }
                    toggleChip(userId, title, removeChip, bitmap, position);

                } else {
                    if (!removeChip) {
                        SelectedItem selectedItem = new SelectedItem(userId, SelectedItem.ItemType.ORGANIZATION, title,
                                position);
                        selectedItems.put(userId, selectedItem);
                    }

                    returnSelection();
                }
            } else if (item instanceof OrgChannelItem) {
                OrgChannelItem orgItem = (OrgChannelItem) item;
                String id;
                // The channel id depends on the data source: getChid for type 2, getOcid
                // otherwise, matching the ids used for channel rows.
                if(dataSourceType == 2){
                    id = orgItem.getChid();

                }else{
                    id = orgItem.getOcid();
                }
                String title = orgItem.getName();
                boolean removeChip = selectedItems.containsKey(id);
                if (multiSelect) {
                    SelectedItem selectedItem;
                    if (removeChip) {
                        selectedItems.remove(id);
                    } else {
                        selectedItem = new SelectedItem(id, SelectedItem.ItemType.PRIVATE, title, position);
                        selectedItems.put(id, selectedItem);
                    }

                    adapter.notifyItemChanged(position);

                    SearchResultsAdapter.ChannelViewHolder uHolder = (SearchResultsAdapter.ChannelViewHolder) holder;
                    Bitmap bitmap = null;
                    if (uHolder.avatarView.getDrawable() instanceof RoundedBitmapDrawable) {
                        bitmap = ((RoundedBitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    } else {
                        bitmap = ((BitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    }
                    toggleChip(id, title, removeChip, bitmap, position);
                } else {
                    if (!removeChip) {
                        SelectedItem selectedItem = new SelectedItem(id, SelectedItem.ItemType.TEAM, title,
                                position);
                        selectedItems.put(id, selectedItem);
                    }
                    returnSelection();
                }
            } else if (item instanceof OrgGroup) {
                OrgGroup orgItem = (OrgGroup) item;
                String id = orgItem.getOrgGroupId();
                String title = orgItem.getOrgGroupName();
                boolean removeChip = selectedItems.containsKey(id);
                if (multiSelect) {
                    SelectedItem selectedItem;
                    if (removeChip) {
                        selectedItems.remove(id);
                    } else {
                        selectedItem = new SelectedItem(id, SelectedItem.ItemType.EXTERNAL, title, position);
                        selectedItems.put(id, selectedItem);
                    }

                    adapter.notifyItemChanged(position);

                    SearchResultsAdapter.OrgGroupViewHolder uHolder = (SearchResultsAdapter.OrgGroupViewHolder) holder;
                    Bitmap bitmap = null;
                    if (uHolder.avatarView.getDrawable() instanceof RoundedBitmapDrawable) {
                        bitmap = ((RoundedBitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    } else {
                        bitmap = ((BitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    }
                    toggleChip(id, title, removeChip, bitmap, position);
                } else {
                    if (!removeChip) {
                        SelectedItem selectedItem = new SelectedItem(id, SelectedItem.ItemType.EXTERNAL, title,
                                position);
                        selectedItems.put(id, selectedItem);
                    }
                    returnSelection();
                }
            } else if (item instanceof ChatItem) {

                ChatItem chatItem = (ChatItem) item;
                String id = chatItem.getChatId();
                String title = chatItem.getTitle();
                boolean removeChip = selectedItems.containsKey(id);

                if (multiSelect) {
                    SelectedItem selectedItem;
                    if (removeChip) {
                        selectedItems.remove(id);
                    } else {
                        selectedItem = new SelectedItem(id, SelectedItem.ItemType.TEAM, title, position);
                        selectedItems.put(id, selectedItem);
                    }

                    adapter.notifyItemChanged(position);

                    SearchResultsAdapter.ChatViewHolder uHolder = (SearchResultsAdapter.ChatViewHolder) holder;
                    Bitmap bitmap = null;
                    if (uHolder.avatarView.getDrawable() instanceof RoundedBitmapDrawable) {
                        bitmap = ((RoundedBitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    } else {
                        bitmap = ((BitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    }
                    toggleChip(id, title, removeChip, bitmap, position);

                } else {
                    if (!removeChip) {
                        SelectedItem selectedItem = new SelectedItem(id, SelectedItem.ItemType.TEAM, title,
                                position);
                        selectedItems.put(id, selectedItem);
                    }
                    returnSelection();
                }
            }
        }

        /**
         * Long press only selects and never deselects. It returns true after acting in
         * multi-select mode, and false for single select or other item kinds.
         */
        @Override
        public boolean onLongClick(View v) {
            int position = (int) v.getTag();
            SearchItem item = adapter.getItemAt(position);
            RecyclerView.ViewHolder holder = recyclerView.w0(v);

            if (item instanceof UserItem) {
                UserItem userItem = (UserItem) item;
                if (multiSelect) {
                    String userId = userItem.getUserId();
                    String title = userItem.getDisplayName();
                    // removeChip is worked out before the put. For an item already selected,
                    // its chip is kept and toggleChip is skipped.
                    boolean removeChip = selectedItems.containsKey(userId);
                    SelectedItem selectedItem;
                    selectedItem = new SelectedItem(userId, SelectedItem.ItemType.ORGANIZATION, title, position);
                    selectedItems.put(userId, selectedItem);
                    adapter.notifyItemChanged(position);

                    SearchResultsAdapter.UserViewHolder uHolder = (SearchResultsAdapter.UserViewHolder) recyclerView
                            .w0(v);

                    Bitmap bitmap = null;
                    if (uHolder.avatarView.getDrawable() instanceof RoundedBitmapDrawable) {
                        bitmap = ((RoundedBitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    } else {
                        bitmap = ((BitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    }

                    if (!removeChip) {
                        toggleChip(userId, title, removeChip, bitmap, position);
                    }
                    return true;
                }
            } else if (item instanceof OrgChannelItem) {
                OrgChannelItem orgItem = (OrgChannelItem) item;
                String orgId;
                if(dataSourceType == 2){
                    orgId = orgItem.getChid();
                }else{
                    orgId  = orgItem.getOcid();
                }
                String orgTitle = orgItem.getName();
                boolean removeChip = selectedItems.containsKey(orgId);
                if (multiSelect) {
                    SelectedItem selectedItem;
                    selectedItem = new SelectedItem(orgId, SelectedItem.ItemType.PRIVATE, orgTitle,
                            position);
                    selectedItems.put(orgId, selectedItem);
                    adapter.notifyItemChanged(position);
                    SearchResultsAdapter.ChannelViewHolder uHolder = (SearchResultsAdapter.ChannelViewHolder) holder;

                    Bitmap bitmap = null;
                    if (uHolder.avatarView.getDrawable() instanceof RoundedBitmapDrawable) {
                        bitmap = ((RoundedBitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    } else {
                        bitmap = ((BitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    }
                    if (!removeChip) {
                        toggleChip(orgId, orgTitle, removeChip, bitmap, position);
                    }
                    return true;
                }
            }else if (item instanceof OrgGroup) {
                OrgGroup orgItem = (OrgGroup) item;
                String orgId = orgItem.getOrgGroupId();
                String orgTitle = orgItem.getOrgGroupName();
                boolean removeChip = selectedItems.containsKey(orgId);
                if (multiSelect) {
                    SelectedItem selectedItem;
                    selectedItem = new SelectedItem(orgId, SelectedItem.ItemType.EXTERNAL, orgTitle,
                            position);
                    selectedItems.put(orgId, selectedItem);
                    adapter.notifyItemChanged(position);
                    SearchResultsAdapter.OrgGroupViewHolder uHolder = (SearchResultsAdapter.OrgGroupViewHolder) holder;

                    Bitmap bitmap = null;
                    if (uHolder.avatarView.getDrawable() instanceof RoundedBitmapDrawable) {
                        bitmap = ((RoundedBitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    } else {
                        bitmap = ((BitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    }
                    if (!removeChip) {
                        toggleChip(orgId, orgTitle, removeChip, bitmap, position);
                    }
                    return true;
                }
            }
            else if (item instanceof ChatItem) {
                ChatItem chatItem = (ChatItem) item;
                String chatId= chatItem.getChatId();
                String title = chatItem.getTitle();
                boolean removeChip = selectedItems.containsKey(chatId);
                if (multiSelect) {
                    SelectedItem selectedItem;
                    selectedItem = new SelectedItem(chatId, SelectedItem.ItemType.TEAM, title,
                            position);
                    selectedItems.put(chatId, selectedItem);
                    adapter.notifyItemChanged(position);
                    SearchResultsAdapter.ChatViewHolder uHolder = (SearchResultsAdapter.ChatViewHolder) holder;

                    Bitmap bitmap = null;
                    if (uHolder.avatarView.getDrawable() instanceof RoundedBitmapDrawable) {
                        bitmap = ((RoundedBitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    } else {
                        bitmap = ((BitmapDrawable) uHolder.avatarView.getDrawable()).getBitmap();
                    }
                    if (!removeChip) {
                        toggleChip(chatId, title, removeChip, bitmap, position);
                    }
                    return true;
                }
            }

            return false;
        }


    }

    /**
     * Adds the CHANNEL ordinal as "gstype" and passes both the raw and the stripped query, -1, and
     * the filter type codes; an empty list is passed when no filters apply. Errors give null.
     */
    public Cursor queryChannels(String query, ArrayList types) {
        try {
            String strippedQuery = searchHelper.stripPrefix(query);
            return ChatUtils.queryChannelCursor(account, "*," + ResultType.CHANNEL.ordinal() + " as gstype",
                    query, strippedQuery, -1, types);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }
    /**
     * Returns up to 15 contact rows matching the raw and stripped query, or null on error.
     */
    public Cursor queryContacts(String query) {
        try {
            String strippedQuery = SearchHelper.getInstance().stripPrefix(query);
            if (selectedItems != null && !selectedItems.isEmpty()) {
                Iterator<Map.Entry<String, SelectedItem>> iterator = selectedItems.entrySet().iterator();
                String zuidArray = null;
                while (iterator.hasNext()) {
                    Map.Entry<String, SelectedItem> entry = iterator.next();
                    String key = entry.getKey();
                    SelectedItem selectedItem = entry.getValue();
                    int type = selectedItem.getType();
                    if (type == SelectedItem.ItemType.ORGANIZATION) {
                        if (zuidArray == null) {
                            zuidArray = "'" + key + "'";
                        } else {
                            zuidArray += ",'" + key + "'";
                        }
                    } else if (type == SelectedItem.ItemType.TEAM) {
                        String zuid = ChatUtils.getChatIdForKey(account, key);
                        if (zuid != null) {
                            if (zuidArray == null) {
                                zuidArray = "'" + zuid + "'";
                            } else {
                                zuidArray += ",'" + zuid + "'";
                            }
                        }
                    }
                }
            }
            return ChatUtils.queryContactCursor(account, query, strippedQuery, null, 15);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * omitIds must already be a parenthesised SQL list. "('a','b')" adds " and (ACTPARTSENDERID is
     * null or ACTPARTSENDERID not in ('a','b'))", which keeps rows with no sender. defaultView is
     * true when the helper text is blank.
     */
    public Cursor queryChats(String query, String omitIds) {
        try{
            String omitSQL = "";
            if (omitIds != null && !omitIds.isEmpty()) {
                omitSQL = " and (ACTPARTSENDERID is null or ACTPARTSENDERID not in " + omitIds + ")";
            }
            String strippedQuery = searchHelper.stripPrefix(query);
            boolean defaultView = searchHelper.getQueryText() == null || searchHelper.getQueryText().trim().length() <= 0;
            return ChatUtils
                    .queryChatCursor(account, "*," + ResultType.CHAT.ordinal() + " as gstype", query, strippedQuery, omitSQL, -1,
                            defaultView, true, false);
        }
        catch(Exception e)
        {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * Non-blank text is matched anywhere in NAME through the two % wildcards; its quotes were
     * already doubled by applyQuery or searchHandler. Blank text lists every group. Both sort by
     * NAME case-insensitively, add the ORG_GROUPS ordinal as "gstype", and give null on error.
     */
    public Cursor queryOrgGroups(String query) {
        try {
            if(query!=null&&query.trim().length()>0)
                return ChatDbWriter.INSTANCE.executeRawQuery(account, "select *, " + ResultType.ORG_GROUPS.ordinal() + " as gstype from zohochatorggroup where NAME like '%"
                    + query + "%' order by NAME COLLATE NOCASE");
            else
                return ChatDbWriter.INSTANCE.executeRawQuery(account, "select *, " + ResultType.ORG_GROUPS.ordinal() + " as gstype from zohochatorggroup order by NAME COLLATE NOCASE");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }
}
