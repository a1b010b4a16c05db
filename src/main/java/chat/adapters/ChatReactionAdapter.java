/*
 * Builds the bottom sheet shown for a chat message. It mixes plain menu rows with one horizontal
 * row of quick-reaction emojis. Rows are ChatMenuItem or ActionItem objects; an ActionItem of type
 * 13 becomes the reaction row and every other entry becomes a text row. Row taps go to the
 * ItemClickListener. A reaction tap first dismisses the sheet, then about 200 ms later updates the
 * reactions of the message set through setMessageMap, broadcasts a "chatmessage" update and sends
 * the reaction. setListener and setMessageMap should be called before the user taps, or the taps
 * do nothing.
 */
package chat.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.FontTextView;

import app.analytics.Analytics;
import app.account.CliqUser;
import app.brisalix.BrisalixManager;
import app.chat.ActionItem;
import app.chat.ChatMenuItem;
import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import o00.AttachmentStorage;
import app.chat.ui.ChatFragment;
import app.chat.ui.SoftKeyboardResizer;
import poll.ui2.LetterTileDrawable;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.support.EmojiProcessor;
import chat.animation.ChatAnimations;
import androidx.core.content.ContextCompat;
import app.device3.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ChatReactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ChatFragment chatFragment;
    public CliqUser user;
    public ArrayList items;
    public Activity activity;
    public ItemClickListener listener;
    public HashMap messageMap;
    /**
     * Width budget for one text row: half of the screen width after 76dp is taken off. For
     * example, a 1080 px screen at density 3 gives (1080 - 228) / 2 = 426.
     */
    public int itemWidth;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the adapter, so delayed
     * reaction updates run on that thread.
     */
    public Handler handler;

    public ChatReactionAdapter(CliqUser user, Activity activity, ArrayList bottomsheetlist, ChatFragment chatFragment) {
        this.user = user;
        this.activity = activity;
        this.chatFragment = chatFragment;
        this.items = bottomsheetlist;
        this.handler = new Handler();

        int screenwidth = ScreenUtils.getScreenWidth();
        int padding = ChatUtils.dpToPx(76);
        itemWidth = (screenwidth - padding) / 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if(item == null || item instanceof ChatMenuItem) {
            return 0;
        }
        else if(item == null || item instanceof ActionItem) {
            if(((ActionItem) item).getType() == 13) {
                return 1;
            }
        }
        return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public TextView textView,subtext;
        public ImageView iconView,longtap;
        public LinearLayout layout;
        public CardView indicator;

        public ItemViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            textView = itemView.findViewById(R.id.title);
            subtext = itemView.findViewById(R.id.subtitle);
            iconView = itemView.findViewById(R.id.icon);
            indicator = itemView.findViewById(R.id.indicator);
            longtap = itemView.findViewById(R.id.longtap);
            layout = itemView.findViewById(R.id.container);
            // The long-tap badge is a 10dp by 10dp bitmap drawn in the user's primary theme color.
            // It is created once for each holder, not on each bind.
            longtap.setImageBitmap(AttachmentStorage.INSTANCE.getNewLongTapActionBitmap(ChatUtils.dpToPx(10), ChatUtils.dpToPx(10), Color.parseColor(ThemeColors.getPrimaryColorHex(user))));
        }
    }

    public static class ReactionViewHolder extends RecyclerView.ViewHolder {
        public HorizontalScrollView hsv;
        public LinearLayout llv;

        public ReactionViewHolder(View itemView) {
            super(itemView);
            hsv = itemView.findViewById(R.id.reaction_hsv);
            llv = itemView.findViewById(R.id.reaction_container);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.chat_list_item, parent, false);
            return new ItemViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(activity).inflate(R.layout.chat_zomoji_layout, parent, false);
            return new ReactionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // View type 1 is the reaction row. Its last two margins use the same slot formula as
        // addReactionIcons.
        if(getItemViewType(position) != 0) {
            final ActionItem item = (ActionItem) items.get(position);
            ReactionViewHolder rvh = (ReactionViewHolder) viewHolder;
            // A recycled holder may still hold icons from an earlier bind. Clearing it makes the
            // add-reaction button child 0, which ReactionRefreshRunnable depends on.
            rvh.llv.removeAllViews();
            Drawable emojiDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_emoji_face);
            // mutate() gives this drawable its own state, so the tint below does not change other
            // users of the same emoji-face resource.
            emojiDrawable = emojiDrawable.mutate();
            chat.ChatUtils.applyIconTint(user, emojiDrawable);
            RelativeLayout layout = new RelativeLayout(activity);
            // The width left beside the navigation bar is shared among six 40dp slots, with
            // margins spread over twelve gaps. For example, 1080 px at density 3 gives (1080 -
            // 720) / 12 = 30. That is above 24 (8dp) and not above 72 (24dp), so both margins
            // become 30.
            int navbarSize = ScreenUtils.getScreenWidth() - SoftKeyboardResizer.getNavigationBarSize().x;
            int smallSizeWidth = (navbarSize - (6 * ChatUtils.dpToPx(40))) / 12;
            if(smallSizeWidth < ChatUtils.dpToPx(8)) {
                smallSizeWidth = ChatUtils.dpToPx(8);
            }
            int upper = smallSizeWidth;
            // When the gap is wider than 24dp, one side is capped at 24dp and the other takes the
            // leftover. For example, 2400 px at density 3 gives a gap of 140, a cap of 72 and a
            // leftover of (1680 - 720) / 2 = 480. The button then gets a left margin of 480 and a
            // right margin of 72.
            if(smallSizeWidth > ChatUtils.dpToPx(24)) {
                upper = ChatUtils.dpToPx(24);
                int remainingwidth = ((12 * smallSizeWidth - 10 * upper) / 2);
                if(remainingwidth < upper) {
                    smallSizeWidth = upper;
                }
                else {
                    smallSizeWidth = remainingwidth;
                }
            }
            else {
                upper = smallSizeWidth;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ChatUtils.dpToPx(40), ChatUtils.dpToPx(40));
            params.setMargins(smallSizeWidth, ChatUtils.dpToPx(16), upper, ChatUtils.dpToPx(12));
            layout.setLayoutParams(params);
            layout.setPadding(ChatUtils.dpToPx(8), ChatUtils.dpToPx(8), ChatUtils.dpToPx(8), ChatUtils.dpToPx(8));
            layout.setBackgroundResource(R.drawable.bg_add_reaction);
            AppCompatImageView im = new AppCompatImageView(activity, null);
            im.setImageDrawable(emojiDrawable);
            layout.addView(im);
            // Tapping the add-reaction button passes the reaction ActionItem itself to the
            // listener.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            rvh.llv.addView(layout);
            try {
                // If no reaction emojis are available yet, usage rows are written off the UI
                // thread and the icons are added later. Otherwise the icons are added now, after
                // the button.
                if (ChatUtils.getReactionEmojis(user, 5).size() == 0) {
                    NetworkTask.submit(new ReactionRefreshTask(rvh));
                } else {
                    addReactionIcons(rvh.llv);
                }
            }catch (Exception e){
                Log.getStackTraceString(e);
            }
        }
        else {
            ItemViewHolder viewholder = (ItemViewHolder) viewHolder;
            Object listitem = items.get(position);
            SpannableStringBuilder title = new SpannableStringBuilder();
            // Holders are reused, so the indicator, the subtitle and the text color are reset
            // before each item is applied.
            viewholder.indicator.setVisibility(View.GONE);
            viewholder.subtext.setVisibility(View.GONE);
            viewholder.textView.setTextColor(ChatUtils.getColor(activity, R.color.text_secondary));

            if(listitem instanceof ChatMenuItem) {
                final ChatMenuItem menuitem = (ChatMenuItem) items.get(position);
                title.append(menuitem.getTitle());
                Drawable icon = menuitem.getIcon();
                viewholder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(menuitem);
                        }
                    }
                });
                viewholder.textView.setTextColor(ChatUtils.getColor(activity, R.color.text_primary));
                // Menu items of type 8, 13 or 14 show their title in the destructive color. All
                // other menu items use the primary text color.
                if (menuitem.getType() == 8 || menuitem.getType() == 13 || menuitem.getType() == 14) {
                    viewholder.textView.setTextColor(ChatUtils.getColor(activity, R.color.text_destructive));
                } else {
                    viewholder.textView.setTextColor(ChatUtils.getColor(activity, R.color.text_primary));
                }
                viewholder.iconView.setImageDrawable(icon);
            }
            else {
                final ActionItem actionItem = (ActionItem) items.get(position);
                String title1 = actionItem.getTitle();
                title.append(title1);
                Hashtable appdetails = actionItem.getAppDetails();
                Drawable icon = actionItem.getIcon();
                viewholder.iconView.setImageDrawable(icon);
               // The maximum width is reset to unbounded so that a limit set for an app-backed row
               // does not carry over to a reused holder.
               viewholder.textView.setMaxWidth(Integer.MAX_VALUE);
                if(appdetails != null && !appdetails.isEmpty()) {
                    try {
                        if(appdetails.containsKey("name")) {
                            String name = (String) appdetails.get("name");
                            // A missing "issandbox" key counts as false. When the flag is true,
                            // the localized sandbox label in parentheses is added to the app name
                            // shown as the subtitle.
                            boolean issandbox = appdetails.containsKey("issandbox") ? (boolean) (Boolean) appdetails.get("issandbox") : false;
                            name = name + (issandbox ? "(" + activity.getResources().getString(R.string.sandbox) + ")" : "");

                            TextView tmp = new FontTextView(activity);
                            tmp.setTextSize(14);
                            Rect bounds = new Rect();
                            Paint textPaint = tmp.getPaint();
                            // The subtitle is measured at 14sp. Any part of itemWidth it does not
                            // use is given to the title. For example, itemWidth 426 and a name 200
                            // px wide give a title limit of 426 + 226 = 652. A name 500 px wide
                            // leaves the limit at 426.
                            textPaint.getTextBounds(name, 0, name.length(), bounds);
                            int width = bounds.width();
                            int diff = itemWidth - width;
                            int maxTextViewWidth = (diff > 0 ? itemWidth + diff : itemWidth);
                            viewholder.subtext.setVisibility(View.VISIBLE);
                            viewholder.textView.setMaxWidth(maxTextViewWidth);
                            viewholder.subtext.setText(name);
                        }
                    }
                    catch(Exception e)
                    {
                        Log.getStackTraceString(e);
                    }
                    try
                    {
                        if(appdetails.containsKey("photo_id"))
                        {
                            String photo_id = ChatHelper.toStringOrDefault(appdetails.get("photo_id"),"");
                            // Tagging the icon view with the photo id ties the loaded image to
                            // this row. A letter-tile avatar built from the title, at size 46 in
                            // the primary color, is the placeholder or the fallback.
                            viewholder.iconView.setTag(photo_id);
                            LetterTileDrawable drawable = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(title1, 46, ThemeColors.getPrimaryColorHex(user));
                            if(photo_id.trim().length()>0){
                                String url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(7,photo_id);
                                ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity,user,viewholder.iconView,url,drawable,photo_id,true);
                            } else {
                                // With a blank photo id, any pending Glide load on this reused
                                // view is cancelled first, so it cannot replace the letter tile
                                // afterwards.
                                Glide.with(activity).clear(viewholder.iconView);
                                viewholder.iconView.setImageDrawable(drawable);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        Log.getStackTraceString(e);
                    }

                }

               viewholder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null) {
                            listener.onItemClick(actionItem);
                        }
                    }
                });
                // Action types 8 and 19 use the destructive color.
                if(actionItem.getType() == 8 || actionItem.getType() == 19) {
                    viewholder.textView.setTextColor(ChatUtils.getColor(activity, R.color.text_destructive));
                }
                else {
                    viewholder.textView.setTextColor(ChatUtils.getColor(activity, R.color.text_primary));
                }

                // The small indicator marks types 13, 17 and 10, each only while its own
                // ChatAnimations check returns true.
                if(actionItem.getType() == 13 && ChatAnimations.isReactionOverSwipeEdit(user)) {
                    viewholder.indicator.setVisibility(View.VISIBLE);
                }
                else if(actionItem.getType() == 17 && ChatAnimations.shouldShowMarkUnreadAnimation()) {
                    viewholder.indicator.setVisibility(View.VISIBLE);
                }
                else if(actionItem.getType() == 10 && ChatAnimations.shouldShowReminderAnimation()) {
                    viewholder.indicator.setVisibility(View.VISIBLE);
                }
            }

            // The header appears only above the first row of a run of type-12 actions.
            if(isSectionStart(position)) {
              viewholder.header.setVisibility(View.VISIBLE);
            }
            else {
              viewholder.header.setVisibility(View.GONE);
            }
          viewholder.textView.setText(title);
        }
    }

    /**
     * True only for a type-12 action at position 0, or one whose previous row is not a type-12
     * action.
     */
    public final boolean isSectionStart(int position)
    {
        if(items.get(position) instanceof ActionItem)
        {
            int curItemType = ((ActionItem) items.get(position)).getType();
            if(curItemType==12) {
                if (position == 0 || !(items.get(position - 1) instanceof ActionItem) || ((ActionItem) items.get(position - 1)).getType() != curItemType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setItems(ArrayList dataSet) {
        this.items = dataSet;
        notifyDataSetChanged();
    }

    /**
     * Adds one 40dp tile for each emoji code returned for the user after the existing children,
     * and binds a ReactionClickListener for that code to each tile. Any exception stops the loop
     * quietly, which keeps the tiles already added.
     */
    public final void addReactionIcons(LinearLayout ll) {
        try {
            List<String> list = ChatUtils.getReactionEmojis(user, 5);
            Iterator<String> iterator = list.iterator();
            // Spread the 40dp reaction slots over the width left beside the navigation bar
            int navbarSize = ScreenUtils.getScreenWidth() - (SoftKeyboardResizer.getNavigationBarSize().x);
            int smallSizeWidth = (navbarSize - (6 * ChatUtils.dpToPx(40))) / 12;
            if (smallSizeWidth < ChatUtils.dpToPx(8)) {
                smallSizeWidth = ChatUtils.dpToPx(8);
            }
            int upper = smallSizeWidth;
            if (smallSizeWidth > ChatUtils.dpToPx(24)) {
                upper = ChatUtils.dpToPx(24);
                int remainingwidth = ((12 * smallSizeWidth - 10 * upper) / 2);
                if (remainingwidth < upper) {
                    smallSizeWidth = upper;
                } else {
                    // Unlike the add-button margins in onBindViewHolder, here the capped 24dp
                    // value becomes the normal gap and the leftover goes to the right of the last
                    // tile. For example: 72 between tiles and 480 after the last one.
                    smallSizeWidth = upper;
                    upper = remainingwidth;
                }
            } else {
                upper = smallSizeWidth;
            }
            while (iterator.hasNext()) {
                RelativeLayout layout = new RelativeLayout(activity);
                String code = iterator.next();
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ChatUtils.dpToPx(40), ChatUtils.dpToPx(40));
                // Only the last tile gets the wider right margin. Every other tile has equal gaps
                // on both sides.
                if (!iterator.hasNext()) {
                    params.setMargins(smallSizeWidth, ChatUtils.dpToPx(16), upper, ChatUtils.dpToPx(12));
                } else {
                    params.setMargins(smallSizeWidth, ChatUtils.dpToPx(16), smallSizeWidth, ChatUtils.dpToPx(12));
                }
                layout.setLayoutParams(params);
                layout.setPadding(ChatUtils.dpToPx(8), ChatUtils.dpToPx(8), ChatUtils.dpToPx(8), ChatUtils.dpToPx(8));
                layout.setBackgroundResource(R.drawable.bg_quick_reaction);
                AppCompatImageView im = new AppCompatImageView(activity, null);
                // Codes ending in "!:" are drawn from BrisalixManager samples. Every other code is
                // looked up as a resource id through EmojiProcessor.
                if (code.endsWith("!:")) {
                    Drawable emojiDrawable = BrisalixManager.getInstance().getSample(code);
                    im.setImageDrawable(emojiDrawable);
                } else {
                    int id = EmojiProcessor.getInstance().getResourceId(code);
                    im.setImageResource(id);
                }
                layout.addView(im);
                layout.setOnClickListener(new ReactionClickListener(code));
                ll.addView(layout);
            }
        }catch (Exception e){}
    }

    /**
     * Each reaction tile holds its own code. A tap dismisses the sheet at once and runs the update
     * 200 ms later through the adapter's handler.
     */
    private class ReactionClickListener implements View.OnClickListener {
        private final String code;

        private ReactionClickListener(final String code) {
            this.code = code;
        }

        @Override
        public void onClick(View view) {
            try {
                if (listener != null) {
                    listener.onDismiss();
                }
                handler.postDelayed(new ReactionUpdateTask(), 200);
            }catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }

        /**
         * Without a network connection the task shows a toast and changes nothing. Otherwise it
         * updates local state first, then broadcasts, then sends the reaction.
         */
        private class ReactionUpdateTask implements Runnable {
            @Override
            public void run() {
                if(!app.util3.NetworkUtils2.isNetworkAvailable()) {
                    Toast emojiToast = Toast.makeText(activity, activity.getResources().getString(R.string.no_network_connection), Toast.LENGTH_SHORT);
                    ChatUtils.adjustToast(emojiToast);
                    emojiToast.show();
                    return;
                }
                if(messageMap != null) {
                    // A missing MSGUID or CHATID becomes an empty string, so lookups and the
                    // broadcast still get a value.
                    String msguid = ChatHelper.toStringOrDefault(messageMap.get("MSGUID"),"");
                    String channelid = ChatHelper.toStringOrDefault(messageMap.get("CHATID"),"");
                    Hashtable reactionData = new Hashtable();
                    reactionData.put("AmIReacted", 1);
                    reactionData.put("ZOMOJI_CODE", code);
                    LinkedHashMap<String, Hashtable> allReactions = null;
                    if (activity instanceof ChatViewActivity) {
                        allReactions = ((ChatViewActivity) activity).getChatAdapter().getReactions(msguid);
                    } else if (chatFragment != null) {
                        allReactions = chatFragment.chatController.getReactions(msguid);
                    }
                    // The new count depends on whether the user has already reacted with this
                    // code. Count 3 without the user's own reaction becomes 4, and with it stays
                    // at 3. A code with no entry starts at 1.
                    if (allReactions != null && allReactions.containsKey(code)) {
                        Hashtable reacted = allReactions.get(code);
                        boolean amireacted = MetaReader.getIntMeta(reacted, "AmIReacted") == 1;
                        Integer count = ChatHelper.toInteger(reacted.get("REACTION_COUNT"));
                        if (amireacted) {
                            reactionData.put("REACTION_COUNT", count);
                        } else {
                            reactionData.put("REACTION_COUNT", (count + 1));
                        }
                    }
                    else {
                        reactionData.put("REACTION_COUNT", 1);
                    }
                    // A ChatViewActivity host takes precedence. The fragment is used only when the
                    // host is something else and the fragment is not null. If neither applies,
                    // local state is left unchanged.
                    if (activity instanceof ChatViewActivity) {
                        ((ChatViewActivity) activity).addMessageUid(messageMap);
                        ((ChatViewActivity) activity).getChatAdapter().addReaction(msguid, reactionData);
                    } else if (chatFragment != null) {
                        chatFragment.addMessageUid(messageMap);
                        chatFragment.chatController.addReaction(msguid, reactionData);
                    }
                    // The extras are "message" set to "update" and "chid" set to the channel id,
                    // sent on the app-wide local broadcast manager.
                    Intent intent = new Intent("chatmessage");
                    ChatBroadcastHelper.buildBroadcast("message", "update", "chid", channelid, intent).sendBroadcast(intent);

                    if (activity instanceof ChatViewActivity) {
                        ((ChatViewActivity) activity).sendReaction(user, messageMap, code, false);
                    } else if (chatFragment != null) {
                        chatFragment.sendReaction(user, messageMap, code, false);
                    }
                    Analytics.trackEvent(user, "Chat window", "Long tap", "Quick reaction");
                }
            }
        }
    }

    /**
     * Writes a usage row for each zomoji code. Each timestamp is 1 ms earlier than the one before
     * it, so the codes keep their list order when sorted by recency.
     */
    public final void saveZomojiUsage() {
        long current = System.currentTimeMillis();
        for(String code: EmojiProcessor.zomojiCodes) {
            ChatDbWriter.INSTANCE.insertorUpdateZomojiUsage(user, code.trim(), current);
            current = current - 1;
        }
    }

    /**
     * Runs on NetworkTask when no reaction emojis exist. After the usage rows are saved, the icons
     * are added back on the UI thread.
     */
    private class ReactionRefreshTask implements Runnable {
        private final ReactionViewHolder rvh;

        private ReactionRefreshTask(final ReactionViewHolder rvh) {
            this.rvh = rvh;
        }

        @Override
        public void run() {
            saveZomojiUsage();
            try {
                activity.runOnUiThread(new ReactionRefreshRunnable());
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }

        private class ReactionRefreshRunnable implements Runnable {
            @Override
            public void run() {
                // Icons are added only when the button is still the only child. If the holder was
                // already filled, no second set of icons is added.
                if (rvh.llv.getChildCount() == 1) {
                    addReactionIcons(rvh.llv);
                }
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(Object action);

        void onDismiss();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setMessageMap(HashMap messageMap){
        this.messageMap = messageMap;
    }
}
