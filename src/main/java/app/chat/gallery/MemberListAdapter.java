/*
 * Shows a chat's members in a RecyclerView, optionally preceded by two header rows: an add-member
 * row (only when adding is allowed) and a permalink row. Both header rows are dropped while search
 * is visible. getItemCount, getItemViewType and getDataIndex share one offset rule that maps
 * adapter positions to indices in the raw member maps. onBindViewHolder turns each map into a row:
 * search highlighting, role section headers (cached per ZUID in roleVisibility), availability
 * badge, invite action and selection checkbox. Selection lives in selectedMembers and is reported
 * through SelectionCallback; invites go to ActionCallback, and a permalink tap is sent as a local
 * broadcast.
 */
package app.chat.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.ui.CustomCheckBox;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.TitleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.account.ChatApplication;
import app.account.CliqUser;

import callbacks.ActionCallback;

import app.chat.ThemeColors;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;

import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;

import builders.UrlBuilder;

/**
 * RecyclerView adapter for displaying chat member lists.
 *
 * <p>Supports multi-type views (icon row, permalink row, member row),
 * search highlighting, multi-selection, role display, and invite functionality.
 */
public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // --- View type constants ---
    public static final int TYPE_ICON      = 0;
    /**
     * View type for member rows; getItemViewType also returns it for every position that is not a
     * header row.
     */
    public static final int TYPE_MEMBER     = 1;
    /**
     * View type for the permalink row, which sits at position 0, or at 1 when the add-member row
     * is shown.
     */
    public static final int TYPE_PERMALINK  = 2;

    // --- Callbacks ---
    public ActionCallback actionListener;
    /**
     * When true, no header rows are shown and adapter positions equal member indices;
     * setSearchVisible rebinds the whole list because both the count and the row types change.
     */
    public boolean searchVisible;
    /**
     * Called by toggleSelection and clearSelection after the selection map changes and before the
     * list is rebound.
     */
    public SelectionCallback selectionCallback;

    // --- Selection state (multi-select mode) ---
    public LinkedHashMap<String, String> selectedMembers = new LinkedHashMap<>();

    // --- Whether the role header is shown for a member, keyed by ZUID ---
    public HashMap<String, Boolean> roleVisibility = new HashMap<>();

    /**
     * Null means no highlighting; setSearchQuery stores null for blank input, and matching is
     * case-insensitive.
     */
    public String searchQuery = null;
    public String restrictedMember = null;
    /**
     * Adds the add-member icon row ahead of the permalink row, shifting member rows by two instead
     * of one; setAddMemberAllowed does not rebind, so the caller has to refresh after changing it.
     */
    public boolean addMemberAllowed = false;
    /**
     * The footer is not a separate row: it is a layout inside the last member row, shown only when
     * this is true.
     */
    public boolean showFooter = false;

    // --- Data ---
    public CliqUser cliqUser;
    /**
     * Used for string and drawable lookups and passed to the avatar loader during binding.
     */
    public Context context;
    public View.OnLongClickListener longClickListener;
    /**
     * Raw member maps read by key ("ZUID", "EMAIL", "DNAME", "ZOID", "ROLE", "INVITEDUSER",
     * "cscode", "cstype", "listdesc1", "listdesc2"). The list is kept by reference, so addMembers
     * also changes the caller's list.
     */
    public ArrayList<HashMap> members;
    /**
     * Attached to the member row (not the whole item) in onCreateViewHolder; the row's tag carries
     * the adapter position.
     */
    public View.OnClickListener clickListener;
    /**
     * Only chooses the wording of the super-admin role label: 1 and 2 have their own strings, and
     * any other value uses the default.
     */
    public int listType;

    // ---------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------

    public MemberListAdapter(CliqUser cliqUser, Context context, ArrayList<HashMap> members,
            View.OnLongClickListener longClickListener, View.OnClickListener clickListener, int listType) {
        // The listeners are only stored here; they are attached when member view holders are
        // created, so they must be passed before the list is first laid out.
        this.cliqUser = cliqUser;
        this.context = context;
        this.longClickListener = longClickListener;
        this.members = members;
        this.clickListener = clickListener;
        this.listType = listType;
    }

    /**
     * Static accessor for the invite callback; it returns null until setActionListener is called.
     */
    public static ActionCallback getActionListener(MemberListAdapter adapter) {
        return adapter.actionListener;
    }

    // ---------------------------------------------------------------------------
    // Data mutation API
    // ---------------------------------------------------------------------------

    /** Append new members that are not already in the current list. */
    public void addMembers(ArrayList<HashMap> molist) {
        // Each incoming map is checked against the current list, which already holds the maps
        // appended earlier in this loop.
        for (HashMap newMember : molist) {
            if (!isAlreadyInvited(newMember)) {
                members.add(newMember);
            }
        }
        // A full rebind is used because appended rows also move the footer and may change which
        // rows show role headers.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 5 members the count is 5 while searching, 7 with the add-member row, and 6
        // otherwise.
        if (searchVisible) {
            return members.size();
        }
        if (isAddMemberAllowed()) {
            return members.size() + 2;
        }
        return members.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows exist only outside search mode.
        if (!searchVisible) {
            // With adding allowed, positions are 0 = icon, 1 = permalink, 2+ = members; without
            // it, 0 = permalink and 1+ = members.
            if (isAddMemberAllowed() && position == 0) {
                return TYPE_ICON;
            }
            if (position == 0 || isAddMemberAllowed() && position == 1) {
                return TYPE_PERMALINK;
            }
        }
        // Every position not claimed above is a member row, including all positions while
        // searching.
        return TYPE_MEMBER;
    }

    // ---------------------------------------------------------------------------
    // Selection API
    // ---------------------------------------------------------------------------

    /** Toggle a member's selection state and notify the callback. */
    public void toggleSelection(String zuid, String dname) {
        // Deselecting also drops the cached role-header flag for that ZUID, so it is recomputed
        // from the neighbouring row on the next bind.
        if (selectedMembers.containsKey(zuid)) {
            selectedMembers.remove(zuid);
            roleVisibility.remove(zuid);
        } else {
            // LinkedHashMap keeps insertion order, so the selection comes back in the order
            // members were picked; re-selecting a ZUID only happens after removal, so no key
            // appears twice.
            selectedMembers.put(zuid, dname);
        }
        // The callback is read once into a local so the null check and the call use the same
        // reference.
        SelectionCallback callback = this.selectionCallback;
        if (callback != null) {
            callback.onSelectionChanged();
        }
        // Every row is rebound because a non-empty selection changes the checkbox and invite rows
        // of all members, not just the toggled one.
        notifyDataSetChanged();
    }

    /** Replace the full member list and notify the RecyclerView. */
    public void setMembers(ArrayList<HashMap> members) {
        // Cached role headers depend on which member precedes which, so they are invalid for a new
        // list and are cleared.
        this.members = members;
        roleVisibility.clear();
        notifyDataSetChanged();
    }

    /** Clear all selections and notify the callback. */
    public void clearSelection() {
        // Clears the cached role headers as well, then notifies the callback and rebinds so every
        // checkbox row is hidden again.
        LinkedHashMap<String, String> selected = selectedMembers;
        if (selected != null) {
            selected.clear();
            roleVisibility.clear();
            SelectionCallback callback = this.selectionCallback;
            if (callback != null) {
                callback.onSelectionChanged();
            }
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------------------
    // State accessors
    // ---------------------------------------------------------------------------

    public LinkedHashMap getSelectedMembers() {
        // Returns the adapter's own map, not a copy, so changes made through it bypass the
        // callback and the rebind.
        return selectedMembers;
    }

    /** Maps an adapter position to an index in the member list, skipping the header rows. */
    public int getDataIndex(int position) {
        // Example: position 3 gives index 1 with the add-member row, 2 without it, and 3 while
        // searching; header positions give negative indices.
        if (searchVisible) {
            return position;
        }
        if (isAddMemberAllowed()) {
            return position - 2;
        }
        return position - 1;
    }

    public HashMap getMember(int position) {
        // Valid only for member positions: a header position yields a negative index and List.get
        // throws IndexOutOfBoundsException.
        int index = getDataIndex(position);
        return members.get(index);
    }

    public int getMemberCount() {
        // Counts only member maps, never the header rows.
        return members.size();
    }

    // ---------------------------------------------------------------------------
    // Search highlighting
    // ---------------------------------------------------------------------------

    public final void highlightMatch(String text, String query, TextView textView) {
        // Finds the first case-insensitive occurrence. The query must occur in the text: otherwise
        // startIndex is -1 and setSpan throws, which is why every caller checks contains() first.
        // Example: "Alice Brown" with "bro" gives startIndex 6 and spans 6–9.
        int startIndex = text.toLowerCase().indexOf(query.toLowerCase());
        SpannableString spannable = new SpannableString(text);
        // The colour span and the bold span cover the same range, so the match is drawn bold in
        // the user's primary colour.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))),
                startIndex, query.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, query.length() + startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    // ---------------------------------------------------------------------------
    // RecyclerView adapter overrides
    // ---------------------------------------------------------------------------

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only member rows take data from the list; the icon and permalink rows are just tinted
        // and wired.
        if (holder instanceof MemberViewHolder) {
            int dataIndex = getDataIndex(position);
            HashMap member = getMember(position);
            if (member != null) {
                MemberViewHolder memberHolder = (MemberViewHolder) holder;
                boolean isSearchHighlight = false;

                // --- Footer ---
                if (showFooter && position == getItemCount() - 1) {
                    memberHolder.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    memberHolder.footerLayout.setVisibility(View.GONE);
                }
                if (memberHolder != null) {
                    View memberRow = memberHolder.memberRow;
                    if (memberRow != null) {
                        // Stores the adapter position, not the member index, so a listener reading
                        // it has to go through getDataIndex or getMember.
                        memberRow.setTag(Integer.valueOf(position));
                    }
                }

                // --- Read member attributes ---
                boolean isInvited = MemberMaps.readIntField(member, "INVITEDUSER") == 1;
                // Absent fields become empty strings, so the string comparisons below never see
                // null from these keys.
                String zuid = ChatHelper.toStringOrDefault(member.get("ZUID"), "");
                String email = ChatHelper.toStringOrDefault(member.get("EMAIL"), "");
                String dname = ChatHelper.toStringOrDefault(member.get("DNAME"), "");
                String zoid = ChatHelper.toStringOrDefault(member.get("ZOID"), "");
                // Besides choosing the status drawable, cscode decides the invite row: only -400,
                // -500, -1 and -10 show it.
                int cscode = MemberMaps.readIntField(member, "cscode");

                // Invited members skip role, status, invite and selection handling; their role
                // label acts as an "invited members" section header.
                if (isInvited) {
                    // --- Invited member layout ---
                    memberHolder.statusBadge.setVisibility(View.GONE);

                    // dataIndex > 0 guarantees that position - 1 is a member row rather than a
                    // header. The header shows only on the first invited member that follows a
                    // non-invited one.
                    if (dataIndex > 0) {
                        if (ChatHelper.toInteger(getMember(position - 1).get("INVITEDUSER")).intValue() == 1) {
                            memberHolder.roleLabel.setVisibility(View.GONE);
                        } else {
                            memberHolder.roleLabel.setText(context.getString(R.string.invited_members));
                            memberHolder.roleLabel.setVisibility(View.VISIBLE);
                        }
                    }

                    // A match in the name takes priority; the email is highlighted only if the
                    // name did not match, so at most one field is emphasised.
                    if (dname != null && searchQuery != null && dname.toLowerCase().contains(searchQuery.toLowerCase())) {
                        highlightMatch(dname, searchQuery, memberHolder.nameText);
                        isSearchHighlight = true;
                    } else {
                        memberHolder.nameText.setText(dname);
                    }
                    if (email != null && searchQuery != null && email.toLowerCase().contains(searchQuery.toLowerCase())
                            && !isSearchHighlight) {
                        highlightMatch(email, searchQuery, memberHolder.emailText);
                    } else {
                        memberHolder.emailText.setText(email);
                    }
                } else {
                    // --- Regular member layout ---
                    int role = MemberMaps.readIntField(member, "ROLE");
                    int cstype = MemberMaps.readIntField(member, "cstype");

                    // --- Description fields ---
                    String desc = ChatHelper.toStringOrDefault(member.get("listdesc1"), "");
                    // listdesc1 and listdesc2 become the subtitle when present, replacing the
                    // email.
                    String desc1 = ChatHelper.toStringOrDefault(member.get("listdesc2"), "");
                    // An empty first description is treated as absent, so it is never joined with
                    // a separator.
                    if (desc == null || desc.isEmpty()) {
                        desc = null;
                    }
                    // Example: "Engineering" and "Chennai" give "Engineering - Chennai"; only
                    // listdesc2 gives itself; only listdesc1 gives listdesc1; neither gives null,
                    // which keeps the email as the subtitle.
                    if (desc1 != null && !desc1.isEmpty()) {
                        if (desc != null) {
                            desc1 = UrlBuilder.concat(desc, " - ", desc1);
                        }
                    } else {
                        desc1 = desc;
                    }

                    // --- Name display ---
                    if (cliqUser.getZuid().equals(zuid)) {
                        dname = context.getResources().getString(R.string.you);
                    } else {
                        dname = ChatHelper.resolveDisplayName(cliqUser, zuid, dname);
                    }

                    // The highlight is applied to the resolved name, so the search matches what is
                    // displayed rather than the raw DNAME.
                    if (dname != null && searchQuery != null && dname.toLowerCase().contains(searchQuery.toLowerCase())) {
                        highlightMatch(dname, searchQuery, memberHolder.nameText);
                        isSearchHighlight = true;
                    } else {
                        memberHolder.nameText.setText(dname);
                    }

                    // --- Email / subtitle display ---
                    if (desc1 != null) {
                        memberHolder.emailText.setMaxLines(2);
                        email = desc1;
                    } else {
                        memberHolder.emailText.setMaxLines(1);
                    }

                    // Since && binds tighter than ||, the subtitle is shown when the member is in
                    // the user's org (case-insensitive ZOID match) or is a contact. The user's own
                    // row shows it without highlighting, and anyone else gets the hidden-info
                    // text.
                    if (email != null && email.trim().length() > 0) {
                        if (cliqUser.getOrgId() != null && cliqUser.getOrgId().equalsIgnoreCase(zoid)
                                || ChatUtils.isContact(cliqUser, zuid)) {
                            if (searchQuery != null && email.toLowerCase().contains(searchQuery.toLowerCase())
                                    && !isSearchHighlight) {
                                highlightMatch(email, searchQuery, memberHolder.emailText);
                            } else {
                                memberHolder.emailText.setText(email);
                            }
                        } else if (cliqUser.getZuid().equalsIgnoreCase(zuid)) {
                            memberHolder.emailText.setText(email);
                        } else {
                            memberHolder.emailText.setText(context.getResources().getString(R.string.member_info_hidden));
                        }
                    } else if (!zoid.equalsIgnoreCase(cliqUser.getOrgId()) && !ChatUtils.isContact(cliqUser, zuid)) {
                        memberHolder.emailText.setText(context.getResources().getString(R.string.member_info_hidden));
                    }

                    // --- Availability display ---
                    if (cscode >= 0 && ChatUtils.isContact(cliqUser, zuid)) {
                        Drawable statusDrawable = ChatUtils.getStatusDrawable(context, cstype, cscode, 1);
                        memberHolder.statusIcon.setImageDrawable(statusDrawable);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setColor(chat.ChatUtils.getAttributeColor(context, R.attr.statusBadgeBackground));
                        memberHolder.statusBadge.setBackground(gd);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) memberHolder.statusBadge.getLayoutParams();
                        lp.width = ChatUtils.dpToPx(14);
                        lp.height = ChatUtils.dpToPx(14);
                        gd.setCornerRadius(ChatUtils.dpToPx(7));
                        memberHolder.statusBadge.setVisibility(View.VISIBLE);
                    } else {
                        memberHolder.statusBadge.setVisibility(View.GONE);
                    }

                    // --- Role label ---
                    if (role == ChatContract.MemberRole.SUPERADMIN.value()) {
                        int type = this.listType;
                        if (type == 1) {
                            memberHolder.roleLabel.setText(context.getString(R.string.role_superadmin_type_one));
                        } else if (type == 2) {
                            memberHolder.roleLabel.setText(context.getString(R.string.role_superadmin_type_two));
                        } else {
                            memberHolder.roleLabel.setText(context.getString(R.string.role_superadmin));
                        }
                    } else if (role == ChatContract.MemberRole.MODERATOR.value()) {
                        memberHolder.roleLabel.setText(context.getString(R.string.role_moderator));
                    } else if (role == ChatContract.MemberRole.BOT.value()) {
                        memberHolder.roleLabel.setText(context.getString(R.string.role_bot));
                    } else if (role == ChatContract.MemberRole.ADMIN.value()) {
                        memberHolder.roleLabel.setText(context.getString(R.string.role_admin));
                    } else {
                        memberHolder.roleLabel.setText(context.getString(R.string.role_member));
                    }

                    // --- Role label visibility logic ---
                    if (position == 0) {
                        memberHolder.roleLabel.setVisibility(View.VISIBLE);
                    } else if (roleVisibility.containsKey(zuid)) {
                        if (roleVisibility.get(zuid).booleanValue()) {
                            memberHolder.roleLabel.setVisibility(View.VISIBLE);
                        } else {
                            memberHolder.roleLabel.setVisibility(View.GONE);
                        }
                    } else if (dataIndex > 0) {
                        if (ChatHelper.toInteger(getMember(position - 1).get("ROLE")).intValue() == role) {
                            roleVisibility.put(zuid, Boolean.FALSE);
                            memberHolder.roleLabel.setVisibility(View.GONE);
                        } else {
                            roleVisibility.put(zuid, Boolean.TRUE);
                            memberHolder.roleLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // dataIndex 0 is the first member below the header rows, so it always
                        // starts a role section.
                        roleVisibility.put(zuid, Boolean.TRUE);
                        memberHolder.roleLabel.setVisibility(View.VISIBLE);
                    }

                    // --- Self-display override ---
                    if (cliqUser.getZuid().equalsIgnoreCase(zuid)) {
                        dname = context.getResources().getString(R.string.you);
                        memberHolder.statusBadge.setVisibility(View.GONE);
                        cscode = 0;
                    }

                    // --- Invite action row ---
                    if (cscode != -400 && cscode != -500 && cscode != -1 && cscode != -10 || email == null) {
                        memberHolder.inviteRow.setVisibility(View.GONE);
                    } else {
                        memberHolder.inviteRow.setVisibility(View.VISIBLE);
                        // The raw EMAIL is stored under a keyed tag, separately from the subtitle,
                        // which may have been replaced by a description; the display name goes
                        // into the default tag. The click listener reads both back.
                        memberHolder.inviteRow.setTag(R.id.invite_email_tag, ChatHelper.toStringOrDefault(member.get("EMAIL"), ""));
                        memberHolder.inviteRow.setTag(dname);
                        // -1 shows the "invited" icon and every other invite code shows "invite".
                        // mutate() gives each row its own drawable state, so the colour filter
                        // does not spread to other rows that share the resource.
                        if (cscode == -1) {
                            Drawable invite = ContextCompat.getDrawable(context, R.drawable.ic_member_invited).mutate();
                            invite.setColorFilter(new PorterDuffColorFilter(
                                    Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN));
                            memberHolder.inviteIcon.setBackground(invite);
                        } else {
                            Drawable invite = ContextCompat.getDrawable(context, R.drawable.ic_member_invite).mutate();
                            invite.setColorFilter(new PorterDuffColorFilter(
                                    Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN));
                            memberHolder.inviteIcon.setBackground(invite);
                        }
                        // The code is copied into a final local so the anonymous listener captures
                        // the value for this bind.
                        final int inviteCode = cscode;
                        memberHolder.inviteRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rows with -1 display the invited icon but ignore taps; other
                                // codes send "onInvite" with [email, display name] when a listener
                                // is set.
                                if (inviteCode != -1 && MemberListAdapter.this.actionListener != null) {
                                    Object[] args = new Object[2];
                                    String uname = (String) v.getTag();
                                    args[0] = (String) v.getTag(R.id.invite_email_tag);
                                    args[1] = uname;
                                    MemberListAdapter.this.actionListener.onAction("onInvite", args);
                                }
                            }
                        });
                    }

                    // --- Selection row ---
                    if (selectedMembers.isEmpty()) {
                        memberHolder.selectedRow.setVisibility(View.GONE);
                    } else {
                        if (!cliqUser.getZuid().equalsIgnoreCase(zuid)) {
                            memberHolder.selectedRow.setVisibility(View.VISIBLE);
                        }
                        memberHolder.inviteRow.setVisibility(View.GONE);
                    }

                    // This runs last and overrides the block above: only selected members keep the
                    // checkbox row, checked, and unselected rows hide it again.
                    if (selectedMembers.containsKey(zuid)) {
                        memberHolder.selectedRow.setVisibility(View.VISIBLE);
                        memberHolder.selectCheckBox.setChecked(true);
                    } else {
                        memberHolder.selectedRow.setVisibility(View.GONE);
                    }
                }

                // --- Avatar image loading ---
                String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, zuid);
                ProfileImageLoader imageLoader = ProfileImageLoader.INSTANCE;
                // Locals copy the fields under the same names so the loader call reads them
                // directly.
                Context context = this.context;
                CliqUser cliqUser = this.cliqUser;
                imageLoader.loadImageWithPlaceholder(context, cliqUser, memberHolder.avatarImage, imageUrl,
                        AvatarDrawableFactory.INSTANCE.createAvatarWithColor(dname, 46, ThemeColors.getPrimaryColorHex(cliqUser)),
                        zuid, true);
                // Returns after the member row is done; a null member map leaves the holder
                // unbound.
                return;
            }
        } else if (holder instanceof IconViewHolder) {
            // The cast and the colour parse are both wrapped in a try, so a background that is not
            // a GradientDrawable, or a bad colour, keeps the default look instead of crashing the
            // bind.
            IconViewHolder iconHolder = (IconViewHolder) holder;
            try {
                ((GradientDrawable) IconViewHolder.getIconImage(iconHolder).getBackground())
                        .setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        } else if (holder instanceof PermalinkViewHolder) {
            PermalinkViewHolder permalinkHolder = (PermalinkViewHolder) holder;
            try {
                ((GradientDrawable) PermalinkViewHolder.getPermalinkIcon(permalinkHolder).getBackground())
                        .setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            // The tap is sent as a local "chatmessage" broadcast with message "permalink", so only
            // receivers registered in this app process see it.
            permalinkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("chatmessage");
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "permalink");
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once per holder here and reused on every bind; the int passed to
        // each holder constructor is not used.
        if (viewType == TYPE_ICON) {
            View iconView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_member, parent, false);
            IconViewHolder ivh = new IconViewHolder(iconView, 0);
            ivh.iconImage = (ImageView) iconView.findViewById(R.id.add_member_icon);
            return ivh;
        }
        if (viewType == TYPE_PERMALINK) {
            View permalinkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permalink, parent, false);
            PermalinkViewHolder pvh = new PermalinkViewHolder(permalinkView, 0);
            pvh.permalinkIcon = (ImageView) permalinkView.findViewById(R.id.permalink_icon);
            return pvh;
        }
        View memberView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
        MemberViewHolder mvh = new MemberViewHolder(memberView, 0);
        mvh.roleLabel = (FontTextView) memberView.findViewById(R.id.member_role_label);
        mvh.memberRow = (RelativeLayout) memberView.findViewById(R.id.member_row);
        // The avatar, name, subtitle and status icon are searched inside the member row, while the
        // badge, invite and selection rows come from the item root.
        mvh.avatarImage = (ImageView) mvh.memberRow.findViewById(R.id.member_avatar);
        mvh.nameText = (TitleTextView) mvh.memberRow.findViewById(R.id.member_name);
        mvh.emailText = (SubTitleTextView) mvh.memberRow.findViewById(R.id.member_subtitle);
        mvh.statusBadge = (RelativeLayout) memberView.findViewById(R.id.member_status_badge);
        mvh.statusIcon = (ImageView) mvh.memberRow.findViewById(R.id.member_status_icon);
        mvh.inviteRow = (RelativeLayout) memberView.findViewById(R.id.member_invite_row);
        mvh.inviteIcon = (ImageView) mvh.inviteRow.findViewById(R.id.member_invite_icon);
        mvh.selectedRow = (RelativeLayout) memberView.findViewById(R.id.member_select_row);
        mvh.selectCheckBox = (CustomCheckBox) mvh.selectedRow.findViewById(R.id.member_checkbox);
        mvh.footerLayout = (LinearLayout) mvh.itemView.findViewById(R.id.member_footer);
        mvh.footerLayout.setVisibility(View.GONE); // Hidden by default; shown on the last item when the footer is enabled

        // Binding the listeners to the member row keeps taps on the role header or footer from
        // triggering them.
        mvh.memberRow.setOnClickListener(clickListener);
        mvh.memberRow.setOnLongClickListener(longClickListener);
        return mvh;
    }

    /**
     * Consulted by the count, view-type and index rules, so all three stay in step.
     */
    public boolean isAddMemberAllowed() {
        return addMemberAllowed;
    }

    /**
     * Scans from the end and returns true on the first case-insensitive EMAIL match; an empty list
     * returns false.
     */
    public boolean isAlreadyInvited(HashMap invitedmap) {
        for (int i = members.size() - 1; i >= 0; i--) {
            HashMap map = members.get(i);
            if (!ChatHelper.isValidString("inviteduser")) {
                return false;
            }
            // A missing email reads as "", so two maps without emails compare as equal.
            if (ChatHelper.toStringOrDefault(map.get("EMAIL"), "")
                    .equalsIgnoreCase(ChatHelper.toStringOrDefault(invitedmap.get("EMAIL"), ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Notified after each selection change made through the adapter's own methods.
     */
    public void setSelectionCallback(SelectionCallback callback) {
        selectionCallback = callback;
    }

    /**
     * Receives "onInvite" actions from invite rows.
     */
    public void setActionListener(ActionCallback callback) {
        actionListener = callback;
    }

    /**
     * Changes the row count and types, but no rebind happens until the caller triggers one.
     */
    public void setAddMemberAllowed(boolean isAddMemberAllowed) {
        addMemberAllowed = isAddMemberAllowed;
    }

    /**
     * Only the last adapter position is rebound, because the footer lives inside that row.
     */
    public void setShowFooter(boolean state) {
        showFooter = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /** Set the restricted (read-only) member. */
    public void setRestrictedMember(String zuid) {
        restrictedMember = zuid;
    }

    public void setSearchVisible(boolean issearchvisible) {
        // Rebinds all rows because the header rows appear or disappear and every position shifts.
        searchVisible = issearchvisible;
        notifyDataSetChanged();
    }

    public void setSearchQuery(String searchstr) {
        // Blank input, such as "   ", becomes null; other input is stored untrimmed, so "al "
        // matches only text that contains the trailing space.
        if (searchstr != null && searchstr.trim().length() == 0) {
            searchQuery = null;
        } else {
            searchQuery = searchstr;
        }
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------------------
    // Interfaces & ViewHolders
    // ---------------------------------------------------------------------------

    public interface SelectionCallback {
        /**
         * Runs after the selection map has changed and before the list is rebound.
         */
        void onSelectionChanged();
    }

    /**
     * All fields are assigned in onCreateViewHolder rather than in the constructor, so a holder
     * built elsewhere starts with null views.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public FontTextView roleLabel;
        public TextView nameText;
        public SubTitleTextView emailText;
        public CustomCheckBox selectCheckBox;
        public RelativeLayout memberRow;
        public RelativeLayout statusBadge;
        public RelativeLayout inviteRow;
        public RelativeLayout selectedRow;
        public ImageView avatarImage;
        public ImageView statusIcon;
        public ImageView inviteIcon;
        public LinearLayout footerLayout;

        public MemberViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The int argument is not used; this behaves like the one-argument constructor.
         */
        public MemberViewHolder(View itemView, int variant) {
            super(itemView);
        }
    }

    /**
     * Holder for the add-member row; its icon is filled by onCreateViewHolder.
     */
    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;

        public IconViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Static accessor used in binding to tint the icon's background.
         */
        public static ImageView getIconImage(IconViewHolder holder) {
            return holder.iconImage;
        }

        public static void setIconImage(IconViewHolder holder, ImageView image) {
            holder.iconImage = image;
        }

        public IconViewHolder(View itemView, int variant) {
            super(itemView);
        }
    }

    /**
     * Holder for the permalink row; its icon is filled by onCreateViewHolder and tinted on each
     * bind.
     */
    public static class PermalinkViewHolder extends RecyclerView.ViewHolder {
        public ImageView permalinkIcon;

        public PermalinkViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Static accessor used in binding to tint the permalink icon's background.
         */
        public static ImageView getPermalinkIcon(PermalinkViewHolder holder) {
            return holder.permalinkIcon;
        }

        public static void setPermalinkIcon(PermalinkViewHolder holder, ImageView image) {
            holder.permalinkIcon = image;
        }

        public PermalinkViewHolder(View itemView, int variant) {
            super(itemView);
        }
    }
}
