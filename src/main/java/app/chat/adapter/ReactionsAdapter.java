/*
 * Shows the reaction chips under one chat message. Each chip is an emoji with a count, followed by
 * a "more" chip and an "add" chip. Bind decides from the position and viewAll which kind of chip a
 * row is, and stores that in the button tag as the emoji code, "more" or "add". The click and
 * long-click listeners act on that tag. A tap on an emoji toggles the user's reaction: the count
 * and styling change in place, or when the count would fall to zero the chat adapter or provider
 * is told to update. In every toggle case the fragment or ChatViewActivity is asked to confirm. A
 * long press opens the reactions list for that emoji.
 */
package app.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.ViewReactionsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

import app.account.CliqUser;
import app.analytics.Analytics;
import app.chat.ThemeColors;
import app.chat.ui.ChatFragment;
import app.chat.ui.ChatSearchFragment;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import chat.adapters.ChatBroadcastHelper;
import chat.adapters.MetaReader;
import app.support.EmojiProcessor;
import com.zoho.chat.chatview.ui.ChatViewActivity;

public class ReactionsAdapter extends RecyclerView.Adapter<ReactionsAdapter.ReactionViewHolder> {

    public CliqUser cliqUser;
    public Activity activity;
    public HashMap messageMap;
    public boolean isLeft;
    /**
     * In the collapsed layout, positions 0..12 are reactions, 13 is "more" and 14 is "add", which
     * gives 15 rows.
     */
    public static final int MAX_VISIBLE_ITEMS = 13;
    /**
     * The values are Hashtables read through the keys AmIReacted, REACTION_COUNT and ZOMOJI_CODE.
     * Rows follow the map's insertion order, and the keys themselves are never read.
     */
    public LinkedHashMap dataSet;
    /**
     * Expanded mode shows every reaction and then "add", with no "more" row. setViewAllItems
     * forces it on whenever the map holds 13 or fewer entries.
     */
    public boolean viewAll = false;
    public ChatFragment chatFragment;



    public ReactionsAdapter(CliqUser cliqUser, LinkedHashMap dataSet,  Activity activity, HashMap messageMap, boolean isLeft, ChatFragment chatFragment) {
        this.cliqUser = cliqUser;
        this.dataSet = new LinkedHashMap();
        this.dataSet = dataSet;
        this.activity = activity;
        this.chatFragment = chatFragment;
        this.messageMap = messageMap;
        this.isLeft = isLeft;
    }

    public static class ReactionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout reactionButton;
        public TextView emoji;
        public TextSwitcher countSwitcher;
        public ImageView icon;

        public RelativeLayout container;
        public ReactionViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        if(dataSet != null) {
            // For example, 20 reactions collapsed give 15 rows, and 20 reactions expanded give 21
            // rows. The fixed 15 only matches the collapsed bind when the map holds more than 13
            // entries, which setViewAllItems ensures.
            return viewAll ? dataSet.size() + 1 : 15; // Account for extra item
        }
        else
            return 0;
    }
    public final Hashtable getItem(int position) {
        // A new list of the map's values is built on every call, so each lookup costs time in
        // proportion to the number of reactions.
        return (Hashtable) new ArrayList(dataSet.values()).get(position);
    }
    @Override
    public void onBindViewHolder(@NonNull final ReactionViewHolder holder, final int position) {
        final Hashtable reactionTable;
        boolean showViewButton = viewAll ? true :false;
        // In expanded mode every map entry is a reaction row. In collapsed mode only the first 13
        // are.
        int maxvisiblitem = showViewButton ? dataSet.size() :MAX_VISIBLE_ITEMS;
        if(position < maxvisiblitem) {
            // Clearing the animations stops a recycled or rebound holder from animating a count it
            // only needs to show. The click handler sets them again just before changing the text.
            holder.countSwitcher.setInAnimation(null);
            holder.countSwitcher.setOutAnimation(null);
            reactionTable = getItem(position);
            // This counts as reacted only when AmIReacted reads exactly 1. Any other value shows
            // the chip as not reacted.
            final boolean hasReacted = MetaReader.getIntMeta(reactionTable, "AmIReacted") == 1;
            int reactionCount = MetaReader.getIntMeta(reactionTable, "REACTION_COUNT");
            final String emojiCode = ChatHelper.toStringOrDefault(reactionTable.get("ZOMOJI_CODE"), "");
            holder.emoji.setText(EmojiProcessor.getInstance().process(holder.emoji,emojiCode, 140));
            holder.countSwitcher.setText("" + reactionCount);
            // The emoji code stored as the tag is what the click handler passes on as the reaction
            // to toggle, and what the long press passes as the default selection.
            holder.reactionButton.setTag(emojiCode);
            if (hasReacted) {

                // The chip background must be a GradientDrawable, or the cast throws. The null
                // check covers only a missing background.
                GradientDrawable gradientbg = (GradientDrawable) holder.reactionButton.getBackground();
                if (gradientbg != null) {
                    gradientbg.setColor(ChatUtils.getColor(activity,AppResources.ColorResources.reaction_background));
                    // The stroke uses the theme color at full alpha in dark mode, and at 51 of 255
                    // otherwise.
                    int strokeAlpha = ThemeColors.isDarkMode(cliqUser) ? 255 : 51;
                    gradientbg.setStroke(ChatUtils.dpToPx(1), ThemeColors.getColorWithAlpha(cliqUser, strokeAlpha), 0, 0);
                }
                GradientDrawable container_gradientbg = (GradientDrawable) holder.container.getBackground();
                if(container_gradientbg!=null){
                    // The container behind a reacted chip gets a faint tint of the theme color at
                    // alpha 39 of 255. Chips without the user's reaction stay transparent.
                    container_gradientbg.setColor(ThemeColors.getColorWithAlpha(cliqUser, 39));
                }
                holder.emoji.setAlpha(.90f);
            } else {
                GradientDrawable gradientbg = (GradientDrawable) holder.reactionButton.getBackground();
                if (gradientbg != null) {
                    gradientbg.setColor(ChatUtils.getColor(activity,AppResources.ColorResources.reaction_background));
                    gradientbg.setStroke(ChatUtils.dpToPx(1), ChatUtils.getColor(activity,AppResources.ColorResources.reaction_stroke), 0, 0);
                }
                GradientDrawable container_gradientbg = (GradientDrawable) holder.container.getBackground();
                if(container_gradientbg!=null){
                    container_gradientbg.setColor(Color.TRANSPARENT);
                }
                holder.emoji.setAlpha(.80f);
            }
            holder.countSwitcher.setVisibility(View.VISIBLE);
            holder.emoji.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
        } else  if(position == MAX_VISIBLE_ITEMS && !viewAll) {
            reactionTable = null;
            holder.icon.setImageResource(AppResources.DrawableIds.ic_more_reactions);
            holder.reactionButton.setTag("more");
            GradientDrawable moreBtnGradient = (GradientDrawable) holder.reactionButton.getBackground();
            if (moreBtnGradient != null) {
                moreBtnGradient.setStroke(ChatUtils.dpToPx(1), ChatUtils.getColor(activity,AppResources.ColorResources.reaction_more_stroke), 0, 0);
                moreBtnGradient.setColor(Color.TRANSPARENT);
            }
            GradientDrawable container_gradientbg = (GradientDrawable) holder.container.getBackground();
            if(container_gradientbg!=null){
                container_gradientbg.setColor(Color.TRANSPARENT);
            }
            holder.countSwitcher.setVisibility(View.GONE);
            holder.emoji.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
        }else{
            reactionTable = null;
            holder.icon.setImageResource(AppResources.DrawableIds.ic_add_reaction);
            holder.reactionButton.setTag("add");

            GradientDrawable addBtnGradient = (GradientDrawable) holder.reactionButton.getBackground();
            if (addBtnGradient != null) {
                addBtnGradient.setStroke(ChatUtils.dpToPx(1), ChatUtils.getColor(activity,AppResources.ColorResources.reaction_stroke), 0, 0);
                addBtnGradient.setColor(ChatUtils.getColor(activity,AppResources.ColorResources.reaction_background));
            }

            GradientDrawable container_gradientbg = (GradientDrawable) holder.container.getBackground();
            if(container_gradientbg!=null){
                container_gradientbg.setColor(Color.TRANSPARENT);
            }
            holder.countSwitcher.setVisibility(View.GONE);
            holder.emoji.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
        }



        // Each tap reads the tag fresh from the view. reactionTable is the entry captured at bind
        // time, and it is null for the "more" and "add" rows.
        holder.reactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = ChatHelper.toStringOrDefault(v.getTag(), "");
                switch (tag) {
                    // A chat fragment takes priority. Without one, the message is handed on only
                    // if the activity is a ChatViewActivity; otherwise nothing happens.
                    case "add":
                        Analytics.addEvent(cliqUser, "Reactions", "Add reaction");
                        if(chatFragment != null) {
                            chatFragment.showMessageOptions(messageMap);
                        }else{
                            if(activity instanceof  ChatViewActivity)
                                ((ChatViewActivity)activity).onMessageAction(messageMap);
                        }

                        break;
                    // The same rule holds here: the fragment first, then ChatViewActivity, and
                    // otherwise nothing.
                    case "more":
                        if(chatFragment != null) {
                            chatFragment.trackMessage(messageMap);
                        }else{
                            if(activity instanceof  ChatViewActivity)
                                ((ChatViewActivity)activity).addMessageUid(messageMap);
                        }
                        break;
                    default:
                        // Without a network, a styled toast is shown and the tap ends before any
                        // count or styling changes.
                        if (!app.util3.NetworkUtils2.isNetworkAvailable()) {
                            Toast toast = Toast.makeText(activity, activity.getResources().getString(AppResources.StringIds.network_unavailable), Toast.LENGTH_SHORT);
                            app.chat.sync.ChatUtils.applyToastStyle(toast);
                            toast.show();
                            return;
                        }
                        if (reactionTable != null) {
                            int count =  MetaReader.getIntMeta(reactionTable, "REACTION_COUNT");
                            boolean isReacted =  MetaReader.getIntMeta(reactionTable, "AmIReacted") == 1;
                            int newCount, newReactedStatus;
                            // Toggling off lowers the count and plays the count-down animation.
                            // Toggling on raises it and plays the count-up animation. For example,
                            // a count of 3 that the user had reacted to becomes 2, and is no
                            // longer marked as reacted.
                            if (isReacted) {
                                // Animate and update count for removing reaction
                                newCount = count - 1;
                                newReactedStatus = 0;
                                // Animate the TextSwitcher to switch the reaction count
                                Animation inAnim = AnimationUtils.loadAnimation(activity, AppResources.AppAnimations.count_down_in);
                                // The loaded animation's own duration is replaced with 200 ms.
                                inAnim.setDuration(200);  // Adjust this value
                                // The out-animation is set to the same 200 ms as the in-animation.
                                Animation outAnim = AnimationUtils.loadAnimation(activity, AppResources.AppAnimations.count_down_out);
                                outAnim.setDuration(200);

                                holder.countSwitcher.setInAnimation(inAnim);
                                holder.countSwitcher.setOutAnimation(outAnim);
                            } else {
                                Analytics.addEvent(cliqUser,"Reactions","Update reaction");
                                // Increment count for adding reaction
                                newCount = count + 1;
                                newReactedStatus = 1;

                                // Animate the TextSwitcher to switch the reaction count
                                Animation inAnim = AnimationUtils.loadAnimation(activity, AppResources.AppAnimations.count_up_in);
                                // The loaded animation's own duration is replaced with 200 ms.
                                inAnim.setDuration(200);  // Adjust this value
                                // The out-animation is set to the same 200 ms as the in-animation.
                                Animation outAnim = AnimationUtils.loadAnimation(activity, AppResources.AppAnimations.count_up_out);
                                outAnim.setDuration(200);

                                holder.countSwitcher.setInAnimation(inAnim);
                                holder.countSwitcher.setOutAnimation(outAnim);
                            }

                            // While the count stays positive, the shared entry is changed in
                            // place, so later binds and taps see the new count and state. For
                            // example, removing the user's reaction from a count of 1 gives 0 and
                            // takes the else branch instead.
                            if(newCount>0) {
                                // Update the local dataset
                                reactionTable.put("AmIReacted", newReactedStatus);
                                reactionTable.put("REACTION_COUNT", newCount);

                                // The in and out animations set above must already be in place
                                // when this text changes, or the switch would not animate.
                                holder.countSwitcher.setText(newCount + "");

                                // Update the button background appearance based on the new status
                                if (newReactedStatus == 1) {
                                    // These are the same reacted styles that bind applies, so a
                                    // tapped chip matches one that is rebound later.
                                    GradientDrawable gradientbg = (GradientDrawable) holder.reactionButton.getBackground();
                                    if (gradientbg != null) {
                                        gradientbg.setColor(ChatUtils.getColor(activity,AppResources.ColorResources.reaction_background));
                                        // On tap the stroke alpha matches bind: 255 in dark mode
                                        // and 51 otherwise.
                                        gradientbg.setStroke(ChatUtils.dpToPx(1), ThemeColors.getColorWithAlpha(cliqUser, ThemeColors.isDarkMode(cliqUser) ? 255 : 51), 0, 0);
                                    }
                                    GradientDrawable container_gradientbg = (GradientDrawable) holder.container.getBackground();
                                    if(container_gradientbg!=null){
                                        container_gradientbg.setColor(ThemeColors.getColorWithAlpha(cliqUser, 39));
                                    }
                                    holder.emoji.setAlpha(.90f);
                                } else {
                                    // Reset the button appearance to its original state
                                    GradientDrawable gradientbg = (GradientDrawable) holder.reactionButton.getBackground();
                                    if (gradientbg != null) {
                                        gradientbg.setColor(ChatUtils.getColor(activity,AppResources.ColorResources.reaction_background));
                                        gradientbg.setStroke(ChatUtils.dpToPx(1), ChatUtils.getColor(activity,AppResources.ColorResources.reaction_stroke), 0, 0);
                                    }
                                    GradientDrawable container_gradientbg = (GradientDrawable) holder.container.getBackground();
                                    if(container_gradientbg!=null){
                                        container_gradientbg.setColor(Color.TRANSPARENT);
                                    }
                                    holder.emoji.setAlpha(.80f);
                                }
                            }else{
                                // When the count would reach zero, the local entry is left
                                // unchanged. The chat provider, or the ChatViewActivity adapter,
                                // gets the message id and emoji code through updateReaction
                                // instead. A "chatmessage" update broadcast is then sent for the
                                // chat id.
                                String msgId = ChatHelper.toStringOrDefault(messageMap.get("MSGUID"), "");
                                String chid = ChatHelper.toStringOrDefault(messageMap.get("CHATID"), "");
                                if(chatFragment != null)
                                    chatFragment.getChatProvider().updateReaction(msgId,tag);
                                else{
                                    if(activity instanceof ChatViewActivity)
                                        ((ChatViewActivity)activity).getChatAdapter().updateReaction(msgId,tag);
                                }
                                Intent intent = new Intent("chatmessage");
                                ChatBroadcastHelper.buildBroadcast("message", "update", "chid", chid, intent)
                                        .send(intent);
                            }
                            // Every toggle reaches this call, whether the count stayed positive or
                            // hit zero. isReacted is the state before the tap, which tells the
                            // receiver whether the reaction is being removed or added.
                            if(chatFragment != null)
                                chatFragment.confirmSendMessage(cliqUser,messageMap,tag,isReacted);
                            else{
                                if(activity instanceof ChatViewActivity)
                                    ((ChatViewActivity)activity).showConfirmDialog(cliqUser,messageMap,tag,isReacted);
                            }
                        }
                        break;



                }

            }
        });

        holder.reactionButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String tag = ChatHelper.toStringOrDefault(v.getTag(), "");
                // Returning false leaves the long press unconsumed on the "add" and "more" chips.
                if ("add".equals(tag) || "more".equals(tag))
                    return false;
                Analytics.addEventWithLabel(cliqUser,"Reactions","Long tap","View reactions");
                String msgId = ChatHelper.toStringOrDefault(messageMap.get("MSGUID"), "");
                String chid = ChatHelper.toStringOrDefault(messageMap.get("CHATID"), "");

                // With a chat fragment, the reactions list opens as a child fragment inside
                // reaction_list_container. Without one, a ViewReactionsActivity opens with the
                // same four extras.
                if(chatFragment!=null) {
                    ChatSearchFragment chatSearchFragment = new ChatSearchFragment();
                    chatSearchFragment.listener = chatFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("currentuser", cliqUser.getCurrentUserId());
                    bundle.putString("msguid", msgId);
                    bundle.putString("chid", chid);
                    // The tapped emoji code is passed so the list opens already set to that
                    // reaction.
                    bundle.putString("default_select_code", tag);
                    chatSearchFragment.setArguments(bundle);
                    // The fragment goes through this transaction chain with the custom enter and
                    // exit animations and an entry on the back stack.
                    FragmentTransaction chatSearchTransaction = chatFragment.getChildFragmentManager().r();
                    chatSearchTransaction.z(AppResources.AppIds.reaction_list_container, chatSearchFragment, "FILE_UPLOAD");
                    chatSearchTransaction.setCustomAnimations(AppResources.AppAnimations.fragment_enter,AppResources.AppAnimations.fragment_exit).P(chatSearchFragment).addToBackStack(null).m();
                    // The container is made visible only after the transaction has been set up,
                    // and only if the fragment's root view contains it.
                    FrameLayout chatSearchView = (FrameLayout) chatFragment.getRootView().findViewById(AppResources.AppIds.reaction_list_container);
                    if (chatSearchView != null)
                        chatSearchView.setVisibility(View.VISIBLE);
                }else {
                    Intent i = new Intent(activity, ViewReactionsActivity.class);
                    i.putExtra("currentuser", cliqUser.getCurrentUserId());
                    i.putExtra("msguid", msgId);
                    i.putExtra("chid", chid);
                    i.putExtra("default_select_code", tag);
                    activity.startActivity(i);
                }
                // Returning true consumes the long press so that it does not also count as a tap.
                return true;
            }
        });
        int marginStartInDp = 0;
        int marginEndInDp = 0;
        // An 8 dp gap goes on the end side for left-aligned messages and on the start side
        // otherwise. The other side is set to zero, so a recycled row does not keep an old margin.
        if(isLeft){
            marginEndInDp = ChatUtils.dpToPx(8);
        }else{
            marginStartInDp = ChatUtils.dpToPx(8);
        }

//Updating Margin Params
        ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams();
        params.setMarginStart(marginStartInDp);
        params.setMarginEnd(marginEndInDp);
        holder.itemView.setLayoutParams(params);
    }


    @NonNull
    @Override
    public ReactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.reaction_item, parent, false);
        ReactionViewHolder holder = new ReactionViewHolder(view);
        holder.reactionButton = (LinearLayout) view.findViewById(AppResources.AppIds.reaction_button);
        holder.container = (RelativeLayout) view.findViewById(AppResources.AppIds.reaction_container);
        holder.emoji = view.findViewById(AppResources.AppIds.reaction_emoji);
        holder.icon = view.findViewById(AppResources.AppIds.reaction_icon);
        holder.countSwitcher = view.findViewById(AppResources.AppIds.reaction_count);
        // The TextSwitcher calls this factory for each TextView it needs. Both of its views
        // therefore share the Roboto-Medium font, the 15sp size and the count text color.
        holder.countSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(activity);
                ChatUtils.applyFont(cliqUser,textView,FontProvider.getTypeface("Roboto-Medium"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(ChatUtils.getColor(activity,AppResources.ColorResources.reaction_count_text));
                return textView;
            }
        });
        return holder;

    }

    /**
     * This only notifies the RecyclerView and does not remove anything from dataSet, so the map
     * must already reflect the removal. The range covers every row from position to the end,
     * because their positions move. Any exception thrown while notifying is ignored.
     */
    public void removeItem(final int position) {
        try {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        } catch (Exception ex) {
            // failures while notifying the list are ignored
        }
    }

    public void setViewAllItems(boolean viewAllItems) {
        // With 13 or fewer reactions, expanded mode is forced, so there is no "more" chip: 5
        // reactions give 6 rows whatever the argument. With 14 or more, the argument decides.
        if (dataSet.size() <= MAX_VISIBLE_ITEMS) {
            // If the items can fit in MAX_VISIBLE_ITEMS, always set viewAll to true
            this.viewAll = true;
        } else {
            this.viewAll = viewAllItems;
        }
    }

}
