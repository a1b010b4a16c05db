/*
 * Caches every view of one chat message row and gives each its starting look, so binding code
 * reaches them through public fields without searching the layout again. The main constructor
 * finds each view by id, hides optional sections such as the header, footer, progress, reactions
 * bar and pin, and tints bars, dividers and spinners with the user's primary theme colour and
 * fonts. setLeftAligned later fits the flex list to the bubble's side and margins. The temporary,
 * deleted and failed flags are kept only as state for callers.
 */
package app.chat.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zoho.chat.chatview.DashedLineView;
import com.zoho.chat.ui.BoundedLinearLayout;
import com.zoho.chat.ui.CustomCheckBox;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.MessageHistoryView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import chat.adapters.ColorBinder;

/**
 * Extends the plain RecyclerView holder directly, so unlike GroupedListViewHolder it inherits no
 * lookups and finds every view itself.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Read by the constructor for theme colour and font choices and again by setLeftAligned, so it
     * must be the user whose theme the row shows.
     */
    public CliqUser cliqUser;
    /**
     * Writing this through setLeftAligned also repositions flexRecycler; assigning the public
     * field directly leaves the list where it was.
     */
    public boolean leftAligned;
    public ImageView iconView;
    public LinearLayout headerLayout;
    public FontTextView headerText;
    public LinearLayout footerLayout;
    public FontTextView titleText;
    public ImageView leadingIcon;
    public LinearLayout actionLayout;
    public FontTextView actionText;
    public ImageView actionIcon;
    public LinearLayout contentLayout;
    public RelativeLayout bubbleLayout;
    public ImageView bubbleIcon;
    public FontTextView bubbleText;
    public RelativeLayout replyLayout;
    public FontTextView replyText;
    public BoundedLinearLayout boundedContainer;
    public LinearLayout attachmentLayout;
    public LinearLayout reactionLayout;
    public LinearLayout linkLayout;
    public RelativeLayout imageLayout;
    public RelativeLayout videoLayout;
    public ImageView thumbnail;
    public RelativeLayout checkLayout;
    public CustomCheckBox selectCheckBox;
    public RelativeLayout timeLayout;
    public FontTextView timeText;
    public MessageHistoryView historyView;
    public RelativeLayout threadLayout;
    public RelativeLayout quoteLayout;
    public LinearLayout pollLayout;
    public FontTextView pollText;
    public RelativeLayout stickerLayout;
    public RelativeLayout locationLayout;
    public RelativeLayout contactLayout;
    public RelativeLayout backgroundLayout;
    public ImageView sendIcon;
    public ImageView reactionIcon;
    public LinearLayout fileLayout;
    public LinearLayout audioLayout;
    public FontTextView senderName;
    public ImageView statusImage;
    public FontTextView dateText;
    public FontTextView editedText;
    public FontTextView forwardText;
    public FontTextView mentionText;
    public CardView cardView;
    public RelativeLayout mediaLayout;
    public FontTextView captionText;
    public View accentBar;
    public RelativeLayout hiddenLayout;
    public Button retryButton;
    public RelativeLayout overlayLayout;
    public ProgressBar loadingBar;
    public RelativeLayout progressLayout;
    public LinearLayout buttonLayout;
    public View divider;
    public RelativeLayout emojiLayout;
    public DashedLineView topDashLine;
    public DashedLineView bottomDashLine;
    public LinearLayout footerActions;
    public FontTextView timestampText;
    public LinearLayout progressContainer;
    public ProgressBar uploadBar;
    public RelativeLayout extraLayout;
    public ImageView lockIcon;
    public RecyclerView flexRecycler;
    public LinearLayout reactionsBar;
    public FontTextView countText;
    public RelativeLayout linkPreviewLayout;
    public LinearLayout fileInfoLayout;
    public ImageView fileIcon;
    public ImageView playIcon;
    public FontTextView fileNameText;
    public FontTextView fileSizeText;
    public ProgressBar downloadBar;
    public LinearLayout bottomLayout;
    public ImageView pinIcon;
    public RelativeLayout avatarLayout;
    public LinearLayout contentView;
    public ImageView translateToggle;
    public LinearLayout repliesView;
    public RelativeLayout failedLayout;
    public RelativeLayout selectionCheckLayout;
    /**
     * Plain status flags with getters and setters; changing one touches no view, so any matching
     * look has to be set by the caller.
     */
    public boolean temporary;
    public boolean deleted;
    public boolean failed;

    /**
     * Most views are used straight after lookup, so the inflated layout must contain each id used
     * here; findViewById returns null for a missing one and the next call throws
     * NullPointerException. Only thumbnail is null-checked, so it alone may be absent.
     */
    public MessageViewHolder(CliqUser cliqUser, View itemView){
        super(itemView);
        this.cliqUser = cliqUser;
        headerLayout=itemView.findViewById(AppResources.AppIds.header_layout);
        headerText=itemView.findViewById(AppResources.AppIds.header_text);
        // This sets only the state a new holder starts in; the constructor does not run again when
        // the holder is reused, so later visibility changes stay until the binder resets them.
        headerLayout.setVisibility(View.GONE);

        footerLayout=itemView.findViewById(AppResources.AppIds.footer_layout);
        footerLayout.setVisibility(View.GONE);

        titleText=itemView.findViewById(AppResources.AppIds.title_text);
        // Turns off any upper-casing the view's style may apply, so the title shows as given.
        titleText.setAllCaps(false);

        leadingIcon=itemView.findViewById(AppResources.AppIds.leading_icon);

        actionLayout=itemView.findViewById(AppResources.AppIds.action_layout);
        actionText=itemView.findViewById(AppResources.AppIds.action_text);
        actionIcon=itemView.findViewById(AppResources.AppIds.action_icon);

        actionText.setAllCaps(false);

        contentLayout=itemView.findViewById(AppResources.AppIds.content_layout);

        bubbleLayout=itemView.findViewById(AppResources.AppIds.bubble_layout);
        bubbleIcon=itemView.findViewById(AppResources.AppIds.bubble_icon);
        bubbleText=itemView.findViewById(AppResources.AppIds.bubble_text);

        replyLayout=itemView.findViewById(AppResources.AppIds.reply_layout);
        replyText=itemView.findViewById(AppResources.AppIds.reply_text);

        boundedContainer=itemView.findViewById(AppResources.AppIds.bounded_container);
        attachmentLayout=itemView.findViewById(AppResources.AppIds.attachment_layout);
        reactionLayout=itemView.findViewById(AppResources.AppIds.reaction_layout);

        linkLayout=itemView.findViewById(AppResources.AppIds.link_layout);

        imageLayout=itemView.findViewById(AppResources.AppIds.image_layout);
        videoLayout=itemView.findViewById(AppResources.AppIds.video_layout);
        thumbnail=itemView.findViewById(AppResources.AppIds.thumbnail);
        // The thumbnail is optional in the layout. Dark theme tints it with the
        // dark_thumbnail_tint colour; otherwise setColorFilter(int) with white uses SRC_ATOP and
        // paints its visible pixels white.
        if (thumbnail != null) {
            if (ThemeColors.isDarkThemeActive(cliqUser)) {
                thumbnail.setColorFilter(itemView.getContext().getResources().getColor(AppResources.ColorIds.dark_thumbnail_tint));
            } else {
                thumbnail.setColorFilter(Color.WHITE);
            }
        }
        checkLayout=itemView.findViewById(AppResources.AppIds.check_layout);
        // The checkbox is searched only inside checkLayout, so it must be a descendant of that
        // layout, not merely somewhere in the row.
        selectCheckBox=checkLayout.findViewById(AppResources.AppIds.select_checkbox);
        timeLayout=itemView.findViewById(AppResources.AppIds.time_layout);
        timeText=itemView.findViewById(AppResources.AppIds.time_text);

        historyView=itemView.findViewById(AppResources.AppIds.history_view);
        threadLayout=itemView.findViewById(AppResources.AppIds.thread_layout);

        quoteLayout=itemView.findViewById(AppResources.AppIds.quote_layout);

        pollLayout=itemView.findViewById(AppResources.AppIds.poll_layout);
        pollText=itemView.findViewById(AppResources.AppIds.poll_text);

        stickerLayout=itemView.findViewById(AppResources.AppIds.sticker_layout);


        locationLayout=itemView.findViewById(AppResources.AppIds.location_layout);

        contactLayout=itemView.findViewById(AppResources.AppIds.contact_layout);


        backgroundLayout=itemView.findViewById(AppResources.AppIds.background_layout);
        // Sets the message background in code, replacing whatever background the layout XML gives
        // this view.
        backgroundLayout.setBackground(itemView.getContext().getDrawable(AppResources.DrawableIds.message_background));

        sendIcon=itemView.findViewById(AppResources.AppIds.send_icon);
        reactionIcon=itemView.findViewById(AppResources.AppIds.reaction_icon);

        fileLayout=itemView.findViewById(AppResources.AppIds.file_layout);
        audioLayout=itemView.findViewById(AppResources.AppIds.audio_layout);

        senderName=itemView.findViewById(AppResources.AppIds.sender_name);
        statusImage=itemView.findViewById(AppResources.AppIds.status_image);
        dateText=itemView.findViewById(AppResources.AppIds.date_text);

        editedText=itemView.findViewById(AppResources.AppIds.edited_text);
        forwardText=itemView.findViewById(AppResources.AppIds.forward_text);
        mentionText=itemView.findViewById(AppResources.AppIds.mention_text);
        cardView=itemView.findViewById(AppResources.AppIds.card_view);
        mediaLayout=itemView.findViewById(AppResources.AppIds.media_layout);
        captionText=itemView.findViewById(AppResources.AppIds.caption_text);

        accentBar = itemView.findViewById(AppResources.AppIds.accent_bar);
        // Tints the bar's own background with the primary colour. Color.parseColor accepts strings
        // such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything else, so a
        // bad theme hex fails construction here and at each parseColor call below.
        accentBar.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));

        // Sender names use the medium weight; dates, timestamps and the other text set here use
        // FontProvider.defaultFont.
        ChatUtils.applyFont(cliqUser, senderName, FontProvider.getFont("Roboto-Medium"));
        ChatUtils.applyFont(cliqUser, dateText, FontProvider.defaultFont);

        hiddenLayout=itemView.findViewById(AppResources.AppIds.hidden_layout);
        hiddenLayout.setVisibility(View.GONE);

        retryButton=itemView.findViewById(AppResources.AppIds.retry_button);

        overlayLayout=itemView.findViewById(AppResources.AppIds.overlay_layout);
        // Unlike the accent bar's tint, setBackgroundColor puts a solid colour in place of the
        // overlay's background, dropping any drawable shape it had.
        overlayLayout.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));

        loadingBar=itemView.findViewById(AppResources.AppIds.loading_bar);
        // SRC_IN keeps the spinner drawable's alpha and replaces its colour with white.
        loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        progressLayout=itemView.findViewById(AppResources.AppIds.progress_layout);
        progressLayout.setVisibility(View.GONE);


        buttonLayout=itemView.findViewById(AppResources.AppIds.button_layout);
        divider=itemView.findViewById(AppResources.AppIds.divider);
        // The divider, like the overlay, becomes a solid block of the primary colour.
        divider.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));

        emojiLayout=itemView.findViewById(AppResources.AppIds.emoji_layout);

        topDashLine=itemView.findViewById(AppResources.AppIds.top_dash_line);
        bottomDashLine=itemView.findViewById(AppResources.AppIds.bottom_dash_line);

        footerActions=itemView.findViewById(AppResources.AppIds.footer_actions);

        timestampText=itemView.findViewById(AppResources.AppIds.timestamp_text);
        ColorBinder.applyTextColor(cliqUser, timestampText);
        ChatUtils.applyFont(cliqUser, timestampText, FontProvider.defaultFont);

        progressContainer = itemView.findViewById(AppResources.AppIds.progress_container);
        uploadBar = itemView.findViewById(AppResources.AppIds.upload_bar);

        // MULTIPLY, unlike the SRC_IN used for loadingBar and downloadBar, multiplies each channel
        // of the spinner by the primary colour, so the result depends on the drawable's own
        // colour: white parts take the primary colour exactly, grey parts come out darker, e.g. a
        // channel of 128 against 200 gives 128*200/255 ≈ 100.
        uploadBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),
                PorterDuff.Mode.MULTIPLY);

        // The container is hidden only after the bar inside it is tinted, so the spinner already
        // has the theme colour whenever the container is shown.
        progressContainer.setVisibility(View.GONE);

        extraLayout = itemView.findViewById(AppResources.AppIds.extra_layout);
        extraLayout.setVisibility(View.GONE);
        lockIcon = itemView.findViewById(AppResources.AppIds.lock_icon);


        flexRecycler=itemView.findViewById(AppResources.AppIds.flex_recycler);
        // The flex list starts hidden and has no layout manager until setLeftAligned gives it one.
        flexRecycler.setVisibility(View.GONE);

        reactionsBar=itemView.findViewById(AppResources.AppIds.reactions_bar);
        reactionsBar.setVisibility(View.GONE);
        countText=itemView.findViewById(AppResources.AppIds.count_text);
        linkPreviewLayout=itemView.findViewById(AppResources.AppIds.link_preview_layout);

        fileInfoLayout=itemView.findViewById(AppResources.AppIds.file_info_layout);
        fileIcon=itemView.findViewById(AppResources.AppIds.file_icon);
        playIcon=itemView.findViewById(AppResources.AppIds.play_icon);
        fileNameText=itemView.findViewById(AppResources.AppIds.file_name_text);
        fileSizeText=itemView.findViewById(AppResources.AppIds.file_size_text);

        downloadBar=itemView.findViewById(AppResources.AppIds.download_bar);
        // Same SRC_IN mode as loadingBar, but with the primary colour instead of white, so the
        // spinner keeps its shape and takes the theme colour.
        downloadBar.getIndeterminateDrawable()
                .setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN);

        bottomLayout=itemView.findViewById(AppResources.AppIds.bottom_layout);
        bottomLayout.setVisibility(View.GONE);

        pinIcon = itemView.findViewById(AppResources.AppIds.pin_icon);
        // Set the color here
        pinIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        // Hide it by default
        pinIcon.setVisibility(View.GONE);

        // The sender's avatar beside the bubble, the padded content inside it, the translation
        // switch, the thread replies line, the failed-send mark and the selection check's frame.
        avatarLayout = itemView.findViewById(R.id.avatar_layout);
        contentView = itemView.findViewById(R.id.content_view);
        translateToggle = itemView.findViewById(R.id.translate_toggle);
        repliesView = itemView.findViewById(R.id.replies_view);
        failedLayout = itemView.findViewById(R.id.failed_layout);
        selectionCheckLayout = itemView.findViewById(R.id.selection_check_layout);
    }

    // Only stores the user; no views are looked up.
    public MessageViewHolder(CliqUser cliqUser, View itemView, boolean isFormatted){
        // Every view field stays null here and the flags keep their false defaults; setLeftAligned
        // reads flexRecycler and would throw NullPointerException, so it must not be called on a
        // holder built this way.
        super(itemView);
        this.cliqUser = cliqUser;
    }

    public boolean isLeftAligned() {
        return leftAligned;
    }

    /**
     * Stores the side and rebuilds flexRecycler's layout manager and margins for it. It needs a
     * holder from the main constructor, and flexRecycler's parent must give it MarginLayoutParams,
     * else the casts throw ClassCastException.
     */
    public void setLeftAligned(boolean leftAligned) {
        this.leftAligned = leftAligned;
        ChatUtils.getMaxWidth(cliqUser);

        // A new FlexboxLayoutManager is made on every call instead of adjusting the old one;
        // direction 0 is FlexDirection.ROW, so items run horizontally.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(flexRecycler.getContext());
        layoutManager.setFlexDirection(0);

        if (leftAligned) {
            // JustifyContent 0 is FLEX_START: items pack toward the start edge, and the 80 dp end
            // margin keeps them clear of the far side. The start margin is reset to 0 because a
            // reused holder may still carry the 80 dp start margin from an earlier right-aligned
            // bind.
            layoutManager.setJustifyContent(0);
            ((ViewGroup.MarginLayoutParams) flexRecycler.getLayoutParams()).setMarginEnd(ChatUtils.dpToPx(80));
            ((ViewGroup.MarginLayoutParams) flexRecycler.getLayoutParams()).setMarginStart(0);
        } else {
            // JustifyContent 1 is FLEX_END, the mirror case: items pack toward the end edge and
            // the 80 dp gap moves to the start. E.g. a holder first set left-aligned and then
            // right-aligned goes from start 0 and end 80 dp to start 80 dp and end 0.
            layoutManager.setJustifyContent(1);
            ((ViewGroup.MarginLayoutParams) flexRecycler.getLayoutParams()).setMarginStart(ChatUtils.dpToPx(80));
            ((ViewGroup.MarginLayoutParams) flexRecycler.getLayoutParams()).setMarginEnd(0);
        }

        // The margins were edited in place on the existing LayoutParams without setLayoutParams;
        // setting the layout manager last requests a new layout of the list, which lets the
        // changed margins take effect.
        flexRecycler.setLayoutManager(layoutManager);
    }

    public boolean isTemporary() {
        return temporary;
    }

    /**
     * Only stores the flag; unlike setLeftAligned, it changes no view.
     */
    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
