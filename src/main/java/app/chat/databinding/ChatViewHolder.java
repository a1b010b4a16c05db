/*
 * Holds references to the views of the chat screen: toolbar and title, message list, input bar
 * with send, attach, mic and camera buttons, reply and quote areas, attachment pickers, floating
 * scroll buttons and status areas. The constructor finds each view in the given root once, then
 * sets its first look: theme color tints, fonts, elevation and which views start hidden or shown.
 * The message editor is chosen from a global editor setting, and the selection checkbox icon comes
 * from the fragment when one is given, otherwise from the activity if it is the chat activity.
 * Other code reads and changes these public fields afterwards.
 */
package app.chat.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.AppResources;
import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.chatview.ui.AttachmentUploadPager;
import com.zoho.chat.chatview.ui.ChatEditText;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.RoundedRelativeLayout;
import com.zoho.chat.ui.SubTitleTextView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.ui.ChatFragment;
import app.chatsdk.ChatSdk;
import chat.adapters.ColorBinder;

/**
 * A plain holder that is not itself a view; it keeps no state beyond the view references and the
 * theming applied once in the constructor.
 */
public class ChatViewHolder {

    /**
     * Fields are public and assigned at most once, in the constructor; those not looked up there
     * keep null until other code sets them.
     */
    public RelativeLayout appBarLayout;
    public View chatView;
    public RelativeLayout bottomContainer;
    public ChatEditText messageEditText;
    public ImageView sendBackground;
    public RoundedRelativeLayout inputContainer;
    public RelativeLayout inputFrame;
    public ProgressBar sendProgress;
    public ImageButton attachButton;
    public RelativeLayout attachContainer;
    public LinearLayout replyLayout;
    public CheckBox selectionCheckBox;
    public FontTextView replyText;
    public LinearLayout optionsLayout;
    public ImageButton micButton;
    public ImageButton cameraButton;
    public RelativeLayout emojiContainer;
    public LinearLayout toolbarLayout;
    public RelativeLayout typingContainer;
    public RelativeLayout bannerContainer;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public FontTextView hintText;
    public View divider;
    public RelativeLayout loadingContainer;
    public FontTextView statusText;
    public ProgressBar statusProgress;
    public LinearLayout mentionLayout;
    public FontTextView mentionText;
    public FrameLayout stickerFrame;
    public RelativeLayout stickerContainer;
    public FrameLayout gifFrame;
    public CardView gifCard;
    public FrameLayout previewFrame;
    public ImageView attachIconOne;
    public ImageView attachIconTwo;
    public ImageView attachIconThree;
    public RelativeLayout headerContainer;
    public RelativeLayout locationContainer;
    public RelativeLayout contactContainer;
    public ImageView cameraIcon;
    public ImageView micIcon;
    public FrameLayout documentFrame;
    public ImageView galleryIcon;
    public FontTextView footerText;
    public FontTextView footerSubtext;
    public FontTextView footerHint;
    public View footerDivider;
    public ImageView footerIcon;
    public FrameLayout footerFrame;
    public RelativeLayout replyContainer;
    public RelativeLayout quoteContainer;
    public View quoteDivider;
    public FontTextView quoteText;
    public ImageView quoteIcon;
    public RelativeLayout scrollContainer;
    public ImageView scrollIconLeft;
    public ImageView scrollIconRight;
    public SeekBar audioSeekBar;
    public ImageView closeIcon;
    public RelativeLayout suggestionContainer;
    public HorizontalScrollView suggestionScroll;
    public LinearLayout suggestionLayout;
    public AttachmentUploadPager uploadPager;
    public LinearLayout bottomSheetLayout;
    public TabLayout attachmentTabs;
    public RelativeLayout tipContainer;
    public FrameLayout emojiFrame;
    public RelativeLayout mediaContainer;
    public LinearLayout multiSelectLayout;
    public CardView mediaCard;
    public FloatingActionButton newMessageFab;
    public FloatingActionButton scrollDownFab;
    public FontTextView unreadBadge;
    public RoundedRelativeLayout overlayContainer;
    public RecyclerView messageList;
    public View listEmptyView;
    public RelativeLayout listContainer;
    public ProgressBar loadMoreProgress;
    public FrameLayout contentFrame;
    public RecyclerView attachmentList;
    public RelativeLayout headerRow;
    public RelativeLayout footerRow;
    public ProgressBar pageProgress;
    public RelativeLayout contextContainer;
    public ImageView linkIcon;
    public ImageView imageIcon;
    public ImageView videoIcon;
    public FontTextView linkText;
    public FontTextView imageText;
    public LinearLayout videoLayout;
    public FontTextView videoText;
    public RelativeLayout searchContainer;
    public ImageView searchIcon;
    public FontTextView searchText;
    public RelativeLayout recordingContainer;
    public FloatingActionButton recordFab;
    public FloatingActionButton cancelFab;
    public RelativeLayout errorContainer;
    public FrameLayout retryFrame;
    public ImageView retryIcon;
    public LinearLayout settingsLayout;
    public LinearLayout elevatedLayout;
    public LinearLayout optionLayoutOne;
    public LinearLayout optionLayoutTwo;
    public LinearLayout optionLayoutThree;
    public ImageView optionIconOne;
    public LinearLayout optionLayoutFour;
    public ImageView optionIconTwo;
    public FontTextView optionTextOne;
    public ImageView optionIconThree;
    public FontTextView optionTextTwo;

    /**
     * Menu and menu item are not assigned in this class, so they stay null until other code sets
     * them.
     */
    public Menu menu;
    public MenuItem optionsMenuItem;

    public Toolbar toolbar;
    /**
     * Not looked up in the constructor, so it stays null unless set elsewhere.
     */
    public Toolbar secondaryToolbar;
    public LinearLayout titleLayout;
    public ImageView titleIcon;
    public TextView titleText;
    public TextView subtitleText;
    public FontTextView headerTitle;
    public SubTitleTextView subtitle;
    public FontTextView headerSubtitle;

    /**
     * Needs a root view holding the ids looked up below; ids dereferenced right after lookup, such
     * as the subtitle, editor, send background, input container, spinners and buttons, throw a
     * NullPointerException if missing. The activity supplies colors and, when no fragment is
     * given, possibly the checkbox icon; the fragment may be null.
     */
    public ChatViewHolder(CliqUser user, View view, AppCompatActivity activity, ChatFragment chatFragment) {
        appBarLayout = view.findViewById(AppIds.app_bar_layout);
        toolbar = view.findViewById(AppIds.toolbar);
        titleLayout = view.findViewById(AppIds.title_layout);
        titleIcon = view.findViewById(AppIds.title_icon);
        titleText = view.findViewById(AppIds.title_text);
        subtitleText = view.findViewById(AppIds.subtitle_text);
        // Title text, subtitle text and header title are only looked up; the subtitle and both
        // header texts receive fonts just below.
        headerTitle = view.findViewById(AppIds.header_title);
        subtitle = view.findViewById(AppIds.subtitle);
        // The subtitle color is resolved from a color resource through the activity's context
        // rather than from the user's primary color.
        subtitle.setTextColor(ChatUtils.resolveColor(activity,AppResources.ColorResources.subtitle_text));
        headerSubtitle = view.findViewById(AppIds.header_subtitle);
        // Fonts are applied per user; the subtitle uses a regular font looked up by name, while
        // the header title and header subtitle share the header font.
        ChatUtils.applyFont(user,subtitle,FontProvider.getFont("Roboto-Regular"));
        ChatUtils.applyFont(user,headerTitle,FontProvider.headerFont);
        ChatUtils.applyFont(user,headerSubtitle,FontProvider.headerFont);
        chatView = view.findViewById(AppIds.chat_view);
        bottomContainer = view.findViewById(AppIds.bottom_container);
        // The editor configuration decides which of the two edit text layouts is used
        if(ChatSdk.editorConfig.enabled) {
            // Only the chosen editor is assigned and made visible; the other layout's editor is
            // left as the layout inflated it.
            messageEditText = view.findViewById(AppIds.message_edit_text_alternate);
            messageEditText.setVisibility(View.VISIBLE);
        }else {
            messageEditText = view.findViewById(AppIds.message_edit_text);
            messageEditText.setVisibility(View.VISIBLE);
        }
        messageEditText.setVisibility(View.VISIBLE);
        // The cursor color comes from the user's primary color hex string; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color.
        ChatUtils.setCursorColor(messageEditText, Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
        // A software layer makes the editor draw without hardware acceleration.
        messageEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        sendBackground = view.findViewById(AppIds.send_background);
        // A filter color of 0 with SRC_IN is fully transparent, so the send background's drawable
        // draws transparent while this filter holds.
        sendBackground.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
        inputContainer = view.findViewById(AppIds.input_container);
        // SRC_ATOP paints the primary color over only the opaque pixels of the input container's
        // background, keeping its shape.
        inputContainer.getBackground().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(user)), PorterDuff.Mode.SRC_ATOP);
        inputFrame = view.findViewById(AppIds.input_frame);
        sendProgress = view.findViewById(AppIds.send_progress);
        // As an ARGB int, -1 is 0xFFFFFFFF, so the send spinner is tinted opaque white; SRC_IN
        // keeps the spinner's alpha and replaces its color.
        sendProgress.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        attachButton = view.findViewById(AppIds.attach_button);
        attachContainer = view.findViewById(AppIds.attach_container);
        replyLayout =  view.findViewById(AppIds.reply_layout);
        // The reply area, layout and text, starts hidden.
        replyLayout.setVisibility(View.GONE);
        selectionCheckBox = view.findViewById(AppIds.selection_checkbox);
        // The fragment's check icon selector wins when a fragment is given; otherwise the chat
        // activity's pinned state icon is used, and for any other activity the checkbox keeps the
        // drawable from its layout.
        if(chatFragment != null){
            selectionCheckBox.setButtonDrawable(chatFragment.createCheckIconSelector());
        }else if(activity instanceof ChatViewActivity){
            selectionCheckBox.setButtonDrawable(((ChatViewActivity)activity).createPinnedStateIcon());
        }

        replyText = view.findViewById(AppIds.reply_text);
        replyText.setVisibility(View.GONE);
        optionsLayout = view.findViewById(AppIds.options_layout);
        micButton = view.findViewById(AppIds.mic_button);
        // Only a GradientDrawable background is recolored; the instanceof test also guards the
        // cast, which would throw ClassCastException for any other drawable type, and the mic,
        // camera and attach buttons all get the same button background color.
        if(micButton.getBackground() != null && micButton.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable)micButton.getBackground()).setColor(ChatUtils.resolveColor(micButton.getContext(),AppResources.ColorResources.button_background));
        }
        cameraButton = view.findViewById(AppIds.camera_button);
        if(cameraButton.getBackground() != null && cameraButton.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable)cameraButton.getBackground()).setColor(ChatUtils.resolveColor(cameraButton.getContext(),AppResources.ColorResources.button_background));
        }
        if(attachButton.getBackground() != null && attachButton.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable)attachButton.getBackground()).setColor(ChatUtils.resolveColor(attachButton.getContext(),AppResources.ColorResources.button_background));
        }
        emojiContainer = view.findViewById(AppIds.emoji_container);
        toolbarLayout = view.findViewById(AppIds.toolbar_layout);
        typingContainer = view.findViewById(AppIds.typing_container);
        bannerContainer = view.findViewById(AppIds.banner_container);
        leftIcon = view.findViewById(AppIds.left_icon);
        rightIcon = view.findViewById(AppIds.right_icon);
        // An alpha of 0.5f draws both side icons at half opacity.
        leftIcon.setAlpha(0.5f);
        rightIcon.setAlpha(0.5f);
        hintText = view.findViewById(AppIds.hint_text);
        divider = view.findViewById(AppIds.divider);
        loadingContainer = view.findViewById(AppIds.loading_container);
        statusText = view.findViewById(AppIds.status_text);
        statusProgress = view.findViewById(AppIds.status_progress);
        // SRC_IN replaces the status spinner's colors with the primary color while keeping its
        // alpha.
        statusProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(user)), PorterDuff.Mode.SRC_IN);
        // Status text color comes from the user's text color, through the same binder call the
        // item holder uses on its title.
        ColorBinder.applyTextColor(user, statusText);
        mentionLayout = view.findViewById(AppIds.mention_layout);
        mentionText = view.findViewById(AppIds.mention_text);
        stickerFrame = view.findViewById(AppIds.sticker_frame);
        stickerContainer = view.findViewById(AppIds.sticker_container);
        gifFrame = view.findViewById(AppIds.gif_frame);
        gifCard = view.findViewById(AppIds.gif_card);
        previewFrame = view.findViewById(AppIds.preview_frame);
        attachIconOne = view.findViewById(AppIds.attach_icon_one);
        attachIconTwo = view.findViewById(AppIds.attach_icon_two);
        attachIconThree = view.findViewById(AppIds.attach_icon_three);
        headerContainer = view.findViewById(AppIds.header_container);
        locationContainer = view.findViewById(AppIds.location_container);
        contactContainer = view.findViewById(AppIds.contact_container);
        cameraIcon = view.findViewById(AppIds.camera_icon);
        micIcon = view.findViewById(AppIds.mic_icon);
        documentFrame = view.findViewById(AppIds.document_frame);
        galleryIcon = view.findViewById(AppIds.gallery_icon);
        footerText = view.findViewById(AppIds.footer_text);
        footerSubtext = view.findViewById(AppIds.footer_subtext);
        footerHint = view.findViewById(AppIds.footer_hint);
        // Only the footer subtext gets the header font; footer text and hint keep their layout
        // fonts.
        ChatUtils.applyFont(user, footerSubtext, FontProvider.headerFont);
        footerDivider = view.findViewById(AppIds.footer_divider);
        footerIcon = view.findViewById(AppIds.footer_icon);
        footerFrame = view.findViewById(AppIds.footer_frame);
        replyContainer = view.findViewById(AppIds.reply_container);
        quoteContainer = view.findViewById(AppIds.quote_container);
        quoteDivider = view.findViewById(AppIds.quote_divider);
        quoteText = view.findViewById(AppIds.quote_text);
        quoteIcon = view.findViewById(AppIds.quote_icon);
        scrollContainer = view.findViewById(AppIds.scroll_container);
        scrollIconLeft = view.findViewById(AppIds.scroll_icon_left);
        scrollIconRight = view.findViewById(AppIds.scroll_icon_right);
        audioSeekBar = view.findViewById(AppIds.audio_seek_bar);
        closeIcon = view.findViewById(AppIds.close_icon);
        suggestionContainer = view.findViewById(AppIds.suggestion_container);
        suggestionScroll = view.findViewById(AppIds.suggestion_scroll);
        suggestionLayout = view.findViewById(AppIds.suggestion_layout);
        uploadPager = view.findViewById(AppIds.upload_pager);
        bottomSheetLayout = view.findViewById(AppIds.bottom_sheet_layout);
        attachmentTabs = view.findViewById(AppIds.attachment_tabs);
        tipContainer = view.findViewById(AppIds.tip_container);
        // The tip area starts hidden, while the multi-select layout and attachment list below
        // start visible.
        tipContainer.setVisibility(View.GONE);
        emojiFrame = view.findViewById(AppIds.emoji_frame);
        mediaContainer = view.findViewById(AppIds.media_container);
        multiSelectLayout = view.findViewById(AppIds.multi_select_layout);
        multiSelectLayout.setVisibility(View.VISIBLE);
        mediaCard = view.findViewById(AppIds.media_card);
        newMessageFab = view.findViewById(AppIds.new_message_fab);
        // Both floating buttons take the primary color as their background tint; the scroll-down
        // button and unread badge then start hidden.
        newMessageFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(user))));
        scrollDownFab = view.findViewById(AppIds.scroll_down_fab);
        scrollDownFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(user))));
        unreadBadge = view.findViewById(AppIds.unread_badge);
        scrollDownFab.setVisibility(View.GONE);
        unreadBadge.setVisibility(View.GONE);
        overlayContainer = view.findViewById(AppIds.overlay_container);
        // The overlay gets a corner radius from dpToPx(25) and starts hidden.
        overlayContainer.setCornerRadius(ChatUtils.dpToPx(25));
        overlayContainer.setVisibility(View.GONE);
        // The message list gets no layout manager or adapter here, unlike the lists in the
        // attachment row holder.
        messageList = view.findViewById(AppIds.message_list);
        listEmptyView = view.findViewById(AppIds.list_empty_view);
        listContainer = view.findViewById(AppIds.list_container);
        loadMoreProgress = view.findViewById(AppIds.load_more_progress);
        // MULTIPLY multiplies the spinner's own color channels by the primary color, so unlike
        // SRC_IN the result also depends on the drawable's original colors; a white pixel becomes
        // exactly the primary color, while a grey one becomes a darker shade of it.
        loadMoreProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(user)), PorterDuff.Mode.MULTIPLY);
        contentFrame = view.findViewById(AppIds.content_frame);
        attachmentList = view.findViewById(AppIds.attachment_list);
        attachmentList.setVisibility(View.VISIBLE);
        headerRow = view.findViewById(AppIds.header_row);
        footerRow = view.findViewById(AppIds.footer_row);
        pageProgress = view.findViewById(AppIds.page_progress);
        // Page progress uses the same MULTIPLY tint as the load-more spinner.
        pageProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(user)), PorterDuff.Mode.MULTIPLY);
        contextContainer = view.findViewById(AppIds.context_container);
        linkIcon = view.findViewById(AppIds.link_icon);
        imageIcon = view.findViewById(AppIds.image_icon);
        videoIcon = view.findViewById(AppIds.video_icon);
        linkText = view.findViewById(AppIds.link_text);
        imageText = view.findViewById(AppIds.image_text);
        videoLayout = view.findViewById(AppIds.video_layout);
        videoText = view.findViewById(AppIds.video_text);
        searchContainer = view.findViewById(AppIds.search_container);
        searchIcon = view.findViewById(AppIds.search_icon);
        searchText = view.findViewById(AppIds.search_text);
        recordingContainer = view.findViewById(AppIds.recording_container);
        recordFab = view.findViewById(AppIds.record_fab);
        // hide() is the FloatingActionButton call, which can animate the button out, unlike the
        // plain GONE used for the cancel button.
        recordFab.hide();
        cancelFab = view.findViewById(AppIds.cancel_fab);
        cancelFab.setVisibility(View.GONE);
        errorContainer = view.findViewById(AppIds.error_container);
        errorContainer.setVisibility(View.GONE);
        retryFrame = view.findViewById(AppIds.retry_frame);
        retryFrame.setVisibility(View.GONE);
        retryIcon = view.findViewById(AppIds.retry_icon);

        // Reply text is set to white after lookup, overriding any color from the layout.
        replyText.setTextColor(Color.WHITE);

        settingsLayout = view.findViewById(AppIds.settings_layout);
        elevatedLayout = view.findViewById(AppIds.elevated_layout);
        // Dark theme gets a larger elevation, dpToPx(12), than light theme, dpToPx(2); the layout
        // then starts hidden either way.
        if (ThemeColors.isDarkThemeActive(user)) {
            elevatedLayout.setElevation(ChatUtils.dpToPx(12));
        } else {
            elevatedLayout.setElevation(ChatUtils.dpToPx(2));
        }
        elevatedLayout.setVisibility(View.GONE);
        // The option rows, icons and texts are only looked up; no styling is applied to them here.
        optionLayoutOne = view.findViewById(AppIds.option_layout_one);
        optionLayoutTwo = view.findViewById(AppIds.option_layout_two);
        optionLayoutThree = view.findViewById(AppIds.option_layout_three);
        optionIconOne = view.findViewById(AppIds.option_icon_one);
        optionLayoutFour = view.findViewById(AppIds.option_layout_four);
        optionIconTwo = view.findViewById(AppIds.option_icon_two);
        optionTextOne = view.findViewById(AppIds.option_text_one);
        optionIconThree = view.findViewById(AppIds.option_icon_three);
        optionTextTwo = view.findViewById(AppIds.option_text_two);



    }
}
