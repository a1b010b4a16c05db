/*
 * Bottom sheet of actions on one chat or channel participant, with rows for profile info, message,
 * audio and video call, remove, invite, guest status toggle and a role panel. onCreateDialog
 * installs a show listener that expands the sheet. onCreateView inflates the layout, binds the
 * rows and builds the detached adminOptions container. onActivityCreated then tints the icons,
 * wires the clicks and decides which rows are visible from the current user, the member, the chat
 * type and the roles. Row clicks report to the ChatInputCallbacks listener and dismiss the sheet,
 * while the admin row swaps this sheet for a second dialog showing the options that
 * populateRoleOptions builds.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.avatar.MembersFragment;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.callback.ChatInputCallbacks;
import app.chat.model.ChannelChat;
import app.chat.model.GuestUser2;
import app.chat.sync.ChatPermissions;
import app.chat.sync.ChatUtils;
import app.chat.sync.SsoTokenManager;
import app.chatapi.ChatRequests;

import chat.channel.ChannelRoles;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.AppResources;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.ui.FontTextView;

import app.analytics.Analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row logic only runs when one of the argument constructors was used. The listener must be set
 * through setListener before a click, or most clicks only dismiss the sheet.
 */
public class ParticipantSheet extends BottomSheetDialogFragment {
    public ViewGroup rootView;
    /**
     * Bound in onCreateView and null until then, so onActivityCreated relies on the fragment
     * lifecycle calling onCreateView first.
     */
    public LinearLayout infoRow, messageRow, audioCallRow, videoCallRow, adminRow, inviteRow;
    public ImageView infoIcon, messageIcon, videoCallIcon, audioCallIcon, removeIcon, leaveIcon;
    /**
     * adminOptions is not part of the inflated layout. onCreateView creates it only when activity
     * is set, populateRoleOptions fills it, and showAdminPanel uses it as the content of the
     * second dialog.
     */
    public LinearLayout removeRow, adminOptions, toggleRow;
    /**
     * Identity of the member the sheet acts on; a null memberZuid makes onActivityCreated skip all
     * setup. memberZoid and email stay null when the ChatMember constructor is used.
     */
    public String memberZuid, memberZoid, memberName,chatId,email;
    public Activity activity;
    /**
     * chatType is compared with ChatRequests.ChatType numeric values and stays 0 with the
     * ChatMember constructor. role is the member's channel role number, set to -1 there.
     */
    public int chatType,role;
    public ChatInputCallbacks listener;
    public MembersFragment chatFragment;
    public CliqUser currentUser;
    /**
     * Turns on the invite and remove rows for channel members and is passed along with remove
     * requests.
     */
    public boolean isInvitedUser;
    public ImageView bulletIcon, moreIcon;
    /**
     * Set only by the ChatMember constructor. When it is a GuestUser2, the sheet shows the guest
     * toggle instead of the channel or chat rows.
     */
    public ChatMember chatMember;
    public FontTextView inviteText,toggleText;

    /**
     * Second sheet opened by showAdminPanel. selectRole and memberDialogAction dismiss it and are
     * reached only from views inside it, so it is set by the time they run.
     */
    public app.chat.ui.BottomSheetDialog actionDialog;

    /**
     * Forces the Material sheet to the expanded state when shown, so every visible row appears
     * without dragging. Any failure is caught and the sheet keeps its default state, for example
     * when the dialog is not a BottomSheetDialog or the sheet frame is not found.
     */
    DialogInterface.OnShowListener dialogShowListener = (dialogInterface) -> {
        try {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    };


    /**
     * Empty form, used when the system re-creates the sheet. No member is set, so the rows keep
     * their layout defaults.
     */
    public ParticipantSheet() {
    }

    /**
     * Builds the sheet from a ChatMember: chatType keeps 0, role is -1, and chatFragment stays
     * null, while memberDialogAction needs chatFragment.
     */
    public ParticipantSheet(CliqUser user, Activity activity, ChatMember chatMember) {
        this.currentUser = user;
        this.activity = activity;
        this.chatMember = chatMember;
        this.memberZuid = chatMember.getZuid();
        this.memberName = chatMember.getName();
        this.chatId = chatMember.getChatId();
        this.role = -1;
    }
    /**
     * Builds the sheet from separate member fields and keeps the MembersFragment that
     * memberDialogAction uses to show the member dialog again.
     */
    public ParticipantSheet(CliqUser user, Activity activity,String memberZuid,String memberZoid,String memberName,int chatType,String chatId,int role,boolean isInvitedUser, MembersFragment attachedFragment,String email) {
        this.currentUser = user;
        this.chatType = chatType;
        this.activity = activity;
        this.memberZuid = memberZuid;
        this.memberZoid = memberZoid;
        this.memberName = memberName;
        this.chatId = chatId;
        this.role = role;
        this.isInvitedUser = isInvitedUser;
        this.chatFragment = attachedFragment;
        this.email = email;
    }

    public void setListener(ChatInputCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A sheet re-created through the empty constructor has no memberZuid, so it keeps every
        // row as the layout defines it.
        if (memberZuid != null) {
            // The outer try covers icon loading, and a failure there stops all setup. The inner
            // try covers the visibility rules, so a failure there keeps the rows already set and
            // skips the rest, including the admin row listener.
            try {
                Drawable info = activity.getDrawable(AppResources.DrawableIds.ic_info);
                chat.ChatUtils.applyIconTint(currentUser, info);
                infoIcon.setImageDrawable(info);
                Drawable audioCall = activity.getDrawable(AppResources.DrawableIds.ic_audio_call);
                chat.ChatUtils.applyIconTint(currentUser, audioCall);
                audioCallIcon.setImageDrawable(audioCall);
                Drawable videoCall = activity.getDrawable(AppResources.DrawableIds.ic_video_call);
                chat.ChatUtils.applyIconTint(currentUser, videoCall);
                videoCallIcon.setImageDrawable(videoCall);
                Drawable message = activity.getDrawable(AppResources.DrawableIds.ic_message);
                // Only the message drawable is mutated before tinting. mutate gives it its own
                // state, so this tint is not shared with other drawables loaded from that
                // resource.
                message = message.mutate();
                chat.ChatUtils.applyIconTint(currentUser, message);
                messageIcon.setImageDrawable(message);
                Drawable remove = activity.getDrawable(AppResources.DrawableIds.ic_remove);
                chat.ChatUtils.applyIconTint(currentUser, remove);
                removeIcon.setImageDrawable(remove);
                Drawable bullet = activity.getDrawable(AppResources.DrawableIds.ic_bullet);
                // The bullet takes the destructive text color instead of the user's icon tint.
                chat.ChatUtils.setTint(bullet, ChatUtils.resolveColor(activity, AppResources.ColorResources.destructive_text));
                bulletIcon.setImageDrawable(bullet);
                Drawable more = activity.getDrawable(AppResources.DrawableIds.ic_more);
                chat.ChatUtils.applyIconTint(currentUser, more);
                moreIcon.setImageDrawable(more);
                infoRow.setVisibility(View.VISIBLE);
                infoRow.setOnClickListener(this::onInfoClick);
                messageRow.setOnClickListener(this::onMessageClick);
                audioCallRow.setOnClickListener(this::onAudioCallClick);
                videoCallRow.setOnClickListener(this::videoCallAction);
                removeRow.setOnClickListener(this::removeAction);
                // The invite row uses muteAction, which only acts for invited members.
                inviteRow.setOnClickListener(this::muteAction);
                try{
                    // Message row: hidden for the user's own entry, and shown when the member's
                    // zoid matches the user's org or canMessage allows it. With the ChatMember
                    // constructor memberZoid is null and equalsIgnoreCase(null) is false, so
                    // canMessage alone decides.
                    if (currentUser.getZuid().equalsIgnoreCase(memberZuid)) {
                        messageRow.setVisibility(View.GONE);
                    } else if (currentUser.getOrgId().equalsIgnoreCase(memberZoid) || ChatUtils.canMessage(currentUser,memberZuid)) {
                        messageRow.setVisibility(View.VISIBLE);
                    } else {
                        messageRow.setVisibility(View.GONE);
                    }
                    // Call rows appear only for another member whose status code is zero or more,
                    // or whose looked-up zoid matches the user's org. Each row then also needs its
                    // call feature enabled. Example: status -1 with a zoid from another org hides
                    // both rows.
                    int permission = ChatUtils.getUserStatusCode(currentUser, memberZuid);
                    String ownerZoid = ChatUtils.getUserZoid(currentUser, memberZuid);
                    if ((permission >= 0 ||(ownerZoid != null && currentUser.getOrgId().equalsIgnoreCase(ownerZoid)))&&!currentUser.getZuid().equalsIgnoreCase(memberZuid)) {
                        if (ChatPermissions.isAudioCallEnabled(currentUser)) {
                            audioCallRow.setVisibility(View.VISIBLE);
                        } else {
                            audioCallRow.setVisibility(View.GONE);
                        }
                        if (ChatPermissions.isVideoCallEnabled(currentUser)) {
                            videoCallRow.setVisibility(View.VISIBLE);
                        } else {
                            videoCallRow.setVisibility(View.GONE);
                        }

                    } else {
                        audioCallRow.setVisibility(View.GONE);
                        videoCallRow.setVisibility(View.GONE);
                    }
                    // Guest entries get only the status toggle, and only for the chat owner.
                    // Status 1 shows the active-action text and icon, and any other value shows
                    // the inactive ones. leaveIcon, bound to the invite icon id, holds the
                    // toggle's icon.
                    if (chatMember != null && chatMember instanceof GuestUser2){
                        if (ChatUtils.isChatOwner(currentUser,chatId)){
                            toggleRow.setVisibility(View.VISIBLE);
                            Drawable di;
                            if (((GuestUser2) chatMember).getStatus() == 1){
                                toggleText.setText(getString(AppResources.StringIds.guest_active_action));
                                di = activity.getDrawable(AppResources.DrawableIds.ic_guest_active);
                            }else{
                                toggleText.setText(getString(AppResources.StringIds.guest_inactive_action));
                                di = activity.getDrawable(AppResources.DrawableIds.ic_guest_inactive);
                            }
                            chat.ChatUtils.applyIconTint(currentUser, di);
                            leaveIcon.setImageDrawable(di);
                            toggleRow.setOnClickListener(this::inviteStatusAction);
                        }
                    }else {
                        // Channel chats: invited members get the invite and remove rows and no
                        // role-based rows.
                        if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()){
                            ChannelChat ch = (ChannelChat) ChatUtils.getChat(currentUser,chatId);
                            if (isInvitedUser) {
                                inviteRow.setVisibility(View.VISIBLE);
                                inviteText.setText(getString(AppResources.StringIds.invite_action));
                                removeRow.setVisibility(View.VISIBLE);
                            }else {
                                // The admin row is offered only when all of these hold: the user
                                // is a super admin or admin of the channel, the member is someone
                                // else and not a super admin, and the zoid looked up from the
                                // token returned for the user's zuid equals the member's zoid. A
                                // null ownerZoid makes the last test false.
                                if ((ChannelRoles.getCurrentRole(currentUser, ch.getChannelId()) == ChatContract.MemberRole.SUPERADMIN.value() || ChannelRoles.getCurrentRole(currentUser, ch.getChannelId()) == ChatContract.MemberRole.ADMIN.value()) && !currentUser.getZuid().equalsIgnoreCase(memberZuid) && role != ChatContract.MemberRole.SUPERADMIN.value() && ChatUtils.getUserZoid(currentUser,SsoTokenManager.callbacks.getTokenSafely(currentUser.getZuid())).equalsIgnoreCase(ownerZoid)) {
                                    adminRow.setVisibility(View.VISIBLE);
                                    populateRoleOptions(ch);
                                    // populateRoleOptions may add no rows, for example when the
                                    // user's role allows no option; the admin row is then hidden
                                    // again.
                                    if (adminOptions.getChildCount() == 0) {
                                        adminRow.setVisibility(View.GONE);
                                    }
                                    // Remove is offered inside the role panel as its last option,
                                    // so the separate remove row is hidden here.
                                    removeRow.setVisibility(View.GONE);
                                }else {
                                    adminRow.setVisibility(View.GONE);
                                    // Outside the admin case, removal needs all of these:
                                    // permission 7 on the channel, a member role number at least
                                    // the user's, a member other than the user, and a member who
                                    // is not super admin.
                                    if (ChannelRoles.hasPermission(ch.getChannel(), 7) && role >= ChannelRoles.getCurrentRole(currentUser, ch.getChannelId()) && !currentUser.getZuid().equalsIgnoreCase(memberZuid) && role != ChatContract.MemberRole.SUPERADMIN.value()) {
                                        removeRow.setVisibility(View.VISIBLE);
                                    } else {
                                        removeRow.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }else {
                            // Ad-hoc chats hide removal when fewer than two participants remain,
                            // for the user's own entry, or when a non-owner looks at the owner.
                            // Roles do not apply here, so the admin row and options are hidden.
                            if (ChatUtils.getChat(currentUser,chatId).getParticipantCount() < 2 || currentUser.getZuid().equalsIgnoreCase(memberZuid) || (!ChatUtils.isChatOwner(currentUser, chatId) && ChatUtils.isMemberOwner(currentUser, chatId, memberZuid)) ) {
                                removeRow.setVisibility(View.GONE);
                            }else {
                                removeRow.setVisibility(View.VISIBLE);
                            }
                            adminRow.setVisibility(View.GONE);
                            adminOptions.setVisibility(View.GONE);
                        }
                    }
                    // Set on every path that reaches this line, but the admin row is visible only
                    // after the channel admin branch.
                    adminRow.setOnClickListener(this::showAdminPanel);
                }catch (Exception e){
                    Log.getStackTraceString(e);
                }

            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }


    /**
     * Records the analytics event named for the chat type, for ad-hoc chats and channels only,
     * then opens the member's profile through the listener. The sheet is dismissed even when no
     * listener is set.
     */
    private void onInfoClick(View view) {
        if (this.listener != null) {
            if (chatType == ChatRequests.ChatType.CHAT.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Ad-hoc chat participant", "Long tap", "Info");
            } else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Info");
            }
            this.listener.openProfile(this.memberZuid,this.memberName,this.email);
        }
        this.dismiss();
    }

    /**
     * Same pattern as onInfoClick, but asks the listener to open a direct chat with the member.
     */
    private void onMessageClick(View view) {
        if (this.listener != null) {
            if (chatType == ChatRequests.ChatType.CHAT.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Ad-hoc chat participant", "Long tap", "Message");
            } else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Message");
            }
            this.listener.openChat(this.memberZuid, this.memberName);
        }
        this.dismiss();
    }

    private void onAudioCallClick(View view) {
        if (this.listener != null) {
            if (chatType == ChatRequests.ChatType.CHAT.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Ad-hoc chat participant", "Long tap", "Audio call");
            } else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Audio call");
            }
        }
        this.dismiss();
    }

    public final void videoCallAction(View view) {
        if (this.listener != null) {
            if (chatType == ChatRequests.ChatType.CHAT.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Ad-hoc chat participant", "Long tap", "Video call");
            } else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Video call");
            }
        }
        this.dismiss();
    }

    /**
     * Asks the listener to remove the member and passes isInvitedUser along with the zuid.
     */
    public final void removeAction(View view) {
        if (this.listener != null) {
            if (chatType == ChatRequests.ChatType.CHAT.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Ad-hoc chat participant", "Long tap", "Remove");
            } else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Remove");
            }
            this.listener.onDeleteRequested(this.memberZuid, this.isInvitedUser);
        }
        this.dismiss();
    }

    /**
     * Sends an invite request with the flag true, and only for an invited member; otherwise it
     * only dismisses.
     */
    public final void muteAction(View view) {
        if (this.listener != null && this.isInvitedUser) {
            listener.onInviteRequested(this.memberZuid,true);
        }
        this.dismiss();
    }

    /**
     * Wired only on the guest branch of onActivityCreated, where chatMember is a GuestUser2, so
     * the cast holds.
     */
    public final void inviteStatusAction(View view){
        if (this.listener != null) {
            listener.updateInviteStatus((GuestUser2)this.chatMember);
        }
        this.dismiss();
    }

    /**
     * Back button of the role panel: closes the panel and has chatFragment show the member dialog
     * again with this sheet's data. chatFragment is set only by the long constructor.
     */
    public final void memberDialogAction(View view) {
        actionDialog.dismiss();
        chatFragment.showMemberDialog(memberZuid,memberZoid,memberName,chatType,chatId,role,isInvitedUser,email);
    }

    /**
     * position is the option index captured in populateRoleOptions, not the row's place on screen:
     * 0 super admin, 1 admin, 2 moderator, 3 member, 4 remove. If options 0 and 1 were skipped,
     * the top row still passes 2 and makes the member a moderator. Each choice needs the listener;
     * without one, only the panel closes.
     */
    public final void selectRole(int position, View view) {
        actionDialog.dismiss();
        if (position == 0) {//super admin
            if (this.listener != null) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Super admin");
                this.listener.onRoleChanged(this.memberZuid, this.memberName, ChatContract.MemberRole.SUPERADMIN.value());
            }
        } else if (position == 1) {//admin
            if (this.listener != null) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Admin");
                this.listener.onRoleChanged(this.memberZuid, this.memberName, ChatContract.MemberRole.ADMIN.value());
            }
        } else if (position == 2) {//moderator
            if (this.listener != null) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Moderator");
                this.listener.onRoleChanged(this.memberZuid, this.memberName, ChatContract.MemberRole.MODERATOR.value());
            }
        } else if (position == 3) {//member
            if (this.listener != null) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Member");
                this.listener.onRoleChanged(this.memberZuid, this.memberName, ChatContract.MemberRole.MEMBER.value());
            }
        } else if (position == 4) {//remove
            if (this.listener != null) {
                Analytics.trackEvent(currentUser, "Header actions", "Channel participant", "Long tap", "Remove");
                this.listener.onDeleteRequested(this.memberZuid, this.isInvitedUser);
            }
        }
        actionDialog.dismiss();
    }

    /**
     * Installs dialogShowListener on the Material dialog so the sheet opens expanded.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogShowListener);
        return dialog;
    }

    /**
     * Adds one clickable row to adminOptions for each allowed option, in index order 0 to 4. A
     * role option is kept only when the user's role number is below the member's and below ADMIN
     * for super admin, ADMIN for admin, MODERATOR for moderator or MEMBER for member, and the
     * member does not already hold that role. Errors are caught, keeping the rows already added.
     */
    public final void populateRoleOptions(ChannelChat userChat) {
        try {
            // This local chatType holds the channel type and hides the chatType field; it picks
            // the super admin label below.
            int chatType = userChat.getChannelType();
            for (int i = 0; i < 5; i++) {
                // without the right to change this member's role the list ends before the member option
                if (!(ChannelRoles.hasPermission(userChat.getChannel(),2) && this.role > ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) && !currentUser.getZuid().equalsIgnoreCase(memberZuid) && this.role != ChatContract.MemberRole.SUPERADMIN.value()) && i == 3) {
                    // Breaking instead of skipping also drops the remove option at index 4.
                    break;
                }

                if (i == 0) {
                    // No super admin option for channel types 1 and 2 or lower.
                    if (userChat.getChannelType() <= 2){
                        continue;
                    }
                    if (ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) >= this.role || this.role == ChatContract.MemberRole.SUPERADMIN.value() || ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) >= ChatContract.MemberRole.ADMIN.value()){
                        continue;
                    }
                }
                if (i == 1){
                    if (ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) >= this.role || this.role == ChatContract.MemberRole.ADMIN.value() || ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) >= ChatContract.MemberRole.ADMIN.value()){
                        continue;
                    }
                }

                if (i == 2){
                    if (ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) >= this.role || this.role == ChatContract.MemberRole.MODERATOR.value() || ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) >= ChatContract.MemberRole.MODERATOR.value()){
                        continue;
                    }
                }

                if (i == 3){
                    if (ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) >= this.role || this.role == ChatContract.MemberRole.MEMBER.value() || ChannelRoles.getCurrentRole(currentUser, userChat.getChannelId()) >= ChatContract.MemberRole.MEMBER.value()){
                        continue;
                    }
                }
                // Each row is built in code: full width, 16 dp side padding, 18 dp top and bottom
                // padding, and the option background color.
                LinearLayout option = new LinearLayout(getActivity());
                option.setOrientation(LinearLayout.HORIZONTAL);
                option.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height
                ));
                option.setPadding(ChatUtils.dpToPx(16), ChatUtils.dpToPx(18), ChatUtils.dpToPx(16), ChatUtils.dpToPx(18));
                option.setBackgroundColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.option_background));
                FontTextView textView = new FontTextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
                // Only the remove option, index 4, uses the destructive text color.
                if (i!= 4) {
                    textView.setTextColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.option_text));
                }else {
                    textView.setTextColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.destructive_text));
                }
                if (i == 0) {
                    if (chatType == 1) {
                        textView.setText(getResources().getString(AppResources.StringIds.make_super_admin_type1));
                    } else if (chatType == 2) {
                        textView.setText(getResources().getString(AppResources.StringIds.make_super_admin_type2));
                    } else {
                        textView.setText(getResources().getString(AppResources.StringIds.make_super_admin));
                    }
                }else if (i == 1) {
                    textView.setText(getResources().getString(AppResources.StringIds.make_admin));
                }else if (i == 2) {
                    textView.setText(getResources().getString(AppResources.StringIds.make_moderator));
                }else if (i == 3) {
                    textView.setText(getResources().getString(AppResources.StringIds.make_member));
                }else if (i == 4) {
                    textView.setText(getResources().getString(AppResources.StringIds.remove_member));
                }

                option.addView(textView);
                // Rows are appended, so calling this again on the same adminOptions adds a second
                // set.
                adminOptions.addView(option);
                int[] attrs = {androidx.appcompat.R.attr.selectableItemBackground}; // Attribute to retrieve
                TypedArray typedArray = activity.obtainStyledAttributes(attrs);
                int backgroundResource = typedArray.getResourceId(0, 0);
                typedArray.recycle();
                // Copies the loop index into an effectively final local so the click lambda can
                // capture it; each row then reports its own index to selectRole.
                int pos = i;
                option.setOnClickListener(v -> selectRole(pos, v));
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Dismisses this sheet first, then opens a separate app.chat.ui.BottomSheetDialog that expands
     * on show, with a back header above adminOptions. The back button is tinted with the user's
     * primary color over the sheet background color and returns through memberDialogAction.
     */
    public final void showAdminPanel(View view) {
        dismiss();
        actionDialog = new app.chat.ui.BottomSheetDialog(activity);
        actionDialog.expandOnShow = true;
        RelativeLayout panelHeader = (RelativeLayout) View.inflate(activity, AppResources.AppLayouts.sheet_back_header, null);
        FloatingActionButton back = panelHeader.findViewById(AppResources.AppIds.back_button);
        ThemeColors.tintView(activity,back,AppResources.DrawableIds.ic_back_arrow, "topbackarrow", Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
        back.setBackgroundTintList(ColorStateList.valueOf(ChatUtils.resolveColor(activity, AppResources.ColorResources.sheet_background)));
        back.setOnClickListener(this::memberDialogAction);
        actionDialog.setExtraView(panelHeader);
        // adminOptions was created without a parent in onCreateView, which lets it become this
        // dialog's content.
        actionDialog.setContentView(adminOptions);
        actionDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the dialog fragment places the returned root
        // itself.
        rootView = (ViewGroup) inflater.inflate(AppResources.AppLayouts.participant_actions_sheet, container, false);
        infoRow = rootView.findViewById(AppResources.AppIds.sheet_info_row);
        infoIcon = rootView.findViewById(AppResources.AppIds.sheet_info_icon);
        messageRow = rootView.findViewById(AppResources.AppIds.sheet_message_row);
        messageIcon = rootView.findViewById(AppResources.AppIds.sheet_message_icon);
        audioCallRow = rootView.findViewById(AppResources.AppIds.sheet_audio_call_row);
        audioCallIcon = rootView.findViewById(AppResources.AppIds.sheet_audio_call_icon);
        videoCallRow = rootView.findViewById(AppResources.AppIds.sheet_video_call_row);
        videoCallIcon = rootView.findViewById(AppResources.AppIds.sheet_video_call_icon);
        adminRow = rootView.findViewById(AppResources.AppIds.sheet_admin_row);
        removeIcon = rootView.findViewById(AppResources.AppIds.sheet_remove_icon);
        removeRow = rootView.findViewById(AppResources.AppIds.sheet_remove_row);
        bulletIcon = rootView.findViewById(AppResources.AppIds.bullet);
        moreIcon = rootView.findViewById(AppResources.AppIds.more_icon);
        inviteRow = rootView.findViewById(AppResources.AppIds.sheet_invite_row);
        inviteText = rootView.findViewById(AppResources.AppIds.sheet_invite_text);
        leaveIcon = rootView.findViewById(AppResources.AppIds.sheet_invite_icon);
        toggleRow = rootView.findViewById(AppResources.AppIds.sheet_toggle_row);
        toggleText = rootView.findViewById(AppResources.AppIds.sheet_toggle_text);
        // adminOptions needs the activity for its context and color, so a sheet built with the
        // empty constructor has none.
        if (activity != null) {
            adminOptions = new LinearLayout(activity);
            adminOptions.setOrientation(LinearLayout.VERTICAL);
            adminOptions.setBackgroundColor(ChatUtils.resolveColor(activity, AppResources.ColorResources.sheet_background));
        }
        return this.rootView;
    }

}
