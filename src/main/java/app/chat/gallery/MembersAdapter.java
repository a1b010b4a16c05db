/*
 * Adapter for a RecyclerView that lists chat members and guests, with an optional leading row for
 * adding members. The leading row exists only while addMemberAllowed is true and searchVisible is
 * false, and getItemCount, getItemViewType and onBindViewHolder all apply that same one-row offset
 * between adapter positions and members indexes. While searchText is set, binding highlights the
 * first case-insensitive match in a row's name, or in its subtitle when the name has no match.
 * selectedUsers switches every member row into selection mode, which is why toggleSelection and
 * clearSelection rebind the whole list after notifying the SelectionListener. Tapping the invite
 * icon sends the row's description and display name to the ActionCallback as an "onInvite" action.
 */
package app.chat.gallery;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;
import com.zoho.chat.ui.CustomCheckBox;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.TitleTextView;

import app.chat.model.GuestUser2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.chat.ui.ContactInfo;
import app.chat.ui.ChatMember;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;

import app.chat.ThemeColors;

import app.glide.ProfileImageLoader;
import app.glide.AvatarUrlFactory;
import app.glide.AvatarDrawableFactory;

import app.account.CliqUser;
import callbacks.ActionCallback;
import compat.DrawableLoader;

public class MembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public  Activity activity;
    public CliqUser cliqUser;
    public ArrayList<ChatMember> members;
    public ActionCallback callback;
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;
    public boolean selectable = false;
    /**
     * Keys are user ids and values are names, kept in insertion order. Any entry at all puts every
     * member row into selection mode: invite icons are hidden and checkboxes can appear.
     */
    public LinkedHashMap<String, String> selectedUsers = new LinkedHashMap<>(); // User Id, User Name
    /**
     * Null means no highlighting. setSearchText stores null for an all-whitespace query, so such a
     * query highlights nothing.
     */
    public String searchText = null;
    /**
     * This is the only input to hasAddMemberHeader. When it is true and searchVisible is false,
     * adapter position 0 is the header row and every member moves down one position.
     */
    public boolean addMemberAllowed = false;
    /**
     * When true, the header row is left out whatever addMemberAllowed says, and adapter positions
     * map one-to-one onto members indexes.
     */
    public boolean searchVisible;

    /**
     * getItemViewType returns these and onCreateViewHolder dispatches on them. Any value other
     * than TYPE_HEADER or TYPE_GUEST gets the member layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MEMBER = 1;
    public static final int TYPE_GUEST = 2;

    public SelectionListener selectionListener;

    /**
     * The caller's list and listeners are stored by reference. Later changes the caller makes to
     * the list show up only after a notify call.
     */
    public MembersAdapter(CliqUser cliqUser,Activity activity, ArrayList<ChatMember> members,
                          ActionCallback callback, View.OnLongClickListener longItemClickListener,
                          View.OnClickListener normalItemClickListener) {
        this.cliqUser = cliqUser;
        this.activity = activity;
        this.callback = callback;
        this.members = members;
        this.longClickListener = longItemClickListener;
        this.clickListener = normalItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.N0, parent, false);
            HeaderViewHolder vh = new HeaderViewHolder(view);
            vh.circleView = (ImageView) view.findViewById(R.id.X);
            return vh;
        }else if (viewType == TYPE_GUEST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.F, parent, false);
            GuestViewHolder vh = new GuestViewHolder(view);
            vh.headerText = (FontTextView)view.findViewById(R.id.P4);
            // This starts hidden. onBindViewHolder shows it only on the first guest that follows a
            // non-guest.
            vh.headerText.setVisibility(View.GONE);
            vh.contentLayout = (RelativeLayout) view.findViewById(R.id.M4);
            vh.photoView = (ImageView)((RelativeLayout)vh.contentLayout).findViewById(R.id.N4);
            vh.titleText = (TitleTextView)((RelativeLayout)vh.contentLayout).findViewById(R.id.T4);
            vh.subtitleText = (SubTitleTextView)((RelativeLayout)vh.contentLayout).findViewById(R.id.S4);
            vh.statusLayout = (RelativeLayout) view.findViewById(R.id.R4);
            // Guest binding never touches statusLayout, so hiding it here keeps guest rows free of
            // a presence dot for their whole life.
            vh.statusLayout.setVisibility(View.GONE);
            vh.extraLayout = (LinearLayout) vh.itemView.findViewById(R.id.jc);
            vh.extraLayout.setVisibility(View.GONE);
            vh.contentLayout.setOnClickListener(clickListener);
            vh.contentLayout.setOnLongClickListener(longClickListener);
            return vh;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.F, parent, false);
            MemberViewHolder vh = new MemberViewHolder(view);
            vh.headerText = (FontTextView)view.findViewById(R.id.P4);
            vh.contentLayout = (RelativeLayout) view.findViewById(R.id.M4);
            vh.photoView = (ImageView)((RelativeLayout)vh.contentLayout).findViewById(R.id.N4);
            vh.titleText = (TitleTextView)((RelativeLayout)vh.contentLayout).findViewById(R.id.T4);
            vh.subtitleText = (SubTitleTextView)((RelativeLayout)vh.contentLayout).findViewById(R.id.S4);
            vh.statusLayout = (RelativeLayout) view.findViewById(R.id.R4);
            vh.statusIcon = (ImageView)((RelativeLayout)vh.contentLayout).findViewById(R.id.Q4);
            vh.inviteLayout = (RelativeLayout) view.findViewById(R.id.K4);
            vh.inviteIcon = (ImageView)((RelativeLayout)vh.inviteLayout).findViewById(R.id.L4);
            vh.checkBoxLayout = (RelativeLayout) view.findViewById(R.id.Yc);
            vh.checkBox = (CustomCheckBox) ((RelativeLayout)vh.checkBoxLayout).findViewById(R.id.Xc);
            vh.extraLayout = (LinearLayout) vh.itemView.findViewById(R.id.jc);
            vh.extraLayout.setVisibility(View.GONE);
            vh.contentLayout.setOnClickListener(clickListener);
            vh.contentLayout.setOnLongClickListener(longClickListener);
            // Member binding never makes this header visible, so member rows never show a section
            // title.
            vh.headerText.setVisibility(View.GONE);
            return vh;
        }
    }

    /**
     * Changing this alters getItemCount and every position offset. No notify is issued here, so
     * the caller must refresh the list afterwards.
     */
    public void setAddMemberAllowed(boolean addMemberAllowed) {
        this.addMemberAllowed = addMemberAllowed;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MemberViewHolder) {
            // This converts the adapter position to a members index. For example, with the header
            // shown, adapter position 3 binds members index 2. It matches the offset used in
            // getItemViewType.
            if (hasAddMemberHeader() && !searchVisible) {
                position = position - 1;
            }
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            if (memberViewHolder != null && memberViewHolder.contentLayout != null) {
                // The tag holds the members index after the offset, not the adapter position. The
                // shared click listeners depend on this value.
                memberViewHolder.contentLayout.setTag(position);
            }
            ChatMember member = members.get(position);
            // Every member whose type is not GUEST must be a ContactInfo, because this cast
            // requires it.
            ContactInfo contactInfo = (ContactInfo) member;
            String displayName;
            // The signed-in user's own row is found by a case-insensitive match on zuid. That row
            // shows a fixed string resource instead of a resolved name.
            if (cliqUser.getZuid().equalsIgnoreCase(contactInfo.getId())) {
                displayName = activity.getResources().getString(R.string.x8);
            } else {
                displayName = ChatHelper.resolveDisplayName(cliqUser, contactInfo.getId(), contactInfo.getName());
            }
            boolean highlighted = false;
            // Only the first occurrence is marked, in the primary color and bold. For example,
            // "Anna Lee" with search "lee" gives index 5 and a span from 5 to 8. When the name
            // matches, highlighted is set so the subtitle is not highlighted as well.
            if (displayName != null && searchText != null) {
                if (displayName.toLowerCase().contains(searchText.toLowerCase())) {
                    int index = displayName.toLowerCase().indexOf(searchText.toLowerCase());
                    SpannableString str2 = new SpannableString(displayName);
                    str2.setSpan(
                            new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))),
                            index,
                            index + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    str2.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            index,
                            index + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    memberViewHolder.titleText.setText(str2);
                    highlighted = true;
                } else {
                    memberViewHolder.titleText.setText(displayName);
                }
            } else {
                memberViewHolder.titleText.setText(displayName);
            }

            int inviteStatus;
            // There are three cases: a status (text plus presence dot), a bare description, or
            // neither. The last two set inviteStatus to -400, which makes the row eligible for the
            // invite icon further down.
            if (contactInfo.hasStatus()) {
                String statusMessage = contactInfo.getDescription();
                inviteStatus = contactInfo.getStatusCode();

                // A blank description is replaced by the text for the status code. Otherwise
                // common HTML entities are unescaped. "&amp;" is handled after the others so that
                // "&amp;lt;" becomes "&lt;" and is not unescaped a second time into "<".
                if (statusMessage == null || statusMessage.trim().length() <= 0) {
                    statusMessage = ChatUtils.getStatusText(inviteStatus, activity);
                } else {
                    statusMessage = statusMessage.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&apos;", "'").replaceAll("&amp;", "&").replace("&#39;", "'");
                }

                // The subtitle is highlighted only when the title was not, so at most one match
                // per row is emphasised.
                if (statusMessage != null && searchText != null && statusMessage.toLowerCase().contains(searchText.toLowerCase()) && !highlighted) {
                    int primaryIndex = statusMessage.toLowerCase().indexOf(searchText.toLowerCase());
                    SpannableString str2 = new SpannableString(statusMessage);
                    str2.setSpan(
                            new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))),
                            primaryIndex,
                            primaryIndex + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    str2.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            primaryIndex,
                            primaryIndex + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    memberViewHolder.subtitleText.setText(str2);
                } else {
                    memberViewHolder.subtitleText.setText(statusMessage);
                }

                // The presence dot is never shown on the signed-in user's own row.
                if (!cliqUser.getZuid().equalsIgnoreCase(contactInfo.getId())) {
                    memberViewHolder.statusLayout.setVisibility(View.VISIBLE);

                    Drawable drawable = ChatUtils.getStatusDrawable(activity, contactInfo.getPresenceType(), contactInfo.getStatusCode());

                    memberViewHolder.statusIcon.setImageDrawable(drawable);

                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(ChatUtils.resolveColor(activity, R.color.P5));

                    // The cast requires statusLayout's parent to be a FrameLayout. The params
                    // object is changed in place.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) memberViewHolder.statusLayout.getLayoutParams();

                    memberViewHolder.statusLayout.setPadding(0, 0, 0, 0);
                    layoutParams.width = ChatUtils.dpToPx(14);
                    layoutParams.height = ChatUtils.dpToPx(14);
                    // A corner radius of half the 14dp side turns the background into a circle.
                    shape.setCornerRadius(ChatUtils.dpToPx(7));
                    memberViewHolder.statusLayout.setBackground(shape);
                } else {
                    memberViewHolder.statusLayout.setVisibility(View.GONE);
                }
            } else if ((contactInfo.getDescription() != null)) {
                if (contactInfo.getDescription() == null || contactInfo.getDescription().trim().length() <= 0) {
                    if (cliqUser.getOrgId().equalsIgnoreCase(contactInfo.getOrgId()) || ChatUtils.canViewDetails(cliqUser, contactInfo.getId())) {
                        memberViewHolder.subtitleText.setText(contactInfo.getDescription());
                    } else {
                        memberViewHolder.subtitleText.setText(activity.getResources().getString(R.string.m2));
                    }
                } else if (contactInfo.getDescription() != null) {
                    if (cliqUser.getOrgId().equalsIgnoreCase(contactInfo.getOrgId()) || ChatUtils.canViewDetails(cliqUser, contactInfo.getId())) {
                        if (contactInfo.getDescription() != null && searchText != null && contactInfo.getDescription().toLowerCase().contains(searchText.toLowerCase()) && !highlighted) {
                            int primaryIndex = contactInfo.getDescription().toLowerCase().indexOf(searchText.toLowerCase());
                            SpannableString str2 = new SpannableString(contactInfo.getDescription());
                            str2.setSpan(
                                    new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))),
                                    primaryIndex,
                                    primaryIndex + searchText.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            str2.setSpan(
                                    new StyleSpan(Typeface.BOLD),
                                    primaryIndex,
                                    primaryIndex + searchText.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            memberViewHolder.subtitleText.setText(str2);
                        } else {
                            memberViewHolder.subtitleText.setText(contactInfo.getDescription());
                        }
                    } else {
                        if (cliqUser.getZuid().equalsIgnoreCase(contactInfo.getId())) {
                            memberViewHolder.subtitleText.setText(contactInfo.getDescription());
                        } else {
                            memberViewHolder.subtitleText.setText(activity.getResources().getString(R.string.m2));
                        }
                    }
                }
                memberViewHolder.statusLayout.setVisibility(View.GONE);
                inviteStatus = -400;
            } else {
                // With no status and no description, viewable contacts get the u9 string and the
                // others get m2.
                if (cliqUser.getOrgId().equalsIgnoreCase(contactInfo.getOrgId()) || ChatUtils.canViewDetails(cliqUser, contactInfo.getId())) {
                    memberViewHolder.subtitleText.setText(activity.getResources().getString(R.string.u9));
                } else {
                    memberViewHolder.subtitleText.setText(activity.getResources().getString(R.string.m2));
                }
                memberViewHolder.statusLayout.setVisibility(View.GONE);
                inviteStatus = -400;
            }

            String userId = contactInfo.getId();
            // Members pass 1 to buildDefaultUrl and guests pass 3. The placeholder is an avatar
            // generated from the display name, at size 46 and in the primary color.
            String placeholderUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, userId);
            AvatarDrawableFactory factory = AvatarDrawableFactory.INSTANCE;
            int size = 46;
            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                    activity,
                    cliqUser,
                    memberViewHolder.photoView,
                    placeholderUrl,
                    factory.createAvatarWithColor(displayName, size, ThemeColors.getPrimaryColorHex(cliqUser)),
                    userId,
                    true
            );
            // The invite icon appears only for another user with a non-null description and an
            // inviteStatus of -400, -500 or -1. The -400 value comes from the two branches above
            // that have no status.
            if (!cliqUser.getZuid().equalsIgnoreCase(contactInfo.getId()) && (inviteStatus == -400 || inviteStatus == -500 || inviteStatus == -1) && contactInfo.getDescription() != null) {
                memberViewHolder.inviteLayout.setVisibility(View.VISIBLE);

                // invokeInvite reads these two tags back: the description under key El and the
                // display name as the default tag.
                memberViewHolder.inviteLayout.setTag(R.id.El, contactInfo.getDescription());
                memberViewHolder.inviteLayout.setTag(displayName);
                if (inviteStatus == -1) {
                    // mutate() gives this drawable its own state. Without it, the SRC_IN primary
                    // tint could also reach other users of the same drawable resource.
                    Drawable back_drawable = DrawableLoader.getDrawable(activity, R.drawable.w4).mutate();
                    back_drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN));
                    memberViewHolder.inviteIcon.setBackground(back_drawable);
                }else {
                    Drawable back_drawable = DrawableLoader.getDrawable(activity, R.drawable.t5).mutate();
                    back_drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN));
                    memberViewHolder.inviteIcon.setBackground(back_drawable);
                }
                MembersAdapter self = this;
                // inviteStatus is assigned in several branches, so it is not effectively final and
                // the lambda cannot capture it directly. This copy can be captured.
                int statusCode = inviteStatus;

                // For status -1 the icon is shown, but invokeInvite does nothing when it is
                // clicked.
                memberViewHolder.inviteLayout.setOnClickListener(view -> self.invokeInvite(statusCode, view));
            } else {
                memberViewHolder.inviteLayout.setVisibility(View.GONE);
            }

            // Selection mode hides the invite icon on every row and offers the checkbox only on
            // rows other than the user's own.
            if (selectedUsers.isEmpty()) {
                memberViewHolder.checkBoxLayout.setVisibility(View.GONE);
            } else {
                if (!cliqUser.getZuid().equalsIgnoreCase(contactInfo.getId())) {
                    memberViewHolder.checkBoxLayout.setVisibility(View.VISIBLE);
                }
                memberViewHolder.inviteLayout.setVisibility(View.GONE);
            }

            // Together with the block above, the checkbox layout stays visible only for a selected
            // user other than the signed-in one. The checked state is only ever set to true here.
            if (selectedUsers.containsKey(contactInfo.getId())) {
                memberViewHolder.checkBox.setChecked(true);
            } else {
                memberViewHolder.checkBoxLayout.setVisibility(View.GONE);
            }
            // A non-null result from getSubtitle replaces whatever subtitle was set above,
            // including a highlighted one.
            String displayResult = ChatUtils.getSubtitle(cliqUser, contactInfo.getId());
            if (displayResult != null) {
                memberViewHolder.subtitleText.setText(displayResult);
            }
        }else if(holder instanceof GuestViewHolder){
            // Guests use the same header offset as member rows.
            if (hasAddMemberHeader() && !searchVisible) {
                position = position - 1;
            }

            GuestViewHolder memberViewHolder = (GuestViewHolder) holder;
            if (memberViewHolder != null && memberViewHolder.contentLayout != null) {
                memberViewHolder.contentLayout.setTag(position);
            }
            ChatMember member = members.get(position);
            GuestUser2 guestUser = (GuestUser2)member;
            String name = guestUser.getName();
            String statusMsg = guestUser.getDescription();
            memberViewHolder.photoView.setTag(guestUser.getImageTag());

            // The "Guests" header appears on the first guest that follows a non-guest. A guest at
            // index 0 has the header hidden.
            if (position > 0) {
                if (!(members.get(position - 1) instanceof GuestUser2)) { // previous is a normal member
                    memberViewHolder.headerText.setVisibility(View.VISIBLE);
                    memberViewHolder.headerText.setText("Guests");
                } else {
                    memberViewHolder.headerText.setVisibility(View.GONE);
                }
            } else {
                memberViewHolder.headerText.setVisibility(View.GONE);
            }

            // This uses the same first-match highlighting as member rows, but on the raw guest
            // name. The guest description is shown without HTML unescaping.
            boolean highlighted = false;
            if (name != null && searchText != null) {
                if (name.toLowerCase().contains(searchText.toLowerCase())) {
                    int index = name.toLowerCase().indexOf(searchText.toLowerCase());
                    SpannableString str2 = new SpannableString(name);
                    str2.setSpan(
                            new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))),
                            index,
                            index + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    str2.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            index,
                            index + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    memberViewHolder.titleText.setText(str2);
                    highlighted = true;
                } else {
                    memberViewHolder.titleText.setText(name);
                }
            } else {
                memberViewHolder.titleText.setText(name);
            }

            if (statusMsg != null && searchText != null) {
                if (statusMsg.toLowerCase().contains(searchText.toLowerCase()) && !highlighted) {
                    int index = statusMsg.toLowerCase().indexOf(searchText.toLowerCase());
                    SpannableString str2 = new SpannableString(statusMsg);
                    str2.setSpan(
                            new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))),
                            index,
                            index + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    str2.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            index,
                            index + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    memberViewHolder.subtitleText.setText(str2);
                } else {
                    memberViewHolder.subtitleText.setText(statusMsg);
                }
            } else {
                memberViewHolder.subtitleText.setText(statusMsg);
            }
            // The guest id loses its first character before it is used as both the URL id and the
            // loader key. An id of length n gives n-1 characters, and an empty id throws
            // StringIndexOutOfBoundsException.
            String userId = guestUser.getId().substring(1);
            String placeholderUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(3, userId);
            AvatarDrawableFactory factory = AvatarDrawableFactory.INSTANCE;
            int size = 46;
            ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                    activity,
                    cliqUser,
                    memberViewHolder.photoView,
                    placeholderUrl,
                    factory.createAvatarWithColor(name, size, ThemeColors.getPrimaryColorHex(cliqUser)),
                    userId,
                    true
            );
        }else if(holder instanceof HeaderViewHolder){

            // The header circle is tinted with the primary color. This assumes its background is a
            // GradientDrawable. Any exception, such as a failed cast, a null background or a bad
            // color string, is caught so the bind still completes with the layout's own color.
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            try {
                // Set the primary color to the circle ImageView using GradientDrawable
                GradientDrawable circleDrawable = (GradientDrawable) viewHolder.circleView.getBackground();
                circleDrawable.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))); // Set the primary color
            } catch (Exception e) {

                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Status -1 and a null callback both end without an action. Otherwise the callback receives a
     * two-element array holding the description and then the display name, read from the tags set
     * when the row was bound.
     */
    private void invokeInvite(int statusCode, View view) {
        Object[] args = null;
        if (statusCode != -1) {
            if (callback != null) {
                args = new Object[2];
                args[0] = (String) view.getTag(R.id.El);
                args[1] = (String) view.getTag();
                callback.onAction("onInvite", args);
            }
        }
    }

    /**
     * Toggling search changes both the item count and the header offset, so the whole list must be
     * rebound.
     */
    public void setSearchVisible(boolean searchVisible){
        this.searchVisible = searchVisible;
        notifyDataSetChanged();
    }


    /**
     * A row is a guest when getType equals the GUEST ordinal, not by its class. Guest binding
     * casts to GuestUser2, so the type code and the class must agree. For example, with the header
     * shown, position 0 is TYPE_HEADER and position 1 reads members[0].
     */
    @Override
    public int getItemViewType(int position) {
        if(searchVisible){
            ChatMember member = members.get(position);
            if (member.getType() != ChatMember.MemberType.GUEST.ordinal()) {
                return TYPE_MEMBER;
            } else {
                return TYPE_GUEST;
            }
        }
        if (hasAddMemberHeader() && position == 0) {
            return TYPE_HEADER;
        }
        int actualPosition = hasAddMemberHeader() ? position - 1 : position;
        ChatMember member = members.get(actualPosition);
        if (member.getType() != ChatMember.MemberType.GUEST.ordinal()) {
            return TYPE_MEMBER;
        } else {
            return TYPE_GUEST;
        }
    }

    /**
     * For example, 5 members with the header allowed and search hidden give 6 rows. With search
     * visible they give 5.
     */
    @Override
    public int getItemCount() {
        if (searchVisible) {
            return members.size();
        }
        return hasAddMemberHeader() ? members.size() + 1 : members.size();
    }

    /**
     * The raw ArrayList is stored by reference and its elements must be ChatMember. selectedUsers
     * is kept, so selected ids survive a list swap.
     */
    public void setMembers(ArrayList members) {
        this.members = members;
        notifyDataSetChanged();
    }



    /**
     * A plain holder whose public fields are filled once in onCreateViewHolder and reused on every
     * bind.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        public MemberViewHolder(View view){
            super(view);
        }
        public FontTextView headerText;
        public TextView titleText;
        public SubTitleTextView subtitleText;
        public CustomCheckBox checkBox;
        public RelativeLayout contentLayout;
        public RelativeLayout statusLayout;
        public RelativeLayout inviteLayout;
        public RelativeLayout checkBoxLayout;
        public ImageView photoView;
        public ImageView statusIcon;
        public ImageView inviteIcon;
        public LinearLayout extraLayout;
    }

    /**
     * This holds a subset of the member holder's views: there is no status icon, invite button or
     * checkbox.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        public GuestViewHolder(View view){
            super(view);
        }
        public FontTextView headerText;
        public TextView titleText;
        public SubTitleTextView subtitleText;
        public RelativeLayout contentLayout;
        public RelativeLayout statusLayout;
        public ImageView photoView;
        public LinearLayout extraLayout;
    }

    /**
     * Holds only the circle view that onBindViewHolder tints.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView circleView;

        public HeaderViewHolder(View view){
            super(view);
        }
    }

    /**
     * Calling this again with the same id removes it. The name is stored only when the id is
     * inserted. For example, toggling "u1" on an empty map gives size 1, and every row then hides
     * its invite icon. The listener runs before the full rebind.
     */
    public void toggleSelection(String userId, String userName) {
        if (selectedUsers.containsKey(userId)) {
            selectedUsers.remove(userId);
        } else {
            selectedUsers.put(userId, userName);
        }

        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * The listener is notified and the list is rebound even when the map was already empty.
     */
    public void clearSelection(){
        if(selectedUsers!= null){
            selectedUsers.clear();
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live map, so changes the caller makes affect binding directly, without any
     * notify.
     */
    public LinkedHashMap getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * Takes a members index, not an adapter position. The content tag set while binding already
     * holds this index.
     */
    public ChatMember getMember(int position) {
        return members.get(position);
    }

    /**
     * A linear scan with a case-insensitive id comparison that returns the first members index
     * found, or -1 when no id matches.
     */
    public int indexOfUser(String userId) {
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getId().equalsIgnoreCase(userId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This reflects only the flag. Callers check searchVisible separately where it matters.
     */
    public boolean hasAddMemberHeader() {
        return addMemberAllowed;
    }

    /**
     * A whitespace-only query becomes null. A non-blank query is stored as given, surrounding
     * spaces included, so " ann" only matches text that contains the leading space.
     */
    public void setSearchText(String searchText) {
        if (searchText != null && searchText.trim().length() == 0) {
            this.searchText = null;
        } else {
            this.searchText = searchText;
        }
        notifyDataSetChanged();
    }
    /**
     * position is a members index. When the header row is shown, the refreshed adapter position is
     * shifted by one. Non-guest members are ignored.
     */
    public void setGuestStatus(int position, int newStatus) {
        ChatMember member = members.get(position);
        if (member instanceof GuestUser2) {
            GuestUser2 guest = (GuestUser2) member;
            // The guest object is changed in place, so set stores that same instance back into the
            // list.
            guest.setStatus(newStatus);
            members.set(position, guest);  // Replace the old member with the updated one
            notifyItemChanged(hasAddMemberHeader() && !searchVisible ? position + 1 : position); // Notify the adapter to refresh the row of this member
        }
    }

    /**
     * There is a single listener slot. A new listener replaces the old one, and null stops the
     * notifications.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
