/*
 * Shows consent sections from the nested consents table as rounded RecyclerView rows, and each row
 * opens a dialog listing that section's detail lines. onCreateViewHolder styles each row once for
 * the light or dark theme. onBindViewHolder then decides which present section, among "variables",
 * "deluge_tasks" and "api_calls", a position stands for. It fills the row's icon, title and
 * description, and inflates a fresh dialog layout filled with formatted detail lines. The shared
 * shownSections map is rewritten from the position at the start of every bind, so the section
 * chosen does not depend on the order in which rows are bound. A row click shows the dialog layout
 * built by that row's latest bind.
 */
package chat.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.MessageFormatter;

import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.AppResources.AppLayouts;
import com.zoho.chat.AppResources.ColorIds;
import com.zoho.chat.AppResources.ColorResources;
import com.zoho.chat.AppResources.DrawableIds;
import com.zoho.chat.ui.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import mention.ChatMentionParser;

public class ConsentsAdapter extends RecyclerView.Adapter<ConsentsAdapter.ConsentsHolder> {

    public CliqUser cliqUser;
    public Activity activity;
    /**
     * Each section key must map to a Hashtable with String "title" and "description" and an
     * ArrayList of Hashtables under "details", each holding a String "text". Any other shape fails
     * a cast in onBindViewHolder, and a missing details list fails when its loop starts.
     */
    public Hashtable consents;
    /**
     * Read once in the constructor, so later changes to consents do not change the row count.
     */
    public int itemCount;
    /**
     * Corner radius in pixels for the dialog window background.
     */
    public int radius;
    /**
     * Width in pixels given to the dialog window after it is shown; the height wraps its content.
     */
    public int dialogWidth;
    /**
     * Fixed for the adapter's life; it picks the dark or light resource colours for both the rows
     * and the dialog.
     */
    public boolean isDarkTheme;
    // Each bind marks the sections before its position as shown, then shows the next one not yet shown
    public HashMap shownSections = new HashMap();
    public ConsentsAdapter(CliqUser cliqUser, Activity activity, Hashtable consents, int radius, int dialogWidth,boolean isDarkTheme) {
        this.cliqUser=cliqUser;
        this.activity = activity;
        this.consents = consents;
        // The multiplication comes before the division, so a radius of 8 becomes 12 and a radius
        // of 5 becomes 15 / 2 = 7.
        this.radius = radius * 3 / 2;
        this.dialogWidth = dialogWidth;
        this.isDarkTheme = isDarkTheme;
        // One list row per key in the consents table; each position shows the matching present section in order.
        this.itemCount = consents.size();
        // Seeds all three keys as unshown; onBindViewHolder rewrites them before reading them
        // anyway.
        shownSections.put("variables",false);
        shownSections.put("deluge_tasks",false);
        shownSections.put("api_calls",false);

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull ConsentsHolder holder, int position) {
        // A new dialog layout is inflated on every bind and captured by the click listener below,
        // so the dialog always shows the details from the row's latest bind.
        LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(AppLayouts.consent_details_dialog, null);
        LinearLayout details_layout_container = (LinearLayout) layout.findViewById(AppIds.consent_details_container);
        // Sections are picked in the fixed order variables, deluge_tasks, api_calls; the present
        // sections before this position are marked shown first, so a rebind shows the same section.
        String[] sectionOrder = {"variables", "deluge_tasks", "api_calls"};
        // Example: with only deluge_tasks and api_calls present, position 1 starts with skip 1.
        // variables is absent and stays false; deluge_tasks is present, so it is marked shown and
        // skip drops to 0; api_calls stays false. The chain below then shows api_calls.
        int skip = position;
        for (String key : sectionOrder) {
            // Only a present key uses up a skip, so absent sections never take a position.
            boolean skipKey = skip > 0 && consents.containsKey(key);
            shownSections.put(key, skipKey);
            if (skipKey) {
                skip--;
            }
        }
        // The first present section not yet shown wins, in the fixed order. The three branches run
        // the same steps and differ only in the key they read.
        if(!((boolean)shownSections.get("variables")) && consents.containsKey("variables")){
            // Marked shown during the bind as well, though the next bind rebuilds all flags from
            // its own position.
            shownSections.put("variables",true);
            Hashtable variableHashtable = (Hashtable) consents.get("variables");
            String title = (String) variableHashtable.get("title");
            String desc = (String) variableHashtable.get("description");
            // holder.details now refers to the details list held inside consents for this section.
            holder.details = (ArrayList<Hashtable>) variableHashtable.get("details");
            // Each detail entry adds one detail row to the dialog container; an empty list gives a
            // dialog with no detail rows.
            for (Hashtable info : holder.details) {
                View details_layout = (View) activity.getLayoutInflater().inflate(AppLayouts.consent_detail_item, null);
                TextView text_desc = (FontTextView) details_layout.findViewById(AppIds.consent_detail_text);
                // Detail lines use the theme text colour with alpha 153, which is lighter than the
                // row's title.
                if(isDarkTheme) {
                    text_desc.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.text_dark_theme), 153));
                } else {
                    text_desc.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.text_light_theme), 153));
                }
                String detailText = (String) info.get("text");
                // The same chat text colour is passed for all three colour arguments, and mention
                // links are then parsed from the formatted text.
                SpannableStringBuilder value = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(detailText), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), true);
                text_desc.setText((ChatMentionParser.parseMentionLinks(cliqUser,activity, value)));
                // Without LinkMovementMethod, the link spans in the detail text would not respond
                // to taps.
                text_desc.setMovementMethod(LinkMovementMethod.getInstance());
                details_layout_container.addView(details_layout);

            }
            holder.icon.setImageResource(DrawableIds.ic_consent);
            // The row's title and description use the chat text colour with alpha 179.
            SpannableStringBuilder titleText = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(title), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), true);
            holder.titleView.setText(titleText);
            SpannableStringBuilder descText = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(desc), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), true);
            holder.descView.setText(descText);
        } else if(!((boolean)shownSections.get("deluge_tasks")) && consents.containsKey("deluge_tasks")){
            shownSections.put("deluge_tasks",true);
            Hashtable variableHashtable = (Hashtable) consents.get("deluge_tasks");
            String title = (String) variableHashtable.get("title");
            String desc = (String) variableHashtable.get("description");
            holder.details = (ArrayList<Hashtable>) variableHashtable.get("details");
            for (Hashtable info : holder.details) {
                View details_layout = (View) activity.getLayoutInflater().inflate(AppLayouts.consent_detail_item, null);
                TextView text_desc = (FontTextView) details_layout.findViewById(AppIds.consent_detail_text);
                if(isDarkTheme) {
                    text_desc.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.text_dark_theme), 153));
                } else {
                    text_desc.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.text_light_theme), 153));
                }
                String detailText = (String) info.get("text");
                SpannableStringBuilder value = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(detailText), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), true);
                text_desc.setText((ChatMentionParser.parseMentionLinks(cliqUser,activity, value)));
                text_desc.setMovementMethod(LinkMovementMethod.getInstance());
                details_layout_container.addView(details_layout);

            }
            holder.icon.setImageResource(DrawableIds.ic_consent);
            SpannableStringBuilder titleText = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(title), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), true);
            holder.titleView.setText(titleText);
            SpannableStringBuilder descText = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(desc), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), true);
            holder.descView.setText(descText);
        } else if(!((boolean)shownSections.get("api_calls")) && consents.containsKey("api_calls")){
            shownSections.put("api_calls",true);
            Hashtable variableHashtable = (Hashtable) consents.get("api_calls");
            String title = (String) variableHashtable.get("title");
            String desc = (String) variableHashtable.get("description");
            holder.details = (ArrayList<Hashtable>) variableHashtable.get("details");
            for (Hashtable info : holder.details) {
                View details_layout = (View) activity.getLayoutInflater().inflate(AppLayouts.consent_detail_item, null);
                TextView text_desc = (FontTextView) details_layout.findViewById(AppIds.consent_detail_text);
                if(isDarkTheme) {
                    text_desc.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.text_dark_theme), 153));
                } else {
                    text_desc.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.text_light_theme), 153));
                }
                String detailText = (String) info.get("text");
                SpannableStringBuilder value = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(detailText), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), true);
                text_desc.setText((ChatMentionParser.parseMentionLinks(cliqUser,activity, value)));
                text_desc.setMovementMethod(LinkMovementMethod.getInstance());
                details_layout_container.addView(details_layout);

            }
            holder.icon.setImageResource(DrawableIds.ic_consent);
            SpannableStringBuilder titleText = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(title), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), true);
            holder.titleView.setText(titleText);
            SpannableStringBuilder descText = MessageFormatter.format(cliqUser,activity, new SpannableStringBuilder(desc), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), ThemeColors.withAlpha(chat.ChatUtils.getAttributeColor(activity, ColorResources.chatTextColor), 179), true);
            holder.descView.setText(descText);
        }

        // Each click builds and shows a new dialog around the layout from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rounded dialog window background that uses the scaled radius.
                GradientDrawable myIcon = new GradientDrawable();
                myIcon.setCornerRadius(radius);
                myIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                // The dialog theme comes from the user's current theme.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity,ThemeColors.getThemeNameRes(cliqUser));

                // After a dialog closes, the layout stays attached to that dialog's view tree.
                // Android throws when a view that already has a parent is added again, so the
                // layout is detached before setView.
                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }

                builder.setView(layout);
                final android.app.AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(myIcon);
                // The styling and the window width are applied only once the dialog is showing.
                dialog.show();
                ChatUtils.styleDialog(cliqUser, dialog);
                dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                // The dismiss view belongs to the reused layout, so each click replaces its
                // listener, which then closes only the newest dialog.
                LinearLayout thanks = (LinearLayout) layout.findViewById(AppIds.consent_dialog_dismiss);

                thanks.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });

                FontTextView title = (FontTextView) layout.findViewById(AppIds.consent_dialog_title);
                ChatUtils.applyFont(cliqUser, title, FontProvider.getTypeface("Roboto-Medium"));
                // The dark theme uses a fixed resource colour for the title, and the light theme
                // uses the user's primary theme colour.
                if(isDarkTheme) {
                    title.setTextColor(activity.getResources().getColor(ColorIds.consent_title_dark));
                } else {
                    ColorBinder.applyTextColor(cliqUser,title);
                }

            }
        });

        // After the last position is bound, all three flags are cleared.
        if(position == itemCount - 1){
            shownSections.put("variables",false);
            shownSections.put("deluge_tasks",false);
            shownSections.put("api_calls",false);
        }
    }

    @NonNull
    @Override
    public ConsentsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with the parent for its layout params but is not attached;
        // RecyclerView attaches it.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(AppLayouts.consent_list_item, parent,
                        false);
        ConsentsHolder holder = new ConsentsHolder(itemView);
        holder.container = (RelativeLayout) itemView.findViewById(AppIds.consent_item_layout);
        // Row background with 14 dp rounded corners, filled with the light or dark consent colour.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ChatUtils.dpToPx(14));
        if(isDarkTheme) {
            background.setColor(activity.getResources().getColor(ColorIds.consent_background_dark));
        } else {
            background.setColor(activity.getResources().getColor(ColorIds.consent_background_light));
        }
        holder.container.setBackground(background);
        holder.icon = (ImageView) itemView.findViewById(AppIds.consent_item_icon);
        holder.secondaryIcon = itemView.findViewById(AppIds.consent_item_arrow);
        // The dark theme tints the icon with a resource colour and the arrow at alpha 153; the
        // light theme tints the icon white and the arrow at alpha 179.
        if(isDarkTheme) {
            holder.icon.setColorFilter(activity.getResources().getColor(ColorIds.consent_icon_dark));
            holder.secondaryIcon.setColorFilter(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.consent_arrow), 153));
        } else {
            holder.icon.setColorFilter(Color.WHITE);
            holder.secondaryIcon.setColorFilter(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.consent_arrow), 179));
        }
        holder.titleView = (FontTextView) itemView.findViewById(AppIds.consent_item_title);
        // A view alpha of 0.87 is applied on top of the title's text colour.
        holder.titleView.setAlpha(Float.valueOf("0.87"));
        // Empty placeholder until a bind assigns the section's own list.
        holder.details = new ArrayList<>();
        ChatUtils.applyFont(cliqUser, holder.titleView, FontProvider.getTypeface("Roboto-Medium"));
        if(isDarkTheme) {
            holder.titleView.setTextColor(activity.getResources().getColor(ColorIds.text_dark_theme));
        } else {
            holder.titleView.setTextColor(Color.BLACK);
        }
        holder.descView = (FontTextView) itemView.findViewById(AppIds.consent_item_description);
        if(isDarkTheme) {
            holder.descView.setTextColor(activity.getResources().getColor(ColorIds.consent_description_dark));
        } else {
            // In the light theme the description uses the light text colour with alpha 138.
            holder.descView.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(ColorIds.text_light_theme), 138));
        }
        return holder;
    }

    /**
     * Holds the row views, looked up once in onCreateViewHolder, plus the details list of the
     * section last bound to the row.
     */
    public static class ConsentsHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView secondaryIcon;
        public ArrayList<Hashtable>  details;
        public FontTextView titleView;
        public FontTextView descView;
        public RelativeLayout container;
        public ConsentsHolder(View itemView) {
            super(itemView);
        }
    }
}
