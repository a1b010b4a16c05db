/*
 * Turns a raw list of Hashtable records into DomainItem rows and shows them in a RecyclerView as a
 * single-choice radio list. The constructor parses the records and sets the initial dim state.
 * onCreateViewHolder inflates the rows, and onBindViewHolder fills them and attaches the click
 * handler. A click on an eligible row marks it as the only selected item, stores it in
 * selectedItem, raises the send-request layout to full opacity and rebinds every row.
 */
package app.invite.domain;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.f_2;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import java.util.ArrayList;
import java.util.Hashtable;

import n.o0_2;

public class DomainListAdapter extends RecyclerView.Adapter<DomainListAdapter.DomainViewHolder> {

    /**
     * Parsed rows. getItemCount and handleItemClick tolerate null here because the field is public
     * and can be replaced.
     */
    public ArrayList<DomainItem> items = new ArrayList<>();
    /**
     * Stays null until the first accepted click, so the send layout starts dimmed.
     */
    public DomainItem selectedItem = null;
    public CliqUser cliqUser;
    public f_2 activity;
    public LinearLayout sendRequestLayout;

    public DomainListAdapter(CliqUser user, f_2 activity, ArrayList domainDetails, LinearLayout linearLayout) {
        this.cliqUser = user;
        this.activity = activity;
        items = parseDomains(domainDetails);
        // sendRequestLayout has to be assigned before updateSendButtonAlpha runs on the next line,
        // which would otherwise dereference null.
        sendRequestLayout = linearLayout;
        updateSendButtonAlpha();
    }

    /**
     * One row of the list. selectable comes from policy_requestToJoin and alreadyInvited from
     * is_invitedtoorg. Every item starts unselected.
     */
    public class DomainItem {
        public String displayName;
        public boolean selectable;
        public String domainId;
        public boolean alreadyInvited;
        public boolean selected;

        public DomainItem(String domainId, String displayName, boolean selectable, boolean alreadyInvited, boolean selected) {
            this.domainId = domainId;
            this.displayName = displayName;
            this.selectable = selectable;
            this.alreadyInvited = alreadyInvited;
            this.selected = selected;
        }

        public boolean getSelectable() {
            return selectable;
        }

        public String getDomainId() {
            return domainId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean getAlreadyInvited() {
            return alreadyInvited;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setAlreadyInvited(boolean alreadyInvited) {
            this.alreadyInvited = alreadyInvited;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public void setDomainId(String domainId) {
            this.domainId = domainId;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public DomainItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Full opacity only when an item is both stored and still flagged as selected; otherwise the
     * layout is drawn at 0.38.
     */
    public final void updateSendButtonAlpha() {
        if (selectedItem != null && selectedItem.getSelected()) {
            sendRequestLayout.setAlpha(1f);
        } else {
            sendRequestLayout.setAlpha(0.38f);
        }
    }

    public final void handleItemClick(DomainItem item, View view) {
        // Only selectable items that are neither invited nor already selected react to a click.
        if (item.getSelectable() && !item.getAlreadyInvited() && !item.getSelected()) {
            if (items != null) {
                // Ids are compared ignoring case, so ids "A1" and "a1" would both end up selected
                // and selectedItem would hold whichever comes later in the list. Every other row
                // is cleared, which keeps the choice single.
                for (DomainItem i : items) {
                    if (i.domainId.equalsIgnoreCase(item.domainId)) {
                        i.setSelected(true);
                        selectedItem = i;
                        updateSendButtonAlpha();
                    } else {
                        i.setSelected(false);
                    }
                }
                // Rebinds all rows so every radio button shows its updated selected flag.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@o0_2 DomainViewHolder holder, int position) {

        DomainItem item = items.get(position);

        ChatUtils.tintRadioButton(cliqUser, activity, holder.radioButton);
        holder.radioButton.setChecked(item.getSelected());
        holder.nameText.setTextColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.itemNameColor));
        // Rows that cannot be chosen get a radio button dimmed to the same 0.38 used for the send
        // layout.
        if (item.getSelectable()) {
            holder.radioButton.setAlpha(1f);
        } else {
            holder.radioButton.setAlpha(0.38f);
        }

        holder.nameText.setText(item.displayName);

        holder.statusText.setTextColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.itemStatusColor));
        holder.iconImage.setColorFilter(ChatUtils.resolveColor(activity, AppResources.ColorResources.itemStatusColor));
        // The status icon and text appear only on rows that cannot be chosen.
        if (item.getSelectable()) {
            holder.iconImage.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so a recycled holder always refers to its
        // current item. Non-selectable rows still get a listener, but handleItemClick ignores
        // their clicks.
        holder.itemView.setOnClickListener(view -> handleItemClick(item, view));
    }

    @o0_2
    @Override
    public DomainViewHolder onCreateViewHolder(@o0_2 ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.AppLayouts.domainListItem, parent, false);
        return new DomainViewHolder(view);
    }

    public class DomainViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public FontTextView nameText;
        public FontTextView statusText;
        public ImageView iconImage;

        public DomainViewHolder(@o0_2 View itemView) {
            super(itemView);
            // The child views are looked up once per holder and reused on every bind.
            radioButton = itemView.findViewById(AppResources.AppIds.domainRadioButton);
            nameText = itemView.findViewById(AppResources.AppIds.domainNameText);
            statusText = itemView.findViewById(AppResources.AppIds.domainStatusText);
            iconImage = itemView.findViewById(AppResources.AppIds.domainStatusIcon);
        }
    }

    /**
     * Builds one unselected DomainItem for each Hashtable entry. Null and non-Hashtable entries
     * are skipped, so a list of a Hashtable, a String and a null yields one item. A null list
     * gives an empty result, and if any exception occurs, the items parsed before it are returned.
     */
    public final ArrayList<DomainItem> parseDomains(ArrayList domainResponse) {
        ArrayList<DomainItem> domains = new ArrayList<>();
        try {
            if (domainResponse != null) {
                for (Object item : domainResponse) {
                    if (item != null && item instanceof Hashtable) {
                        Hashtable domainInfo = (Hashtable) item;
                        String service_id = ChatHelper.toStringOrDefault(domainInfo.get("found_appaccountid"),"");
                        String display_name = ChatHelper.toStringOrDefault(domainInfo.get("found_appaccname"),"");
                        boolean selectable = ChatHelper.toBoolean(domainInfo.get("policy_requestToJoin"));
                        boolean invited = ChatHelper.toBoolean(domainInfo.get("is_invitedtoorg"));
                        domains.add(new DomainItem(service_id, display_name, selectable, invited, false));
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return domains;
    }
}
