/*
 * Lets the user pick where to send messages being forwarded, or pick a single chat to return to
 * the caller. onCreate reads the launch extras, builds the search toolbar and the result list, and
 * wires the listeners. Every query change cancels running work and starts a SearchTask that reads
 * local users, chats, channels and bots into cursors for SearchResultsAdapter. When few local rows
 * match, it schedules delayed server lookups and records them in pendingSearches; local "search"
 * broadcasts clear those entries and rerun the query once none remain. In type 1 taps toggle
 * entries in selectedItems and the chip row, and the send button starts a ForwardMessagesTask;
 * otherwise a tap returns a chat id and title and finishes.
 */
package com.zoho.chat.chatview.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.view.MenuInflater;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.ui.CustomLinearLayoutManager;
import com.zoho.chat.ui.RoundedRelativeLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import app.account.CliqUser;
import chat.adapters.SearchResultsAdapter;
import app.analytics.Analytics;
import app.chat.api.CreateImRequest;
import poll.ui2.LetterTileDrawable;
import app.chat.ui.BaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.SearchSection;
import app.chat.ThemeColors;
import app.chat.sync.ChatPermissions;
import app.chat.sync.ChatUtils;
import app.chat.sync.ContactViewFactory;
import app.chat.sync.CreateChatThread;
import app.chat.sync.ForwardMessagesTask;
import app.chat.sync.UserListLoader;
import app.chat.sync.UserSessionStore;
import app.device3.ScreenUtils;
import app.route.JsonParser2;
import app.search2.ChannelItem;
import app.search2.ChatItem;
import app.search2.NoOpClickListener;
import app.search2.OrgChannelItem;
import app.search2.ResultType;
import app.search2.SearchCursor;
import app.search2.SearchHelper;
import app.search2.SearchItem;
import app.search2.UserItem;

public class ForwardActivity extends BaseActivity {

    public Toolbar toolbar;
    public LinearLayout emptyStateLayout;
    public LinearLayout selectedContainer;
    public Toolbar searchToolbar;
    /**
     * Keyed by user id or chat id. setupRecycler hands this same map instance to the adapter, so
     * after notifyItemChanged the checkbox state shown comes from here.
     */
    public HashMap<String, SelectedItem> selectedItems;
    public Menu menu;
    public MenuItem searchMenuItem;
    public ActionBar actionBar;
    public RecyclerView recyclerView;
    public RoundedRelativeLayout roundedContainer;
    public CardView selectedCard;
    public ProgressBar sendProgress;
    public ImageButton sendButton;
    /**
     * Set when a send starts and cleared by notifySendFailed or by addSelectedChip once the
     * selection is empty; while true, result taps and chip removals are ignored.
     */
    public boolean isSending = false;
    public SearchResultsAdapter resultAdapter;
    /**
     * Stays false unless the launch extras contain "retain_trace"; passed unchanged to
     * ForwardMessagesTask.
     */
    public boolean retainTrace = false;

    /**
     * Rebuilt as comma-separated lists on each send tap; a list stays null when nothing falls into
     * it.
     */
    public String chatIds, userIds, contactIds;

    /**
     * Created with the activity, so its callbacks run on the thread that built it; used to delay
     * focusing the search toolbar.
     */
    public Handler mainHandler = new Handler();
    public ResultClickListener clickListener;
    /**
     * Used as a set, with each key mapped to itself. A non-empty table means a server lookup is
     * still outstanding, which keeps the loading indicator on, blocks the empty state and holds
     * back the rerun in searchReceiver.
     */
    public Hashtable<SearchScope, SearchScope> pendingSearches;
    /**
     * Holds at most one task per scope; executeTask replaces the entry for a tag and cancelTasks
     * cancels and clears them all.
     */
    public Hashtable<SearchScope, AsyncTask> runningTasks;
    /**
     * From the "type" extra: 1 turns on multi-select forwarding with chips and checkboxes; any
     * other value makes a tap return a single chat.
     */
    public int type;
    public String chid;
    /**
     * JSON array text from the "list" extra; at send time its non-blank entries become contactIds.
     */
    public String list;
    public CliqUser cliqUser;
    /**
     * searchHandler reruns the local search; the other three start server lookups. All four are
     * created in setupListeners, so no SearchTask may run before that call.
     */
    public Handler searchHandler;
    public Handler contactHandler;
    public Handler chatHandler;
    public Handler channelHandler;
    /**
     * Holds the query the screen is currently showing; SearchTask compares against it to drop
     * results that belong to an older query.
     */
    public SearchHelper searchManager;
    /**
     * Starts as a placeholder that is never executed, so search() can always cancel the current
     * task before replacing it.
     */
    public SearchTask searchTask;

    {
        clickListener = new ResultClickListener();
        pendingSearches = new Hashtable<>();
        runningTasks = new Hashtable<>();
        selectedItems = new HashMap<>();
        searchManager = SearchHelper.getInstance();
        searchTask = new SearchTask(null);
    }

    public ForwardActivity() {
        super(0);
    }

    /**
     * Wires the send button and creates the four handlers. It must run before any search, because
     * SearchTask and searchReceiver post messages to these handlers.
     */
    public final void setupListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap during a send, or a tap with nothing selected, does nothing.
                if (!isSending && selectedItems.size() > 0) {
                    isSending = true;
                    sendProgress.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.INVISIBLE);
                    // Cleared so ids from an earlier failed attempt are not sent again.
                    chatIds = null;
                    userIds = null;
                    contactIds = null;

                    // Entries of type 1 go to userIds and every other type goes to chatIds, using
                    // the map key as the id. For example {u1:1, c1:2, c2:3} gives userIds "u1" and
                    // chatIds with c1 and c2, in HashMap iteration order.
                    for (Map.Entry<String, SelectedItem> entry : selectedItems.entrySet()) {
                        String id = entry.getKey();
                        SelectedItem item = entry.getValue();

                        if (item.getType() == 1) {
                            if (item.getId() != null) {
                                if (userIds == null) {
                                    userIds = id;
                                } else {
                                    userIds = userIds + "," + id;
                                }
                            }
                        } else {
                            if (item.getId() != null) {
                                if (chatIds == null) {
                                    chatIds = id;
                                } else {
                                    chatIds = chatIds + "," + id;
                                }
                            }
                        }
                    }

                    // Each non-blank string from the list extra is appended, so ["a", " ", "b"]
                    // gives "a,b"; a blank leading entry is skipped because contactIds is still
                    // null at that point.
                    ArrayList<String> users = (ArrayList<String>) JsonParser2.parseJsonValue(list);
                    for (String contact : users) {
                        if (contactIds == null) {
                            if (contact != null && contact.trim().length() > 0) {
                                contactIds = contact;
                            }
                        } else {
                            if (contact != null && contact.trim().length() > 0) {
                                contactIds = contactIds + "," + contact;
                            }
                        }
                    }

                    ForwardMessagesTask task = new ForwardMessagesTask(cliqUser, ForwardActivity.this, chid, chatIds, userIds, contactIds, retainTrace);
                    task.listener = new ForwardMessagesTask.ForwardListener() {
                        @Override
                        public void onSuccess() {
                            Analytics.trackEvent(cliqUser, Analytics.screenName(type), "Send");
                            // Only when the forward went to exactly one user (no comma) and to no
                            // chats does it start a CreateChatThread for that user, with this
                            // activity attached.
                            if (userIds != null && userIds.trim().length() > 0 && !userIds.contains(",") && chatIds == null) {
                                SharedPreferences prefs = UserSessionStore.getPreferences(cliqUser.getZuid());
                                Hashtable<String, String> hashtable = new Hashtable<>();
                                hashtable.put("userList", userIds);
                                hashtable.put("autojoin", "false");
                                hashtable.put("type", "im");
                                hashtable.put("sid", prefs.getString("sid", null));
                                CreateChatThread createChat = new CreateChatThread(cliqUser, null, null, userIds);
                                createChat.activity = ForwardActivity.this;
                                createChat.start();
                            }
                        }

                        @Override
                        public void onFailure() {
                            // The failure callback may not run on the UI thread; notifySendFailed
                            // posts its view changes there.
                            notifySendFailed();
                        }
                    };
                    task.start();
                    Analytics.trackEvent(cliqUser, Analytics.screenName(type), "Send");
                }
            }
        });
        // Reruns the local search for the "search" text, passing along "zuidlist" when present.
        // Passing false means SearchTask gets one parameter, so the rerun marks itself executed
        // and schedules no further server lookups, which prevents a loop.
        searchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                String searchText = bundle.getString("search");
                String zuidlist = null;
                if (bundle.containsKey("zuidlist")) {
                    zuidlist = bundle.getString("zuidlist");
                }
                try {
                    search(searchText, zuidlist, false);
                } catch (Exception ex) {
                    Log.getStackTraceString(ex);
                }
            }
        };

        // After the one-second debounce in SearchTask, strips the prefix and, if any text is left,
        // marks Contact as pending before asking UserListLoader to fetch users from the server.
        contactHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                String searchText = bundle.getString("msg");
                // A null result from stripPrefix means there is nothing to look up, so no scope is
                // marked pending and no request is made.
                searchText = SearchHelper.getInstance().stripPrefix(searchText);
                if (searchText != null) {
                    if (!pendingSearches.containsKey(SearchScope.Contact)) {
                        pendingSearches.put(SearchScope.Contact, SearchScope.Contact);
                    }
                    UserListLoader loader = new UserListLoader();
                    loader.loadUsers(cliqUser, null, searchText, null);
                }
            }
        };

        // Same pattern as contactHandler for chats: marks Chat pending, then starts the server
        // chat search.
        chatHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                String searchText = bundle.getString("msg");
                searchText = SearchHelper.getInstance().stripPrefix(searchText);
                if (searchText != null) {
                    if (!pendingSearches.containsKey(SearchScope.Chat)) {
                        pendingSearches.put(SearchScope.Chat, SearchScope.Chat);
                    }
                    ChatUtils.searchChatsOnServer(cliqUser, searchText);
                }
            }
        };

        // Same pattern for channels: marks Channel pending, then starts the server channel search.
        channelHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                String searchText = bundle.getString("msg");
                searchText = SearchHelper.getInstance().stripPrefix(searchText);
                if (searchText != null) {
                    if (!pendingSearches.containsKey(SearchScope.Channel)) {
                        pendingSearches.put(SearchScope.Channel, SearchScope.Channel);
                    }
                    ChatUtils.searchChannelsOnServer(cliqUser, searchText);
                }
            }
        };


    }

    /**
     * Receives local "search" broadcasts. It is registered in onCreate and unregistered in
     * onDestroy, and it acts only while the search toolbar is visible.
     */
    public final BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            try {
                if (searchToolbar.getVisibility()==View.VISIBLE) {
                    String searchText = null;
                    String msg = extras.getString("msg");
                    // The "message" extra names which server lookup finished; "msg" carries the
                    // query that lookup was for.
                    boolean refreshZUIDs = extras.containsKey("message");
                    String zuidlist = null;
                    if (refreshZUIDs) {
                        searchText = extras.getString("message");
                        // Each completion name, matched without case, removes its own scope from
                        // pendingSearches. For example, with Contact and Chat pending, "chatsrch"
                        // leaves Contact pending and no rerun happens; a later "contactsrch"
                        // empties the table.
                        if (searchText.equalsIgnoreCase("chatsrch")) {
                            pendingSearches.remove(SearchScope.Chat);

                        } else if (searchText.equalsIgnoreCase("channelsrch")) {
                            pendingSearches.remove(SearchScope.Channel);
                        } else if (searchText.equalsIgnoreCase("contactsrch")) {
                            try {
                                // Returned zuidlist is kept only when it answers the query still
                                // in the box, so ids for an older query are not applied.
                                if (msg != null && msg.equalsIgnoreCase(getSearchQuery())) {
                                    zuidlist = extras.getString("zuidlist");
                                }
                            } catch (Exception ex) {
                                Log.getStackTraceString(ex);
                            }


                            pendingSearches.remove(SearchScope.Contact);
                        }
                    }
                    Message msg1 = searchHandler.obtainMessage();
                    msg1.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("search", getSearchQuery());
                    if (zuidlist != null) {
                        bundle.putString("zuidlist", zuidlist);
                    }
                    msg1.setData(bundle);
                    // Any queued rerun is dropped first, so at most one rerun with the newest data
                    // stays queued.
                    searchHandler.removeMessages(1);
                    // Reruns only when the broadcast matches the current query and no other server
                    // lookup is still pending.
                    if (msg != null && msg.equalsIgnoreCase(getSearchQuery())) {
                        if (pendingSearches.isEmpty()) {
                            searchHandler.sendMessage(msg1);
                        }
                    }
                }
            } catch (Exception ex) {

            }
        }
    };




    /**
     * Used here to apply theme colours to the toolbar, status bar, search clear icon and search
     * toolbar. The accent tint on the close icon is applied only for non-default themes. A true
     * value also recreates the activity; onCreate passes false, so only the colours are applied.
     */
    @Override
    public void setSwipeBackEnabled(boolean value) {
        try {
            toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColor(cliqUser)));
            getWindow().setStatusBarColor(Color.parseColor(ThemeColors.getStatusBarColor(cliqUser)));
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            ImageView closeButton = searchView.findViewById(R.id.search_clear);
            Drawable crossButton = getResources().getDrawable(R.drawable.ic_search_close);
            if (!ThemeColors.isDefaultTheme(cliqUser)) {
                chat.ChatUtils.setTint(crossButton, Color.parseColor(ThemeColors.getAccentColorHex(cliqUser)));
                closeButton.setImageDrawable(crossButton);
            } else {
                closeButton.setImageDrawable(crossButton);
            }
            ChatUtils.applySearchToolbarTheme(cliqUser, ForwardActivity.this, searchToolbar);
            if (value) {
                recreate();
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Called after selectedItems has already been changed. It first syncs the card with the map
     * size: an empty map hides the card and clears isSending, and the first entry shows it. Then
     * it either removes the chip tagged with id or adds a new one.
     */
    public void addSelectedChip(final String id, String title, final boolean isremove, Bitmap bmap, final int pos) {
        try {
            if (selectedCard.getVisibility() == View.VISIBLE && selectedItems.size() == 0) {
                selectedCard.setVisibility(View.GONE);
                isSending = false;
            } else if (selectedCard.getVisibility() == View.GONE && selectedItems.size() > 0) {
                selectedCard.setVisibility(View.VISIBLE);
            }
            if (isremove) {
                View viewToRemove = selectedContainer.findViewWithTag(id);
                selectedContainer.removeView(viewToRemove);
                return;
            }
            // The chip is tagged with its id for lookup, and with title and list position so
            // removeChip can refresh the right result row later.
            FrameLayout chip = ContactViewFactory.createContactViewWithBitmap(cliqUser, ForwardActivity.this, id, title, true, bmap);
            chip.setTag(id);
            chip.setTag(R.id.chip_title, title);
            chip.setTag(R.id.chip_position, pos);
            chip.setOnClickListener(view -> removeChip(id, view));
            RelativeLayout inner = (RelativeLayout) chip.getChildAt(0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inner.getLayoutParams();
            // The 10dp left margin spaces each chip from the one before it.
            layoutParams.leftMargin = ChatUtils.dpToPx(10);
            selectedContainer.addView(chip);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Handles a tap on a chip and is ignored during a send. It removes the chip and the map entry
     * and refreshes the stored row, or the whole list when the stored position is -1. It then
     * calls addSelectedChip in remove mode so the card is hidden once the last chip goes.
     */
    private void removeChip(final String id, View view) {
        if(id != null) {
            if (!isSending) {
                View viewToRemove = selectedContainer.findViewWithTag(id);
                selectedContainer.removeView(viewToRemove);
                SelectedItem item = selectedItems.get(id);
                if (item != null) {
                    selectedItems.remove(id);
                    int pos = (int) view.getTag(R.id.chip_position);
                    if (pos != -1) {
                        resultAdapter.notifyItemChanged(pos);
                    } else {
                        resultAdapter.notifyDataSetChanged();
                    }
                }
                addSelectedChip(id, String.valueOf(view.getTag(R.id.chip_title)), true, null, (int) view.getTag(R.id.chip_position));
            }
        }
    }

    /**
     * Can be reached from the send task's callback, so every view change is posted to the UI
     * thread. It shows a toast and brings back the send button so the user can retry.
     */
    public void notifySendFailed() {
        runOnUiThread(() -> {
            ChatUtils.showToast(ForwardActivity.this, getString(R.string.send_failed));
            isSending = false;
            sendProgress.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Cancels every running task before starting a new search, so results from the previous query
     * cannot reach the adapter after this point.
     */
    public void refreshSearch() {
        String query = getSearchQuery();
        cancelTasks();
        performSearch(query);
    }

    /**
     * Stores the query on searchManager and the adapter before searching, because SearchTask
     * checks staleness against searchManager. A blank query clears the pending server lookups; a
     * non-blank one has each single quote doubled. Passing true allows this run to schedule server
     * lookups.
     */
    public final void performSearch(String query) {
        searchManager.setQueryText(query);
        resultAdapter.setSearchQuery(query);
        if (query == null || query.trim().isEmpty()) {
            clearPendingSearches();
        } else {
            query = query.replace("'", "''");
        }
        search(query, null, true);
    }

    public final void clearPendingSearches() {
        pendingSearches.clear();
    }

    /**
     * Contact, Chat and Channel track server lookups in pendingSearches; SEARCH is the
     * runningTasks key for the local query task.
     */
    public enum SearchScope {
        Contact, Chat, Channel, Bot, SEARCH
    }

    /**
     * The first parameter is the query. A second parameter marks a user-driven run that may
     * schedule server lookups, while a single parameter marks a rerun. executionList is optional
     * JSON of ids that is handed to the adapter.
     */
    public class SearchTask extends AsyncTask<String, Void, Void> {

        public boolean executed = false;
        public String executionList;
        public String searchText;

        public SearchTask(String executionList) {
            this.executionList = executionList;
        }

        @Override
        protected Void doInBackground(String... params) {
            searchText = params[0];
            // Each section runs only when its SearchResultsAdapter check accepts the text, so some
            // query forms skip some sections entirely.
            boolean runUsers = SearchResultsAdapter.isNotHashtag(searchText);
            boolean runChannels = SearchResultsAdapter.isNonBlankNonMentionStrict(searchText);
            boolean runChats = SearchResultsAdapter.isNotMention(searchText);
            boolean runBots = SearchResultsAdapter.isNonBlankNonMention(searchText);
            Cursor userCursor = null, chatCursor = null, botCursor = null, channelCursor = null;

            // Only reruns are flagged executed; onPostExecute uses the flag to clear pending
            // scopes and to update the empty state.
            if (params.length <= 1) executed = true;

            if (runUsers && !isCancelled()) {
                String query = searchManager.getQueryText();
                // A non-empty current query uses searchUsers, while an empty one lists users
                // through queryUsers. The added gstype column tags every row with its section's
                // ResultType ordinal.
                if (query != null && !query.isEmpty()) {
                    userCursor = ChatUtils.searchUsers(cliqUser, "*," + ResultType.USER.ordinal() + " as gstype", searchText, searchText, null, -1);
                } else {
                    userCursor = ChatUtils.queryUsers(cliqUser, "*," + ResultType.USER.ordinal() + " as gstype", searchText, searchText, null);
                }
                // On a user-driven run with fewer than 5 local users, the contact lookup is
                // debounced. removeMessages drops the earlier message, so typing "a", "an", "ann"
                // within a second sends only "ann", one second after the last keystroke.
                if (params.length > 1) {
                    if (userCursor != null && userCursor.getCount() < 5) {
                        // setLoading posts its view changes to the UI thread, so calling it from
                        // this background method is fine.
                        setLoading(true);
                        Message msg = contactHandler.obtainMessage();
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", searchText);
                        msg.setData(bundle);
                        contactHandler.removeMessages(1);
                        contactHandler.sendMessageDelayed(msg, 1000);
                    }
                }
                // Reruns triggered by a contact reply carry the returned id list; it is parsed and
                // given to the adapter as its selection list.
                if (executionList != null) {
                    ArrayList<String> exudedIDs = (ArrayList<String>) JsonParser2.parseJsonValue(executionList);
                    if (searchText != null && exudedIDs != null) {
                        resultAdapter.setSelectionList(exudedIDs);
                    }
                }
            }
            if (runChats && !isCancelled()) {
                String ids = "";
                if (userCursor != null) {
                    // Collect the matched users' ZUIDs so their one-to-one chats are left out of the chat results.
                    while (userCursor.moveToNext()) {
                        String zuid_ = userCursor.getString(userCursor.getColumnIndex("ZUID"));
                        if (ids.isEmpty()) {
                            ids = ids + "'" + zuid_ + "'";
                        } else {
                            ids = ids + ",'" + zuid_ + "'";
                        }
                    }
                    if (!ids.isEmpty()) {
                        // For ZUIDs 1 and 2 this yields "('1','2')", which queryChats places
                        // inside a NOT IN filter.
                        ids = "(" + ids + ")";
                    }
                    // Rewinds the cursor after the scan so the adapter reads users from the first
                    // row.
                    userCursor.moveToPosition(-1);
                }
                chatCursor = queryChats(searchText, ids);
                // The chat lookup is scheduled only for fewer than 5 local chats, on a user-driven
                // run, and when stripPrefix leaves some text.
                if (chatCursor != null && chatCursor.getCount() < 5 && params.length > 1 && searchManager.stripPrefix(searchText) != null) {
                    setLoading(true);
                    Message msg = chatHandler.obtainMessage();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", searchText);
                    msg.setData(bundle);
                    chatHandler.removeMessages(1);
                    chatHandler.sendMessageDelayed(msg, 1000);
                }
            }
            if (ChatPermissions.isChannelSearchEnabled(cliqUser) && runChannels && !isCancelled()) {
                channelCursor = queryChannels(searchText);
                // For channels the threshold includes 5 itself, and the already stripped text is
                // what goes into the message.
                if (channelCursor != null && channelCursor.getCount() <= 5) {
                    if (params.length > 1) {
                        setLoading(true);
                        Message msg = channelHandler.obtainMessage();
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", searchManager.stripPrefix(searchText));
                        msg.setData(bundle);
                        channelHandler.removeMessages(1);
                        channelHandler.sendMessageDelayed(msg, 1000);
                    }
                }
            }
            // Bots are searched only locally; no server lookup is scheduled for them.
            if (ChatPermissions.isBotSearchEnabled(cliqUser) && runBots && !isCancelled()) {
                botCursor = queryBots(searchText);
            }

            // If the text in the search box (compared without case) no longer equals
            // searchManager's query, these cursors belong to an older query. They are closed and
            // the adapter is left untouched.
            if (!getSearchText().equalsIgnoreCase(searchManager.getQueryText())) {
                closeCursors(userCursor, chatCursor, channelCursor, botCursor);
                return null;
            }

            // Sections are added in USER, CHAT, CHANNEL, BOT order, matching the sections built in
            // setupRecycler; skipped sections pass a null cursor.
            ArrayList<SearchCursor> data = new ArrayList<>();
            data.add(new SearchCursor(ResultType.USER.ordinal(), userCursor, false));
            data.add(new SearchCursor(ResultType.CHAT.ordinal(), chatCursor, false));
            data.add(new SearchCursor(ResultType.CHANNEL.ordinal(), channelCursor, false));
            data.add(new SearchCursor(ResultType.BOT.ordinal(), botCursor, false));
            if (!isCancelled()) {
                // When the task is not cancelled the adapter receives the cursors; otherwise they
                // are closed here so none are left open.
                resultAdapter.updateCursorData(data);
            } else {
                closeCursors(userCursor, chatCursor, channelCursor, botCursor);
            }
            return null;
        }

        /**
         * Skips null and already closed cursors, so sections that never ran are harmless.
         */
        private void closeCursors(Cursor... cursors) {
            for (Cursor c : cursors) {
                if (c != null && !c.isClosed()) {
                    c.close();
                }
            }
        }

        /**
         * Runs on the UI thread. A rerun whose text contains the current query, or where either
         * side is null, clears every pending scope; "ann" against a current "an" qualifies. The
         * empty state is refreshed only after a rerun with nothing left pending.
         */
        @Override
        protected void onPostExecute(Void result) {
            if (searchText == null || searchManager == null || searchManager.getQueryText() == null ||
                    searchText.contains(searchManager.getQueryText())) {
                if (executed) {
                    pendingSearches.remove(SearchScope.Contact);
                    pendingSearches.remove(SearchScope.Channel);
                    pendingSearches.remove(SearchScope.Chat);
                    pendingSearches.remove(SearchScope.Bot);
                }
            }
            if (executed && pendingSearches.size() == 0) {
                updateEmptyState();
            }
        }
    }

    /**
     * The empty layout is shown only when the adapter has no rows, no loading rows and no server
     * lookup pending. Otherwise the list is shown, and the loading indicator stops only once
     * nothing is pending.
     */
    public void updateEmptyState() {
        if (resultAdapter != null && resultAdapter.getItemCount() == 0 && resultAdapter.getLoadingItemCount()
                == 0 && pendingSearches.isEmpty()) {
            emptyStateLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            setLoading(false);
        } else {
            if (pendingSearches.isEmpty()) {
                setLoading(false);
            }
            recyclerView.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reveals or hides viewId with a circle centred near an action icon. cx starts at the view
     * width, moves left by hide action-button widths less half the icon size, then by the overflow
     * width when asked. For a 1080-pixel view, 144-pixel buttons and a 72-pixel icon, hide 1 gives
     * 1080-(144-36)=972.
     */
    public void animateReveal(int viewId, int hide, boolean showOverflowMenu, final boolean show) {
        int x = 0;
        final View v = findViewById(viewId);
        int cx = v.getWidth();
        if (hide > 0) {
            int totalViews = hide;
            int widthPerView = getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_button_min_width_material);
            int cirSize = getResources().getDimensionPixelSize(R.dimen.reveal_icon_size);
            cx = cx - (((totalViews * widthPerView)) - (cirSize / 2));
        }
        int overflowSize = getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_button_min_width_overflow_material);
        if (showOverflowMenu) cx = cx - overflowSize;
        // The radius runs from 0 to cx when showing and from cx back to 0 when hiding, so the
        // circle always reaches the left edge.
        int cy = v.getHeight() / 2;
        Animator anim;
        if (show) {
            anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, x, cx);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, cx, x);
        }
        anim.setDuration(220);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When hiding, the view becomes invisible only after the animation ends, so the
                // shrinking circle stays visible while it plays.
                if (!show) {
                    super.onAnimationEnd(animation);
                    v.setVisibility(View.INVISIBLE);
                }
            }
        });

        // When showing, the view must be visible before the animation starts, or the reveal would
        // draw nothing.
        if (show) {
            v.setVisibility(View.VISIBLE);
        }
        anim.start();
    }

    /**
     * Cancels each task with interruption unless it is already cancelled, then empties the map;
     * any exception is logged rather than thrown.
     */
    public void cancelTasks() {
        try {
            for (Map.Entry<SearchScope, AsyncTask> entry : runningTasks.entrySet()) {
                AsyncTask task = entry.getValue();
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
            runningTasks.clear();
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * With a non-empty id list, chats whose ACTPARTSENDERID is in that list are dropped, while
     * rows with a null ACTPARTSENDERID are kept. displayInCommon stays true only when
     * searchManager's query is blank. Returns null if the query throws.
     */
    public Cursor queryChats(String searchText, String ids) {
        try {
            String filter = "";
            if (ids != null && !ids.isEmpty()) {
                filter = " and (ACTPARTSENDERID is null or ACTPARTSENDERID not in " + ids + ")";
            }
            boolean displayInCommon = true;
            String strippedText = searchManager.stripPrefix(searchText);
            if (searchManager.getQueryText() != null && searchManager.getQueryText().trim().length() > 0) {
                displayInCommon = false;
            }
            return ChatUtils.queryChats(cliqUser, "*," + ResultType.CHAT.ordinal() + " as gstype", searchText, strippedText, filter, -1, displayInCommon, true, true);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * Passes both the raw and the prefix-stripped text to the channel query; returns null on any
     * exception.
     */
    public Cursor queryChannels(String searchText) {
        try {
            String strippedText = searchManager.stripPrefix(searchText);
            return ChatUtils.queryChannels(cliqUser, "*," + ResultType.CHANNEL.ordinal() + " as gstype", searchText, strippedText, -1, null);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * The bot query gets only the prefix-stripped text; returns null on any exception.
     */
    public Cursor queryBots(String query) {
        try {
            query = searchManager.stripPrefix(query);
            return ChatUtils.queryBots(cliqUser, "*," + ResultType.BOT.ordinal() + " as gstype", query, null, -1);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * Renders any drawable into a new 46dp square ARGB bitmap, stretching it to the full canvas;
     * used to build chip avatars.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(ChatUtils.dpToPx(46), ChatUtils.dpToPx(46), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Cancels the current task so its isCancelled checks stop it from delivering results, then
     * starts a fresh one under the SEARCH tag. True adds a second "true" parameter, which lets
     * that run schedule server lookups.
     */
    public final void search(String query, String list, boolean loadJoinedMembers) {
        searchTask.cancel(true);
        searchTask = new SearchTask(list);
        if (loadJoinedMembers) {
            executeTask(SearchScope.SEARCH, searchTask, query, "true");
        } else {
            executeTask(SearchScope.SEARCH, searchTask, query);
        }
    }

    /**
     * Cancels any earlier task registered under the same tag and records the new one before
     * starting it. Each AsyncTask instance can be executed only once, so callers pass a newly
     * built task.
     */
    public void executeTask(SearchScope tag, AsyncTask task, String... params) {
        if (runningTasks.containsKey(tag)) {
            AsyncTask previous = runningTasks.get(tag);
            if (!previous.isCancelled()) {
                previous.cancel(true);
                runningTasks.remove(previous);
            }
        }
        runningTasks.put(tag, task);
        task.execute(params);
    }

    /**
     * Rows tag their view with the adapter position. In type 1 a tap toggles selection; otherwise
     * it returns the chosen chat. Selection types are 1 for users, 2 for chats and channels, and 3
     * for org channels.
     */
    public class ResultClickListener extends NoOpClickListener {
        public ResultClickListener() {
            super(0);
        }

        @Override
        public void onClick(View view) {
            // While a send is running, taps on results are ignored.
            if (!isSending) {
                final int position = (int) view.getTag();
                SearchItem data = resultAdapter.getItemAt(position);
                RecyclerView.ViewHolder holder = recyclerView.w0(view);
                if (data instanceof UserItem) {
                    UserItem contactData = (UserItem) data;
                    SearchResultsAdapter.UserViewHolder vh = (SearchResultsAdapter.UserViewHolder) holder;
                    String id = contactData.getUserId();
                    String title = contactData.getDisplayName();
                    // In forward mode a second tap removes the id from the map and its chip, and
                    // the first tap adds both; notifyItemChanged redraws the row's checkbox from
                    // the shared map.
                    if (type == 1) {
                        boolean remove = false;
                        if (selectedItems.containsKey(id)) {
                            remove = true;
                            selectedItems.remove(id);
                        } else {
                            SelectedItem item = new SelectedItem(id, 1);
                            selectedItems.put(id, item);
                        }
                        resultAdapter.notifyItemChanged(position);
                        // The chip avatar reuses a BitmapDrawable's bitmap directly; letter tiles
                        // and any other drawable are rendered through drawableToBitmap.
                        Bitmap src;
                        if (vh.avatarView.getDrawable() instanceof LetterTileDrawable) {
                            src = drawableToBitmap(vh.avatarView.getDrawable());
                        } else if (vh.avatarView.getDrawable() instanceof BitmapDrawable) {
                            src = ((BitmapDrawable) vh.avatarView.getDrawable()).getBitmap();
                        } else {
                            src = drawableToBitmap(vh.avatarView.getDrawable());
                        }
                        addSelectedChip(id, title, remove, src, position);
                        return;
                    }
                    // Outside forward mode a user row returns that user's existing direct chat if
                    // one is stored locally.
                    String chid = ChatUtils.getChatIdForUser(cliqUser, id);
                    if (chid != null && chid.trim().length() > 0) {
                        Intent intent = getIntent();
                        intent.putExtra("chid", chid);
                        intent.putExtra("title", title);
                        // The launching intent, now holding chid and title along with its original
                        // extras, is returned as the result before finishing.
                        setResult(RESULT_OK, getIntent().putExtras(intent.getExtras()));
                        ForwardActivity.this.finish();
                    } else {
                        // With no local chat, a direct chat is created on the server; on an OK
                        // response the returned list is parsed to a chat id and returned in the
                        // same way. Any other outcome leaves the screen open.
                        CreateImRequest createImRequest = new CreateImRequest(cliqUser, id);
                        createImRequest.enqueue(new NetworkTask.Callback2() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(CliqUser cliqUser, Response2 response) {
                                try {
                                    if (response.getCode() == Response2.ResponseCode.OK) {
                                        try {
                                            String responseBody = (String) response.getData();
                                            ArrayList<String> chidsList = (ArrayList<String>) JsonParser2.parseJsonValue(responseBody);
                                            String chid_ = ChatUtils.parseChatId(cliqUser, chidsList);
                                            Intent intent = getIntent();
                                            intent.putExtra("chid", chid_);
                                            intent.putExtra("title", title);
                                            setResult(RESULT_OK, getIntent().putExtras(intent.getExtras()));
                                            ForwardActivity.this.finish();
                                        } catch (Exception ex) {
                                            Log.getStackTraceString(ex);
                                        }
                                    }
                                } catch (Exception ex) {
                                    Log.getStackTraceString(ex);
                                }
                            }

                            @Override
                            public void onFailure(CliqUser cliqUser, Response2 cliqresponse) {
                            }

                        });
                    }
                } else if (data instanceof ChatItem) {
                    // Chat rows are stored with type 2, so at send time they go into chatIds.
                    ChatItem chatData = (ChatItem) data;
                    SearchResultsAdapter.ChatViewHolder vh = (SearchResultsAdapter.ChatViewHolder) holder;
                    String chid = chatData.getChatId();
                    String title = chatData.getTitle();
                    if (type == 1) {
                        boolean remove = false;
                        if (selectedItems.containsKey(chid)) {
                            remove = true;
                            selectedItems.remove(chid);
                        } else {
                            SelectedItem item = new SelectedItem(chid, 2);
                            selectedItems.put(chid, item);
                        }
                        resultAdapter.notifyItemChanged(position);

                        Bitmap src;
                        if (vh.avatarView.getDrawable() instanceof LetterTileDrawable) {
                            src = drawableToBitmap(vh.avatarView.getDrawable());
                        } else if (vh.avatarView.getDrawable() instanceof BitmapDrawable) {
                            src = ((BitmapDrawable) vh.avatarView.getDrawable()).getBitmap();
                        } else {
                            src = drawableToBitmap(vh.avatarView.getDrawable());
                        }
                        addSelectedChip(chid, title, remove, src, position);
                        return;
                    }
                    Intent intent = getIntent();
                    intent.putExtra("chid", chid);
                    intent.putExtra("title", title);
                    setResult(RESULT_OK, getIntent().putExtras(intent.getExtras()));
                    ForwardActivity.this.finish();
                } else if (data instanceof OrgChannelItem) {
                    // Org channel rows use the bot row holder for their avatar and are stored with
                    // type 3.
                    OrgChannelItem orgChannelData = (OrgChannelItem) data;
                    SearchResultsAdapter.BotViewHolder vh = (SearchResultsAdapter.BotViewHolder) holder;
                    String chid = orgChannelData.getChid();
                    String title = orgChannelData.getName();
                    if (type == 1) {
                        boolean remove = false;
                        if (selectedItems.containsKey(chid)) {
                            remove = true;
                            selectedItems.remove(chid);
                        } else {
                            SelectedItem item = new SelectedItem(chid, 3);
                            selectedItems.put(chid, item);
                        }
                        resultAdapter.notifyItemChanged(position);

                        Bitmap src;
                        if (vh.avatarView.getDrawable() instanceof LetterTileDrawable) {
                            src = drawableToBitmap(vh.avatarView.getDrawable());
                        } else if (vh.avatarView.getDrawable() instanceof BitmapDrawable) {
                            src = ((BitmapDrawable) vh.avatarView.getDrawable()).getBitmap();
                        } else {
                            src = drawableToBitmap(vh.avatarView.getDrawable());
                        }
                        addSelectedChip(chid, title, remove, src, position);
                        return;
                    }
                    Intent intent = getIntent();
                    intent.putExtra("chid", chid);
                    intent.putExtra("title", title);
                    setResult(RESULT_OK, getIntent().putExtras(intent.getExtras()));
                    ForwardActivity.this.finish();
                } else if (data instanceof ChannelItem) {
                    try {
                        ChannelItem channelData = (ChannelItem) data;
                        SearchResultsAdapter.ChannelViewHolder vh = (SearchResultsAdapter.ChannelViewHolder) holder;
                        String chid = channelData.getChatId();
                        String title = channelData.getName();
                        if (type == 1) {
                            boolean remove = false;
                            if (selectedItems.containsKey(chid)) {
                                remove = true;
                                selectedItems.remove(chid);
                            } else {
                                SelectedItem item = new SelectedItem(chid, 2);
                                selectedItems.put(chid, item);
                            }
                            resultAdapter.notifyItemChanged(position);
                            Bitmap src;
                            if (vh.avatarView.getDrawable() instanceof LetterTileDrawable) {
                                src = drawableToBitmap(vh.avatarView.getDrawable());
                            } else if (vh.avatarView.getDrawable() instanceof BitmapDrawable) {
                                src = ((BitmapDrawable) vh.avatarView.getDrawable()).getBitmap();
                            } else {
                                src = drawableToBitmap(vh.avatarView.getDrawable());
                            }
                            addSelectedChip(chid, title, remove, src, position);
                            return;
                        }
                        Intent intent = getIntent();
                        intent.putExtra("chid", chid);
                        intent.putExtra("title", title);
                        setResult(RESULT_OK, getIntent().putExtras(intent.getExtras()));
                        ForwardActivity.this.finish();
                    } catch (Exception ex) {
                        Log.getStackTraceString(ex);
                    }
                }
            }
        }

        /**
         * During a send, a long press is consumed and does nothing. In type 1 it toggles selection
         * like a tap and returns true; otherwise it returns false. Here any avatar that is not a
         * letter tile is read as a BitmapDrawable.
         */
        @Override
        public boolean onLongClick(View view) {
            if (isSending) {
                return true;
            }
            final int position = (int) view.getTag();
            SearchItem data = resultAdapter.getItemAt(position);
            RecyclerView.ViewHolder holder = recyclerView.w0(view);
            if (data instanceof UserItem) {
                UserItem contactData = (UserItem) data;
                SearchResultsAdapter.UserViewHolder vh = (SearchResultsAdapter.UserViewHolder) holder;
                String id = contactData.getUserId();
                String title = contactData.getDisplayName();
                if (type == 1) {
                    boolean remove = false;
                    if (selectedItems.containsKey(id)) {
                        remove = true;
                        selectedItems.remove(id);
                    } else {
                        SelectedItem item = new SelectedItem(id, 1);
                        selectedItems.put(id, item);
                    }
                    resultAdapter.notifyItemChanged(position);
                    Bitmap src;
                    if (vh.avatarView.getDrawable() instanceof LetterTileDrawable) {
                        src = drawableToBitmap(vh.avatarView.getDrawable());
                    } else {
                        src = ((BitmapDrawable) vh.avatarView.getDrawable()).getBitmap();
                    }
                    addSelectedChip(id, title, remove, src, position);
                    return true;
                }
            } else if (data instanceof ChatItem) {
                ChatItem chatData = (ChatItem) data;
                SearchResultsAdapter.ChatViewHolder vh = (SearchResultsAdapter.ChatViewHolder) holder;
                String chid = chatData.getChatId();
                String title = chatData.getTitle();
                if (type == 1) {
                    boolean remove = false;
                    if (selectedItems.containsKey(chid)) {
                        remove = true;
                        selectedItems.remove(chid);
                    } else {
                        SelectedItem item = new SelectedItem(chid, 2);
                        selectedItems.put(chid, item);
                    }
                    resultAdapter.notifyItemChanged(position);

                    Bitmap src;
                    if (vh.avatarView.getDrawable() instanceof LetterTileDrawable) {
                        src = drawableToBitmap(vh.avatarView.getDrawable());
                    } else {
                        src = ((BitmapDrawable) vh.avatarView.getDrawable()).getBitmap();
                    }
                    addSelectedChip(chid, title, remove, src, position);
                    return true;
                }
            } else if (data instanceof OrgChannelItem) {
                OrgChannelItem orgChannelData = (OrgChannelItem) data;
                SearchResultsAdapter.BotViewHolder vh = (SearchResultsAdapter.BotViewHolder) holder;
                String chid = orgChannelData.getChid();
                String title = orgChannelData.getName();
                if (type == 1) {
                    boolean remove = false;
                    if (selectedItems.containsKey(chid)) {
                        remove = true;
                        selectedItems.remove(chid);
                    } else {
                        SelectedItem item = new SelectedItem(chid, 3);
                        selectedItems.put(chid, item);
                    }
                    resultAdapter.notifyItemChanged(position);

                    Bitmap src;
                    if (vh.avatarView.getDrawable() instanceof LetterTileDrawable) {
                        src = drawableToBitmap(vh.avatarView.getDrawable());
                    } else {
                        src = ((BitmapDrawable) vh.avatarView.getDrawable()).getBitmap();
                    }
                    addSelectedChip(chid, title, remove, src, position);
                    return true;
                }
            } else if (data instanceof ChannelItem) {
                ChannelItem channelData = (ChannelItem) data;
                SearchResultsAdapter.ChannelViewHolder vh = (SearchResultsAdapter.ChannelViewHolder) holder;
                String chid = channelData.getChatId();
                String title = channelData.getName();
                if (type == 1) {
                    boolean remove = false;
                    if (selectedItems.containsKey(chid)) {
                        remove = true;
                        selectedItems.remove(chid);
                    } else {
                        SelectedItem item = new SelectedItem(chid, 2);
                        selectedItems.put(chid, item);
                    }
                    resultAdapter.notifyItemChanged(position);
                    Bitmap src;
                    if (vh.avatarView.getDrawable() instanceof LetterTileDrawable) {
                        src = drawableToBitmap(vh.avatarView.getDrawable());
                    } else {
                        src = ((BitmapDrawable) vh.avatarView.getDrawable()).getBitmap();
                    }
                    addSelectedChip(chid, title, remove, src, position);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Expands and themes the search view, reveals the search toolbar from one action icon's
     * position, and forces the soft keyboard open; any failure is only logged.
     */
    public void openSearch() {
        try {
            Analytics.trackEvent(cliqUser, Analytics.screenName(type), "Search");
            searchMenuItem.expandActionView();
            SearchView sv = (SearchView) searchMenuItem.getActionView();
            sv.setMaxWidth(ScreenUtils.getScreenWidth());
            ChatUtils.applySearchViewTheme(cliqUser, sv);
            EditText searchEditText = sv.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEditText.setTextColor(ChatUtils.getAttributeColor(ForwardActivity.this, R.attr.text_primary));
            View v = sv.findViewById(androidx.appcompat.R.id.search_plate);
            v.setBackgroundColor(ChatUtils.getAttributeColor(ForwardActivity.this, R.attr.search_background));
            animateReveal(R.id.search_toolbar, 1, false, true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Returns the search view's current text with each single quote doubled, so o'neil becomes
     * o''neil; it depends on menu having been set in setupToolbar.
     */
    public String getSearchQuery() {
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search_view).getActionView();
        return searchView.getQuery().toString().replace("'", "''");
    }

    /**
     * Returns the raw text from the search field without quote doubling, or null if the view
     * lookup fails; SearchTask uses it for its staleness check.
     */
    public String getSearchText() {
        try {
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search_view).getActionView();
            return ((EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).getText().toString();
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        return null;
    }

    /**
     * Changes only the clear button: loading shows it unless the progress bar is already visible,
     * and not loading hides it. View changes are posted to the UI thread.
     */
    public void setSearchLoading(boolean loading) {
        try {
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            final ProgressBar progress = searchView.findViewById(R.id.search_progress);
            final ImageView clear = searchView.findViewById(R.id.search_clear);
            if (loading) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress.getVisibility() != View.VISIBLE) {
                            clear.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clear.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Fills the search toolbar with the search menu and keeps that menu in the menu field, which
     * getSearchQuery and getSearchText read. The navigation icon hides the toolbar.
     */
    public void setupToolbar() {
        searchToolbar = (Toolbar) findViewById(R.id.search_toolbar);
        searchToolbar.x(R.menu.search_menu);
        menu = searchToolbar.getMenu();
        searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateReveal(R.id.search_toolbar, 1, true, false);
            }
        });
        // Replace the toolbar's collapse icon with a tinted one through reflection.
        try {
            // If the field lookup or assignment fails, the exception is logged and the toolbar
            // keeps the icon it had.
            Field f1 = Toolbar.class.getDeclaredField("f");
            f1.setAccessible(true);
            Drawable dra = getResources().getDrawable(R.drawable.ic_collapse);
            dra.setColorFilter(new PorterDuffColorFilter(
                    Color.parseColor(ThemeColors.getAccentColorHex(cliqUser))
                    , PorterDuff.Mode.MULTIPLY));
            f1.set(searchToolbar, dra);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }

        searchMenuItem = menu.findItem(R.id.action_search_view);
        // Expanded at once so the SearchView is live before setupSearchView configures it.
        searchMenuItem.expandActionView();
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setMaxWidth(ScreenUtils.getScreenWidth());
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Setting an empty query fires onQueryTextChange, which refreshes the search. The
                // query text on searchManager and the adapter is then reset and the toolbar is
                // hidden.
                searchView.setQuery("", true);
                searchManager.setQueryText("");
                resultAdapter.setSearchQuery("");
                Analytics.trackEvent(cliqUser, Analytics.screenName(type), "Search", "Home");
                animateReveal(R.id.search_toolbar, 1, true, false);
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                searchView.requestFocus();
                // Focus styling runs 50 ms later on mainHandler, after the expand callback has
                // returned.
                mainHandler.postDelayed(new Runnable() {
                    public void run() {
                        ChatUtils.focusSearchToolbar(cliqUser, searchToolbar);
                    }
                }, 50);
                return true;
            }
        });
        setupSearchView();
    }

    /**
     * Replaces the search plate's clear button with the views from the search_progress layout.
     * search_clear is looked up again after inflation so the icon, tint and listener go onto the
     * view now in the plate. Tapping the progress bar stops the loading indicator.
     */
    public void setupSearchView() {
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search_view).getActionView();
        searchView.setSubmitButtonEnabled(false);
        LinearLayout searchEditView = (LinearLayout) searchView.findViewById(androidx.appcompat.R.id.search_plate);
        ImageView closeButton = searchView.findViewById(R.id.search_clear);
        searchEditView.removeView(closeButton);

        View searchNewView = View.inflate(ForwardActivity.this, R.layout.search_progress, null);
        searchEditView.addView(searchNewView);

        ProgressBar bar = searchView.findViewById(R.id.search_progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getAccentColorHex(cliqUser)), PorterDuff.Mode.MULTIPLY);

        closeButton = searchView.findViewById(R.id.search_clear);
        closeButton.setImageResource(R.drawable.ic_clear);
        closeButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getAccentColorHex(cliqUser))));
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLoading(false);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setQuery("", true);
            }
        });
        searchView.setMaxWidth(ScreenUtils.getScreenWidth());
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setHint(getResources().getString(R.string.search_hint));
        searchEditText.setTextColor(ChatUtils.getAttributeColor(ForwardActivity.this, R.attr.text_primary));
        searchEditText.setHintTextColor(ChatUtils.getAttributeColor(ForwardActivity.this, R.attr.text_hint));
        ChatUtils.setCursorColor(searchEditText, Color.parseColor(ThemeColors.getAccentColorHex(cliqUser)));
        // Every text change and every submit restarts the search; a submit also drops focus so the
        // keyboard can close.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                refreshSearch();
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                refreshSearch();
                return true;
            }
        });
    }

    /**
     * Safe to call from SearchTask's background thread because view changes are posted to the UI
     * thread. Loading shows the progress bar and hides clear; not loading hides the bar and shows
     * clear only when the query has non-blank text.
     */
    public void setLoading(boolean loading) {
        try {
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            final ProgressBar progress = searchView.findViewById(R.id.search_progress);
            final ImageView clear = searchView.findViewById(R.id.search_clear);
            if (loading) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.setVisibility(View.VISIBLE);
                        clear.setVisibility(View.GONE);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.setVisibility(View.GONE);
                        if (searchView != null && searchView.getQuery() != null && searchView.getQuery().toString().trim().length() != 0) {
                            clear.setVisibility(View.VISIBLE);
                        } else {
                            clear.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Order matters: setupToolbar sets menu and searchMenuItem, which later steps use.
     * setupListeners creates the handlers before setupRecycler starts the first search, and the
     * receiver is registered after that. The launch extras must be present, or reading them fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward);
        cliqUser = UserSessionStore.getCurrentUser();
        toolbar = findViewById(R.id.toolbar);
        emptyStateLayout = findViewById(R.id.empty_state);
        setSupportActionBar(toolbar);
        ChatUtils.applyToolbarTheme(cliqUser, toolbar);
        setupToolbar();
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.forward_list);
        // Without an item animator, the notifyItemChanged calls on each toggle redraw rows
        // immediately.
        recyclerView.setItemAnimator(null);
        roundedContainer = findViewById(R.id.send_button_container);
        roundedContainer.getBackground().setColorFilter(Color.parseColor(ThemeColors.getAccentColorHex(cliqUser)), PorterDuff.Mode.SRC_ATOP);
        selectedCard = findViewById(R.id.selected_card);
        selectedCard.setVisibility(View.GONE);
        selectedContainer = findViewById(R.id.selected_container);
        sendProgress = findViewById(R.id.send_progress);
        sendProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        sendButton = findViewById(R.id.send_button);
        // The send button's own background is cleared so only the accent-tinted container shows
        // behind it.
        sendButton.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
        Intent intent = getIntent();
        ChatUtils.registerActivity(this);
        Bundle bundle = intent.getExtras();
        type = bundle.getInt("type");
        chid = bundle.getString("chid");
        list = bundle.getString("list");
        if (bundle.containsKey("retain_trace")) retainTrace = bundle.getBoolean("retain_trace");
        // Types 1 and 2 choose different title resources; any other type keeps the default title.
        if (type == 1) {
            actionBar.y0(R.string.forward_title);
        } else if (type == 2) {
            actionBar.y0(R.string.select_chat_title);
        }
        setupListeners();
        setupRecycler();
        setSwipeBackEnabled(false);
        LocalBroadcastManager.getInstance(ForwardActivity.this).registerReceiver(searchReceiver, new IntentFilter("search"));
        Analytics.trackScreenOpen(getScreenName());
    }

    /**
     * Builds the four sections in USER, CHAT, CHANNEL, BOT order, the same order SearchTask sends
     * its cursors in. Checkboxes show only in type 1, and the adapter shares selectedItems. The
     * closing refreshSearch runs the first query with whatever text the search view holds.
     */
    public final void setupRecycler() {
        setSearchLoading(false);
        emptyStateLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<SearchSection> sections = new ArrayList<>();
        sections.add(new SearchSection(ResultType.USER.ordinal()));
        sections.add(new SearchSection(ResultType.CHAT.ordinal()));
        sections.add(new SearchSection(ResultType.CHANNEL.ordinal()));
        sections.add(new SearchSection(ResultType.BOT.ordinal()));
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(ForwardActivity.this, 0);
        recyclerView.setLayoutManager(manager);
        resultAdapter = new SearchResultsAdapter(cliqUser, ForwardActivity.this, sections, clickListener);
        boolean isForwardSearch = type == 1;
        resultAdapter.showCheckbox = isForwardSearch;
        resultAdapter.selectedItems = selectedItems;
        recyclerView.setAdapter(resultAdapter);
        refreshSearch();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the search toolbar; the next one leaves the screen.
        if (searchToolbar.getVisibility() == View.VISIBLE) {
            animateReveal(R.id.search_toolbar, 1, true, false);
            Analytics.trackEvent(cliqUser, Analytics.screenName(type), "Search", "Back");
            searchMenuItem.collapseActionView();
        } else {
            Analytics.trackEvent(cliqUser, Analytics.screenName(type), "Close window", "Back");
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.forward_menu, menu);
        try {
            MenuItem searchItem = menu.findItem(R.id.action_search);
            Drawable searchIcon = searchItem.getIcon();
            if (searchIcon != null) {
                // The icon is mutated first so the white filter stays on this instance rather than
                // on other users of the same drawable.
                searchIcon.mutate();
                searchIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Analytics.trackScreenClose(cliqUser, Analytics.screenName(type));
        // Unregistering pairs with registration in onCreate, so no broadcast reaches this screen
        // after it is destroyed.
        LocalBroadcastManager.getInstance(ForwardActivity.this).unregisterReceiver(searchReceiver);
        ChatUtils.unregisterActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search action opens the search toolbar; the home button closes the screen with no
        // result set here.
        if (item.getItemId() == R.id.action_search) {
            openSearch();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            Analytics.trackEvent(cliqUser, Analytics.screenName(type), "Close window", "Home");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * One selected destination: the id and its type code. The result taps use the two-argument
     * constructor, so title stays null for those entries. Sending checks only whether the type is
     * 1.
     */
    public static class SelectedItem {

        public String id;
        public int type;
        public String title;

        public SelectedItem(String chid, int type) {
            id = chid;
            this.type = type;
        }

        public SelectedItem(String chid, int type, String title) {
            id = chid;
            this.type = type;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * These values match the literal codes given by the click listener; org channel rows get
         * the BOT code 3.
         */
        public class TypeConstants {
            public static final int USER = 1;
            public static final int CHAT = 2;
            public static final int BOT = 3;
        }
    }
}
