/*
 * Fragment that lists who reacted to one message, read from the local message_reactions table
 * joined with zohocontact. onCreateView inflates the layout and reads the user session, reaction
 * type, message id and chat id from the arguments. onActivityCreated then runs queryReactions and
 * builds the adapter, so the arguments must already be read. applySearch reruns the query with a
 * search prefix and swaps the adapter's items, and updateEmptyState toggles between the list and
 * the empty view.
 */
package app.chat.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;

import com.zoho.chat.provider.ChatDbWriter;

import com.zoho.chat.ui.TitleTextView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

import app.account.CliqUser;

import app.chat.adapter.ReactionsAdapter2;

import app.chat.sync.ChatUtils;

import app.chat.sync.UserSessionStore;

public class ReactionsFragment extends Fragment {
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ReactionsAdapter2 adapter;
    /**
     * Either the literal All, meaning every reaction grouped by user, or a single emoji code to
     * filter on.
     */
    public String type;
    public String messageGuid;
    public String chatId = null;
    public CliqUser currentUser;
    public View rootView;
    public TitleTextView titleView;
    public String searchQuery;

    /**
     * A missing adapter counts as empty, so the empty view shows until rows exist.
     */
    private void updateEmptyState() {
        if (adapter == null || adapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    // Doubles single quotes so the value can sit inside a SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds one map per row holding name, time and zuid, plus reactions_list in All mode and
     * isSameUser for the signed-in user, then overwrites names with display names. On a query
     * error it logs and returns the rows collected so far; the cursor is closed in every case.
     */
    private ArrayList<Hashtable> queryReactions() {
        ArrayList<Hashtable> scroll = new ArrayList<>();
        Cursor c = null;
        try {
            boolean all = "All".equals(type) ? true : false;

            String set = null;
            if (all) {
                // The correlated subquery joins one user's reactions on this message, newest
                // first, into a JSON array string returned as REACTIONS_LIST; missing values
                // become the text NULL.
                set = "SELECT (SELECT '[' || group_concat(innerConcatenated) || ']' from (" +
                "SELECT '{\"ZOMOJI_CODE\":\"' || IFNULL(ZOMOJI_CODE,'NULL') || '\",\"ZUID\":\"' || IFNULL(ZUID,'NULL') || '\",\"DNAME\":\"' || IFNULL(DNAME,'NULL') || '\",\"REACTED_TIME\":\"' || IFNULL(REACTED_TIME,'NULL') || '\",\"CHATID\":\"' || IFNULL(CHATID,'NULL') || '\"}' AS innerConcatenated FROM message_reactions as inner_table where ZUID=message_reactions.ZUID and MSGUID=message_reactions.MSGUID ORDER BY REACTED_TIME DESC" +
                ")) as REACTIONS_LIST , ZOMOJI_CODE , REACTED_TIME, message_reactions.ZUID, zohocontact.EMAIL, message_reactions.DNAME  FROM message_reactions LEFT JOIN zohocontact ON message_reactions.ZUID=zohocontact.zuid WHERE MSGUID='" + escapeSql(messageGuid) + "'";
            } else {
                set = "SELECT ZOMOJI_CODE, REACTED_TIME, message_reactions.ZUID, zohocontact.EMAIL, message_reactions.DNAME  FROM message_reactions LEFT JOIN zohocontact ON message_reactions.ZUID=zohocontact.zuid WHERE MSGUID='" + escapeSql(messageGuid) + "'";
            }

            if (all) {
                // LIKE '%' keeps every row whose emoji code is not null.
                set = set + " AND ZOMOJI_CODE LIKE '%'";
            } else {
                // Keeps only this exact emoji code; escapeSql turns a value like a'b into a''b so
                // it stays inside the literal.
                set = set + " AND ZOMOJI_CODE='" + escapeSql(type) + "'";
            }

            if (searchQuery != null && !searchQuery.trim().isEmpty()) {
                // Prefix match: searching an matches names or emails starting with an, or users
                // whose ids ChatUtils.getMatchingUserIds returns as an IN list.
                set = set + " AND (message_reactions.DNAME LIKE '" + escapeSql(searchQuery) + "%' OR EMAIL LIKE '" + escapeSql(searchQuery) + "%' OR message_reactions.ZUID in " + ChatUtils.getMatchingUserIds(currentUser, searchQuery) + ")";
            }
            if (all) {
                // Grouping by user yields one row per person in All mode, carrying that person's
                // full REACTIONS_LIST.
                set = set + " GROUP BY message_reactions.ZUID";
            }
            set = set + " ORDER BY message_reactions.REACTED_TIME DESC";
            c = ChatDbWriter.INSTANCE.executeRawQuery(currentUser,set);
            // Maps each zuid to its row so that display names fetched below can overwrite the name
            // in place; rows with a null zuid stay in the result but are skipped here.
            Hashtable<String, Hashtable> hash = new Hashtable();
            ArrayList<String> list = new ArrayList();
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("DNAME"));
                String zuid = c.getString(c.getColumnIndex("ZUID"));
                Long time = c.getLong(c.getColumnIndex("REACTED_TIME"));
                Hashtable hashtable = new Hashtable();
                hashtable.put("name", name);
                hashtable.put("time", time);
                hashtable.put("zuid", zuid);
                if (zuid != null) {
                    list.add("'" + zuid + "'");
                    hash.put(zuid, hashtable);
                }
                if (all) {
                    String reactions_list = c.getString(c.getColumnIndex("REACTIONS_LIST"));
                    if (reactions_list != null) {
                        hashtable.put("reactions_list", reactions_list);
                    }
                }
                // equalsIgnoreCase returns false for a null zuid, so such rows are never flagged
                // as the current user.
                if (currentUser.getZuid().equalsIgnoreCase(zuid)) {
                    hashtable.put("isSameUser", true);
                }
                scroll.add(hashtable);
            }
            try {
                if (!list.isEmpty()) {
                    // Only non-empty names from ChatUtils.getDisplayNames replace the DNAME value;
                    // if this lookup fails it is logged and the rows keep DNAME.
                    Hashtable<String, String> names = ChatUtils.getDisplayNames(currentUser,list, chatId);
                    Set<String> userSet = names.keySet();
                    if (userSet != null && !userSet.isEmpty()) {
                        for (String user : userSet) {
                            String uname = names.get(user);
                            if (uname != null && !uname.isEmpty()) {
                                Hashtable<String, Object> temp = hash.get(user);
                                if (temp != null) {
                                    temp.put("name", uname);
                                }
                            }
                        }
                    }
                }
                hash.clear();
            } catch (Exception e) { Log.e("ReactionsFragment", "Display name lookup failed", e); }
        } catch (Exception e) { Log.e("ReactionsFragment", "Reaction query failed", e); } finally {
            if (c != null) {
                c.close();
            }
        }
        return scroll;
    }

    /**
     * Needs the adapter built in onActivityCreated; each call reruns the whole query rather than
     * filtering the current items.
     */
    public void applySearch(String search) {
        this.searchQuery = search;
        ArrayList<Hashtable> filteredList = queryReactions();
        adapter.setItems(filteredList);
        updateEmptyState();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new ReactionsAdapter2(currentUser, queryReactions());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.AppLayouts.reactions_fragment, container, false);
        recyclerView = rootView.findViewById(AppResources.AppIds.reactions_recycler);
        emptyView = rootView.findViewById(AppResources.AppIds.reactions_empty);
        titleView = rootView.findViewById(AppResources.AppIds.reactions_title);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("currentuser")) {
                // The session is looked up by the id string stored under currentuser; without that
                // key currentUser stays null.
                currentUser = UserSessionStore.getSession(getActivity(), bundle.getString("currentuser"));
            }
            type = bundle.getString("type");
            messageGuid = bundle.getString("msguid");
            if (bundle.containsKey("chid")) {
                chatId = bundle.getString("chid");
            }
        }
        return rootView;
    }
}
