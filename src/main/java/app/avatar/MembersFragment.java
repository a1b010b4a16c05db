/*
 * Shows the members of one chat in a RecyclerView and lets the user open, select, invite, remove
 * or re-role them. onCreateView inflates the list, and onActivityCreated reads the chat id from
 * the arguments and picks one of two paths: a raw SQL query over the channel member table feeding
 * MemberListAdapter, or a ChatMember list feeding MembersAdapter. It also registers two local
 * broadcast receivers and starts background member syncs. Broadcasts, search input and the
 * completion callbacks of server requests all lead back to refreshMembers, which rebuilds the list
 * on the UI thread and then calls scheduleRefresh to toggle the empty view. Every server action
 * shares progressDialog, which exists only after onActivityCreated has run.
 */
package app.avatar;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.channel.ChannelRoles;

import app.chat.gallery.MemberListAdapter;
import app.chat.gallery.MembersAdapter;

import app.chat.api.BlockGuestRequest;
import app.chat.api.ChannelAllowedUsersRequest;

import app.chat.attach.ChatCursorMapper;
import app.chat.attach.ChatUpdateListener;

import app.chat.callback.ChatInputCallbacks;

import app.chat.model.BaseChat;
import app.chat.model.ChannelChat;
import app.chat.model.GuestUser2;

import app.chat.ui.ContactInfo;
import app.chat.ui.ChatMember;
import app.chat.ui.ParticipantSheet;
import app.chat.ui.ProgressDialog2;

import app.chat.sync.ChannelMembersFetcher;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatPermissions;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import app.account.CliqUser;
import app.account.ChatApplication;

import app.chat.ThemeColors;

import app.chatapi.ChatRequests;
import app.chatapi.ChatSessionManager;

import app.route.JsonParser2;
import app.route.ShortCode;

import app.pex.PexEnvelope;
import app.pex.PexException;
import app.pex.PexGetRequest;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.ProfileActivity;

import callbacks.ActionCallback;

import app.analytics.Analytics;

import app.error.ApiFlowException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class MembersFragment extends Fragment implements ChatInputCallbacks {

    /**
     * Assigned in onCreateView from members_list; onActivityCreated later gives it an adapter and
     * a layout manager, so both lifecycle calls must run before it is usable.
     */
    public RecyclerView recyclerView;
    /**
     * Set only on the non-channel path of onActivityCreated and null for channels; applySearch,
     * setSearchVisible and scheduleRefresh use the null checks to tell the two modes apart.
     */
    public MembersAdapter contactsAdapter;
    /**
     * Set only on the channel path; applySearch and scheduleRefresh test it before
     * contactsAdapter, so a non-null channelAdapter decides the mode.
     */
    public MemberListAdapter channelAdapter;
    /**
     * Made visible by scheduleRefresh, in place of recyclerView, when the member count is 0 or
     * less.
     */
    public LinearLayout emptyView;
    public View rootView;
    /**
     * Session resolved from the "currentuser" argument and passed to nearly every lookup, query
     * and request; it stays null if that argument is absent.
     */
    public CliqUser cliqUser;
    /**
     * chatId comes from the "chid" argument and keys every query, delete and broadcast match;
     * searchText holds the last text given to applySearch and is null until then.
     */
    public String chatId, searchText;
    /**
     * Created in onActivityCreated; each request method shows it before sending and the matching
     * callback dismisses it, as does every refreshMembers pass.
     */
    public ProgressDialog2 progressDialog;
    /**
     * Set true by sendInvite just before the invite dialog is dismissed; the dialog's dismiss
     * listener reads it to log Confirm rather than Cancel, then resets it to false.
     */
    public boolean isInviting = false;
    /**
     * Set true in onActivityCreated only for channelType 4 when adding members is allowed;
     * inviteRefreshReceiver refetches allowed users only while it is true.
     */
    public boolean hasPendingInvite;


    /**
     * Handed to syncChatMembers for non-channel chats, so a finished sync arrives as
     * "onChatSynced" and triggers refreshMembers.
     */
    public ContactActionListener refreshListener = new ContactActionListener();

    /**
     * Listens for the "invitedrefresh" action. It acts only when the message is "newinvite", the
     * "chid" extra equals chatId ignoring case, and hasPendingInvite is set; it then calls
     * fetchUsers(4) to resync the allowed-user list.
     */
    public BroadcastReceiver inviteRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bun = intent.getExtras();
            if (bun != null && bun.getString("message").equalsIgnoreCase("newinvite")) {
                String chid = bun.getString("chid");
                if (chid != null && chid.equalsIgnoreCase(chatId) && hasPendingInvite) {
                    fetchUsers(4);
                }
            }
        }
    };

    /**
     * Asks the server for the channel's allowed users. With mode 4 each user is stored through
     * saveAllowedUser, and on the UI thread the sync is finished and the list refreshed. Any other
     * value writes each user as a contact and gathers their zuids into a comma list for
     * setRestrictedMember. The adapter footer is hidden on both success and failure.
     */
    public void fetchUsers(int invitedUser) {
        try {
            // The request is keyed by the channel id looked up for this chat, not by chatId
            // itself.
            String zpuid = ChatUtils.getChannelIdForChat(cliqUser, chatId);
            ChannelAllowedUsersRequest apiRequest = new ChannelAllowedUsersRequest(cliqUser, zpuid);
            final int finalinvitedUser = invitedUser;
            apiRequest.enqueue(new NetworkTask.Callback2() {
                @Override
                public void onSuccess(CliqUser user, Response2 response) {
                    try {
                        // Hidden before parsing, so the footer goes away even when the body lacks
                        // the expected keys or parsing throws.
                        channelAdapter.setFooterVisible(false);
                        Hashtable result = (Hashtable)JsonParser2.parseJsonValue((String) response.getData());
                        // Only the "data" object is read; if it or its "allowedusers" key is
                        // missing, nothing past hiding the footer happens.
                        result = (Hashtable)result.get("data");
                        if (result != null && result.containsKey("allowedusers")) {
                            ArrayList<Hashtable> members = (ArrayList<Hashtable>)result.get("allowedusers");
                            // An empty list still finishes the allowed-user sync begun by
                            // prepareAllowedUsersSync and refreshes the list, then returns before
                            // the UI step below.
                            if (members.size() == 0) {
                                ChatUtils.finishAllowedUsersSync(user, chatId);
                                refreshMembers();
                                return;
                            }
                            // Stays null in mode 4; otherwise the first zuid starts the list and
                            // each later one is appended after a comma, so zuids 11 then 22 give
                            // "11,22".
                            String userzuid = null;
                            for (Hashtable member: members) {
                                String zuid = (String) member.get("zuid");
                                String dname = (String) member.get("dname");
                                String mail = (String) member.get("email");
                                String zoid = (String) member.get("zoid");
                                if (finalinvitedUser == 4) {
                                    ChatUtils.saveAllowedUser(user, member, chatId);
                                } else {
                                    ChatDbWriter.INSTANCE.insertContact(user, getActivity().getContentResolver(), zuid, zoid, dname, "0", -400, null, mail, null, null, null, "0", null);
                                    if (userzuid == null) {
                                        userzuid = zuid;
                                    } else {
                                        userzuid = userzuid + "," + zuid;
                                    }
                                }
                            }
                            try {
                                final String finalUserzuid = userzuid;
                                // The adapter calls are posted to the UI thread. If the fragment
                                // is detached, getActivity() returns null and the resulting
                                // exception is caught and logged by the enclosing handler.
                                getActivity().runOnUiThread(() -> {
                                    try {
                                        // In mode 4 the sync is closed before refreshMembers so
                                        // the refreshed query sees the stored allowed users;
                                        // refreshMembers posts its own work to the UI thread.
                                        if (finalinvitedUser == 4) {
                                            ChatUtils.finishAllowedUsersSync(user, chatId);
                                            refreshMembers();
                                            return;
                                        }
                                        // Reached only outside mode 4 with a non-empty list, so
                                        // finalUserzuid is non-null here. Adding members is
                                        // enabled and the restricted set is handed over after the
                                        // redraw request.
                                        channelAdapter.setAddMemberAllowed(true);
                                        channelAdapter.notifyDataSetChanged();
                                        channelAdapter.setRestrictedMember(finalUserzuid);
                                    } catch (Exception e) {
                                        Log.getStackTraceString(e);
                                    }
                                });
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                }

                @Override
                public void onFailure(CliqUser user, Response2 response) {
                    // A failed request only hides the footer; nothing is retried and the list
                    // keeps its current rows.
                    getActivity().runOnUiThread(() -> {
                        channelAdapter.setFooterVisible(false);
                    });
                }

                @Override
                public void onStart() {}
            });
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Listens for the "chatmessage" action, and bundles without a "message" key are ignored.
     * "memberlistchange" for this chat re-checks channel permission 6, only ever enabling
     * add-member here, and then refreshes. "permalink" records "Participants" as the Source in the
     * "Permalink Preference" preferences.
     */
    public BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle!=null && bundle.containsKey("message")) {
                String message = bundle.getString("message");
                if (message.equalsIgnoreCase("memberlistchange")) {
                    try {
                        String chid = bundle.getString("chid");
                        // chatId is compared against the extra ignoring case; a missing "chid"
                        // gives false and the broadcast is ignored.
                        if (chatId.equalsIgnoreCase(chid)) {
                            try {
                                BaseChat chat = ChatUtils.getChat(cliqUser, chatId);
                                // The permission check runs only for channel chats and has its own
                                // catch, so a failure there still lets refreshMembers run below.
                                if (chat != null && chat.getChatType() == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                                    if (ChannelRoles.hasPermission(((ChannelChat) chat).getChannel(), 6)) {
                                        channelAdapter.setAddMemberAllowed(true);
                                    }
                                }
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                            refreshMembers();
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                } else if(message.equalsIgnoreCase("permalink")){
                    try{
                        ChatUtils.getChat(cliqUser,chatId);
                        // commit() writes the preference synchronously on the receiver's thread,
                        // in private mode 0.
                        ChatApplication.getAppContext().getSharedPreferences("Permalink Preference", 0).edit().putString("Source", "Participants").commit();
                    } catch (Exception e){
                        Log.getStackTraceString(e);
                    }
                }

            }
        }
    };


    /**
     * Returns the same CASE expression that the refresh queries inline: SCODE 1 gives 10, 3 gives
     * 9, 4 gives 8, and any other value gives NULL. The queries sort by it descending, so an SCODE
     * 1 contact sorts before an SCODE 4 one.
     */
    public String getSortSqlFragment() {
        return "case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode ";
    }

    /**
     * Turns query rows into maps and drops duplicates. A row with a zuid is kept the first time
     * that zuid appears. A row without one is kept only if INVITEDUSER is 1 and its email is
     * unseen. For example, rows with zuid 5, zuid 5 again, and an invited row with an empty zuid
     * and email "a" give two entries. Zuids and emails share one seen-list.
     */
    public ArrayList<HashMap> cursorToList(Cursor cursor) {
        ArrayList<HashMap> members=new ArrayList<HashMap>();
        ArrayList<String> formedEntries = new ArrayList<>();
        try {
            // A null cursor throws here; the exception is caught, the finally skips the close, and
            // an empty list is returned.
            while (cursor.moveToNext()) {
                HashMap memberentry = ChatCursorMapper.userFromCursor(cursor);
                String zuid= ChatHelper.toStringOrDefault(memberentry.get("ZUID"), "");
                String email= ChatHelper.toStringOrDefault(memberentry.get("EMAIL"), "");
                int invitedUser = ChatHelper.toInteger(memberentry.get("INVITEDUSER"));
                // The first matching row wins, so the SQL order decides which copy of a repeated
                // member survives.
                if (zuid != null && !zuid.isEmpty() && !formedEntries.contains(zuid)) {
                    members.add(memberentry);
                    formedEntries.add(zuid);
                } else if (invitedUser == 1 && !formedEntries.contains(email)) {
                    members.add(memberentry);
                    formedEntries.add(email);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return members;
    }

    /**
     * Opens the participant sheet from loose fields with this fragment as its listener, so its
     * invite, delete and role choices come back through onInviteRequested, onDeleteRequested and
     * onRoleChanged.
     */
    public void showMemberDialog(String id, String zoid, String username, int ct, String chid,  int role, boolean isinvited, String email) {
        ParticipantSheet bottomSheetDialog = new ParticipantSheet(cliqUser, getActivity(), id, zoid, username, ct, chid, role, isinvited, MembersFragment.this, email);
        bottomSheetDialog.setListener(this);
        bottomSheetDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Same sheet and listener as showMemberDialog, but built from a ChatMember, for non-contact
     * rows in the non-channel list.
     */
    public void showMemberOptions(ChatMember member) {
        ParticipantSheet bottomSheetDialog = new ParticipantSheet(cliqUser, getActivity(), member);
        bottomSheetDialog.setListener(this);
        bottomSheetDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void updateInviteStatus(GuestUser2 user) {
        NetworkTask apiRequest = new BlockGuestRequest(cliqUser, user.getEmail(), user.getDisplayName(), user.getStatus() == 1);
        progressDialog.setMessage(getString(user.getStatus() == 1 ? AppResources.StringIds.guest_status_disable_progress : AppResources.StringIds.guest_status_enable_progress));
        progressDialog.show();
        apiRequest.enqueue(new NetworkTask.Callback2() {
            @Override
            public void onSuccess(CliqUser cliqUser, Response2 response) {
                try {
                    progressDialog.dismiss();
                    ContentValues values = new ContentValues();
                    values.put("STATUS", user.getStatus() == 1 ? 0 : 1);
                    ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.GuestChatMembers.CONTENT_URI, values, "CHATID=? and USERID=?", new String[]{user.getEmail(), user.getDisplayName()});
                    String msg = getString(user.getStatus() == 1 ? AppResources.StringIds.guest_status_disabled : AppResources.StringIds.guest_status_enabled);
                    ChatUtils.showToast(getActivity(), msg);
                    getActivity().runOnUiThread(() -> {
                        // The row index comes from the display name, so two guests sharing a name
                        // resolve to whichever indexOfUser returns.
                        int index = contactsAdapter.indexOfUser(user.getDisplayName());
                        contactsAdapter.setGuestStatus(index, user.getStatus() == 1 ? 0: 1);
                    });
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }

            @Override
            public void onFailure(CliqUser cliqUser, Response2 response) {
                // A failure only closes the dialog and shows the literal text "Failed"; neither
                // the stored status nor the adapter changes.
                progressDialog.dismiss();
                ChatUtils.showToast(getActivity(), "Failed");
            }

            @Override
            public void onStart() {}
        });
    }

    /**
     * Does nothing before onCreateView because recyclerView is still null; a missing layout
     * manager throws inside the try and is only logged.
     */
    public void scrollToTop() {
        try {
            if (recyclerView != null)
                recyclerView.getLayoutManager().scrollToPosition(0);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Stores the text, passes it to whichever adapter exists (the channel adapter first), then
     * calls refreshMembers, which reads searchText to build its SQL or member list.
     */
    public void applySearch(String searchstr) {
        try {
            searchText = searchstr;
            if (channelAdapter != null) {
                channelAdapter.setSearchQuery(searchText);
            } else if (contactsAdapter != null) {
                contactsAdapter.setSearchText(searchText);
            }
            refreshMembers();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Rebuilds the list on the UI thread. Channel chats run raw SQL over the channel member table,
     * joined to contact and user-info data. Other chats reload their ChatMember list. The progress
     * dialog is dismissed first, so every callback that ends in a refresh also closes it.
     * scheduleRefresh then updates the empty view.
     */
    public void refreshMembers() {
        try {
            getActivity().runOnUiThread(() -> {
                progressDialog.dismiss();
                BaseChat chat = ChatUtils.getChat(cliqUser, chatId);

                if (chat.getChatType() == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                    // The current user's row is matched by this id and gets sortkey 1, while all
                    // other members get sortkey 2.
                    String wmsId = ChatHelper.getWmsId(cliqUser);
                    // single quotes are doubled so the search text stays inside its SQL literals
                    String search = searchText != null ? searchText.replace("'", "''") : null;

                    // Without a search this first part selects only the current user's row in this
                    // chat.
                    String query = "select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 1 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID=='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"'";


                    // With a search, the user's own row is tried in four disjoint buckets: name
                    // starts with the text, name contains it but does not start with it, email
                    // starts with it and the name does not contain it, and email contains it with
                    // neither earlier match. With "an", a name "Anna" lands in the first bucket
                    // and "Joan" in the second. Unescaped % or _ in the text act as LIKE
                    // wildcards.
                    if (searchText != null && searchText.trim().length()>0) {
                        query = "select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 1 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID=='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"' AND (zohochannelmembers.DNAME like '" + search + "%')";
                        query=query+ " UNION ALL ";


                        query=query +"select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 1 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID=='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"' AND (zohochannelmembers.DNAME like '%" + search + "%')"
                                + " and (zohochannelmembers.DNAME not like '" + search + "%')";
                        query=query+ " UNION ALL ";

                        query=query +"select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 1 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID=='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"' AND (zohochannelmembers.EMAIL like '" + search + "%')"
                                + " AND (zohochannelmembers.DNAME not like '%" + search + "%')";

                        query=query+ " UNION ALL ";

                        query=query +"select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 1 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID=='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"' AND (zohochannelmembers.EMAIL like '%" + search + "%')"
                                + " and (zohochannelmembers.DNAME not like '%" + search + "%')"
                                + " and (zohochannelmembers.EMAIL not like '" + search + "%')";
                    }


                    // All other members of the chat; without a search it ends with the ORDER BY on
                    // INVITEDUSER, ROLE, sortkey, sortscode descending, then name.
                    String otherMembersQuery = "select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 2 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID!='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"' order by zohochannelmembers.INVITEDUSER,zohochannelmembers.ROLE, sortkey,sortscode desc ,zohochannelmembers.DNAME";

                    if (searchText != null && searchText.trim().length()>0) {

                        // The search buckets mirror the self buckets above. The trailing ORDER BY
                        // here drops INVITEDUSER and the name, sorting by ROLE, sortkey and
                        // sortscode descending only.
                        otherMembersQuery = "select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 2 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID!='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"'  AND (zohochannelmembers.DNAME like '" + search + "%')";
                        otherMembersQuery=otherMembersQuery+ " UNION ALL ";

                        otherMembersQuery=otherMembersQuery +"select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 2 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID!='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"'  AND (zohochannelmembers.DNAME like '%" + search + "%')"    +" AND (zohochannelmembers.DNAME not like '" + search + "%')";

                        otherMembersQuery=otherMembersQuery+ " UNION ALL ";

                        otherMembersQuery=otherMembersQuery +"select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 2 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID!='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"'  AND (zohochannelmembers.EMAIL like '" + search + "%')"
                                + " AND (zohochannelmembers.DNAME not like '%" + search + "%')";

                        otherMembersQuery=otherMembersQuery+ " UNION ALL ";

                        otherMembersQuery=otherMembersQuery +"select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 2 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID!='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"'  AND (zohochannelmembers.EMAIL like '%" + search + "%')"
                                + " AND (zohochannelmembers.EMAIL not like '" + search + "%'"
                                + " and zohochannelmembers.DNAME not like '%" + search + "%') order by zohochannelmembers.ROLE, sortkey ,sortscode desc";
                    }
                    // The self part and the others part are joined with UNION ALL. In SQLite the
                    // ORDER BY at the end of a compound select sorts the whole result, not just
                    // its last part.
                    query = query + " UNION ALL " + otherMembersQuery;
                    // cursorToList consumes and closes this cursor, which also removes duplicate
                    // members.
                    Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, query);
                    ArrayList<HashMap> members = cursorToList(cursor);
                    // The old selection is cleared before the new rows arrive, so no stale
                    // selection refers to rows that have gone.
                    channelAdapter.clearSelection();
                    channelAdapter.setMembers(members);
                } else {
                    // The current user's own zuid is put into the participant table with the
                    // "current user" label and written back to the chat before the member list is
                    // read.
                    Hashtable members = chat.getParticipants();
                    if (members != null) {
                        members.put(cliqUser.getZuid(), getString(AppResources.StringIds.current_user_label));
                        chat.setParticipants(members);
                    }

                    // Passes searchText as is, which is null before any search.
                    ArrayList<ChatMember> data = ChatUtils.getChatMembers(cliqUser, searchText, chatId);

                    contactsAdapter.setMembers(data);
                    contactsAdapter.clearSelection();
                }
                // Runs after the adapter holds the new rows, so the counts it reads reflect them.
                scheduleRefresh();
            });
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /** The member lists' "onInvite" (email, name) and the member sync's "onChatSynced" (chat id). */
    public class ContactActionListener implements ActionCallback {
        /**
         * No state; every instance routes to the enclosing fragment's methods.
         */
        public ContactActionListener() {
        }

        @Override
        public void onAction(String action, Object... args) {
            if ("onInvite".equals(action)) {
                onInviteClicked((String) args[0], (String) args[1]);
            } else if ("onChatSynced".equals(action)) {
                onMembersChanged((String) args[0]);
            }
        }

        @Override
        public void onSuccess(String action, Object... args) {
        }

        @Override
        public void onFailure(String action, Object... args) {
        }

        /**
         * The dialog is styled after show(), because an AlertDialog's buttons exist only once it
         * has been shown.
         */
        public void onInviteClicked(final String email, String dname) {
            AlertDialog dialog = createInviteDialog(email, dname);
            dialog.show();
            ChatUtils.styleDialog(cliqUser, dialog);
        }

        /**
         * The chat id argument is not used; the refresh always covers this fragment's own chatId.
         */
        public void onMembersChanged(String chid) {
            refreshMembers();
        }
    }

    /**
     * Builds the invite confirmation. The positive button calls sendInvite, which sets isInviting
     * before dismissing. The negative button, the back key and outside taps dismiss it with the
     * flag still false. For example, tapping confirm in a channel logs "Channel participant /
     * Invite / Confirm", and cancelling logs "Cancel".
     */
    public final AlertDialog createInviteDialog(final String email, String dname) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), ThemeColors.getThemeNameRes(cliqUser)).setTitle(getResources().getString(AppResources.StringIds.invite_dialog_title)).
                setMessage(getResources().getString(AppResources.StringIds.invite_dialog_message, dname)).
                setPositiveButton(getResources().getString(AppResources.StringIds.invite_dialog_confirm), (dialog1, which) -> sendInvite(email, dialog1, which)).
                setNegativeButton(getResources().getString(AppResources.StringIds.invite_dialog_cancel), (dialog2, which) -> dialog2.dismiss()).create();
        dialog.setOnDismissListener(di -> {
            // The chat is looked up on each dismiss; chat types other than channel and chat log
            // nothing.
            BaseChat baseChat = ChatUtils.getChat(cliqUser, chatId);
            // isInviting is set in sendInvite and cleared here once the dismiss has been logged.
            if(isInviting) {
                if (baseChat.getChatType() == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                    Analytics.trackEvent(cliqUser, "Header actions", "Channel participant", "Invite", "Confirm");
                } else if (baseChat.getChatType() == ChatRequests.ChatType.CHAT.getNumericType()) {
                    Analytics.trackEvent(cliqUser, "Header actions", "Ad-hoc chat participant", "Invite", "Confirm");
                }
            } else {
                if (baseChat.getChatType() == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                    Analytics.trackEvent(cliqUser, "Header actions", "Channel participant", "Invite", "Cancel");
                } else if (baseChat.getChatType() == ChatRequests.ChatType.CHAT.getNumericType()) {
                    Analytics.trackEvent(cliqUser, "Header actions", "Ad-hoc chat participant", "Invite", "Cancel");
                }
            }
            // Reset after logging so the next dialog starts out counting as a cancel.
            isInviting = false;
        });
        return dialog;
    }

    /**
     * Sends a POST to addcontact.api with "ulist" set to the email, through the session's chat
     * handler. RefreshCallback reloads the list when it completes. isInviting is set before
     * anything can fail, and the dialog is dismissed at the end on every path, so the dismiss
     * listener always sees the confirm.
     */
    public final void sendInvite(String email, DialogInterface dialog, int which) {
        try {
            progressDialog.setMessage(getResources().getString(AppResources.StringIds.adding_contact_progress));
            progressDialog.show();
            isInviting = true;

            Hashtable paramtable = new Hashtable();
            paramtable.put("ulist", email);
            PexGetRequest pexGetRequest = new PexGetRequest(ShortCode.CODE_CT, "addcontact.api", paramtable);
            pexGetRequest.listener = new RefreshCallback();
            pexGetRequest.method = "POST";
            try {
                // A PexException while queueing closes the progress dialog and shows its message;
                // the invite dialog is still dismissed below.
                ChatSessionManager.setChatHandler(cliqUser.getZuid(), pexGetRequest);
            } catch (PexException e) {
                ChatUtils.showToast(getActivity(), e.getMessage());
                progressDialog.dismiss();
                Log.getStackTraceString(e);
            }

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        dialog.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setHasOptionsMenu(true);
        progressDialog = new ProgressDialog2(getActivity());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(chatMessageReceiver, new IntentFilter("chatmessage"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(inviteRefreshReceiver, new IntentFilter("invitedrefresh"));
        final Bundle args = getArguments();
        if (args != null && args.containsKey("currentuser")) {
            String id = args.getString("currentuser");
            cliqUser = UserSessionStore.getSession(getActivity(), id);
        }
        chatId = args.getString("chid");
        BaseChat chat = ChatUtils.getChat(cliqUser, chatId);

        // The initial channel query has no search, with self first as sortkey 1 and others as
        // sortkey 2, and the same ordering refreshMembers uses.
        if (chat.getChatType() == ChatRequests.ChatType.CHANNEL.getNumericType()) {
            String wmsId = ChatHelper.getWmsId(cliqUser);
            String query = "select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 1 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID=='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"'";
            query =query+ " UNION ALL ";
            query =query+ "select zohochannelmembers.*,zohocontact.STYPE as cstype,zohocontact.SCODE as cscode,case zohocontact.SCODE when 1 then 10 when 3 then 9 when 4 then 8 end as sortscode , "+ ChatUtils.getUserInfoColumns(cliqUser)+" , 2 as sortkey  from zohochannelmembers LEFT OUTER JOIN zohocontact ON zohochannelmembers.ZUID = zohocontact.ZUID LEFT OUTER JOIN user_info_data ON zohochannelmembers.ZUID = user_info_data.ZUID where zohochannelmembers.ZUID!='"+ wmsId +"' AND zohochannelmembers.CHID='"+chatId+"' order by zohochannelmembers.INVITEDUSER , zohochannelmembers.ROLE, sortkey,sortscode desc,zohochannelmembers.DNAME";
            Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, query);
            ArrayList<HashMap> channelMembers=cursorToList(cursor);
            // Stays 0 unless the chat object is a ChannelChat; the value is passed to the adapter
            // and decides the allowed-user sync below.
            int channelType = 0;
            if(chat instanceof ChannelChat) {
                channelType = ((ChannelChat) chat).getChannelType();
            }
            channelAdapter = new MemberListAdapter(
                    cliqUser,
                    getActivity(),
                    channelMembers,
                    new MemberLongClickListener(),
                    new MemberClickListener(),
                    channelType);

            // Gives the adapter a listener so "onInvite" taps in the list open the invite dialog.
            channelAdapter.actionListener = new ContactActionListener();
            recyclerView.setAdapter(channelAdapter);
            // Starts a background fetch of the channel's members; this cast assumes a chat of
            // channel type is a ChannelChat.
            new ChannelMembersFetcher(cliqUser, chatId, ((ChannelChat) chat).getChannelId()).start();
            // Without channel permission 6 adding is disabled. Otherwise channelType 4 first
            // prepares the allowed-user sync that fetchUsers(4) later finishes, marks an invite as
            // pending and shows the loading footer.
            if (chat.getChatType() == ChatRequests.ChatType.CHANNEL.getNumericType() && !ChannelRoles.hasPermission(((ChannelChat) chat).getChannel(), 6)) {
                channelAdapter.setAddMemberAllowed(false);
            } else {
                if(channelType == 4) {
                    ChatUtils.prepareAllowedUsersSync(cliqUser, chatId);
                    fetchUsers(4);
                    hasPendingInvite = true;
                    channelAdapter.setFooterVisible(true);
                }
                channelAdapter.setAddMemberAllowed(true);
            }

        } else {
            // Starts a member sync whose completion reaches refreshListener, so the list built
            // below is refreshed once the sync ends.
            ChatUtils.syncChatMembers(cliqUser, chatId, refreshListener);

            Hashtable members = chat.getParticipants();
            if (members != null) {
                members.put(cliqUser.getZuid(), getString(AppResources.StringIds.current_user_label));
                chat.setParticipants(members);
            }

            ArrayList<ChatMember> data = ChatUtils.getChatMembers(cliqUser, searchText, chatId);

            contactsAdapter = new MembersAdapter(
                    cliqUser,
                    getActivity(),
                    data,
                    new ContactActionListener(),
                    new ContactLongClickListener(),
                    new ContactClickListener());

            recyclerView.setAdapter(contactsAdapter);
            // Entity and custom chats never allow adding members; every other non-channel chat
            // depends on the group-chat CREATE permission.
            if (chat.getChatType() == ChatRequests.ChatType.ENTITYCHAT.getNumericType() || chat.getChatType() == ChatRequests.ChatType.CUSTOMCHAT.getNumericType()) {
                contactsAdapter.setAddMemberAllowed(false);
            } else {
                if (ChatPermissions.canPerformGroupChatAction(cliqUser, ChatPermissions.GroupChatAction.CREATE)) {
                    contactsAdapter.setAddMemberAllowed(true);
                } else {
                    contactsAdapter.setAddMemberAllowed(false);
                }
            }
        }

        // Attached after the adapter; scrollToTop relies on this layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // With no item animator, adapter redraws happen without change animations.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflator) {
        try {
            menu.clear();
            inflator.inflate(AppResources.MenuIds.members_menu, menu);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.AppLayouts.fragment_members, container, false);
        recyclerView = rootView.findViewById(AppResources.AppIds.members_list);
        emptyView = rootView.findViewById(AppResources.AppIds.empty_view);
        return rootView;
    }

    /**
     * Removes a member. For channels it POSTs "ulist" to api/v1/channels/{channel
     * id}/deletemember, so channel id C1 gives "api/v1/channels/C1/deletemember". Other chats use
     * deletemember.api with both "ulist" and "chid". RemoveCallback keeps the id and the invitee
     * flag for its local cleanup.
     */
    public final void deleteMembers(String userZuid, boolean invitedUser) {
        try {
            Hashtable paramTable = new Hashtable();
            paramTable.put("ulist", userZuid);
            BaseChat chat = ChatUtils.getChat(cliqUser, chatId);
            PexGetRequest pexGetRequest;
            if (chat.getChatType() == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                String url = String.format("api/v1/channels/%1$s/deletemember", ((ChannelChat) chat).getChannelId());
                pexGetRequest = new PexGetRequest(ShortCode.CODE_CT, url, paramTable);
            } else {
                paramTable.put("chid", chatId);
                pexGetRequest = new PexGetRequest(ShortCode.CODE_CT, "deletemember.api", paramTable);
            }
            String msg = invitedUser ? getString(AppResources.StringIds.removing_invitee_progress) : getString(AppResources.StringIds.removing_member_progress);
            progressDialog.setMessage(msg);
            progressDialog.show();
            pexGetRequest.setMethod("POST");
            pexGetRequest.setListener(new RemoveCallback(invitedUser, userZuid));
            ChatSessionManager.setChatHandler(cliqUser.getZuid(), pexGetRequest);
        } catch (PexException e) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), e.getMessage());
            Log.getStackTraceString(e);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Invites members to a channel by POSTing "ulist" to api/v1/channels/{channel id}/invite, with
     * InviteCallback handling the reply. The cast needs a ChannelChat; any exception other than
     * PexException ends the call with no message or log.
     */
    public final void inviteMembers(String zuid, boolean isInvited) {

        try {

            Hashtable paramTable = new Hashtable();
            paramTable.put("ulist", zuid);
            BaseChat chat = ChatUtils.getChat(cliqUser, chatId);
            String url = String.format("api/v1/channels/%1$s/invite", ((ChannelChat) chat).getChannelId());
            PexGetRequest pexGetRequest = new PexGetRequest(ShortCode.CODE_CT, url, paramTable);
            String message = getString(AppResources.StringIds.inviting_members_progress);
            progressDialog.setMessage(message);
            progressDialog.show();
            pexGetRequest.method = "POST";
            pexGetRequest.listener = new InviteCallback();
            ChatSessionManager.setChatHandler(cliqUser.getZuid(), pexGetRequest);
        } catch (PexException e) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), e.getMessage());
        } catch (Exception e1) {
        }
    }

    /**
     * Changes one member's channel role by POSTing "admins" as the zuid and "role" as text, so
     * role 2 is sent as "2". RoleCallback refetches the members when it completes.
     */
    public final void changeRole(String zuid, int role) {
        try {
            ChannelChat channel = (ChannelChat) ChatUtils.getChat(cliqUser, chatId);
            Hashtable paramTable = new Hashtable();
            paramTable.put("admins", zuid);
            paramTable.put("role", role + "");
            String url = String.format("api/v1/channels/%1$s/changeroles", channel.getChannelId());
            PexGetRequest pexGetRequest = new PexGetRequest(ShortCode.CODE_CT, url, paramTable);
            pexGetRequest.method = "POST";
            progressDialog.setMessage(getResources().getString(AppResources.StringIds.changing_role_progress));
            progressDialog.show();
            pexGetRequest.listener = new RoleCallback();
            ChatSessionManager.setChatHandler(cliqUser.getZuid(), pexGetRequest);
        } catch (PexException e) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), e.getMessage());
            Log.getStackTraceString(e);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            if (chatMessageReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatMessageReceiver);
            }
            if (inviteRefreshReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(inviteRefreshReceiver);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        super.onDestroyView();
    }

    @Override
    public void openProfile(String userId, String username, String email) {
        try {
            Intent intent = new Intent(getActivity(), ProfileActivity.class);
            if (chatId != null) {
                intent.putExtra("chid", chatId);
            }
            intent.putExtra("currentuser", cliqUser.getZuid());
            intent.putExtra("userid", userId);
            intent.putExtra("username", username);
            intent.putExtra("email", email);
            ActivityOptions options =
                    ActivityOptions.makeCustomAnimation(getActivity(), AppResources.AppAnimations.enter, AppResources.AppAnimations.exit);
            startActivity(intent, options.toBundle());
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void openChat(String userId, String username) {
        String chatId_ = ChatUtils.getChatIdForUser(cliqUser, userId);
        if (chatId_ != null && chatId_.trim().length() > 0) {
            Intent intent = new Intent(getActivity(), ChatViewActivity.class);
            if (this.chatId != null && chatId_.equalsIgnoreCase(this.chatId)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle bundle = new Bundle();
            bundle.putString("chid", chatId_);
            bundle.putString("title", username);
            intent.putExtras(bundle);
            startActivity(intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), ChatViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("zuid", userId);
            bundle.putString("title", username);
            intent.putExtras(bundle);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Applied to both adapters, either of which may be null.
     */
    public void setSearchVisible(boolean visible) {
        if (contactsAdapter != null) {
            contactsAdapter.setSearchVisible(visible);
        }

        if(channelAdapter != null) {
            channelAdapter.setSearchVisible(visible);
        }
    }

    @Override
    public void onMemberChanged(String userId, String username) {
    }

    @Override
    public void onInviteRequested(String userId, boolean invitedUser) {
        inviteMembers(userId, invitedUser);
    }

    @Override
    public void onDeleteRequested(String userId, boolean invitedUser) {
        deleteMembers(userId, invitedUser);
    }

    @Override
    public void onMemberTapped(String userId, String username) {
    }

    @Override
    public void onRoleChanged(String userId, String username, int role) {
        changeRole(userId, role);
    }

    /**
     * Handles taps in the non-channel list, where the view tag holds the adapter position. With no
     * selection, a tap opens the profile. With a selection, taps on your own row or on unselected
     * rows are ignored, and a selected row is toggled off. For example, with A selected, tapping B
     * does nothing and tapping A deselects it.
     */
    public class ContactClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            try {
                int position=(Integer)view.getTag();
                ChatMember object = contactsAdapter.getMember(position);
                String zuid = object.getZuid();
                if(cliqUser.getZuid().equalsIgnoreCase(zuid) && contactsAdapter.getSelectedUsers().size() != 0){
                    return;
                }
                if(contactsAdapter.getSelectedUsers().size() != 0 && !contactsAdapter.getSelectedUsers().containsKey(object.getZuid())){
                    return;
                }
                String username = object.getName();
                String dname = ChatHelper.resolveDisplayName(cliqUser, zuid, username);
                if (contactsAdapter.getSelectedUsers().size() == 0) {
                    Analytics.trackEvent(cliqUser, "Header actions", "Ad-hoc chat participant");
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    intent.putExtra("currentuser", cliqUser.getZuid());
                    if (chatId != null) {
                        intent.putExtra("chid", chatId);
                    }
                    intent.putExtra("userid", zuid);
                    intent.putExtra("username", dname);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), AppResources.AppAnimations.enter, AppResources.AppAnimations.exit);
                    MembersFragment.this.startActivity(intent, options.toBundle());
                }
                else {
                    contactsAdapter.toggleSelection(zuid, dname);
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Long taps on CONTACT rows open your own profile or the member dialog for others, with role
     * -1 and not invited; other member types get showMemberOptions. It returns true even when an
     * exception was logged, so the long press is always consumed.
     */
    public class ContactLongClickListener implements View.OnLongClickListener{

        @Override
        public boolean onLongClick(View view) {
            try{
                BaseChat chat = ChatUtils.getChat(cliqUser, chatId);

                int position=(Integer)view.getTag();
                ChatMember object=contactsAdapter.getMember(position);
                if (object.getMemberType() == ChatMember.MemberType.CONTACT.ordinal()) {
                    ContactInfo contact = (ContactInfo) object;
                    String zuid=object.getZuid();
                    String dname = object.getName();
                    String username = ChatHelper.resolveDisplayName(cliqUser, zuid, dname);
                    if(cliqUser.getZuid().equalsIgnoreCase(zuid)){
                        Analytics.trackEvent(cliqUser, "Header actions", "Ad-hoc chat participant", "Long tap", "Self");
                        Intent intent = new Intent(getActivity(), ProfileActivity.class);
                        intent.putExtra("currentuser", cliqUser.getZuid());
                        if (chatId != null) {
                            intent.putExtra("chid", chatId);
                        }
                        intent.putExtra("userid", zuid);
                        intent.putExtra("username", username);
                        ActivityOptions options =
                                ActivityOptions.makeCustomAnimation(getActivity(), AppResources.AppAnimations.enter, AppResources.AppAnimations.exit);
                        startActivity(intent, options.toBundle());
                    } else {
                        showMemberDialog(zuid, contact.getOrgId(), username, chat.getChatType(), chat.getChatId(),-1, false, null);
                    }
                } else {
                    showMemberOptions(object);
                }
            }catch(Exception e){
                Log.getStackTraceString(e);
            }
            return true;
        }

    }

    /**
     * Handles taps in the channel list with the same selection rules as ContactClickListener.
     * Outside selection mode it logs a role event using ROLE_NAMES indexed by the role, skipped
     * for -1. It then opens the profile unless the role is BOT, adding the email only for
     * invitees.
     */
    public class MemberClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            try{
                int position=(Integer)view.getTag();
                HashMap object=channelAdapter.getMember(position);
                String zuid=ChatHelper.toStringOrDefault(object.get("ZUID"), "");
                int invitedUser= ChatHelper.toInteger(object.get("INVITEDUSER"));
                boolean isInvitedUser = invitedUser == 1;
                if(cliqUser.getZuid().equalsIgnoreCase(zuid) && channelAdapter.getSelectedMembers().size() != 0){
                    return;
                }
                if(channelAdapter.getSelectedMembers().size() != 0 && !channelAdapter.getSelectedMembers().containsKey(zuid)){
                    return;
                }
                String username = ChatHelper.toStringOrDefault(object.get("DNAME"), "");
                String dname = ChatHelper.resolveDisplayName(cliqUser, zuid, username);
                if (channelAdapter.getSelectedMembers().size() != 0) {
                    channelAdapter.toggleSelection(zuid, dname);
                    return;
                }
                int role=ChatHelper.toInteger(object.get("ROLE"));
                if (role != -1) {
                    Analytics.logRoleEvent(cliqUser, "Header actions", "Channel participant", Analytics.ROLE_NAMES[role]);
                }
                if (role != ChatContract.MemberRole.BOT.value()) {
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    if (chatId != null) {
                        intent.putExtra("chid", chatId);
                    }
                    intent.putExtra("currentuser", cliqUser.getZuid());
                    if(isInvitedUser) {
                        intent.putExtra("email", ChatHelper.toStringOrDefault(object.get("EMAIL"), ""));
                    }
                    intent.putExtra("userid", zuid);
                    intent.putExtra("username", dname);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), AppResources.AppAnimations.enter, AppResources.AppAnimations.exit);
                    MembersFragment.this.startActivity(intent, options.toBundle());
                }
            }catch(Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Long taps on your own row open your profile. Any other row opens the member dialog with its
     * role, invitee flag and email. An invitee with a blank zuid is identified by email instead,
     * which is why removeLocalMember matches on either ZUID or EMAIL.
     */
    public class MemberLongClickListener implements View.OnLongClickListener{

        @Override
        public boolean onLongClick(View view) {
            try{
                BaseChat chat = ChatUtils.getChat(cliqUser, chatId);
                int position=(Integer)view.getTag();
                HashMap object=channelAdapter.getMember(position);
                int role = ChatHelper.toInteger(object.get("ROLE"));
                boolean isInvitedUser = ChatHelper.toInteger(object.get("INVITEDUSER")) == 1;
                String zuid=ChatHelper.toStringOrDefault(object.get("ZUID"), "");
                String dname = ChatHelper.toStringOrDefault(object.get("DNAME"), "");
                String zoId = ChatHelper.toStringOrDefault(object.get("ZOID"), "");
                String username = ChatHelper.resolveDisplayName(cliqUser, zuid, dname);
                String email = ChatHelper.toStringOrDefault(object.get("EMAIL"), "");
                if(cliqUser.getZuid().equalsIgnoreCase(zuid)){
                    Analytics.trackEvent(cliqUser, "Header actions", "Channel participant", "Long tap", "Self");
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    if (chatId != null) {
                        intent.putExtra("chid", chatId);
                    }
                    intent.putExtra("currentuser", cliqUser.getZuid());
                    intent.putExtra("userid", zuid);
                    intent.putExtra("username", username);
                    ActivityOptions options =
                            ActivityOptions.makeCustomAnimation(getActivity(), AppResources.AppAnimations.enter, AppResources.AppAnimations.exit);
                    startActivity(intent, options.toBundle());
                } else {
                    if (isInvitedUser && zuid.trim().length() < 1) {
                        zuid = ChatHelper.toStringOrDefault(object.get("EMAIL"), "");
                    }
                    showMemberDialog(zuid, zoId, username, chat.getChatType(), chat.getChatId(), role, isInvitedUser, email);
                }
            }catch(Exception e) {
                Log.getStackTraceString(e);
            }
            return true;
        }
    }

    /**
     * Completes changeRole. onResponse and onFailure close the dialog and show a failure message.
     * onComplete, for channel chats, resets the local member rows, starts a fresh fetch, closes
     * the dialog and posts the role_changed toast to the UI thread.
     */
    public class RoleCallback implements PexRequestListener {

        @Override
        public void onResponse(PexEnvelope pexError) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getResources().getString(AppResources.StringIds.request_failed));
        }

        @Override
        public void onStart2(PexTiming pexResponse) {

        }

        @Override
        public void onFinish(PexTiming pexResponse) {

        }

        @Override
        public void onSuccess(PexRequest pexEvent) {

        }

        @Override
        public void onFailure(PexRequest pexEvent) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getResources().getString(AppResources.StringIds.request_error));
        }

        @Override
        public void onComplete(PexTiming pexResponse, boolean success) {
            try {
                BaseChat chat = ChatUtils.getChat(cliqUser, chatId);
                if (chat instanceof ChannelChat) {
                    ChatUtils.resetChannelMembers(cliqUser, ((ChannelChat) chat).getChannelId());
                    new ChannelMembersFetcher(cliqUser, chat.getChatId(), ((ChannelChat) chat).getChannelId()).start();
                    progressDialog.dismiss();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(getActivity(), getResources().getString(AppResources.StringIds.role_changed),Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Completes deleteMembers; ulist is the removed member's zuid, or their email for an invitee
     * without one.
     */
    public class RemoveCallback implements PexRequestListener {
        public boolean isInvitedUser;
        public String ulist;

        public RemoveCallback(boolean isInvitedUser, String ulist) {
            this.isInvitedUser = isInvitedUser;
            this.ulist = ulist;
        }

        @Override
        public void onResponse(PexEnvelope pexError) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getResources().getString(AppResources.StringIds.request_failed));
        }

        @Override
        public void onStart2(PexTiming pexResponse) {

        }

        @Override
        public void onFinish(PexTiming pexResponse) {

        }

        @Override
        public void onSuccess(PexRequest pexEvent) {

        }

        @Override
        public void onFailure(PexRequest pexEvent) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getResources().getString(AppResources.StringIds.request_failed));
        }

        @Override
        public void onComplete(PexTiming pexResponse, boolean success) {
            try {
                String currentZuid = cliqUser.getZuid();
                try {

                    ChatRequests.setChatUserName(currentZuid, chatId, cliqUser.getZuid(), new ChatUpdateListener(cliqUser, chatId));
                    BaseChat chat = ChatUtils.getChat(cliqUser, chatId);
                    if (chat instanceof ChannelChat) {
                        ChatUtils.resetChannelMembers(cliqUser, ((ChannelChat) chat).getChannelId());
                        new ChannelMembersFetcher(cliqUser, chat.getChatId(), ((ChannelChat) chat).getChannelId()).start();
                    } else {
                        ChatDbWriter.INSTANCE.delete(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatMembers.CONTENT_URI, "CHID=? and ZUID=?", new String[]{chatId, ulist});
                    }
                    if (isInvitedUser) {
                        removeLocalMember(ulist);
                        refreshMembers();
                    }
                    String txt = isInvitedUser ? getString(AppResources.StringIds.invitee_removed) : getString(AppResources.StringIds.member_removed);
                    ChatUtils.showToast(getActivity(), txt);
                    progressDialog.dismiss();
                } catch (ApiFlowException e) {
                    Log.getStackTraceString(e);
                } catch (PexException e) {
                    Log.getStackTraceString(e);
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Matches either column because an invitee row may be identified by email alone, as set up in
     * MemberLongClickListener.
     */
    public void removeLocalMember(String ulist) {
        ChatDbWriter.INSTANCE.delete(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChannelMembers.CONTENT_URI, "CHID=? and (ZUID=? or EMAIL=?)", new String[]{chatId, ulist, ulist});
    }

    /**
     * Completes sendInvite: errors close the dialog and show a toast, and completion refreshes the
     * list on the UI thread, where refreshMembers also closes the dialog.
     */
    public class RefreshCallback implements PexRequestListener {

        @Override
        public void onResponse(PexEnvelope pexError) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getActivity().getResources().getString(AppResources.StringIds.request_failed));
        }

        @Override
        public void onStart2(PexTiming pexResponse) {

        }

        @Override
        public void onFinish(PexTiming pexResponse){

        }

        @Override
        public void onSuccess(PexRequest pexEvent) {

        }

        @Override
        public void onFailure(PexRequest pexEvent) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getActivity().getResources().getString(AppResources.StringIds.request_error));
        }

        @Override
        public void onComplete(PexTiming pexResponse, boolean success) {
            getActivity().runOnUiThread(() -> {
                try {
                    refreshMembers();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            });
        }
    }

    /**
     * The member count is read on a worker thread and the views are then updated on the UI thread.
     * A count of 0 or less shows the empty view. For non-channel chats, participantCount is read
     * from contactsAdapter.
     */
    private void scheduleRefresh() {
        // The counts are read on a background task and only the view changes go back to the UI
        // thread.
        NetworkTask.submit(() -> {
            try {
                int participantCount = 0;
                if (channelAdapter != null) {
                    participantCount = channelAdapter.getMemberCount();
                } else if (contactsAdapter != null) {
                    participantCount = contactsAdapter.getItemCount();
                }
                final int finalParticipantCount = participantCount;
                getActivity().runOnUiThread(() -> {
                    try {
                        if (finalParticipantCount <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else if (contactsAdapter != null && contactsAdapter.getItemCount() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                });
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        });
    }

    /**
     * Completes inviteMembers. onResponse and onSuccess close the dialog, and onFailure does
     * nothing.
     */
    public class InviteCallback implements PexRequestListener {
        @Override
        public void onResponse(PexEnvelope pexError) {
            progressDialog.dismiss();
        }

        @Override
        public void onStart2(PexTiming pexResponse) {

        }

        @Override
        public void onFinish(PexTiming pexResponse) {

        }

        @Override
        public void onSuccess(PexRequest pexEvent) {
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(PexRequest pexEvent) {

        }

        /**
         * The success toast is shown on completion only when the success flag is set.
         */
        @Override
        public void onComplete(PexTiming pexResponse, boolean success) {
            if (success) {
                String msg = getString(AppResources.StringIds.members_invited);
                ChatUtils.showToast(getActivity(), msg);
            }
            // Dismissed again on completion, so the dialog also closes after a failure, whose
            // handler leaves it open.
            progressDialog.dismiss();
        }
    }
}
