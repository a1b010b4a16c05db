package app.chat.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import java.util.HashMap;
import java.util.Hashtable;

import app.analytics.Analytics;
import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.ui.BottomSheetDialog;
import app.theme.ThemeResources;

/**
 * Bottom sheet dialog providing forward, reminder, download, and star actions
 * for selected media entries. Communication with the parent is handled through
 * the {@link MediaActionListener} contract.
 */
public class MediaOptionsSheet extends BottomSheetDialogFragment {
    public Activity activity;
    public CliqUser cliqUser;
    public ViewGroup rootView;
    public LinearLayout forwardRow, reminderRow, starRow, downloadRow;
    public MediaActionListener listener;
    public TextView reminderText;
    public ImageView downloadIcon, reminderIcon, starIcon, forwardIcon;
    public MessageItem message;
    public ChatMediaFragment chatFragment;
    public FontTextView typeText;

    public MediaOptionsSheet() {
    }

    /**
     * Creates the sheet for the provided CliqUser context.
     *
     * @param cliqUser current user scope for analytics and theming
     */
    public MediaOptionsSheet(CliqUser cliqUser) {
        this.cliqUser = cliqUser;
    }
    
    /**
     * Creates the sheet and keeps references to the backing message and fragment.
     *
     * @param cliqUser current user scope for analytics and theming
     * @param messageItem selected media message; the sheet dismisses itself when null
     * @param fragment host fragment receiving the options callbacks
     */
    public MediaOptionsSheet(CliqUser cliqUser, MessageItem messageItem, ChatMediaFragment fragment) {
        this.cliqUser = cliqUser;
        this.message = messageItem;
        this.chatFragment = fragment;
    }

    /**
     * Displays a modal bottom sheet with action options 1 to 5 for the related message,
     * plus a button that dismisses it and hands the message back to the host fragment.
     */
    public void showOptionsSheet() {
        // Uses the activity and listener set by init, so init must be called before this method.
        BottomSheetDialog mediaOptionsSheet = new BottomSheetDialog(activity);
        mediaOptionsSheet.expandOnShow = true;

        View rootView = View.inflate(activity, AppResources.AppLayouts.reminderOptionsSheet, null);

        View copyOption = rootView.findViewById(AppResources.AppIds.copyOption);
        View forwardOption = rootView.findViewById(AppResources.AppIds.forwardOption);
        View groupOption = rootView.findViewById(AppResources.AppIds.groupOption);
        View removeOption = rootView.findViewById(AppResources.AppIds.removeOption);
        View reportOption = rootView.findViewById(AppResources.AppIds.reportOption);

        // Each option passes a fixed action code from 1 to 5 to the listener and then closes this
        // sheet.
        copyOption.setOnClickListener(v -> {
            listener.performAction(message.getPkId(), message.getMsgId(), 1);
            mediaOptionsSheet.dismiss();
        });

        forwardOption.setOnClickListener(v -> {
            listener.performAction(message.getPkId(), message.getMsgId(), 2);
            mediaOptionsSheet.dismiss();
        });

        groupOption.setOnClickListener(v -> {
            listener.performAction(message.getPkId(), message.getMsgId(), 3);
            mediaOptionsSheet.dismiss();
        });

        removeOption.setOnClickListener(v -> {
            listener.performAction(message.getPkId(), message.getMsgId(), 4);
            mediaOptionsSheet.dismiss();
        });

        reportOption.setOnClickListener(v -> {
            listener.performAction(message.getPkId(), message.getMsgId(), 5);
            mediaOptionsSheet.dismiss();
        });

        View customView = View.inflate(activity, AppResources.AppLayouts.sheetHeader, null);

        FloatingActionButton fab_star =
                (FloatingActionButton) customView.findViewById(AppResources.AppIds.fabStar);
        ThemeColors.tintView(activity, fab_star, AppResources.DrawableIds.topBackArrow, "topbackarrow", Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        fab_star.setBackgroundTintList(ColorStateList.valueOf(ChatUtils.getColor(activity, AppResources.ColorResources.fabBackground)));
        // The button closes this sheet first, then asks the fragment to show the media options
        // again for the same message.
        fab_star.setOnClickListener(v -> {
            Analytics.trackEvent(cliqUser, "Header actions", "Media", "Long tap", "Star", "Home");
            mediaOptionsSheet.dismiss();
            chatFragment.showMediaOptions(message);
        });

        mediaOptionsSheet.customView = customView;

        mediaOptionsSheet.setContentView(rootView);
        mediaOptionsSheet.show();
    }

    /**
     * Supplies the locally scoped activity and callback before showing.
     *
     * @param activity host activity used to obtain context and resources
     * @param listener callback invoked when actions are selected
     */
    public void init(Activity activity, MediaActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Sets the reminder row text and click action depending on the reminder count
     * of the message.
     */
    public final void updateReminderRow() {
        // The value is the reminder count, not an id, yet it is passed as the action code when
        // greater than 0.
        int messageId = ChatUtils.getReminderCount(cliqUser, message.getPkId() + "");

        if (messageId > 0) {
            reminderText.setText(activity.getString(AppResources.StringIds.reminderExisting));
        } else {
            reminderText.setText(activity.getString(AppResources.StringIds.reminderNew));
        }

        // The count is captured when the row is bound, so reminders added later do not change the
        // branch.
        reminderRow.setOnClickListener(v -> {
            dismiss();

            if (messageId > 0) {
                listener.performAction(message.getPkId(), message.getMsgId(), messageId);
            } else {
                showOptionsSheet();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A sheet created without a message closes at once. The early return skips every binding
        // that dereferences message.
        if (message == null) {
            dismiss();
            return;
        }

        Drawable forwardDrawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.forwardIcon, ChatUtils.getColor(getContext(), AppResources.ColorResources.iconTint));
        forwardIcon.setImageDrawable(forwardDrawable);

        Drawable starDrawable = ChatUtils.getTintedDrawable(AppResources.DrawableIds.starIcon, ChatUtils.getColor(getContext(), AppResources.ColorResources.iconTint));
        starIcon.setImageDrawable(starDrawable);

        Drawable remindIcon = ChatUtils.getTintedDrawable(AppResources.DrawableIds.reminderIcon, ChatUtils.getColor(getContext(), AppResources.ColorResources.iconTint));
        reminderIcon.setImageDrawable(remindIcon);

        Drawable openIcon = ChatUtils.getTintedDrawable(AppResources.DrawableIds.openIcon, ChatUtils.getColor(getContext(), AppResources.ColorResources.iconTint));

        // File type 6 is treated as a link, and types 0 and 1 as media; every other value is shown
        // as a file.
        if (message.getFileType() == 6) {
            typeText.setText(getResources().getText(AppResources.StringIds.typeLink));
            openIcon = ChatUtils.getTintedDrawable(AppResources.DrawableIds.linkIcon, ChatUtils.getColor(getContext(), AppResources.ColorResources.iconTint));
        } else if (message.getFileType() == 0 || message.getFileType() == 1) {
            typeText.setText(getResources().getText(AppResources.StringIds.typeMedia));
        } else {
            typeText.setText(getResources().getText(AppResources.StringIds.typeFile));
        }

        // The open icon is the link icon for type 6 and the generic open icon otherwise.
        downloadIcon.setImageDrawable(openIcon);

        downloadRow.setOnClickListener(v -> {
            if (listener != null) {
                if (message.getFileType() == 6) {
                    // For link items, linkDetails must be non-null and hold a "url" key, or the
                    // URL passed on is null or the call throws.
                    Hashtable linkMap = message.getLinkDetails();
                    String url = (String) linkMap.get("url");
                    listener.openLink(url);
                } else {
                    listener.openMessage(message.getMsgUid(), message.getFileType());
                }
            }
        });

        forwardRow.setOnClickListener(v -> {
            if (listener != null) {
                listener.forwardMessage(message.getMsgId(), message.getMessageMap());
            }
        });

        starRow.setOnClickListener(v -> {
            if (listener != null) {
                listener.starMessage(message.getMsgUid());
            }
        });

        // Bound last because it needs reminderText and reminderRow from onCreateView.
        updateReminderRow();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds the dialog; it is used through the plain Dialog type.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new ExpandOnShowListener(0));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(AppResources.AppLayouts.mediaOptionsSheet, container, false);
        forwardRow = rootView.findViewById(AppResources.AppIds.forwardRow);
        reminderRow = rootView.findViewById(AppResources.AppIds.reminderRow);
        starRow = rootView.findViewById(AppResources.AppIds.starRow);
        downloadRow = rootView.findViewById(AppResources.AppIds.downloadRow);
        downloadIcon = rootView.findViewById(AppResources.AppIds.downloadIcon);
        typeText = rootView.findViewById(AppResources.AppIds.typeText);
        reminderIcon = rootView.findViewById(AppResources.AppIds.reminderIcon);
        starIcon = rootView.findViewById(AppResources.AppIds.starIcon);
        forwardIcon = rootView.findViewById(AppResources.AppIds.forwardIcon);
        // reminderText is looked up inside reminderRow, so it must be a child of that row in the
        // layout.
        reminderText = reminderRow.findViewById(AppResources.AppIds.reminderText);
        return rootView;
    }

    /**
     * Expands a bottom sheet dialog to its maximum height to reveal the footer actions.
     *
     * @param dialogInterface the dialog instance being shown
     */
    public static void expandBottomSheet(DialogInterface dialogInterface) {
        // A failed cast or a missing sheet view is caught and only logged, so the dialog stays at
        // its default height.
        try {
            Dialog dialog = (Dialog) dialogInterface;
            FrameLayout bottomSheet = dialog.findViewById(ThemeResources.ThemeIds.bottomSheet);

            BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(bottomSheet);
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }


    /**
     * Bridge used to communicate user actions back to the hosting fragment.
     */
    public interface MediaActionListener {

        /**
         * Requests that the host perform an action for the provided message.
         *
         * @param pkId   primary key of the target message
         * @param msgId  local message id of the target message
         * @param action action identifier defined by callers
         */
        void performAction(String pkId, String msgId, int action);

        /**
         * Opens the link associated with the message.
         *
         * @param linkUrl URL to open
         */
        void openLink(String linkUrl);

        /**
         * Opens the message content or attachment preview.
         *
         * @param messageUid      UID of the message
         * @param messageFileType message kind identifier
         */
        void openMessage(String messageUid, int messageFileType);

        /**
         * Stars the message.
         *
         * @param messageUid UID of the message to star
         */
        void starMessage(String messageUid);

        /**
         * Forwards the message payload through the hosting fragment.
         *
         * @param msgId   local message id
         * @param msgHash map containing the message attributes
         */
        void forwardMessage(String msgId, HashMap msgHash);
    }
}
