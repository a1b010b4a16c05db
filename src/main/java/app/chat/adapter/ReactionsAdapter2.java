/*
 * Lists the users who reacted, with each row read from a Hashtable holding name, zuid, a JSON
 * reactions_list, time and isSameUser. Binding shows the name, or the current-user label when
 * isSameUser is true. It also shows an avatar loaded from the zuid, the formatted time, and a
 * one-line summary of the first two emoji codes with a "+N" count for the rest. Tapping either
 * emoji row opens a bottom sheet that lists all of that user's emojis through
 * ReactionEmojiAdapter. The adapter keeps its own list and copies entries into it.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.chat.AppResources;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.TitleTextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import app.account.CliqUser;
import app.attachments.AttachmentUtils;
import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.route.JsonParser2;
import app.support.EmojiProcessor;

import androidx.annotation.NonNull;



public class ReactionsAdapter2 extends RecyclerView.Adapter<ReactionsAdapter2.ReactionViewHolder> {

    /**
     * A list owned by the adapter. The constructor and setItems copy entries into it, so later
     * structural changes to a caller's list do not affect the rows. The Hashtables themselves are
     * shared.
     */
    public ArrayList<Hashtable> items = new ArrayList<>();
    public CliqUser cliqUser;

    public ReactionsAdapter2(CliqUser cliqUser, ArrayList<Hashtable> items) {
        this.cliqUser = cliqUser;
        this.items.addAll(items);
    }

    /**
     * The list is cleared before copying. Passing this adapter's own items list therefore leaves
     * it empty.
     */
    public void setItems(ArrayList<Hashtable> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ReactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.AppLayouts.reactionItem, parent, false);
        ReactionViewHolder vh = new ReactionViewHolder(view);

        vh.nameView = view.findViewById(AppResources.AppIds.reactionName);
        vh.subtitleView = view.findViewById(AppResources.AppIds.reactionTime);
        vh.avatarView = view.findViewById(AppResources.AppIds.reactionAvatar);

        vh.headerContainer = view.findViewById(AppResources.AppIds.avatarContainer);

        vh.paddingContainer = view.findViewById(AppResources.AppIds.contentContainer);
        vh.secondRowContainer = view.findViewById(AppResources.AppIds.reactionsSecondRow);
        vh.firstRowContainer = view.findViewById(AppResources.AppIds.reactionsFirstRow);
        vh.emojiView = view.findViewById(AppResources.AppIds.reactionsEmoji);

        ChatUtils.applyFont(cliqUser,vh.nameView, FontProvider.getFont("Roboto-Medium"));
        ChatUtils.applyFont(cliqUser,vh.emojiView, FontProvider.defaultFont);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ReactionViewHolder holder, int position) {
        final ArrayList<Hashtable> emojis;
        final String zuid, name;
        final boolean isSameUser;
        final Context context;

        Hashtable item = items.get(position);
        context = holder.itemView.getContext();
        // Missing values fall back to an empty string, and the emoji row treats an empty
        // reactions_list as meaning no reactions.
        name = ChatHelper.toStringOrDefault(item.get("name"), "");
        zuid = ChatHelper.toStringOrDefault(item.get("zuid"), "");
        String emojisStr = ChatHelper.toStringOrDefault(item.get("reactions_list"), "");
        long time = ChatHelper.toLong(item.get("time"));
        isSameUser = ChatHelper.toBoolean(item.get("isSameUser"));

        if(isSameUser) {
            holder.nameView.setText(context.getString(AppResources.StringIds.currentUserLabel));
        } else {
            holder.nameView.setText(name);
        }

        // The avatar URL is built from the zuid. A 46-size placeholder drawn from the name in the
        // primary color is shown while the image loads.
        String avatarUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, zuid);
        AvatarDrawableFactory drawableFactory = AvatarDrawableFactory.INSTANCE;
        ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(holder.itemView.getContext(),cliqUser,holder.avatarView,avatarUrl,
                drawableFactory.createAvatarWithColor(name,46, ThemeColors.getPrimaryColorHex(cliqUser)),zuid,
                true);
        holder.subtitleView.setText(AttachmentUtils.formatTime(time, DateFormat.LONG));

        // An empty reactions_list hides the emoji row. The else branch also clears its click
        // listeners.
        if(!emojisStr.isEmpty()) {
            holder.firstRowContainer.setVisibility(View.VISIBLE);
            // If the JSON gives null, size becomes 0 and the emoji text is left empty.
            emojis = (ArrayList<Hashtable>) JsonParser2.parseJsonValue(emojisStr);

            int size;
            String emojiText = "";
            if (emojis != null) {
                size = emojis.size();
            } else {
                size = 0;
            }

            // With more than two emojis, the first two codes are followed by the remaining count.
            // For example, 5 emojis give "A B +3". One emoji gives "A", and two give "A B".
            if (size > 2) {
                Hashtable firstItem = emojis.get(0);
                Hashtable secondItem = emojis.get(1);

                String title = ChatHelper.toStringOrDefault(firstItem.get("ZOMOJI_CODE"), "");
                String secondTitle = ChatHelper.toStringOrDefault(secondItem.get("ZOMOJI_CODE"), "");

                emojiText = title + " " + secondTitle + " +" + (size - 2);
            } else if (size > 0) {
                Hashtable firstItem = emojis.get(0);
                emojiText = ChatHelper.toStringOrDefault(firstItem.get("ZOMOJI_CODE"), "");

                if (size > 1) {
                    Hashtable secondItem = emojis.get(1);
                    String secondTitle = ChatHelper.toStringOrDefault(secondItem.get("ZOMOJI_CODE"), "");
                    emojiText = new StringBuilder(emojiText).append(" ").append(secondTitle).toString();
                }
            }

            EmojiProcessor emojiProcessor = EmojiProcessor.getInstance();
            // The plain text of codes is turned into a displayable span with the emoji drawn at
            // 22dp.
            CharSequence emojiSpan = emojiProcessor.process(holder.emojiView, emojiText , ChatUtils.dpToPx(22));

            holder.emojiView.setText(emojiSpan);

            // With emojis the end padding is 0, and without them it is 16dp. Both branches set the
            // padding because holders are recycled.
            holder.paddingContainer.setPaddingRelative(0,ChatUtils.dpToPx(16),0,ChatUtils.dpToPx(16));

            // Both rows open the same sheet with this item's parsed list, which is captured at
            // bind time.
            holder.firstRowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReactionSheet(context,emojis,zuid,name,isSameUser);
                }
            });
            holder.secondRowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReactionSheet(context,emojis,zuid,name,isSameUser);
                }
            });
        }else{
            holder.firstRowContainer.setVisibility(View.GONE);
            holder.paddingContainer.setPaddingRelative(0,ChatUtils.dpToPx(16),ChatUtils.dpToPx(16),ChatUtils.dpToPx(16));

            // Clearing the listeners stops a recycled holder from opening the sheet of the item it
            // last showed.
            holder.firstRowContainer.setOnClickListener(null);
            holder.secondRowContainer.setOnClickListener(null);
        }

        // This handler does nothing. Setting it marks the row clickable, so the row absorbs taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Builds a bottom sheet with the user's name or the current-user label, a 32-size avatar, and
     * a list of every emoji in the given list. The sheet peeks at 300dp. Any exception during
     * setup is swallowed, and then no sheet appears.
     */
    public final void showReactionSheet(Context context,ArrayList<Hashtable> emojis,String zuid,String name, boolean isSameUser) {

        try {
            final View contentView;
            final BottomSheetDialog mBottomSheetDialog;
            final RecyclerView list;
            final TextView subtitleText;
            final ImageView headerIcon;


            mBottomSheetDialog = new BottomSheetDialog(context);

            contentView = View.inflate(context, AppResources.AppLayouts.reactionSheet, null);
            list = contentView.findViewById(AppResources.AppIds.sheetList);
            // The cast requires the view at sheetName to be a TitleTextView. Otherwise the
            // ClassCastException is caught below and no sheet appears.
            subtitleText = (TitleTextView) contentView.findViewById(AppResources.AppIds.sheetName);
            headerIcon = contentView.findViewById(AppResources.AppIds.sheetAvatar);

            ChatUtils.applyFont(cliqUser,subtitleText, FontProvider.getFont("Roboto-Medium"));

            if(isSameUser) {
                subtitleText.setText(context.getString(AppResources.StringIds.currentUserLabel));
            } else {
                subtitleText.setText(name);
            }

            headerIcon.setTag(zuid);
            String avatarUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, zuid);
            AvatarDrawableFactory drawableFactory = AvatarDrawableFactory.INSTANCE;
            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(context,cliqUser,headerIcon,avatarUrl,
                    drawableFactory.createAvatarWithColor(name,32,ThemeColors.getPrimaryColorHex(cliqUser)),zuid,
                    true);

            ReactionEmojiAdapter adapter = new ReactionEmojiAdapter(context, emojis);
            list.setAdapter(adapter);
            list.setLayoutManager(new LinearLayoutManager(context));

            mBottomSheetDialog.setContentView(contentView);

            // The peek height, which is how much of the sheet shows before it is dragged up, is
            // applied when the dialog is shown. It uses the dialog's design_bottom_sheet frame.
            mBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                    FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(ChatUtils.dpToPx(300));
                }
            });

            mBottomSheetDialog.show();
        }catch (Exception e) {
            // ignored
        }
    }

    /**
     * The constructor leaves every field unset, and onCreateViewHolder fills them right after
     * construction.
     */
    public static class ReactionViewHolder extends RecyclerView.ViewHolder {
        public TitleTextView nameView;
        public SubTitleTextView subtitleView;
        public ImageView avatarView;
        public TextView emojiView;
        public RelativeLayout headerContainer;
        public LinearLayout firstRowContainer;
        public LinearLayout secondRowContainer;
        public LinearLayout paddingContainer;

        public ReactionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
