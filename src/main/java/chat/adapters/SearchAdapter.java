/*
 * Feeds a sectioned list of search results to a RecyclerView. Each SearchSection in searchItems
 * holds the results of one result type. loadResults flattens their non-null result lists, in
 * section order, into items on a background task and then publishes the list on the UI thread.
 * Positions in items are mapped back to sections by summing section sizes (getSectionStart,
 * getSectionEnd), and that decides where a section header or a "view more" row is shown, so items
 * must keep the order of searchItems. onCreateViewHolder and onBindViewHolder pick a holder class
 * and a binding branch per result type, highlighting the words of searchText with the theme's
 * primary colour. A "view more" click re-queries its own type, gathers cursors for the other
 * types, runs ChatUtils.runSearch off the UI thread and marks that section expanded, and one extra
 * row after the results is a footer.
 */
package chat.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.R;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.ui.CustomCheckBox;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.ProfileActivity;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.TitleTextView;

import java.util.ArrayList;
import java.util.Hashtable;

import app.account.CliqUser;
import app.analytics.Analytics;
import poll.ui2.LetterTileDrawable;
import app.chat.SearchSection;
import app.chat.ThemeColors;
import app.chatapi.ChatRequests;
import app.device3.ScreenUtils;
import app.support.EmojiProcessor;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.route.JsonParser2;
import mention.ChatMentionParser;
import search.BotItem;
import app.search2.ChatItem;
import app.search2.DepartmentItem;
import app.search2.MessageItem;
import app.search2.OrgChannelItem;
import app.search2.ResultType;
import app.search2.SearchCursor;
import app.search2.SearchItem;
import app.search2.UserItem;
import text.SpanUtils;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatPermissions;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.MessageHistoryFormatter;
import o00.AttachmentStorage;

/**
 * Most state is public and may be changed by callers. Binding reads searchItems, items, searchText
 * and resolveStatusMap on the UI thread, and the background work started here reads searchItems as
 * well.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Flat list bound to the RecyclerView: the results of every section with a non-null result
     * list, concatenated in searchItems order. mergeResults replaces it whole on the UI thread,
     * and this class never edits it in place, so the section offsets computed from searchItems
     * match it only while the sections keep the sizes and order it was built from.
     */
    public ArrayList<SearchItem> items;
    /**
     * Sections in display order; the sizes of their result lists drive all position arithmetic.
     * The constructor copies the caller's sections into this list, while setSearchItems later
     * stores the caller's list object itself.
     */
    public ArrayList<SearchSection> searchItems = new ArrayList<>();
    /**
     * Contact status per zuid for user rows. -1 marks a status that has been requested through
     * ChatUtils.requestStatus but is not known yet; 1 shows the accepted label and any other value
     * the pending label. This class only adds entries, so within it each zuid triggers a single
     * status request.
     */
    public Hashtable<String,Integer> resolveStatusMap = new Hashtable<>();
    /**
     * Set while a further page of results is loading. The only row that reacts is a message row at
     * the last item position, which shows its progress bar while this is true.
     */
    public boolean isLoadingMore = false;
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;
    public ArrayList selectionList;
    /**
     * Used here only to name the current screen in the analytics events sent by the "view more"
     * handlers.
     */
    public ViewPager viewPager;
    /**
     * Current query. When it is null or empty, no highlighting is done. Otherwise most branches
     * split it on single spaces and colour and bold the first case-insensitive match of each word,
     * and the "view more" handlers pass it to the database queries.
     */
    public String searchText;
    public CliqUser cliqUser;
    public Activity activity;

    /**
     * activity is assigned before loadResults runs, because loadResults posts its work to that
     * activity's UI thread. The listeners are stored after loadResults; that order works because
     * loadResults only posts work, and onCreateViewHolder, which attaches the listeners to each
     * row, runs later.
     */
    public SearchAdapter(CliqUser cliqUser, Activity activity, ViewPager viewPager, ArrayList<SearchSection> searchItems, View.OnClickListener clickListener,View.OnLongClickListener longClickListener){
        items = new ArrayList<>();
        this.cliqUser = cliqUser;
        this.activity = activity;
        // Copies the sections instead of keeping the caller's list, so later changes to that list
        // do not shift this adapter's positions until setSearchItems is called.
        this.searchItems.addAll(searchItems);
        this.viewPager = viewPager;
        loadResults();
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    /**
     * Concatenates the result lists on a NetworkTask and swaps the finished list into items on the
     * UI thread, so binding never sees a list that is half built. A null argument yields an empty
     * list, which makes getItemCount return 0. Example: lists of sizes 3, 0 and 2 give 5 items,
     * the first section at positions 0 to 2 and the third at 3 to 4.
     */
    private void mergeResults(ArrayList<ArrayList<SearchItem>> searchResults){
        NetworkTask.submit(new Runnable() {
            @Override
            public void run() {
                ArrayList<SearchItem> finalItems = new ArrayList<>();
                if(searchResults!=null){
                    for(ArrayList<SearchItem> searchItems : searchResults){
                        finalItems.addAll(searchItems);
                    }
                }
                // items is reassigned only on the UI thread, where RecyclerView reads it, and the
                // change notification must follow the swap so the view re-reads the count and view
                // types.
                activity.runOnUiThread(()->{
                    items = finalItems;
                    notifyChanged();
                });
            }
        });
    }

    /**
     * Empties the list by merging nothing. If submitting the task throws, the exception is caught
     * and the current items stay on screen.
     */
    private void resetResults(){
        try{
            mergeResults(null);
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
    }

    /**
     * Plain wrapper around notifyDataSetChanged; it has to run on the UI thread, which
     * mergeResults arranges.
     */
    public final void notifyChanged(){
        notifyDataSetChanged();
    }

    /**
     * Rebuilds items from the current searchItems. totalResults counts the sections that have at
     * least one result; when none do, the list is reset to empty instead of merging empty lists.
     * Sections whose results are null are left out here, and the position helpers count them as
     * zero, so offsets stay aligned with items.
     */
    public void loadResults(){
        try{
            int totalResults = 0;
            for(SearchSection section : searchItems){
                if(section.getResults() != null && !section.getResults().isEmpty()){
                    totalResults++;
                }
            }
            // Empty but non-null lists are kept too. They add no rows, but they keep this list in
            // the same order as searchItems, the order the position helpers walk.
            ArrayList<ArrayList<SearchItem>> searchResults =
                    new ArrayList<>();
            for(SearchSection section : searchItems){
                if(section.getResults() != null){
                    searchResults.add(section.getResults());
                }
            }
            // Both outcomes are posted to the UI thread first, so loadResults can be called from
            // any thread; the merge itself then runs on a background task started from there.
            if(totalResults > 0){
                activity.runOnUiThread(()->{
                    applyResults(searchResults);
                });
            }else{
                activity.runOnUiThread(()->resetResults());
            }
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
    }

    /**
     * Can be called from a background thread, since the notification is posted to the UI thread.
     */
    public void refreshOnUi(){
        activity.runOnUiThread(()->notifyDataSetChanged());
    }

    /**
     * The guard skips a full refresh when the flag is already set, because a refresh redraws every
     * visible row only to show one progress bar.
     */
    public void showLoadingMore(){
        if(isLoadingMore){
            return; // Already showing, no need to refresh
        }
        isLoadingMore = true;
        refreshOnUi();
    }

    /**
     * Mirrors showLoadingMore: a refresh is posted only when the flag actually changes.
     */
    public void hideLoadingMore(){
        if(!isLoadingMore){
            return; // Already hidden, no need to refresh
        }
        isLoadingMore = false;
        refreshOnUi();
    }

    /**
     * Stores the caller's list object, not a copy, and does not rebuild items. Section positions
     * are computed from this list from now on, while items only change when loadResults runs
     * again.
     */
    public void setSearchItems(ArrayList<SearchSection> searchItems){
        this.searchItems = searchItems;
    }

    /**
     * Only stores the list; nothing in the shown adapter reads it back.
     */
    public void setSelectionList(ArrayList selectionList){
        this.selectionList = selectionList;
    }

    /**
     * With background true, ChatUtils.runSearch runs on the calling thread and its result is
     * returned. Otherwise it is submitted to NetworkTask and 0 is returned at once, before the
     * search has run. Both paths hand this adapter, the current searchItems and the cursors to
     * runSearch. Any exception is caught and also yields 0.
     */
    public int runSearchQuery(CliqUser cliqUser,ArrayList<SearchCursor> cursors, boolean background){
        try{
            if(background){
                return ChatUtils.runSearch(cliqUser, searchItems, this, cursors, activity);
            }
            NetworkTask.submit(new Runnable() {
                @Override
                public void run() {
                    ChatUtils.runSearch(cliqUser, searchItems, SearchAdapter.this, cursors, activity);
                }
            });
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
        return 0;
    }

    /**
     * Calls notifyDataSetChanged directly, so unlike refreshOnUi this has to be called on the UI
     * thread.
     */
    public void setCliqUser(CliqUser cliqUser){
        this.cliqUser = cliqUser;
        notifyDataSetChanged();
    }

    /**
     * Setting a new query also collapses and deselects every section and posts a refresh. Rows
     * pick up the new highlighting on that refresh.
     */
    public void setSearchText(String searchText){
        this.searchText = searchText;
        clearSelections();
    }

    /**
     * Resets the expanded and selected flags of every section and then posts one refresh for all
     * of them.
     */
    public void clearSelections(){
        try{
            for(SearchSection searchSection: searchItems){
                searchSection.setExpanded(false);
                searchSection.setSelected(false);
            }
            refreshOnUi();
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
    }

    /**
     * Wraps the current cursor of the first section with this type in a new SearchCursor whose
     * flag is true, whereas the "view more" handlers build fresh query cursors with false. Returns
     * null when no section has this type.
     */
    public final SearchCursor buildSectionData(ArrayList<SearchSection> searchSections ,int gstype){
        for(SearchSection section : searchSections){
            if(section.getType() == gstype){
                return new SearchCursor(section.getType(), section.getCursor(),true);
            }
        }
        return null;
    }
    /**
     * Gives the position in items of the last row of section gstype by adding up the sizes of the
     * sections before it. Example: sections USER with 3 results, CHANNEL with 2 and CHAT with 4
     * give 3 + 2 - 1 = 4 for CHANNEL. A section with null results yields its start position, and a
     * type with no section yields the total item count. The bind branches compare this value with
     * the row position to place "view more".
     */
    public int getSectionEnd(int gstype) {
        int index = 0;
        try {
            for(SearchSection searchSection : searchItems){
                if(searchSection.getType() == gstype){
                    if(searchSection.getResults() != null) {
                        return index + searchSection.getResults().size() - 1;
                    }else{
                        return index;
                    }
                }else{
                    if(searchSection.getResults() != null){
                        index += searchSection.getResults().size();
                    }
                }
            }
        } catch (Exception e1) {
            Log.getStackTraceString(e1);
        }
        return index;
    }
    /**
     * Gives the position of the first row of section gstype, again by adding up the sizes of the
     * earlier sections. With the example above, CHAT starts at 3 + 2 = 5. A type with no section
     * yields the total item count. The row whose position equals this value shows the section
     * header.
     */
    public int getSectionStart(int gstype){
        int index = 0;
        try{
            for(SearchSection searchSection : searchItems){
                if(searchSection.getType() == gstype){
                    return  index;
                }else{
                    if(searchSection.getResults() != null)
                        index+= searchSection.getResults().size();
                }
            }
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
        return index;
    }
    /**
     * Sets the flag on every section of this type, not just the first, and then posts a refresh.
     */
    public void setSectionExpanded(int gstype, boolean expanded){
        try {
            for(SearchSection searchSection : searchItems){
                if(searchSection.getType() == gstype){
                    searchSection.setExpanded(expanded);
                }
            }
            refreshOnUi();
        } catch (Exception e1) {
            Log.getStackTraceString(e1);
        }
    }
    /**
     * Same walk as setSectionExpanded, for the selected flag; a refresh is posted afterwards.
     */
    public void setSectionSelected(int gstype, boolean selected){
        try{
            for(SearchSection searchSection : searchItems){
                if(searchSection.getType() == gstype){
                    searchSection.setSelected(selected);
                }
            }
            refreshOnUi();
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
    }
    /**
     * Adds one row after the results for the footer, but only when there are results, so an empty
     * search shows no footer either. Example: 7 items give a count of 8, and position 7 is the
     * footer.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (items != null) {
            itemCount = items.size();
        }
        if(itemCount > 0 ){
            itemCount += 1;
        }
        return itemCount;
    }

    /**
     * Returns null for the footer position and for any position past the end, so callers must
     * check the result.
     */
    public SearchItem getItem(int position){
        if(items != null){
            if(position < items.size()){
                return items.get(position);
            }
        }
        return null;
    }

    /**
     * The position equal to items.size() is the footer. Position 0 is left out of that test
     * because an empty list has a count of 0, so position 0 can only hold a real item. Every other
     * position uses the item's own type, which must equal a ResultType ordinal for
     * onCreateViewHolder to find a layout. Any failure returns type 0.
     */
    @Override
    public int getItemViewType(int position) {
        try{
            if(items != null){
                if(position != 0 && position == items.size()){
                    return ResultType.ZOHO_SEARCH.ordinal();
                }else{
                    return items.get(position).getType();
                }
            }
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == ResultType.USER.ordinal()){
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false);
            UserViewHolder viewHolder = new UserViewHolder(view);
            viewHolder.sectionHeader = (FontTextView) view.findViewById(R.id.user_section_header);
            viewHolder.viewMoreLayout = (LinearLayout) view.findViewById(R.id.user_view_more);
            viewHolder.viewMoreText = (FontTextView) view.findViewById(R.id.view_more_text);
            viewHolder.viewMoreIcon = (ImageView) view.findViewById(R.id.view_more_icon);
            viewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.user_item_layout);
            viewHolder.titleText = (TextView) view.findViewById(R.id.user_title);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.user_avatar);
            viewHolder.extraIcon = (ImageView) view.findViewById(R.id.user_extra_icon);
            viewHolder.subtitleText = (TextView) view.findViewById(R.id.user_subtitle);
            viewHolder.presenceBadge = (RelativeLayout) view.findViewById(R.id.user_presence_badge);
            viewHolder.contentLayout = (RelativeLayout) view.findViewById(R.id.user_content_layout);
            viewHolder.infoLayout = (RelativeLayout) view.findViewById(R.id.user_info_layout);
            // The presence icon is looked up inside the badge, not across the whole row.
            viewHolder.presenceIcon = (ImageView) viewHolder.presenceBadge.findViewById(R.id.user_presence_icon);
            viewHolder.actionsLayout = (RelativeLayout) view.findViewById(R.id.user_actions_layout);
            viewHolder.contactStatusLayout = (LinearLayout) view.findViewById(R.id.user_contact_status_layout);
            // The contact status label gets the Roboto-Medium typeface once here through
            // ChatUtils.applyFont instead of on every bind.
            viewHolder.contactStatusText = (FontTextView) viewHolder.contactStatusLayout.findViewById(R.id.user_contact_status_text);
            ChatUtils.applyFont(cliqUser,viewHolder.contactStatusText,FontProvider.getTypeface("Roboto-Medium"));
            viewHolder.itemLayout.setOnClickListener(clickListener);
            viewHolder.itemLayout.setOnLongClickListener(longClickListener);
            return viewHolder;
        }else if(viewType == ResultType.DEPARTMENT.ordinal()){
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_department, parent, false);
            DepartmentViewHolder viewHolder = new DepartmentViewHolder(view);
            viewHolder.sectionHeader = (FontTextView) view.findViewById(R.id.department_section_header);
            viewHolder.viewMoreLayout = (LinearLayout) view.findViewById(R.id.department_view_more);
            viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.department_item_layout);
            viewHolder.viewMoreText = (FontTextView) view.findViewById(R.id.view_more_text);
            viewHolder.viewMoreIcon = (ImageView) view.findViewById(R.id.view_more_icon);
            viewHolder.titleText = (TitleTextView) view.findViewById(R.id.department_title);
            viewHolder.subtitleText = (SubTitleTextView) view.findViewById(R.id.department_subtitle);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.department_avatar);
            viewHolder.itemLayout.setOnClickListener(clickListener);
            return viewHolder;
        }else if(viewType == ResultType.CHANNEL.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_channel, parent, false);
            ChannelViewHolder viewHolder = new ChannelViewHolder(view);
            viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.channel_item_layout);
            viewHolder.titleText = (TextView) view.findViewById(R.id.channel_title);
            viewHolder.subtitleText = (TextView) view.findViewById(R.id.channel_subtitle);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.channel_avatar);
            viewHolder.checkboxLayout = (RelativeLayout) view.findViewById(R.id.channel_checkbox_layout);
            // The checkbox is found inside its own layout; binding keeps that layout hidden for
            // channel rows.
            viewHolder.checkbox = (CustomCheckBox) viewHolder.checkboxLayout.findViewById(R.id.channel_checkbox);
            viewHolder.sectionHeader = (FontTextView) view.findViewById(R.id.channel_section_header);
            viewHolder.viewMoreLayout = (LinearLayout) view.findViewById(R.id.channel_view_more);
            viewHolder.viewMoreText = (FontTextView) view.findViewById(R.id.view_more_text);
            viewHolder.viewMoreIcon = (ImageView) view.findViewById(R.id.view_more_icon);
            viewHolder.itemLayout.setOnClickListener(clickListener);
            viewHolder.itemLayout.setOnLongClickListener(longClickListener);
            return viewHolder;
        }else if(viewType == ResultType.CHAT.ordinal()){
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_chat, parent, false);
            ChatViewHolder viewHolder = new ChatViewHolder(view);
            viewHolder.titleText = (TitleTextView) view.findViewById(R.id.chat_title);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.chat_avatar);
            viewHolder.subtitleText = (SubTitleTextView) view.findViewById(R.id.chat_subtitle);
            viewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.chat_item_layout);
            viewHolder.actionLayout = (RelativeLayout) view.findViewById(R.id.chat_action_layout);
            viewHolder.actionButton = (FloatingActionButton) view.findViewById(R.id.chat_action_button);
            viewHolder.checkboxLayout = (RelativeLayout) view.findViewById(R.id.chat_checkbox_layout);
            viewHolder.checkbox = (CustomCheckBox) viewHolder.checkboxLayout.findViewById(R.id.chat_checkbox);
            viewHolder.sectionHeader = (FontTextView) view.findViewById(R.id.chat_section_header);
            viewHolder.viewMoreLayout = (LinearLayout) view.findViewById(R.id.chat_view_more);
            viewHolder.viewMoreText = (FontTextView) view.findViewById(R.id.view_more_text);
            viewHolder.viewMoreIcon = (ImageView) view.findViewById(R.id.view_more_icon);
            viewHolder.itemLayout.setOnClickListener(clickListener);
            viewHolder.itemLayout.setOnLongClickListener(longClickListener);
            return viewHolder;
        }else if(viewType == ResultType.BOT.ordinal()){
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_bot, parent, false);
            BotViewHolder viewHolder = new BotViewHolder(view);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.bot_avatar);
            viewHolder.titleText = (TitleTextView) view.findViewById(R.id.bot_title);
            viewHolder.subtitleText = (SubTitleTextView) view.findViewById(R.id.bot_subtitle);
            viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.bot_item_layout);
            viewHolder.checkboxLayout = (RelativeLayout) view.findViewById(R.id.bot_checkbox_layout);
            viewHolder.checkbox = (CustomCheckBox) viewHolder.checkboxLayout.findViewById(R.id.bot_checkbox);
            viewHolder.sectionHeader = (FontTextView) view.findViewById(R.id.bot_section_header);
            viewHolder.viewMoreLayout = (LinearLayout) view.findViewById(R.id.bot_view_more);
            viewHolder.viewMoreText = (FontTextView) view.findViewById(R.id.view_more_text);
            viewHolder.viewMoreIcon = (ImageView) view.findViewById(R.id.view_more_icon);
            viewHolder.itemLayout.setOnClickListener(clickListener);
            viewHolder.itemLayout.setOnLongClickListener(longClickListener);
            return viewHolder;
        }else if(viewType == ResultType.MESSAGE.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_message, parent, false);
            MessageViewHolder viewHolder = new MessageViewHolder(view);
            viewHolder.titleText = (TitleTextView) view.findViewById(R.id.message_title);
            viewHolder.subtitleText = (SubTitleTextView) view.findViewById(R.id.message_subtitle);
            viewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.message_item_layout);
            viewHolder.sectionHeader = (FontTextView) view.findViewById(R.id.message_section_header);
            viewHolder.progressBar = (ProgressBar) view.findViewById(R.id.message_progress);
            viewHolder.viewMoreLayout = (LinearLayout) view.findViewById(R.id.message_view_more);
            viewHolder.viewMoreText = (FontTextView) view.findViewById(R.id.view_more_text);
            viewHolder.viewMoreIcon = (ImageView) view.findViewById(R.id.view_more_icon);
            viewHolder.itemLayout.setOnClickListener(clickListener);
            // Tints the indeterminate drawable with the theme's primary colour; SRC_IN keeps the
            // drawable's shape and replaces only its colour.
            viewHolder.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN);
            return viewHolder;
        }else if(viewType == ResultType.ZOHO_SEARCH.ordinal()){
            // The footer is inflated without any view lookups, and onBindViewHolder returns early
            // at its position.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_footer, parent, false);
            SearchFooterViewHolder viewHolder = new SearchFooterViewHolder(view);
            return viewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            if(items == null){
                return;
            }
            // The footer row has nothing to bind.
            if(position != 0 && position == items.size()) {
                return;
            }
            // The class checks below must agree with the getType value that getItemViewType used,
            // since each branch casts holder to the holder class for that type.
            SearchItem searchItem = items.get(position);
            if (searchItem instanceof UserItem) {
                int type = ResultType.USER.ordinal();
                UserItem user = (UserItem)searchItem;
                String zuid = user.getZuid();
                int presenceStatus = user.getPresenceStatus();
                int presenceType = user.getPresenceType();
                String status = user.getStatus();
                String photo_id = user.getPhotoId();
                String title = user.getTitle();
                // searchSection is null when no section has this type, and then "view more" stays
                // hidden.
                SearchSection searchSection = findSearchItem(type);
                int sectionStart = getSectionStart(type);
                int nextSectionStart = getSectionEnd(type);
                UserViewHolder viewHolder = (UserViewHolder) holder;
                if(sectionStart == position){
                    viewHolder.sectionHeader.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.sectionHeader.setVisibility(View.GONE);
                }
                // The position tag lets the shared click and long-click listeners read which row
                // was pressed.
                viewHolder.itemLayout.setTag(position);
                viewHolder.extraIcon.setVisibility(View.GONE);
                // A non-blank status is shown in the subtitle; a non-blank status message further
                // down replaces it.
                if(status != null && status.trim().length() > 0) {
                    if(this.searchText!= null && this.searchText.length() > 0){
                        SpannableStringBuilder spannablestring = new SpannableStringBuilder(status);
                        // Each space-separated word is highlighted at its first case-insensitive
                        // match only. Example: query "on le" on the status "Away on leave" colours
                        // "on" at index 5 and "le" at index 8. The indexes come from the
                        // lower-cased text and the spans go on the original, so both must have the
                        // same length.
                        for (String split :this.searchText.split(" ")) {
                            int startIndex = status.toLowerCase().indexOf(split.toLowerCase());
                            if (startIndex>=0 && startIndex < spannablestring.length()) {
                                spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        viewHolder.subtitleText.setText(spannablestring);
                    }else{
                        viewHolder.subtitleText.setText(status);
                    }
                }
                viewHolder.titleText.setTextColor(ChatUtils.getColor(activity,R.color.text_primary));
                viewHolder.subtitleText.setTextColor(ChatUtils.getColor(activity,R.color.text_secondary));

                // The title gets the same per-word colour and bold highlighting as the status.
                if(this.searchText!= null && this.searchText.length() > 0){
                    SpannableStringBuilder spannablestring = new SpannableStringBuilder(title);
                    for (String split :this.searchText.split(" ")) {
                        int startIndex = title.toLowerCase().indexOf(split.toLowerCase());
                        if (startIndex>=0 && startIndex < spannablestring.length()) {
                            spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    viewHolder.titleText.setText(spannablestring);
                }else{
                    viewHolder.titleText.setText(title);
                }
                viewHolder.contactStatusLayout.setVisibility(View.VISIBLE);
                // Reads the cached contact status. An unseen zuid triggers one request and is
                // stored as -1, so the label stays hidden until a later bind finds a real value in
                // the map.
                int contactStatus = -1;
                if(resolveStatusMap.containsKey(zuid)){
                    contactStatus = resolveStatusMap.get(zuid);
                }else{
                    ChatUtils.requestStatus(zuid);
                    resolveStatusMap.put(zuid,-1);
                }
                // A known status shows the label, green or pending colour by value, and limits the
                // title's width to the screen width divided by ChatUtils.scaleDp(0.58f); -1 hides
                // the label and allows the full screen width. Either way the content layout is
                // invalidated and re-laid out, since a recycled row may have used the other width.
                if(contactStatus != -1){
                    viewHolder.contactStatusLayout.setVisibility(View.VISIBLE);
                    if(contactStatus == 1){
                        viewHolder.contactStatusText.setTextColor(ChatUtils.getColor(activity,R.color.contact_status_accepted));
                        viewHolder.contactStatusText.setText(activity.getResources().getString(R.string.contact_status_accepted));
                    }else{
                        viewHolder.contactStatusText.setTextColor(ChatUtils.getColor(activity,R.color.contact_status_pending));
                        viewHolder.contactStatusText.setText(activity.getResources().getString(R.string.contact_status_pending));
                    }
                    viewHolder.titleText.setMaxWidth((int) (ScreenUtils.getScreenWidth()/ChatUtils.scaleDp(0.58f)));
                    viewHolder.contentLayout.invalidate();
                    viewHolder.contentLayout.requestLayout();
                }else{
                    viewHolder.contactStatusLayout.setVisibility(View.GONE);
                    viewHolder.titleText.setMaxWidth((int) (ScreenUtils.getScreenWidth()));
                    viewHolder.contentLayout.invalidate();
                    viewHolder.contentLayout.requestLayout();
                }
                // A non-blank status message replaces the subtitle and allows two lines; otherwise
                // the subtitle keeps what the status step set.
                String statusmessage = user.getStatusMessage();
                if(statusmessage!= null && statusmessage.trim().length() > 0){
                    viewHolder.subtitleText.setMaxLines(2);
                    if(this.searchText!= null && this.searchText.length() > 0){
                        SpannableStringBuilder spannablestring = new SpannableStringBuilder(statusmessage);
                        for (String split :this.searchText.split(" ")) {
                            int startIndex = statusmessage.toLowerCase().indexOf(split.toLowerCase());
                            if (startIndex>=0 && startIndex < spannablestring.length()) {
                                spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        viewHolder.subtitleText.setText(spannablestring);
                    }else{
                        viewHolder.subtitleText.setText(statusmessage);
                    }
                }
                // The actions area is hidden and the info layout gets weight 1 so it fills the
                // row. The cast requires the info layout's parent to be a LinearLayout.
                viewHolder.actionsLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.infoLayout.getLayoutParams();
                params.weight = 1.0f;
                viewHolder.infoLayout.setLayoutParams(params);
                // Tapping the avatar opens ProfileActivity with the account's current user id and
                // this row's zuid. When the zuid is null or starts with "b-", the tap does
                // nothing.
                viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zuid != null && !zuid.startsWith("b-")) {
                            Intent intent = new Intent(activity, ProfileActivity.class);
                            Bundle bun = new Bundle();
                            bun.putString("currentuser", cliqUser.getCurrentUserId());
                            bun.putString("userid", zuid);
                            intent.putExtras(bun);
                            activity.startActivity(intent);
                        }
                    }

                });

                // Builds a round 14 dp badge behind the presence icon: a 7 dp corner radius, half
                // the side, turns the square into a circle. The badge is shown only for a presence
                // status of 0 or more.
                Drawable presenceDrawable = ChatUtils.getStatusDrawable(activity,presenceType,presenceStatus);

                float radius = ChatUtils.dpToPx(7);
                GradientDrawable circle = new GradientDrawable();
                circle.setColor(ChatUtils.getColor( activity, R.color.presence_badge_background));

                int size = ChatUtils.dpToPx(14);
                // Changes the existing layout params in place; the cast requires the badge's
                // parent to be a FrameLayout.
                FrameLayout.LayoutParams badgeParams = (FrameLayout.LayoutParams) viewHolder.presenceBadge.getLayoutParams();
                badgeParams.width = size;
                badgeParams.height = size;
                circle.setCornerRadius(radius);

                viewHolder.presenceBadge.setBackground(circle);
                viewHolder.presenceIcon.setImageDrawable(presenceDrawable);
                if(presenceStatus >= 0){
                    viewHolder.presenceBadge.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.presenceBadge.setVisibility(View.GONE);
                }

                // Create placeholder avatar for user
                LetterTileDrawable userPlaceholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                    title,
                    46,
                    ThemeColors.getPrimaryColorHex(cliqUser)
                );

                // Picks the avatar source. With a blank status, a presence status other than -500
                // and a zuid not starting with "b-", only the letter placeholder is shown, and the
                // Glide request for this recycled view is cleared first so an older load cannot
                // overwrite it. A zuid starting with "b-" loads buildDefaultUrl(4, photo id) keyed
                // by the photo id; any other zuid loads buildDefaultUrl(1, zuid) keyed by the
                // zuid, with the placeholder shown meanwhile.
                if ((status == null || status.trim().length() <= 0) && presenceStatus != -500 && !zuid.startsWith("b-")) {
                    Glide.with(activity).clear(viewHolder.avatar);
                    viewHolder.avatar.setImageDrawable(userPlaceholder);
                } else if (zuid.startsWith("b-")) {
                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                        activity,
                        cliqUser,
                        viewHolder.avatar,
                        AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, photo_id),
                        userPlaceholder,
                        photo_id,
                        true
                    );
                } else {
                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                        activity,
                        cliqUser,
                        viewHolder.avatar,
                        AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, zuid),
                        userPlaceholder,
                        zuid,
                        true
                    );
                }
                viewHolder.sectionHeader.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));

                // "View more" appears only on the last row of the user section and only when that
                // section enables it. Example: with users at positions 0 to 2, only position 2 can
                // show it.
                if(searchSection != null && searchSection.isViewMoreEnabled() && nextSectionStart == position){
                    viewHolder.viewMoreLayout.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.viewMoreLayout.setVisibility(View.GONE);
                }

                viewHolder.viewMoreIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
                // Re-queries all contacts matching the query, with -1 as the last argument, and
                // collects the other types through EnumResultCollector in the order user, channel,
                // chat, department, bot, message. The search then runs off the UI thread, and the
                // section is deselected and expanded. Those two flag changes post refreshes at
                // once, which can reach the list before the background search finishes.
                viewHolder.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent( cliqUser, Analytics.getScreenName(viewPager), "Search", "View more","Contacts" );
                        ArrayList<SearchCursor> cursors = new ArrayList<>();
                        // Selects every column plus the USER ordinal as a column named gstype, so
                        // each returned row carries its result type.
                        String query = "*,"+ResultType.USER.ordinal()+" as gstype";
                        Cursor usercur = ChatUtils.queryContacts(cliqUser,query,searchText,searchText,null,-1);
                        cursors.add(new SearchCursor(ResultType.USER.ordinal(),usercur,false));
                        EnumResultCollector.addEnumResult(ResultType.CHANNEL,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.CHAT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.DEPARTMENT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.BOT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.MESSAGE,SearchAdapter.this,searchItems,cursors);
                        runSearchQuery(cliqUser,cursors,false);
                        setSectionSelected(ResultType.USER.ordinal(),false);
                        setSectionExpanded(ResultType.USER.ordinal(),true);
                    }
                });
            } else if (searchItem instanceof DepartmentItem) {
                // Department rows highlight the whole query as one string at its first
                // case-insensitive match, not each word separately.
                DepartmentItem department = (DepartmentItem)searchItem;
                int type = ResultType.DEPARTMENT.ordinal();
                String title = department.getTitle();
                int memberCount = department.getMemberCount();
                SearchSection searchSection = findSearchItem(type);
                int sectionStart = getSectionStart(type);
                int nextSectionStart = getSectionEnd(type);
                DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;
                if(sectionStart == position){
                    viewHolder.sectionHeader.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.sectionHeader.setVisibility(View.GONE);
                }
                viewHolder.itemLayout.setTag(position);
                viewHolder.titleText.setTextColor(ChatUtils.getColor(activity,R.color.text_primary));
                viewHolder.subtitleText.setTextColor(ChatUtils.getColor(activity,R.color.text_secondary));
                // The subtitle is hidden when the member count is zero or less; its text is still
                // set below from the member_count plural.
                if(memberCount<=0){
                    viewHolder.subtitleText.setVisibility(View.GONE);
                }else{
                    viewHolder.subtitleText.setVisibility(View.VISIBLE);
                }
                if(this.searchText!= null && this.searchText.length() > 0){
                    SpannableStringBuilder spannablestring = new SpannableStringBuilder(title);
                    int startIndex = spannablestring.toString().toLowerCase().indexOf(this.searchText.toLowerCase());
                    if (startIndex>=0 && startIndex <spannablestring.length()) {
                        spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex+this.searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex+this.searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    viewHolder.titleText.setText(spannablestring);
                }else{
                    viewHolder.titleText.setText(title);
                }
                viewHolder.subtitleText.setText(activity.getResources().getQuantityString(R.plurals.member_count,memberCount, memberCount));

                // The avatar bitmap comes from AttachmentStorage at 46 dp by 46 dp, with the
                // department_avatar drawable passed to it.
                viewHolder.avatar.setImageBitmap(AttachmentStorage.INSTANCE.getRecentSearchImage(cliqUser, activity,ChatUtils.dpToPx(46),ChatUtils.dpToPx(46),R.drawable.department_avatar, true));
                viewHolder.sectionHeader.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                viewHolder.viewMoreIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
                if(searchSection != null && searchSection.isViewMoreEnabled() && nextSectionStart == position){
                    viewHolder.viewMoreLayout.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.viewMoreLayout.setVisibility(View.GONE);
                }
                // Re-queries departments and builds cursors in the order user, channel, chat,
                // department, bot, message. The chat entry reuses the existing chat section cursor
                // through buildSectionData, and the others come from EnumResultCollector; then the
                // section is deselected and expanded.
                viewHolder.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent( cliqUser, Analytics.getScreenName(viewPager), "Search", "View more","Department" );
                        ArrayList<SearchCursor> cursors = new ArrayList<>();
                        String query = "*,"+ResultType.DEPARTMENT.ordinal()+" as gstype";
                        Cursor departcur = ChatUtils.queryDepartments(cliqUser,query,searchText,-1);
                        EnumResultCollector.addEnumResult(ResultType.USER,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.CHANNEL,SearchAdapter.this,searchItems,cursors);
                        cursors.add(buildSectionData(searchItems,ResultType.CHAT.ordinal()));
                        cursors.add(new SearchCursor(ResultType.DEPARTMENT.ordinal(),departcur,false));
                        EnumResultCollector.addEnumResult(ResultType.BOT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.MESSAGE,SearchAdapter.this,searchItems,cursors);
                        runSearchQuery(cliqUser,cursors,false);
                        setSectionSelected(ResultType.DEPARTMENT.ordinal(),false);
                        setSectionExpanded(ResultType.DEPARTMENT.ordinal(),true);
                    }
                });
            } else if (searchItem instanceof OrgChannelItem) {
                // Channel rows can be hidden entirely. A status of -2 hides the row, and scopes 1
                // to 4 show it only when the matching ChatPermissions check passes: org, team,
                // personal and external channels respectively.
                OrgChannelItem org_channel = (OrgChannelItem) searchItem;
                int type = ResultType.CHANNEL.ordinal();
                String channelPhotoId = org_channel.getPhotoId();
                String channelName = org_channel.getName();
                String channelDescription = org_channel.getDescription();
                String channelTeamName = org_channel.getTeamName();
                int teamCount = org_channel.getTeamCount();
                int channelScope = org_channel.getScope();
                int channelStatus = org_channel.getStatus();
                SearchSection searchSection = findSearchItem(type);
                int sectionStart = getSectionStart(type);
                int nextSectionStart = getSectionEnd(type);
                ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
                if(sectionStart == position){
                    viewHolder.sectionHeader.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.sectionHeader.setVisibility(View.GONE);
                }
                viewHolder.itemLayout.setTag(position);
                if(channelStatus == -2) {
                    // setItemVisible collapses the row to zero size as well as GONE, so a hidden
                    // channel takes no space on screen while keeping its position in items.
                    viewHolder.setItemVisible(false);
                } else {
                    if(channelScope == 1) {
                        if(ChatPermissions.isOrgChannelEnabled(cliqUser)) {
                            viewHolder.setItemVisible(true);
                        } else {
                            viewHolder.setItemVisible(false);
                        }
                    } else if(channelScope == 2) {
                        if(ChatPermissions.isTeamChannelEnabled(cliqUser)) {
                            viewHolder.setItemVisible(true);
                        } else {
                            viewHolder.setItemVisible(false);
                        }
                    } else if(channelScope == 3) {
                        if(ChatPermissions.isPersonalChannelEnabled(cliqUser)) {
                            viewHolder.setItemVisible(true);
                        } else {
                            viewHolder.setItemVisible(false);
                        }
                    } else if(channelScope == 4) {
                        if(ChatPermissions.isExternalChannelEnabled(cliqUser)) {
                            viewHolder.setItemVisible(true);
                        } else {
                            viewHolder.setItemVisible(false);
                        }
                    }
                }
                // Channel rows never show the checkbox.
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                // Example of the steps below: "&lt;ops&gt;" is decoded to "<ops>" and shown as
                // "#<ops>", while a name stored as "#dev" loses its "#" and is shown as "#dev", so
                // the "#" appears exactly once.
                if( channelName!= null){
                    // &amp; is decoded after the other entities so that "&amp;lt;" becomes "&lt;"
                    // and not "<". &#39; uses a literal replace.
                    channelName = channelName.replaceAll("&lt;","<");
                    channelName = channelName.replaceAll("&gt;",">");
                    channelName = channelName.replaceAll("&quot;","\"");
                    channelName = channelName.replaceAll("&apos;","'");
                    channelName = channelName.replaceAll("&amp;","&");
                    channelName = channelName.replace("&#39;","'");
                    viewHolder.titleText.setText(channelName);
                    if(channelName != null && channelName.startsWith("#")){
                        channelName = channelName.substring(1,channelName.length());
                    }

                    // A team channel (scope 2) with a team count of at most 1 and a known team
                    // name is shown as "#name : @team", for example "#design : @mobile"; every
                    // other channel shows "#name".
                    if(teamCount <=1 && channelScope == 2 && channelTeamName != null){
                        viewHolder.titleText.setText("#"+channelName + " : @" + channelTeamName);
                    }else {
                        viewHolder.titleText.setText("#"+channelName);
                    }
                    // Highlights the query words in the text just displayed, so a match can also
                    // fall in the "#" or the team suffix. If this fails, the plain title set above
                    // stays.
                    try {
                        String viewText = viewHolder.titleText.getText().toString();
                        if(viewText != null && !viewText.isEmpty()){
                            if(this.searchText!= null && this.searchText.length() > 0){
                                SpannableStringBuilder spannablestring = new SpannableStringBuilder(viewText);
                                for (String split :this.searchText.split(" ")) {
                                    int startIndex = viewText.toLowerCase().indexOf(split.toLowerCase());
                                    if (startIndex>=0 && startIndex <spannablestring.length()) {
                                        spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                                viewHolder.titleText.setText(spannablestring);
                            }else {
                                viewHolder.titleText.setText(viewText);
                            }
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    // A missing or blank description shows the channel_no_description string
                    // instead.
                    if(channelDescription== null || channelDescription.trim().length() <= 0){
                        viewHolder.subtitleText.setText(activity.getResources().getString(R.string.channel_no_description));
                    } else {
                        viewHolder.subtitleText.setText(channelDescription);
                    }
                }
                // A blank photo id is treated as none, so the letter placeholder is used and no
                // load is started.
                if(channelPhotoId != null && channelPhotoId.trim().length()  == 0){
                    channelPhotoId = null;
                }
                // The placeholder letter is taken from the name without a leading "#"; the earlier
                // step already removed one when the name had it.
                String channelNameForPlaceholder = channelName;
                if(channelNameForPlaceholder != null && channelNameForPlaceholder.startsWith("#")){
                    channelNameForPlaceholder = channelNameForPlaceholder.substring(1);
                }

                // Create placeholder avatar for channel
                LetterTileDrawable channelPlaceholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                    channelNameForPlaceholder,
                    46,
                    ThemeColors.getPrimaryColorHex(cliqUser)
                );

                // With a photo id, the image is loaded from buildDefaultUrl(5, photo id) keyed by
                // that id. Without one, any pending Glide load for this recycled view is cleared
                // before the placeholder is set.
                if(channelPhotoId != null) {
                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                        activity,
                        cliqUser,
                        viewHolder.avatar,
                        AvatarUrlFactory.INSTANCE.buildDefaultUrl(5, channelPhotoId),
                        channelPlaceholder,
                        channelPhotoId,
                        true
                    );
                } else {
                    Glide.with(activity).clear(viewHolder.avatar);
                    viewHolder.avatar.setImageDrawable(channelPlaceholder);
                }

                viewHolder.titleText.setTextColor(ChatUtils.getColor(activity,R.color.text_primary));
                viewHolder.subtitleText.setTextColor(ChatUtils.getColor(activity,R.color.text_secondary));
                viewHolder.sectionHeader.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));

                viewHolder.viewMoreIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
                if(searchSection != null && searchSection.isViewMoreEnabled() && nextSectionStart == position){
                    viewHolder.viewMoreLayout.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.viewMoreLayout.setVisibility(View.GONE);
                }
                // Re-queries channels and builds cursors in the order user, department, channel,
                // chat, bot, message. The department entry reuses that section's existing cursor,
                // the others come from EnumResultCollector; then the section is deselected and
                // expanded.
                viewHolder.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent( cliqUser, Analytics.getScreenName(viewPager), "Search", "View more","Channel" );
                        ArrayList<SearchCursor> cursors = new ArrayList<>();
                        String queryStr = "*,"+ResultType.CHANNEL.ordinal()+" as gstype";
                        Cursor usercur = ChatUtils.queryChannels(cliqUser,queryStr,searchText,searchText,-1,null);
                        EnumResultCollector.addEnumResult(ResultType.USER,SearchAdapter.this,searchItems,cursors);
                        cursors.add(buildSectionData(searchItems,ResultType.DEPARTMENT.ordinal()));
                        cursors.add(new SearchCursor(ResultType.CHANNEL.ordinal(),usercur,false));
                        EnumResultCollector.addEnumResult(ResultType.CHAT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.BOT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.MESSAGE,SearchAdapter.this,searchItems,cursors);
                        runSearchQuery(cliqUser,cursors,false);
                        setSectionSelected(ResultType.CHANNEL.ordinal(),false);
                        setSectionExpanded(ResultType.CHANNEL.ordinal(),true);
                    }
                });
            } else if (searchItem instanceof ChatItem) {
                // Chat rows take their title from MessageHistoryFormatter and their subtitle from
                // the chat's last message; the avatar depends on the chat type.
                ChatItem chat = (ChatItem)searchItem;
                int type = ResultType.CHAT.ordinal();
                String channelId = chat.getChatId();
                String channelTitle = chat.getTitle();
                int channelType = chat.getChatType();
                String senderId = chat.getSenderId();
                int senderCount = chat.getParticipantCount();
                String lastMessage = chat.getLastMessage();
                long lastMessageTime = chat.getLastMessageTime();
                boolean isCliqUsersOnly = chat.isCliqUsersOnly();
                SearchSection searchSection = findSearchItem(type);
                int sectionStart = getSectionStart(type);
                int nextSectionStart = getSectionEnd(type);
                ChatViewHolder viewHolder = (ChatViewHolder) holder;
                if(sectionStart == position){
                    viewHolder.sectionHeader.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.sectionHeader.setVisibility(View.GONE);
                }
                viewHolder.itemLayout.setTag(position);
                viewHolder.titleText.setTextColor(ChatUtils.getColor(activity,R.color.text_primary));
                viewHolder.subtitleText.setTextColor(ChatUtils.getColor(activity,R.color.text_secondary));
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                // Channel-type chats with a team name get " : @team" appended, and the
                // highlighting then runs on the full displayed title, suffix included.
                String title = MessageHistoryFormatter.getChannelName(cliqUser, channelId, channelTitle, channelType, senderId, senderCount);
                viewHolder.titleText.setText(title);
                if(channelType == ChatRequests.ChatType.CHANNEL.getNumericType()){
                    String channelTeamName = chat.getTeamName();
                    if(channelTeamName != null){
                        viewHolder.titleText.setText(viewHolder.titleText.getText().toString() + " : @"+channelTeamName);
                    }
                }
                CharSequence channelPrefix = viewHolder.titleText.getText();
                if(channelPrefix != null){
                    title = viewHolder.titleText.getText().toString();
                    if(this.searchText!= null && this.searchText.length() > 0){
                        SpannableStringBuilder spannablestring = new SpannableStringBuilder(title);
                        for (String split :this.searchText.split(" ")) {
                            int startIndex = title.toLowerCase().indexOf(split.toLowerCase());
                            if (startIndex>=0 && startIndex <spannablestring.length()) {
                                spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        viewHolder.titleText.setText(spannablestring);
                    }else {
                        viewHolder.titleText.setText(title);
                    }
                }
                // The subtitle is tagged with the position as well before showLastMessage fills it
                // from the last message, its time and the chat's type and participant count.
                viewHolder.subtitleText.setTag(position);

                MessageHistoryFormatter.showLastMessage(cliqUser, activity, viewHolder.subtitleText, channelId, channelTitle, lastMessageTime, lastMessage, channelType, senderCount, isCliqUsersOnly);

                // The action area is hidden for every chat row; the checkbox was hidden above.
                viewHolder.actionLayout.setVisibility(View.GONE);
                String defaultImage = null;
                String customImage = null;
                boolean isDefaultImageSet = false;
                    // Only bot and channel chats look up a stored photo id; for other types
                    // customImage stays null.
                    if(channelType == ChatRequests.ChatType.BOT.getNumericType()){
                        customImage = ChatUtils.getBotPhotoId(cliqUser, channelId);
                    }else if(channelType == ChatRequests.ChatType.CHANNEL.getNumericType()){
                        customImage = ChatUtils.getChannelPhotoId(cliqUser, channelId);
                    }
                // Bot avatar choice. A chat id such as "x-b2" splits on "-" into ["x", "b2"]. With
                // "b2" in the second part and a custom photo, buildDefaultUrl(4, photo) is used
                // and the loader's last flag becomes true; "b1" switches to the default bot photo;
                // anything else keeps the account's default photo. The load is keyed by the custom
                // photo when there is one, else by the chosen default.
                if(channelType == ChatRequests.ChatType.BOT.getNumericType()){
                    if(customImage != null && customImage.trim().length() == 0){
                        customImage = null;
                    }
                    defaultImage = ChatUtils.getDefaultPhotoId(cliqUser);
                    if(channelId != null) {
                        String[] botType = channelId.split("-");
                        if(botType.length > 1){
                            if("b2".equalsIgnoreCase(botType[1]) && customImage != null) {
                                defaultImage = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, customImage);
                                isDefaultImageSet =true;
                            }else if("b1".equalsIgnoreCase(botType[1])){
                                defaultImage = ChatUtils.getDefaultBotPhotoId(cliqUser);
                            }
                        }
                    }
                    String imageName = customImage;
                    if(imageName == null){
                        imageName = defaultImage;
                    }

                    // Create placeholder avatar for chat/bot
                    LetterTileDrawable chatPlaceholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                        channelTitle,
                        42,
                        ThemeColors.getPrimaryColorHex(cliqUser)
                    );

                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                        activity,
                        cliqUser,
                        viewHolder.avatar,
                        defaultImage,
                        chatPlaceholder,
                        imageName,
                        isDefaultImageSet
                    );
                }else if(channelType == ChatRequests.ChatType.CHANNEL.getNumericType()){
                    if(customImage != null && customImage.trim().length() == 0){
                        customImage = null;
                    }
                    String cImageTitle = channelTitle;
                    if(cImageTitle != null && cImageTitle.startsWith("#")){
                        cImageTitle = cImageTitle.substring(1);
                    }

                    // Create placeholder avatar for chat/channel
                    LetterTileDrawable chatChannelPlaceholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                        cImageTitle,
                        42,
                        ThemeColors.getPrimaryColorHex(cliqUser)
                    );

                    if(customImage != null) {
                        ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                            activity,
                            cliqUser,
                            viewHolder.avatar,
                            AvatarUrlFactory.INSTANCE.buildDefaultUrl(5, customImage),
                            chatChannelPlaceholder,
                            customImage,
                            true
                        );
                    } else {
                        Glide.with(activity).clear(viewHolder.avatar);
                        viewHolder.avatar.setImageDrawable(chatChannelPlaceholder);
                    }

                }else if(channelType == ChatRequests.ChatType.ENTITYCHAT.getNumericType()){
                    // Create placeholder avatar for entity chat
                    LetterTileDrawable entityChatPlaceholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                        channelTitle,
                        42,
                        ThemeColors.getPrimaryColorHex(cliqUser)
                    );

                    // Entity chats always show the placeholder, with no image load.
                    Glide.with(activity).clear(viewHolder.avatar);
                    viewHolder.avatar.setImageDrawable(entityChatPlaceholder);
                } else if(senderId != null && senderId.trim().length() > 0){
                    // Other chats with a non-blank sender id load buildDefaultUrl(1, sender id)
                    // keyed by that id, and the placeholder letter comes from the sender's
                    // resolved display name instead of the chat title.
                    String s_name = ChatHelper.resolveDisplayName(cliqUser, senderId, channelTitle);
                    String userDefaultImage = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, senderId);

                    // Create placeholder avatar for user in chat
                    LetterTileDrawable userChatPlaceholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                        s_name,
                        42,
                        ThemeColors.getPrimaryColorHex(cliqUser)
                    );

                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                        activity,
                        cliqUser,
                        viewHolder.avatar,
                        userDefaultImage,
                        userChatPlaceholder,
                        senderId,
                        true
                    );
                } else {
                    // Create placeholder avatar for chat default
                    LetterTileDrawable chatDefaultPlaceholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                        channelTitle,
                        42,
                        ThemeColors.getPrimaryColorHex(cliqUser)
                    );

                    // Chats with no sender id and none of the types above show only a placeholder
                    // from the chat title.
                    Glide.with(activity).clear(viewHolder.avatar);
                    viewHolder.avatar.setImageDrawable(chatDefaultPlaceholder);
                }

                viewHolder.sectionHeader.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                viewHolder.viewMoreIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
                if(searchSection != null && searchSection.isViewMoreEnabled() && nextSectionStart == position){
                    viewHolder.viewMoreLayout.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.viewMoreLayout.setVisibility(View.GONE);
                }
                // Re-queries chats and builds cursors in the order user, channel, chat,
                // department, bot, message, reusing the channel section's existing cursor. When
                // ChatUtils.getSearchExclusion returns non-null for the query, the chat query gets
                // an extra SQL condition that drops chats whose ACTPARTSENDERID is in the id list
                // from ChatUtils.buildUserIdList; chats with a null ACTPARTSENDERID are kept.
                viewHolder.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent( cliqUser, Analytics.getScreenName(viewPager), "Search", "View more","Group chat" );
                        ArrayList<SearchCursor> cursors = new ArrayList<>();
                        String exclusion = "";
                        if(ChatUtils.getSearchExclusion(cliqUser,searchText,null) != null){
                            exclusion = " and (ACTPARTSENDERID is null or ACTPARTSENDERID not in ("+ChatUtils.buildUserIdList(cliqUser,"ZUID",searchText,searchText,null,null,-1,true)+"))";
                        }
                        String query = "*,"+ResultType.CHAT.ordinal()+" as gstype";
                        Cursor chatcur = ChatUtils.queryChats(cliqUser,query,searchText,searchText,exclusion,-1,false,false,false);
                        EnumResultCollector.addEnumResult(ResultType.USER,SearchAdapter.this,searchItems,cursors);
                        cursors.add(buildSectionData(searchItems,ResultType.CHANNEL.ordinal()));
                        cursors.add(new SearchCursor(ResultType.CHAT.ordinal(),chatcur,false));
                        EnumResultCollector.addEnumResult(ResultType.DEPARTMENT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.BOT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.MESSAGE,SearchAdapter.this,searchItems,cursors);
                        runSearchQuery(cliqUser,cursors,false);
                        setSectionSelected(ResultType.CHAT.ordinal(),false);
                        setSectionExpanded(ResultType.CHAT.ordinal(),true);
                    }
                });
            } else if (searchItem instanceof BotItem) {
                // Bot rows may get a scope suffix built from their details JSON, shown at a
                // smaller size after the name.
                BotItem bot = (BotItem)searchItem;
                int type = ResultType.BOT.ordinal();
                String botName = bot.getName();
                String botDetails = bot.getDetails();
                String botDescription = bot.getDescription();
                String photoId = bot.getPhotoId();
                String botId = bot.getBotId();
                SearchSection searchSection = findSearchItem(type);
                int sectionStart = getSectionStart(type);
                int nextSectionStart = getSectionEnd(type);
                BotViewHolder viewHolder = (BotViewHolder) holder;
                if(sectionStart == position){
                    viewHolder.sectionHeader.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.sectionHeader.setVisibility(View.GONE);
                }

                viewHolder.itemLayout.setTag(position);
                // The whole query is highlighted once, at its first case-insensitive match in the
                // name; the contains check comes first, so indexOf cannot return -1 here.
                if(botName != null && this.searchText != null && botName.toLowerCase().contains(this.searchText.toLowerCase())){
                    int startIndex = botName.toLowerCase().indexOf(this.searchText.toLowerCase());
                    SpannableStringBuilder spannablestring = new SpannableStringBuilder(botName);
                    spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex+this.searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex+this.searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.titleText.setText(spannablestring);
                }else{
                    viewHolder.titleText.setText(botName);
                }
                viewHolder.titleText.setTextColor(ChatUtils.getColor(activity,R.color.text_primary));
                viewHolder.subtitleText.setTextColor(ChatUtils.getColor(activity,R.color.text_secondary));
                // Bot ids ending in upper-case "B1" (endsWith is case-sensitive) show the
                // bot_default_subtitle string; all others show their description.
                if(botId != null && botId.endsWith("B1")) {
                    viewHolder.subtitleText.setText(activity.getString(R.string.bot_default_subtitle));
                }else{
                    viewHolder.subtitleText.setText(botDescription);
                }
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                // When the details JSON has a "name", the title gains a suffix formatted from
                // bot_scope_format with that name and, for sandbox bots, the sandbox string in
                // brackets. The inner try guards the offset arithmetic: a failure before append
                // drops the suffix, and a failure after it keeps the suffix without its colours.
                if(botDetails != null && botDetails.trim().length() > 0) {
                    try {
                        SpannableStringBuilder bspannablestring = new SpannableStringBuilder(viewHolder.titleText.getText());
                        // A parse result that is not a Hashtable fails this cast, and the outer
                        // catch leaves the plain title. An "issandbox" value must be a Boolean for
                        // the cast below.
                        Hashtable bjson = (Hashtable) JsonParser2.parseJsonValue(botDetails);
                        if(!bjson.isEmpty() && bjson.containsKey("name")){
                            String title = (String) bjson.get("name");
                            boolean isSandbox = false;
                            if(bjson.containsKey("issandbox")) {
                                isSandbox =  (Boolean) bjson.get("issandbox");
                            }
                            String scopeText = " "+activity.getResources().getString(R.string.bot_scope_format, title,(isSandbox ? "("+activity.getResources().getString(R.string.sandbox)+")" : "") );
                            try {
                                // For non-sandbox bots the suffix is cut at the first space after
                                // the last occurrence of bot_scope_label. If there is no such
                                // space, indexOf gives -1, substring throws, and the suffix is
                                // dropped.
                                if(!isSandbox) {
                                    scopeText = scopeText.substring(0, scopeText.indexOf(" ", scopeText.lastIndexOf(activity.getResources().getString(R.string.bot_scope_label))));
                                }
                                bspannablestring.append(scopeText);
                                // The colour offsets are counted from the original title length,
                                // the first space after it, the JSON name length plus 2, and the
                                // lengths of the label and sandbox strings. They therefore depend
                                // on how bot_scope_format lays out its arguments, and any
                                // out-of-range offset throws into the catch below.
                                bspannablestring.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity,R.color.bot_scope_text)), viewHolder.titleText.getText().length(), bspannablestring.toString().indexOf(" ",viewHolder.titleText.getText().length()+1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                bspannablestring.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity,R.color.bot_scope_text)), bspannablestring.toString().indexOf(" ",viewHolder.titleText.getText().length()+1)+title.length()+2, bspannablestring.toString().indexOf(" ",viewHolder.titleText.getText().length()+1)+title.length()+2+activity.getResources().getString(R.string.bot_scope_label).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if(isSandbox){
                                    bspannablestring.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity,R.color.text_secondary)),   bspannablestring.toString().indexOf(" ",viewHolder.titleText.getText().length()+1)+title.length()+2+activity.getResources().getString(R.string.bot_scope_label).length()+1+activity.getResources().getString(R.string.sandbox).length()+1, bspannablestring.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                            // Shrinks the whole title, bot name and suffix alike, to 90% of the
                            // text size.
                            bspannablestring.setSpan(new RelativeSizeSpan(0.90f), 0, bspannablestring.length(), 0);
                            // When the JSON name contains the query, the first match in the
                            // combined text is highlighted, so it can land in the bot name instead
                            // of the suffix.
                            if(title != null && this.searchText != null && title.toLowerCase().contains(this.searchText.toLowerCase())){
                                int startIndex = bspannablestring.toString().toLowerCase().indexOf(this.searchText.toLowerCase());
                                SpannableStringBuilder boldNameSpan = new SpannableStringBuilder(bspannablestring);
                                boldNameSpan.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex+this.searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                boldNameSpan.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex+this.searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                viewHolder.titleText.setText(boldNameSpan);
                            }else {
                                viewHolder.titleText.setText(bspannablestring);
                            }
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                }
                // A blank photo id counts as none, so the key falls back to the default image
                // chosen below.
                if(photoId != null && photoId.trim().length()  == 0){
                    photoId = null;
                }

                // Create placeholder avatar for bot
                LetterTileDrawable botPlaceholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                    botName,
                    46,
                    ThemeColors.getPrimaryColorHex(cliqUser)
                );

                // Same choice as for bot chats: "b2" in the second part of the id, with a photo
                // id, loads buildDefaultUrl(4, photo id) and sets the flag; "b1" uses the default
                // bot photo; anything else keeps the account's default photo. The load is keyed by
                // the photo id when present.
                String botDefaultImage = ChatUtils.getDefaultPhotoId(cliqUser);
                boolean isSandboxImage =false;
                if(botId != null) {
                    String[] botType = botId.split("-");
                    if(botType.length > 1){
                        if("b2".equalsIgnoreCase(botType[1]) && photoId != null) {
                            botDefaultImage =  AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, photoId);
                            isSandboxImage =true;
                        }else if("b1".equalsIgnoreCase(botType[1])){
                            botDefaultImage = ChatUtils.getDefaultBotPhotoId(cliqUser);
                        }
                    }
                }
                String imageName = photoId;
                if(imageName == null){
                    imageName = botDefaultImage;
                }
                ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                    activity,
                    cliqUser,
                    viewHolder.avatar,
                    botDefaultImage,
                    botPlaceholder,
                    imageName,
                    isSandboxImage
                );

                viewHolder.sectionHeader.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                viewHolder.viewMoreIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
                if(searchSection != null && searchSection.isViewMoreEnabled() && nextSectionStart == position){
                    viewHolder.viewMoreLayout.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.viewMoreLayout.setVisibility(View.GONE);
                }
                // Re-queries bots and builds cursors in the order user, channel, chat, department,
                // bot, message, reusing the department section's existing cursor; then the section
                // is deselected and expanded.
                viewHolder.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent( cliqUser, Analytics.getScreenName(viewPager), "Search", "View more","Bots" );
                        ArrayList<SearchCursor> cursors = new ArrayList<>();
                        String query = "*,"+ResultType.BOT.ordinal()+" as gstype";
                        Cursor botcur = ChatUtils.queryBots(cliqUser,query,searchText,-1);
                        EnumResultCollector.addEnumResult(ResultType.USER,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.CHANNEL,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.CHAT,SearchAdapter.this,searchItems,cursors);
                        cursors.add(buildSectionData(searchItems,ResultType.DEPARTMENT.ordinal()));
                        cursors.add(new SearchCursor(ResultType.BOT.ordinal(),botcur,false));
                        EnumResultCollector.addEnumResult(ResultType.MESSAGE,SearchAdapter.this,searchItems,cursors);
                        runSearchQuery(cliqUser,cursors,false);
                        setSectionSelected(ResultType.BOT.ordinal(),false);
                        setSectionExpanded(ResultType.BOT.ordinal(),true);
                    }
                });
            }else if(searchItem instanceof MessageItem) {
                // Message rows build their subtitle in parts: a sender prefix first, then one body
                // source, each appended to the subtitle's text.
                MessageItem message = (MessageItem)searchItem;
                int type = ResultType.MESSAGE.ordinal();
                String channelId = message.getChatId();
                String senderName = message.getSenderName();
                String formattedMessage = message.getFormattedMessage();
                String messageSource = message.getMessageSource();
                String fileFormat = message.getFileFormat();
                String senderId = message.getSenderId();
                String messageTitle = message.getTitle();
                String site = message.getSite();
                int sectionStart = getSectionStart(type);
                int nextSectionStart = getSectionEnd(type);
                SearchSection searchSection = findSearchItem(type);
                MessageViewHolder viewHolder = (MessageViewHolder) holder;
                if(sectionStart == position){
                    viewHolder.sectionHeader.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.sectionHeader.setVisibility(View.GONE);
                }
                viewHolder.itemLayout.setTag(position);
                viewHolder.titleText.setTextColor(ChatUtils.getColor(activity,R.color.text_primary));
                viewHolder.subtitleText.setTextColor(ChatUtils.getColor(activity,R.color.text_secondary));
                // The title is HTML-unescaped and, when the chat name is non-empty, shown as
                // "title : @chat".
                String titleName = ChatHelper.unescapeHtml(messageTitle);
                viewHolder.titleText.setText(titleName);
                // Append the chat name with an @ prefix
                String msgChatName = message.getChatName();
                if(msgChatName != null && !msgChatName.isEmpty()){
                    viewHolder.titleText.setText(titleName + " : @"+ msgChatName);
                }
                // A sender prefix starts the subtitle: the "you" string when the sender id equals
                // the current user id, ignoring case, otherwise the sender name. A blank name or
                // the literal text "null" clears the subtitle instead. Later parts are appended,
                // so this reset also removes the text from a recycled row.
                if(senderName != null && senderName.trim().length() > 0 && !senderName.trim().equalsIgnoreCase("null")){
                    if(cliqUser.getCurrentUserId().equalsIgnoreCase(senderId)){
                        viewHolder.subtitleText.setText(activity.getString(R.string.you)+": ");
                    }else{
                        viewHolder.subtitleText.setText(senderName+": ");
                    }
                }else{
                    viewHolder.subtitleText.setText("");
                }
                // The body comes from the first usable source: the formatted message, else the
                // message source plus ", file format", else the site. The literal string "null"
                // counts as missing for each.
                try {
                    if(formattedMessage != null && !formattedMessage.trim().equalsIgnoreCase("null")){
                        formattedMessage = ChatHelper.unescapeHtml(formattedMessage);
                        // The formatted message is unescaped, parsed by ChatMentionParser,
                        // formatted by SpanUtils and run through EmojiProcessor before
                        // highlighting, so the match indexes refer to the text as it is displayed.
                        Spannable spannableString0= SpanUtils.formatSpannable(ChatMentionParser.parseMessageWithOptions(cliqUser,activity, formattedMessage, viewHolder.subtitleText, false, true, 0, false, null, channelId, false));
                        Spannable spannableString = EmojiProcessor.getInstance().process(spannableString0);
                        if(this.searchText!= null && this.searchText.length() > 0){
                            SpannableStringBuilder spannablestring = new SpannableStringBuilder(spannableString);
                            for (String split :this.searchText.split(" ")) {
                                int startIndex = spannableString.toString().toLowerCase().indexOf(split.toLowerCase());
                                if (startIndex>=0 && startIndex <spannablestring.length()) {
                                    spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            viewHolder.subtitleText.append(spannablestring);
                        }else {
                            viewHolder.subtitleText.append(spannableString);
                        }
                    }else if(messageSource!= null && !messageSource.trim().equalsIgnoreCase("null")){
                        messageSource = ChatHelper.unescapeHtml(messageSource);
                        if(this.searchText!= null && this.searchText.length() > 0){
                            SpannableStringBuilder spannablestring = new SpannableStringBuilder(messageSource);
                            for (String split :this.searchText.split(" ")) {
                                int startIndex = messageSource.toLowerCase().indexOf(split.toLowerCase());
                                if (startIndex>=0 && startIndex <spannablestring.length()) {
                                    spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            viewHolder.subtitleText.append(spannablestring);
                        }else {
                            viewHolder.subtitleText.append(messageSource);
                        }
                        if(fileFormat != null && !fileFormat.equalsIgnoreCase("null")){
                            fileFormat = ChatHelper.unescapeHtml(fileFormat);
                            viewHolder.subtitleText.append(", ");
                            if(this.searchText!= null && this.searchText.length() > 0){
                                SpannableStringBuilder spannablestring = new SpannableStringBuilder(fileFormat);
                                for (String split :this.searchText.split(" ")) {
                                    int startIndex = fileFormat.toLowerCase().indexOf(split.toLowerCase());
                                    if (startIndex>=0 && startIndex <spannablestring.length()) {
                                        spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                                viewHolder.subtitleText.append(spannablestring);
                            }else {
                                viewHolder.subtitleText.append(fileFormat);
                            }
                        }
                    }else if(site!= null && !site.trim().equalsIgnoreCase("null")){
                        site = ChatHelper.unescapeHtml(site);
                        if(this.searchText!= null && this.searchText.length() > 0){
                            SpannableStringBuilder spannablestring = new SpannableStringBuilder(site);
                            for (String split :this.searchText.split(" ")) {
                                int startIndex = site.toLowerCase().indexOf(split.toLowerCase());
                                if (startIndex>=0 && startIndex <spannablestring.length()) {
                                    spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannablestring.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + split.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            viewHolder.subtitleText.append(spannablestring);
                        }else {
                            viewHolder.subtitleText.append(site);
                        }
                    }
                    // While more results load, the progress bar shows on the last real row. The
                    // count includes the footer, so getItemCount()-2 is the last item: 10 items
                    // give a count of 11 and the bar on position 9.
                    if(isLoadingMore && position == getItemCount()-2){
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e1) {
                    Log.getStackTraceString(e1);
                }
                viewHolder.sectionHeader.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                // Message rows show "view more" only when the section enables it and reports no
                // more results pending; showing it also hides the progress bar, even while
                // loading.
                if(searchSection != null && searchSection.isViewMoreEnabled() && !searchSection.hasMoreResults() && nextSectionStart == position){
                    viewHolder.viewMoreLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                }else{
                    viewHolder.viewMoreLayout.setVisibility(View.GONE);
                }
                viewHolder.viewMoreIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
                // Passes the section's hasMoreResults flag to queryMessages and builds cursors in
                // the order user, channel, chat, department, bot, message, reusing the bot
                // section's existing cursor; then the section is deselected and expanded.
                viewHolder.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent( cliqUser, Analytics.getScreenName(viewPager), "Search", "View more","Message" );
                        boolean hasMore = hasMoreResults(ResultType.MESSAGE.ordinal());
                        Cursor messageCur = ChatUtils.queryMessages(cliqUser,searchText,searchText,hasMore,ResultType.MESSAGE.ordinal());
                        ArrayList<SearchCursor> cursors = new ArrayList<>();
                        EnumResultCollector.addEnumResult(ResultType.USER,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.CHANNEL,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.CHAT,SearchAdapter.this,searchItems,cursors);
                        EnumResultCollector.addEnumResult(ResultType.DEPARTMENT,SearchAdapter.this,searchItems,cursors);
                        cursors.add(buildSectionData(searchItems,ResultType.BOT.ordinal()));
                        cursors.add(new SearchCursor(ResultType.MESSAGE.ordinal(),messageCur,false));
                        runSearchQuery(cliqUser,cursors,false);
                        setSectionSelected(ResultType.MESSAGE.ordinal(),false);
                        setSectionExpanded(ResultType.MESSAGE.ordinal(),true);
                    }
                });
            }
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
    }

    /**
     * Takes a raw list; its elements must be ArrayList<SearchItem>, since mergeResults iterates
     * them as such.
     */
    private void applyResults(ArrayList searchResults){
        try{
            mergeResults(searchResults);
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
    }

    /**
     * Reports the flag of the first section with this type. When no section matches or the lookup
     * throws, the answer is true.
     */
    public boolean hasMoreResults(int type){
        try{
            for(SearchSection searchSection : searchItems){
                if(searchSection.getType() == type){
                    return searchSection.hasMoreResults();
                }
            }
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
        return true;
    }

    /**
     * Returns the first section with this type, or null when there is none or the walk throws.
     */
    public SearchSection findSearchItem(int type){
        try{
            for(SearchSection searchSection : searchItems){
                if(searchSection.getType() == type){
                    return searchSection;
                }
            }
        }catch(Exception e1){
            Log.getStackTraceString(e1);
        }
        return null;
    }

    /**
     * Views of a bot row, found once in onCreateViewHolder. Binding keeps the checkbox layout
     * hidden.
     */
    public static class BotViewHolder extends RecyclerView.ViewHolder {
        public FontTextView sectionHeader;
        public FontTextView viewMoreText;
        public LinearLayout viewMoreLayout;
        public LinearLayout itemLayout;
        public ImageView viewMoreIcon;
        public TextView titleText;
        public SubTitleTextView subtitleText;
        public ImageView avatar;
        public RelativeLayout checkboxLayout;
        public CustomCheckBox checkbox;

        public BotViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views of a chat row. The action layout and button are looked up, but binding keeps the
     * action area hidden, as it does the checkbox layout.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public FontTextView sectionHeader;
        public FontTextView viewMoreText;
        public LinearLayout viewMoreLayout;
        public RelativeLayout itemLayout;
        public ImageView viewMoreIcon;
        public TitleTextView titleText;
        public SubTitleTextView subtitleText;
        public ImageView avatar;
        public RelativeLayout actionLayout;
        public FloatingActionButton actionButton;
        public CustomCheckBox checkbox;
        public RelativeLayout checkboxLayout;
        public ChatViewHolder(View itemView) {
            super(itemView);
        }
    }



    /**
     * Views of a message row, including the progress bar that shows while more results load.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public FontTextView sectionHeader;
        public FontTextView viewMoreText;
        public LinearLayout viewMoreLayout;
        public ImageView viewMoreIcon;
        public ProgressBar progressBar;
        public TitleTextView titleText;
        public SubTitleTextView subtitleText;
        public RelativeLayout itemLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views of a department row; it has no checkbox or long-click handling.
     */
    public static class DepartmentViewHolder extends RecyclerView.ViewHolder {
        public FontTextView sectionHeader,viewMoreText;
        public LinearLayout viewMoreLayout,itemLayout;
        public ImageView viewMoreIcon,avatar;
        public TitleTextView titleText;
        public SubTitleTextView subtitleText;

        public DepartmentViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Views of a channel row, with the extra ability to collapse the whole row.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public FontTextView sectionHeader,viewMoreText;
        public LinearLayout viewMoreLayout,itemLayout;
        public ImageView viewMoreIcon,avatar;
        public TextView titleText;
        public TextView subtitleText;
        public RelativeLayout checkboxLayout;
        public CustomCheckBox checkbox;

        public ChannelViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Hiding sets GONE and a zero size, so the RecyclerView gives the row no space; showing
         * restores match-parent width and wrap-content height. The cast works because the row was
         * inflated with the RecyclerView as its parent, which gives the item view
         * RecyclerView.LayoutParams.
         */
        public void setItemVisible(boolean isVisible) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                itemView.setVisibility(View.VISIBLE);
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Views of a user row, including the presence badge and the contact status label.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public FontTextView sectionHeader,viewMoreText;
        public LinearLayout viewMoreLayout;
        public ImageView viewMoreIcon,avatar,extraIcon,presenceIcon;
        public TextView titleText,subtitleText;
        public FontTextView contactStatusText;
        public RelativeLayout actionsLayout,presenceBadge,contentLayout,infoLayout,itemLayout;
        public LinearLayout contactStatusLayout;

        public UserViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the single footer row after the results; it keeps no views.
     */
    public static class SearchFooterViewHolder extends RecyclerView.ViewHolder {

        public SearchFooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
