/*
 * Lists a message's dynamic actions as tappable hints in a RecyclerView, filters them by search
 * text and runs the one tapped. setActions loads a list into allActions and filteredActions.
 * applySearch rebuilds filteredActions from allActions by a case-insensitive match on each "hint",
 * refreshes the rows and switches between the list and emptyState. Each row colours the first
 * match in its hint with the user's primary theme colour. A tap sends the row's table to
 * executeAction, which sends a click request and then closes the dialog.
 */
package app.chat.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import java.util.ArrayList;
import java.util.Hashtable;

import androidx.annotation.NonNull;

import app.account.CliqUser;

import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.attach.ButtonActionHandler;

import app.analytics.Analytics;

public class DynamicActionsAdapter extends RecyclerView.Adapter<DynamicActionsAdapter.ActionViewHolder> {

    /**
     * filteredActions either points to this same list or to a new list of some of its tables, so
     * the entries are shared objects.
     */
    public ArrayList<Hashtable> allActions =new ArrayList <Hashtable>();
    public ArrayList<Hashtable> filteredActions=new ArrayList <Hashtable>();
    /**
     * Holds the text exactly as passed to applySearch, without trimming, and onBindViewHolder uses
     * it to place the highlight; setActions leaves it unchanged.
     */
    public String searchText = "";
    public RecyclerView recyclerView;
    public LinearLayout emptyState;

    public Activity activity;
    public CliqUser cliqUser;
    public String messageUid = null;
    /**
     * Set only through setActionsId; while it is null or empty, executeAction leaves "actions_id"
     * out of the request.
     */
    public String actionsId = null;
    public String chatId;
    public long messageTime;
    public boolean isTemp = false;
    public Dialog dialog;

    public DynamicActionsAdapter(CliqUser cliqUser, Activity activity,RecyclerView recyclerView, LinearLayout emptyState, Dialog dialog, String chatId, String messageUid, long messageTime, boolean isTemp) {
        this.cliqUser=cliqUser;
        this.activity=activity;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.dialog = dialog;
        this.chatId = chatId;
        this.messageUid = messageUid;
        this.messageTime = messageTime;
        this.isTemp = isTemp;
    }

    public static class ActionViewHolder extends RecyclerView.ViewHolder {
        public FontTextView textView;

         public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (FontTextView) itemView.findViewById(AppResources.AppIds.action_hint);
        }
    }

    @Override
    public void onBindViewHolder( @NonNull DynamicActionsAdapter.ActionViewHolder holder, final int position) {
        final Hashtable hashtable=filteredActions.get(position);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(ChatHelper.toStringOrDefault(hashtable.get("hint"),""));
        // Both strings are lower-cased so case is ignored. For the hint "Create Task" and the
        // search "task", the index is 7 and the span covers 7 to 11, colouring "Task". Only the
        // first occurrence is coloured.
        int startIndex=sb.toString().toLowerCase().indexOf(searchText.toLowerCase());

        ForegroundColorSpan redForegroundSpan = new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        // highlight only when the search text occurs in the hint
        if (startIndex >= 0) {
            sb.setSpan(redForegroundSpan, startIndex, startIndex + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.textView.setText(sb);

        // Each bind replaces the listener, so a tap runs the table most recently bound to this
        // row.
        holder.itemView.setOnClickListener(view -> {
                 executeAction(hashtable, view);
        });
    }

    /**
     * Sends messageTime as a decimal string under "msgid", isTemp as "true" or "false", and the
     * row's "index" (or "") as "btnindex". If any exception is thrown, it is logged and the dialog
     * stays open. This includes Hashtable.put rejecting a null chatId, and a failed cast when
     * "action" is not a Hashtable.
     */
    public final void executeAction(Hashtable hashtable, View view) {
        try {
            Analytics.trackEvent(cliqUser, "Unfurl", "Dynamic actions-Action");
            Hashtable paramHashtable = new Hashtable();
            paramHashtable.put("chid", chatId);
            if (messageTime + "" != null && (messageTime + "").trim().length() > 0) {
                paramHashtable.put("msgid", messageTime + "");
            }
            paramHashtable.put("isTempResponse", isTemp + "");
            paramHashtable.put("btnindex", ChatHelper.toStringOrDefault(hashtable.get("index"), ""));
            paramHashtable.put("event", "click");
            if (actionsId != null && !actionsId.isEmpty()) {
                paramHashtable.put("actions_id", actionsId);
            }

            ButtonActionHandler.handleAction(cliqUser, activity,
                    (Hashtable) hashtable.get("action"), chatId, messageUid, messageTime + "",
                        ChatHelper.toStringOrDefault(hashtable.get("index"), ""), isTemp, "click", null, messageTime + "", paramHashtable);

            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("DynamicActionsAdapter", Log.getStackTraceString(e));
        }
    }




    @NonNull
    @Override
    public DynamicActionsAdapter.ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(AppResources.AppLayouts.dynamic_action_item, parent, false);
        DynamicActionsAdapter.ActionViewHolder viewHolder = new DynamicActionsAdapter.ActionViewHolder(contentView);
        return viewHolder;
    }

    /**
     * filteredActions and allActions become the same list, so every action shows until applySearch
     * narrows it. emptyState is not updated here.
     */
    public void setActions(ArrayList<Hashtable> perm_actions){
        this.allActions = perm_actions;
        this.filteredActions = perm_actions;
        this.notifyDataSetChanged();
    }
    public void setActionsId(String actions_id) {
        this.actionsId = actions_id;
    }

    /**
     * filteredActions must be rebuilt before the refresh, so that getItemCount, the row bindings
     * and updateEmptyState all see the same result.
     */
    public void applySearch(String srchtext){
        this.searchText=srchtext;
        this.filteredActions = filterActions(srchtext);
        notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Any exception here, for example from a null view, is caught and ignored.
     */
    private void updateEmptyState(){
        try {
            if (filteredActions == null || filteredActions.isEmpty()) {
                emptyState.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyState.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
    }

    /**
     * A null or blank search returns allActions itself. Any other search collects, into a new
     * list, each action whose "hint" contains the untrimmed text, ignoring case. With the hints
     * "Create Task" and "Share" and the search "ta", only "Create Task" is kept. The empty list is
     * returned only after a caught exception.
     */
    private ArrayList<Hashtable> filterActions(String srchtext){
        ArrayList<Hashtable> filtered=new ArrayList<Hashtable>();
        try {
            if (srchtext != null && !srchtext.trim().isEmpty()) {
                ArrayList <Hashtable> recents=new ArrayList <Hashtable>();
                if (allActions != null) {
                    for (Hashtable actions : allActions) {
                        String name=ChatHelper.toStringOrDefault(actions.get("hint"), "");
                        if (name.toLowerCase()
                                .contains(srchtext.toLowerCase()) ) {
                            recents.add(actions);
                        }
                    }
                }
                return recents;
            } else {
                return allActions;
            }
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
        return filtered;
    }




    @Override
    public int getItemCount() {
        // A null list, for example after setActions(null), gives zero rows.
        return filteredActions == null ? 0 : filteredActions.size();
    }
}
