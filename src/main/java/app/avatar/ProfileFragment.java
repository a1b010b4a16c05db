/*
 * Shows a profile screen for one user or chat guest: a name header with avatar and status badge,
 * an invite bar, an add-contact banner, a delete or guest-state action and a list of profile
 * fields. onCreateView binds the views, and onActivityCreated reads the arguments, wires listeners
 * and picks a path: guests ("$" ids) load from the guest members table, an email argument shows
 * only a placeholder and that email, and other users are drawn from local tables by
 * loadContactProfile while UserDataLoader fetches fresh data. ProfileUpdater receives loader
 * results, stores them and reloads the view on the UI thread, and onResume reloads as well.
 * Accept, reject, add and delete are POST requests whose callbacks update the local contact table
 * and finish the host activity. The public fields carry the state shared across these steps, and
 * contactStatus in particular decides which bar, banner, badge and fab are visible.
 */
package app.avatar;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources.AnimIds;
import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.AppResources.AppLayouts;
import com.zoho.chat.AppResources.AppStringIds;
import com.zoho.chat.AppResources.ColorIds;
import com.zoho.chat.AppResources.ColorResources;
import com.zoho.chat.AppResources.DrawableIds;
import com.zoho.chat.chatactions.ActionsActivity;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.DepartmentActivity;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.ProfileActivity;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.analytics.Analytics;
import app.error.ApiFlowException;
import callbacks.ActionCallback;
import app.analytics.ScreenTracker;
import app.chat.ChatListItem;
import app.chat.ThemeColors;
import app.chat.api.BlockGuestRequest;
import app.chat.model.GuestUser2;
import app.chat.sync.AppRestrictions;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatPermissions;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.UserDataLoader;
import app.chat.sync.UserSessionStore;
import app.chat.ui.FontStyleSpan;
import app.chat.ui.ProgressDialog2;
import app.chatapi.ChatSessionManager;
import poll.ui2.LetterTileDrawable;
import app.support.EmojiProcessor;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.pex.PexEnvelope;
import app.pex.PexException;
import app.pex.PexGetRequest;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.JsonParser2;
import app.route.ShortCode;
import chat.adapters.MetaReader;
import chat.adapters.ProfileFieldAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import androidx.annotation.Nullable;

/**
 * The fragment expects its host to be ProfileActivity or ActionsActivity for the fab, the action
 * bar title and the avatar preview. In any other host those steps are skipped by instanceof
 * checks, while the rest of the screen still works.
 */
public class ProfileFragment extends Fragment {

    /**
     * Values passed to setButtonState. LOADING and ERROR drive the accept button's spinner and
     * retry text, ACTING and IDLE drive the reject button's spinner and label. Any other value
     * falls through to the IDLE case.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_ACTING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_IDLE = 4;
    // Dialog callbacks
    private static void dismissDialog(DialogInterface dialog, int id) {
        // Static helper whose signature matches DialogInterface.OnClickListener, so it can be
        // passed as ProfileFragment::dismissDialog. The delete dialog uses it for Cancel, which
        // closes the dialog without touching contactDeleted, so the dismiss listener records a
        // cancel.
        dialog.dismiss();
    }
    // Views
    public View rootView;
    /**
     * All view fields stay null until onCreateView runs, and onActivityCreated and every loader
     * below dereference them, so none of those may run before the view exists. Several are found
     * inside a parent layout (header, invite bar, banner), so moving a child out of its parent in
     * the layout makes its lookup return null.
     */
    public NestedScrollView scrollView;
    public LinearLayout headerLayout;
    public FontTextView nameText;
    public ImageView avatarView;
    public RelativeLayout avatarContainer;
    public FontTextView addContactText;
    public FontTextView inviteText;
    public ImageView avatarBadge;

    /**
     * Invite bar with the accept and reject buttons; the loaders show it only when the contact
     * status is -3 or -6.
     */
    public RelativeLayout statusLayout;
    public RelativeLayout acceptLayout;
    public RelativeLayout rejectLayout;
    public FontTextView pendingText;

    /**
     * Banner whose icon and text depend on the contact status: a pending-request look for -1 and
     * an add-contact look for -400 and -500.
     */
    public LinearLayout detailsLayout;
    public ImageView actionIcon;
    public FontTextView actionText;

    public RecyclerView detailsList;

    /**
     * progressBar and retryText sit on the accept button, actionProgress and pendingText on the
     * reject button; setButtonState switches between them.
     */
    public ProgressBar progressBar;
    public ProgressBar actionProgress;
    public FontTextView retryText;

    // Fields
    public ProgressDialog2 progressDialog;
    /**
     * Created on the first showProfileFields call and reused afterwards; both field listeners look
     * rows up through it by position.
     */
    public ProfileFieldAdapter detailsAdapter;
    public CliqUser currentUser;
    /**
     * User id of the profile. A value starting with "$" marks a guest, which loadGuestMember
     * handles instead of loadContactProfile.
     */
    public String userId;
    /**
     * Name passed in by the caller. When it is null or blank, the loaders copy resolvedName into
     * it so the title, the letter avatar and the dialogs have a name to show.
     */
    public String displayName;
    /**
     * Name read from local data. It is only overwritten when a row supplies it, so after a failed
     * lookup it keeps the value from the previous load.
     */
    public String resolvedName;
    /**
     * Filled from the "mobile" and "email_id" profile fields, and the email also from the contact
     * row. They feed the add-to-device-contacts action and the add-contact request.
     */
    public String mobileNumber;
    public String emailAddress;
    /**
     * Email passed in by the caller. When present, onActivityCreated shows only a placeholder
     * avatar and this email instead of loading a profile.
     */
    public String initialEmail;
    public boolean isSelf;
    /**
     * Set by deleteContact before the dialog is dismissed, so the delete dialog's dismiss listener
     * can tell a confirm from a cancel.
     */
    public boolean contactDeleted = false;
    /**
     * Same role for the add-contact dialog, set by its positive button before dismissal.
     */
    public boolean inviteConfirmed = false;
    /**
     * Becomes true once a user or contact row is shown inside ProfileActivity; the scroll listener
     * restores the fab only while it is true.
     */
    public boolean inProfileActivity;
    public boolean shouldRefresh = true;
    /**
     * Starts at -1. loadContactProfile overwrites it from the contact row, or with -400 or -500
     * when there is none, and onRejectInvite reads it to choose between the two reject operations.
     */
    public int contactStatus = -1;
    /**
     * Chat this profile was opened from. Guests with a bare "$" id are looked up by it,
     * ProfileUpdater reloads only on syncs of this chat, and openChat compares it with the user's
     * chat to choose intent flags.
     */
    public String chatId = null;
    /**
     * One listener object passed to both loaders, so their results come back to this fragment.
     */
    public ProfileUpdater updateListener = new ProfileUpdater();
    /**
     * Non-null only after loadGuestMember found a row; that decides whether a tap on inviteText
     * toggles the guest's state or asks to delete a contact.
     */
    public GuestUser2 guestUser = null;
    /**
     * Set only when an avatar bitmap finishes loading. Until then onAvatarClick ignores taps, so
     * the letter placeholder never opens the preview.
     */
    public boolean imagePreviewShown = false;

    /**
     * Sends an accept for userId to approvecontact.api as a POST; the outcome arrives in
     * ApproveContactCallback.onComplete. STATE_LOADING makes both invite buttons unclickable so a
     * second tap cannot send another request while this one is in flight.
     */
    private void onAcceptInvite(View view) {
        Analytics.trackEvent(currentUser, "Profile", "Invite", "Accept");
        Hashtable params = new Hashtable();
        params.put("status", "accept");
        params.put("userid", userId);
        setButtonState(STATE_LOADING);
        PexGetRequest request = new PexGetRequest(ShortCode.CODE_CT, "approvecontact.api", params);
        request.method = "POST";
        request.listener = new ApproveContactCallback(userId);
        // If sending throws, no callback will follow, so the state moves to STATE_ERROR here,
        // which makes both buttons clickable again and shows the retry text. Only a PexException
        // also shows its message as a toast.
        try {
            ChatSessionManager.setChatHandler(currentUser.getZuid(), request);
        } catch (PexException e) {
            ChatUtils.showToast(getActivity(), e.getMessage());
            setButtonState(STATE_ERROR);
            Log.getStackTraceString(e);
        } catch (ApiFlowException e) {
            setButtonState(STATE_ERROR);
            Log.getStackTraceString(e);
        }
    }

    /**
     * Builds the same approvecontact.api POST as onAcceptInvite with a status chosen from
     * contactStatus: -3 sends "remindmelater", and any other value sends "reject". The chosen
     * status is also what the analytics event names.
     */
    private void onRejectInvite(View view) {
        String status;
        Hashtable params = new Hashtable();
        params.put("userid", userId);
        if (contactStatus == -3) {
            Analytics.trackEvent(currentUser, "Profile", "Invite", "Remind me later");
            status = "remindmelater";
        } else {
            Analytics.trackEvent(currentUser, "Profile", "Invite", "Reject");
            status = "reject";
        }
        setButtonState(STATE_ACTING);
        params.put("status", status);
        PexGetRequest request = new PexGetRequest(ShortCode.CODE_CT, "approvecontact.api", params);
        request.method = "POST";
        request.listener = new ApproveContactCallback(userId);
        // On a send failure the buttons return to STATE_IDLE, not STATE_ERROR, so the reject label
        // comes back and no retry text is shown.
        try {
            ChatSessionManager.setChatHandler(currentUser.getZuid(), request);
        } catch (PexException e) {
            setButtonState(STATE_IDLE);
            ChatUtils.showToast(getActivity(), e.getMessage());
            Log.getStackTraceString(e);
        } catch (ApiFlowException e) {
            setButtonState(STATE_IDLE);
            Log.getStackTraceString(e);
        }
    }

    /**
     * Opens the full-size avatar through the host: ProfileActivity.showProfile or
     * ActionsActivity.showPreview, each with its own analytics event. Other hosts do nothing, and
     * the early return also covers a null userId.
     */
    private void onAvatarClick(View v) {

        // If userId doesn't exist, or no avatar preview is shown, return.
        if (userId == null || !imagePreviewShown) return;

        // If preview is shown, depending on the calling activity, show the preview.
        if (getActivity() instanceof ProfileActivity) {
            Analytics.trackEvent(currentUser, "Profile", "Profile photo", "View photo");
            ((ProfileActivity) getActivity()).showProfile(v,
                    userId,
                    displayName
            );
        } else if (getActivity() instanceof ActionsActivity) {
            Analytics.trackEvent(currentUser, "Header actions", "Profile", "Profile photo", "View photo");
            ((ActionsActivity) getActivity()).showPreview(v,
                    userId,
                    displayName
            );
        }
    }

    /**
     * Confirmation dialog for removing this contact. Confirm calls deleteContact, which sets
     * contactDeleted and then dismisses, so the dismiss listener below runs after the flag is set
     * and logs "Confirm".
     */
    public final AlertDialog buildDeleteDialog() {
        AlertDialog alert = new AlertDialog.Builder(getActivity(), ThemeColors.getThemeNameRes(currentUser))
                .setMessage(getResources().getString(AppStringIds.delete_contact_message, displayName))
                .setPositiveButton(getResources().getString(AppStringIds.delete_action), this::deleteContact)
                .setNegativeButton(getResources().getString(AppStringIds.cancel_action), ProfileFragment::dismissDialog)
                .create();

        // Runs on every dismissal, whichever way the dialog closed (button, back key or outside
        // tap), and only records analytics.
        alert.setOnDismissListener(dialog -> {
            if (contactDeleted)
                Analytics.trackEvent(currentUser, "Profile", "Delete contact", "Confirm");
            else
                Analytics.trackEvent(currentUser, "Profile", "Delete contact", "Cancel");
        });
        return alert;
    }

    /**
     * Confirmation dialog that sends an add-contact request for emailAddress. The positive handler
     * sets inviteConfirmed before dismissing, so the dismiss listener logs "Confirm"; any other
     * way of closing logs "Cancel" while the flag is false.
     */
    public final AlertDialog buildAddContactDialog() {
        AlertDialog alert = new AlertDialog.Builder(getActivity(), ThemeColors.getThemeNameRes(currentUser))
                .setTitle(getResources().getString(AppStringIds.add_contact_title))
                .setMessage(getResources().getString(AppStringIds.add_contact_message, displayName))
                .setPositiveButton(getResources().getString(AppStringIds.add_contact_action), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Set first, so even when building or sending the request fails the
                        // dismissal is still counted as a confirm.
                        inviteConfirmed = true;
                        try {
                            Hashtable params = new Hashtable();
                            // Hashtable rejects null values with a NullPointerException, so when
                            // emailAddress is null this line throws, the outer catch logs it, no
                            // request is sent and the dialog still closes below.
                            params.put("ulist", emailAddress);
                            progressDialog.setMessage(getResources().getString(AppStringIds.adding_contact_progress));
                            // The progress dialog stays up until AddContactCallback dismisses it
                            // or the send throws a PexException.
                            progressDialog.show();
                            PexGetRequest request = new PexGetRequest(ShortCode.CODE_CT, "addcontact.api", params);
                            request.listener = new AddContactCallback();
                            request.method = "POST";
                            try {
                                ChatSessionManager.setChatHandler(currentUser.getZuid(), request);
                            } catch (PexException e) {
                                ChatUtils.showToast(getActivity(), e.getMessage());
                                progressDialog.dismiss();
                                Log.getStackTraceString(e);
                            }
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                        // Dismissed after the request is queued, so the dismiss listener sees
                        // inviteConfirmed already true.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getResources().getString(AppStringIds.cancel_action), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).create();

        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (inviteConfirmed)
                    Analytics.trackEvent(currentUser, "Profile", "Invite", "Confirm");
                else
                    Analytics.trackEvent(currentUser, "Profile", "Invite", "Cancel");
            }
        });
        return alert;
    }

    /**
     * Writes a device contact through ChatUtils.addToDeviceContacts; resource is null when the
     * avatar could not be loaded. Any exception is logged and dropped, so callers get no failure
     * signal.
     */
    public void saveToDeviceContacts(final String name, String mobile, String email, Bitmap resource) {
        try {
            ChatUtils.addToDeviceContacts(getActivity(), name, mobile, email, resource);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Flips the guest's state in the chat: the request flag is true when the guest's current
     * status is 1, and the progress text is picked from the same value. Requires guestUser to be
     * set, which inviteText's listener checks through hasGuestUser before calling.
     */
    public void sendInvite() {
        NetworkTask invite = new BlockGuestRequest(
                currentUser,
                guestUser.getChatId(),
                guestUser.getUserId(),
                guestUser.getStatus() == 1);

        progressDialog.setMessage(getString(guestUser.getStatus() == 1 ? AppStringIds.guest_state_set_progress : AppStringIds.guest_state_clear_progress));
        progressDialog.show();

        invite.enqueue(new NetworkTask.Callback2() {
            @Override
            public void onSuccess(CliqUser user, Response2 response) {
                try {
                    progressDialog.dismiss();
                    String message = getString(guestUser.getStatus() == 1 ? AppStringIds.guest_state_set_done : AppStringIds.guest_state_clear_done);
                    // Success re-reads the guest row on the UI thread instead of flipping the
                    // status locally, which refreshes the label and color of inviteText.
                    getActivity().runOnUiThread(() -> loadGuestMember());
                    ChatUtils.showToast(getActivity(), message);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }

            @Override
            public void onFailure(CliqUser cliqUser, Response2 errorResponse) {

                // Failure only closes the progress dialog and shows a fixed text toast; the guest
                // row is not reloaded.
                progressDialog.dismiss();
                ChatUtils.showToast(getActivity(), "Failed");
            }

            public void onCompleted() {
            }
        });
    }

    /**
     * Looks the number up through the contacts PhoneLookup filter URI, with the number URI-encoded
     * so characters such as "+" survive in the path. Returns true when at least one row matches.
     * Any exception, including one from a null cursor, ends in false, and the finally block closes
     * the cursor on every path.
     */
    public boolean hasPhoneContact(Context context, String number) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            String[] projection = new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Same pattern against the email filter URI; only the presence of a row matters, so the
     * projection columns do not change the result.
     */
    public boolean hasEmailContact(Context context, String email) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI, Uri.encode(email));
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Email._ID, ContactsContract.CommonDataKinds.Email.DATA, "data4"};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Starts UserDataLoader for userId. Its "handleUserData" result reaches ProfileUpdater, which
     * stores the data and calls loadContactProfile again.
     */
    public void fetchProfileDetails() {
        new UserDataLoader(currentUser, userId, updateListener).start();
    }

    /**
     * Asks for the chat's members; completion reaches ProfileUpdater as "onChatSynced", which
     * reloads the guest when the chat id matches chatId.
     */
    public void fetchGuestDetails() {
        ChatUtils.fetchChatMembers(currentUser, chatId, updateListener);
    }

    /**
     * The first call creates the adapter with the click and long-click listeners and attaches it
     * with a vertical LinearLayoutManager. Later calls only swap the list, so the listeners and
     * the layout manager are set up once.
     */
    public void showProfileFields(ArrayList<ChatListItem> list) {
        if (detailsAdapter == null) {
            detailsAdapter = new ProfileFieldAdapter(currentUser, getActivity(),
                    list,
                    new FieldClickListener(),
                    new FieldLongClickListener()
            );
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            detailsList.setLayoutManager(layoutManager);
            detailsList.setAdapter(detailsAdapter);
        } else {
            detailsAdapter.setProfileFields(list);
        }
    }

    /**
     * Decides what a tap on inviteText does: guest state toggle when true, delete-contact dialog
     * otherwise.
     */
    public final boolean hasGuestUser() {
        return (guestUser != null);
    }

    /**
     * Positive-button handler of the delete dialog, with the DialogInterface.OnClickListener
     * signature. It sets contactDeleted first, shows progress, then POSTs userId to
     * deletecontact.api; DeleteContactCallback finishes the screen on success or closes the
     * progress dialog on failure.
     */
    public final void deleteContact(DialogInterface dialog, int which) {
        contactDeleted = true;
        try {
            progressDialog.setMessage(getResources().getString(AppStringIds.deleting_contact_progress));
            progressDialog.show();
            Hashtable params = new Hashtable();
            params.put("userid", userId);
            PexGetRequest request = new PexGetRequest(ShortCode.CODE_CT, "deletecontact.api", params);
            request.listener = new DeleteContactCallback();
            request.method = "POST";
            try {
                ChatSessionManager.setChatHandler(currentUser.getZuid(), request);
            } catch (PexException e) {
                ChatUtils.showToast(getActivity(), e.getMessage());
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // Dismissed whether or not the send worked, which also triggers the analytics dismiss
        // listener.
        dialog.dismiss();
    }

    public void scrollToTop() {
        try {
            // The null check covers calls made before onCreateView has bound the scroll view.
            if (scrollView != null) scrollView.smoothScrollTo(0, 0);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Fills the screen from local tables for a non-guest user, and runs on every resume and every
     * fresh server result. It takes one of three paths: a user_info_data row gives the full
     * profile with configured fields; otherwise a contact row gives name, badge and banner only;
     * otherwise only the names are shown and contactStatus becomes -500. Each path sets header,
     * avatar, invite bar, badge, inviteText and fab again, so a reload replaces most of what an
     * earlier load showed.
     */
    public void loadContactProfile() {
        Cursor c = null;
        // Guest ids beginning with "$" are handled by loadGuestMember; a null id has nothing to
        // look up.
        if (userId == null || userId.startsWith("$")) return;
        try {
            ChatDbWriter db = ChatDbWriter.INSTANCE;
            // c is closed at the end of the try or in the catch blocks, so every path must leave
            // it holding a closable cursor or null.
            c = db.executeQuery(currentUser, "user_info_data", null, "zuid=?", new String[]{userId}, null, null, null, null);
            boolean isProfileActivity;
            // Only the first row is used.
            if (c.moveToNext()) {
                // In ProfileActivity the fab is restored for another user and hidden on one's own
                // profile, and inProfileActivity turns on the scroll listener's restore.
                isProfileActivity = getActivity() instanceof ProfileActivity;
                if (isProfileActivity) {
                    inProfileActivity = true;
                    if (!isSelf) {
                        ((ProfileActivity) getActivity()).restoreFab();
                    } else {
                        ((ProfileActivity) getActivity()).hideFab();
                    }
                }
                avatarView.setTag(userId);
                // Column names come from a per-user field mapping. When it has no display_name
                // column, resolvedName keeps its earlier value, which resolveDisplayName then
                // receives.
                if (ChatUtils.getFieldValueColumn(currentUser, "display_name") != null) {
                    resolvedName = c.getString(c.getColumnIndex(ChatUtils.getFieldValueColumn(currentUser, "display_name")));
                }
                resolvedName = ChatHelper.unescapeHtml(ChatHelper.resolveDisplayName(currentUser, userId, resolvedName));
                // Done before the text and the placeholder avatar are built, so a caller that
                // passed no name still gets a named header and a letter avatar.
                if (displayName == null || displayName.trim().length() == 0) displayName = resolvedName;
                // The stored name wins; the caller's name is the fallback.
                if (resolvedName != null && !resolvedName.isEmpty()) {
                    nameText.setText(resolvedName);
                } else {
                    nameText.setText(displayName);
                }
                // The header is hidden only when both names are blank. Inside, the title of
                // ProfileActivity's action bar is set; any exception from that is logged and the
                // load continues.
                if ((resolvedName != null && resolvedName.trim().length() > 0) || (displayName != null && !displayName.isEmpty())) {
                    this.headerLayout.setVisibility(View.VISIBLE);
                    if (displayName == null || displayName.trim().length() == 0) {
                        displayName = resolvedName;
                    }
                    try {
                        if (getActivity() instanceof ProfileActivity) {
                            ((ProfileActivity) getActivity()).username = displayName;
                            ((ProfileActivity) getActivity()).getSupportActionBar().setTitle(displayName);
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                } else {
                    this.headerLayout.setVisibility(View.GONE);
                }
                // The same URL form is built again for the add-to-contacts tap and for the
                // permission result.
                String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, userId);
                // The letter tile built from displayName is the placeholder. The listener sets
                // imagePreviewShown only once a real bitmap arrives, and returning false from both
                // callbacks lets Glide carry on and update the image view itself.
                ProfileImageLoader.INSTANCE.loadImageFull(
                        getActivity(),
                        currentUser,
                        avatarView,
                        imageUrl,
                        AvatarDrawableFactory.INSTANCE.createAvatarWithColor(displayName, 67, ThemeColors.getPrimaryColorHex(currentUser)),
                        userId,
                        true,
                        true,
                        new com.bumptech.glide.request.RequestListener() {

                            @Override
                            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                            }

                            // Helper reached from onResourceReady after the resource is cast to
                            // Bitmap; it only marks the preview as available.
                            public boolean onBitmapReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                imagePreviewShown = true;
                                return false;
                            }
                        }
                );
                // Organization id of this user, compared later with the signed-in user's "orgid"
                // preference to choose between -400 and -500 and to decide the fab.
                String orgId = null;
                if (ChatUtils.getFieldValueColumn(currentUser, "zoid") != null) {
                    orgId = c.getString(c.getColumnIndex(ChatUtils.getFieldValueColumn(currentUser, "zoid")));
                }
                // Three states: -1 when there is no column mapping or the value is null, 1 for
                // "true" in any letter case, 0 for any other string. Example: "True" gives 1 and
                // shows the checked-in label, "false" gives 0 and the checked-out label, null
                // gives -1 and no badge.
                int autoreply = -1;
                if (ChatUtils.getFieldValueColumn(currentUser, "checkin_status") != null) {
                    String autoreplyStr = c.getString(c.getColumnIndex(ChatUtils.getFieldValueColumn(currentUser, "checkin_status")));
                    if (autoreplyStr != null)
                        autoreply = autoreplyStr.equalsIgnoreCase("true") ? 1 : 0;
                }

                if (autoreply == 0 || autoreply == 1) {
                    try {
                        // Index 1 holds "*", which the BadgeSpan over [1,2) replaces with a drawn
                        // dot; the spaces around it pad the dot from the name and from the label
                        // appended next.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(" *  ");
                        BadgeSpan badgeSpan = new BadgeSpan(getActivity());
                        spannableStringBuilder.setSpan(badgeSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (autoreply == 1) {
                            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("" + getResources().getString(AppStringIds.checked_in));
                            // Color and font spans cover the whole label, from 0 to its length.
                            spannableStringBuilder1.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(getActivity(), ColorResources.checked_in_color)), 0, getResources().getString(AppStringIds.checked_in).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder1.setSpan(new FontStyleSpan("", FontProvider.getTypeface("Roboto-Medium")), 0, getResources().getString(AppStringIds.checked_in).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.append(spannableStringBuilder1);
                        } else {
                            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("" + getResources().getString(AppStringIds.checked_out));
                            spannableStringBuilder1.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(getActivity(), ColorResources.checked_out_color)), 0, getResources().getString(AppStringIds.checked_out).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder1.setSpan(new FontStyleSpan("", FontProvider.getTypeface("Roboto-Medium")), 0, getResources().getString(AppStringIds.checked_out).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            spannableStringBuilder.append(spannableStringBuilder1);
                        }

                        // Appended rather than set, so the badge follows the name set above; every
                        // load calls setText first, so repeated reloads do not stack badges.
                        nameText.append(spannableStringBuilder);
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                }

                // Contact row for the same user id. With a row, message, type and status code come
                // from it. Without one, the status is -400 when both org ids are known and equal
                // ignoring case, else -500, with type 1 and no message. Example: org "12" on both
                // sides gives -400; a missing "orgid" preference gives -500.
                Cursor contactCursor = db.executeQuery(currentUser, "zohocontact", null, "ZUID=?", new String[]{userId}, null, null, null, null);
                String statusMessage;
                int statusType;
                if (contactCursor != null && contactCursor.moveToNext()) {
                    statusMessage = contactCursor.getString(contactCursor.getColumnIndex("SMSG"));
                    statusType = contactCursor.getInt(contactCursor.getColumnIndex("STYPE"));
                    contactStatus = contactCursor.getInt(contactCursor.getColumnIndex("SCODE"));
                } else {
                    String userOrgId = UserSessionStore.getMeetingPrefsCurrent(currentUser.getZuid()).getString("orgid", null);
                    if (orgId != null && userOrgId != null && orgId.equalsIgnoreCase(userOrgId)) {
                        contactStatus = -400;
                    } else {
                        contactStatus = -500;
                    }
                    statusMessage = null;
                    statusType = 1;
                }
                // Closed here because c is the only cursor the outer cleanup knows about.
                if (contactCursor != null) contactCursor.close();
                // The invite bar appears only for -3 and -6, labelled "remind me later" for -3;
                // onRejectInvite uses the same -3 test to send "remindmelater".
                if (contactStatus == -3 || contactStatus == -6) {
                    statusLayout.setVisibility(View.VISIBLE);
                    if (contactStatus == -3) {
                        pendingText.setText(getString(AppStringIds.remind_me_later));
                    } else {
                        pendingText.setText(getString(AppStringIds.reject_invite));
                    }
                } else {
                    statusLayout.setVisibility(View.GONE);
                }
                // The status badge container is visible only for non-negative codes.
                if (contactStatus >= 0) {
                    avatarContainer.setVisibility(View.VISIBLE);
                } else {
                    avatarContainer.setVisibility(View.GONE);
                }
                // The banner is hidden on one's own profile. For -400, -500 and -1 it is shown
                // with the matching icon and text, tinted with the theme color; any other code
                // leaves its visibility as it was.
                if (currentUser.getZuid().equalsIgnoreCase(userId)) {
                    detailsLayout.setVisibility(View.GONE);
                } else if (contactStatus == -400 || contactStatus == -500 || contactStatus == -1) {
                    detailsLayout.setVisibility(View.VISIBLE);
                    if (contactStatus == -1) {
                        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_contact_request);
                        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                        actionIcon.setBackground(drawable);
                        actionText.setText(getResources().getString(AppStringIds.pending_contact_action));
                    } else {
                        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_add_contact);
                        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                        actionIcon.setBackground(drawable);
                        actionText.setText(getResources().getString(AppStringIds.add_contact_action));
                    }
                }
                // Copied to a final local because the listener outlives this call and
                // contactStatus changes on the next load. Only -400 and -500 open the add-contact
                // dialog; a -1 banner ignores taps.
                final int statusCode = contactStatus;
                detailsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (statusCode == -400 || statusCode == -500) {
                            AlertDialog alert = buildAddContactDialog();
                            alert.show();
                            ChatUtils.styleDialog(currentUser, alert);
                        }
                    }
                });
                // The badge background is a 20dp circle (a 10dp radius is half the side) holding a
                // 16dp status icon. This branch always uses the fixed size, unlike the
                // contact-only branch below.
                Drawable loadDrawable = ChatUtils.getStatusDrawable(getActivity(), statusType, contactStatus, 2);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(chat.ChatUtils.getAttributeColor(getActivity(), ColorResources.status_badge_background));
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) avatarContainer.getLayoutParams();
                lp.width = ChatUtils.dpToPx(20);
                lp.height = ChatUtils.dpToPx(20);
                gradientDrawable.setCornerRadius(ChatUtils.dpToPx(10));
                avatarContainer.setBackground(gradientDrawable);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarBadge.getLayoutParams();
                params.width = ChatUtils.dpToPx(16);
                params.height = ChatUtils.dpToPx(16);
                // Negative codes get the "none" icon; non-negative codes show the status drawable
                // and make the container visible.
                if (contactStatus < 0) {
                    avatarBadge.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_status_none));
                } else {
                    avatarContainer.setVisibility(View.VISIBLE);
                    avatarBadge.setBackground(loadDrawable);
                }
                // inviteText, which opens the delete-contact dialog for non-guests, shows only for
                // another user with a non-negative code.
                if (currentUser.getZuid().equalsIgnoreCase(userId)) {
                    inviteText.setVisibility(View.GONE);
                } else if (contactStatus >= 0) {
                    inviteText.setVisibility(View.VISIBLE);
                } else {
                    inviteText.setVisibility(View.GONE);
                }
                // In ProfileActivity the fab needs the direct-message permission and either a
                // non-negative code, -400, or an organization id matching the signed-in user's;
                // otherwise it is hidden.
                if (getActivity() instanceof ProfileActivity) {
                    if ((contactStatus >= 0 || contactStatus == -400) && ChatPermissions.isDirectMessageEnabled(currentUser)) {
                        ((ProfileActivity) getActivity()).fab.show();
                    } else {
                        String userOrgId = UserSessionStore.getMeetingPrefsCurrent(currentUser.getZuid()).getString("orgid", null);
                        if (orgId != null && userOrgId != null && orgId.equalsIgnoreCase(userOrgId) && ChatPermissions.isDirectMessageEnabled(currentUser)) {
                            ((ProfileActivity) getActivity()).fab.show();
                        } else {
                            ((ProfileActivity) getActivity()).fab.hide();
                        }
                    }
                }

                // Builds profile rows from three stored preferences: "fieldlayout" holds sections
                // and fields, "fieldcols" holds field types, and "fieldcolmapping" must also
                // exist. Without all three no rows are built and the list shown is empty.
                ArrayList<ChatListItem> profileObjects = new ArrayList<>();
                try {
                    SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(currentUser.getZuid());
                    if (prefs.contains("fieldlayout") && prefs.contains("fieldcols") && prefs.contains("fieldcolmapping")) {
                        Hashtable layout = (Hashtable) JsonParser2.parseJsonValue(prefs.getString("fieldlayout", null));
                        Hashtable fields = (Hashtable) JsonParser2.parseJsonValue(prefs.getString("fieldcols", null));
                        if (layout.containsKey("profile_details_android")) {
                            ArrayList<Hashtable> sections = (ArrayList) layout.get("profile_details_android");
                            // Sections, and below the fields in each section, are ordered by
                            // ascending sequence_number. Collections.sort is stable, so entries
                            // with equal numbers keep their stored order. Example: numbers 3, 1, 2
                            // come out as 1, 2, 3.
                            Collections.sort(sections, new Comparator<Hashtable>() {
                                @Override
                                public int compare(Hashtable s1, Hashtable s2) {
                                    if (MetaReader.getIntMeta(s1, "sequence_number") > MetaReader.getIntMeta(s2, "sequence_number")) {
                                        return 1;
                                    }
                                    if (MetaReader.getIntMeta(s1, "sequence_number") < MetaReader.getIntMeta(s2, "sequence_number")) {
                                        return -1;
                                    }
                                    return 0;
                                }
                            });
                            Iterator<Hashtable> sectionIterator = sections.iterator();
                            while (sectionIterator.hasNext()) {
                                Hashtable table = (Hashtable) sectionIterator.next();
                                String sectionLabel = (String) table.get("label");
                                ArrayList<Hashtable> fieldList = (ArrayList) table.get("fields");
                                Collections.sort(fieldList, new Comparator<Hashtable>() {
                                    @Override
                                    public int compare(Hashtable s1, Hashtable s2) {
                                        if (MetaReader.getIntMeta(s1, "sequence_number") > MetaReader.getIntMeta(s2, "sequence_number")) {
                                            return 1;
                                        }
                                        if (MetaReader.getIntMeta(s1, "sequence_number") < MetaReader.getIntMeta(s2, "sequence_number")) {
                                            return -1;
                                        }
                                        return 0;
                                    }
                                });
                                Iterator<Hashtable> fieldIterator = fieldList.iterator();
                                // True for the first row added in each section and false
                                // afterwards. Skipped fields do not use it up, so the first shown
                                // field of a section carries the flag.
                                boolean isFirstField = true;
                                while (fieldIterator.hasNext()) {
                                    Hashtable table2 = (Hashtable) fieldIterator.next();
                                    // Fields whose status is anything but "enabled", compared
                                    // ignoring case, are skipped.
                                    if (ChatHelper.toStringOrEmpty(table2.get("status")).equalsIgnoreCase("enabled")) {
                                        String label = (String) table2.get("label");
                                        String uniqueName = (String) table2.get("unique_name");
                                        String value = null;
                                        String valueId = null;
                                        String timeZone = null;
                                        String type = null;
                                        // The status field takes its text from the contact row's
                                        // message, not from the user row.
                                        if (uniqueName.equalsIgnoreCase("status")) {
                                            type = "text_field";
                                            value = statusMessage;
                                            valueId = value;
                                        } else if (uniqueName.equalsIgnoreCase("locale_time")) {
                                            if (!(ChatUtils.getFieldValueColumn(currentUser, "timeoffset") == null || ChatUtils.getFieldValueColumn(currentUser, "timezone") == null)) {
                                                if (c.getColumnIndex(ChatUtils.getFieldIdColumn(currentUser, "timeoffset")) != -1) {
                                                    value = c.getString(c.getColumnIndex(ChatUtils.getFieldIdColumn(currentUser, "timeoffset")));
                                                }
                                                if (c.getColumnIndex(ChatUtils.getFieldIdColumn(currentUser, "timezone")) != -1) {
                                                    timeZone = c.getString(c.getColumnIndex(ChatUtils.getFieldIdColumn(currentUser, "timezone")));
                                                }
                                            }
                                            Hashtable ftable = (Hashtable) fields.get(uniqueName);
                                            if (ftable != null) {
                                                type = ChatHelper.toStringOrEmpty(ftable.get("type"));
                                            }
                                        } else if (!(ChatUtils.getFieldIdColumn(currentUser, uniqueName) == null || ChatUtils.getFieldValueColumn(currentUser, uniqueName) == null)) {
                                            Hashtable ftable = (Hashtable) fields.get(uniqueName);
                                            if (ftable != null) {
                                                type = ChatHelper.toStringOrEmpty(ftable.get("type"));
                                            }
                                            if (c.getColumnIndex(ChatUtils.getFieldIdColumn(currentUser, uniqueName)) != -1) {
                                                valueId = c.getString(c.getColumnIndex(ChatUtils.getFieldIdColumn(currentUser, uniqueName)));
                                            }
                                            if (c.getColumnIndex(ChatUtils.getFieldValueColumn(currentUser, uniqueName)) != -1) {
                                                value = c.getString(c.getColumnIndex(ChatUtils.getFieldValueColumn(currentUser, uniqueName)));
                                                if (uniqueName.equalsIgnoreCase("reportingto")) {
                                                    value = ChatHelper.resolveDisplayName(currentUser, valueId, value);
                                                }
                                                if (uniqueName.equalsIgnoreCase("display_name") || uniqueName.equalsIgnoreCase("name")) {
                                                    value = ChatHelper.resolveDisplayName(currentUser, userId, value);
                                                }
                                            }
                                        }
                                        // A row is added only with both a type and a value, so
                                        // unmapped or empty fields do not appear. Email and mobile
                                        // values are captured here for the add-to-device-contacts
                                        // action and the add-contact request.
                                        if (!(type == null || value == null)) {
                                            if (uniqueName.equalsIgnoreCase("email_id")) {
                                                emailAddress = value;
                                            }
                                            if (uniqueName.equalsIgnoreCase("mobile")) {
                                                mobileNumber = value;
                                            }
                                            profileObjects.add(new ChatListItem(isFirstField, sectionLabel, uniqueName, label, value, timeZone, type, valueId));
                                            isFirstField = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }

                showProfileFields(profileObjects);
                // Hidden without a resolved name or when both phone and email are blank. Otherwise
                // it stays hidden only if every non-blank value is already in device contacts.
                // Example: phone found and email blank hides it; phone not found shows it. A
                // lookup that throws counts as not found.
                if (resolvedName == null || ((mobileNumber == null || mobileNumber.trim().length() <= 0) && (emailAddress == null || emailAddress.trim().length() <= 0))) {
                    addContactText.setVisibility(View.GONE);
                } else {
                    if ((mobileNumber == null || mobileNumber.trim().length() <= 0 || hasPhoneContact(getActivity(), mobileNumber)) && (emailAddress == null || emailAddress.trim().length() <= 0 || hasEmailContact(getActivity(), emailAddress))) {
                        addContactText.setVisibility(View.GONE);
                    } else {
                        addContactText.setVisibility(View.VISIBLE);
                    }
                    addContactText.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                }
                // Captured because the listener needs the URL after this method returns.
                final String avatarLabel = imageUrl;
                addContactText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(currentUser, "Profile", "Add to Device contacts");

                        // Loads the avatar at 32dp. On success the bitmap goes into the device
                        // contact; on failure the contact is saved without a photo. Returning true
                        // on success keeps Glide from handing the bitmap to its target.
                        ProfileImageLoader.INSTANCE.loadImageWithListener(
                                getContext(),
                                currentUser,
                                avatarLabel,
                                userId,
                                ChatUtils.dpToPx(32),
                                true,
                                new com.bumptech.glide.request.RequestListener() {

                                    @Override
                                    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                        saveToDeviceContacts(resolvedName, mobileNumber, emailAddress, null);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                        return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                                    }

                                    public boolean onBitmapReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                        saveToDeviceContacts(resolvedName, mobileNumber, emailAddress, resource);
                                        return true;
                                    }
                                }
                        );
                    }
                });
                // Rebuilds the options menu, so onCreateOptionsMenu runs again and hides its
                // items.
                getActivity().invalidateOptionsMenu();
            } else {
                // No user data row: the empty cursor is closed and c is reused for the contact
                // query, so the outer cleanup closes this one.
                c.close();
                c = db.executeQuery(currentUser, "zohocontact", null, "ZUID=?", new String[]{userId}, null, null, null, null);
                if (c != null) {
                    if (c.moveToNext()) {
                        // Status code, type and email come straight from the contact row; the
                        // email is what the add-contact request sends.
                        int statusCode = c.getInt(c.getColumnIndex("SCODE"));
                        int statusType = c.getInt(c.getColumnIndex("STYPE"));
                        emailAddress = c.getString(c.getColumnIndex("EMAIL"));
                        if (getActivity() instanceof ProfileActivity) {
                            inProfileActivity = true;
                            if (!isSelf) {
                                ((ProfileActivity) getActivity()).restoreFab();
                            } else {
                                ((ProfileActivity) getActivity()).hideFab();
                            }
                        }
                        avatarView.setTag(userId);
                        // The name comes from the row's display name, unescaped but not passed
                        // through resolveDisplayName as in the user-data branch.
                        resolvedName = c.getString(c.getColumnIndex("DNAME"));
                        resolvedName = ChatHelper.unescapeHtml(resolvedName);
                        if (resolvedName != null && !resolvedName.isEmpty()) {
                            nameText.setText(resolvedName);
                        } else {
                            nameText.setText(displayName);
                        }
                        if ((resolvedName != null && resolvedName.trim().length() > 0) || (displayName != null && !displayName.isEmpty())) {
                            this.headerLayout.setVisibility(View.VISIBLE);
                            if (displayName == null || displayName.trim().length() == 0) {
                                displayName = resolvedName;
                            }
                            try {
                                if (getActivity() instanceof ProfileActivity) {
                                    ((ProfileActivity) getActivity()).username = displayName;
                                    ((ProfileActivity) getActivity()).getSupportActionBar().setTitle(displayName);
                                }
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                        } else {
                            this.headerLayout.setVisibility(View.GONE);
                        }
                        // Both shape flags of loadImageFull are passed true, as in the other
                        // branches.
                        boolean shape = true;
                        String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, userId);
                        ProfileImageLoader.INSTANCE.loadImageFull(
                                getActivity(),
                                currentUser,
                                avatarView,
                                imageUrl,
                                AvatarDrawableFactory.INSTANCE.createAvatarWithColor(displayName, 67, ThemeColors.getPrimaryColorHex(currentUser)),
                                userId,
                                shape,
                                shape,
                                new com.bumptech.glide.request.RequestListener() {

                                    @Override
                                    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                        return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                                    }

                                    public boolean onBitmapReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                        imagePreviewShown = true;
                                        return false;
                                    }
                                }
                        );
                        if (statusCode == -3 || statusCode == -6) {
                            statusLayout.setVisibility(View.VISIBLE);
                            if (statusCode == -3) {
                                pendingText.setText(getString(AppStringIds.remind_me_later));
                            } else {
                                pendingText.setText(getString(AppStringIds.reject_invite));
                            }
                        } else {
                            statusLayout.setVisibility(View.GONE);
                        }
                        if (statusCode >= 0) {
                            avatarContainer.setVisibility(View.VISIBLE);
                        } else {
                            avatarContainer.setVisibility(View.GONE);
                        }
                        // add contactbanner
                        if (currentUser.getZuid().equalsIgnoreCase(userId)) {
                            detailsLayout.setVisibility(View.GONE);
                        } else if (statusCode == -400 || statusCode == -500 || statusCode == -1) {
                            detailsLayout.setVisibility(View.VISIBLE);
                            if (statusCode == -1) {
                                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_contact_request);
                                androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                                actionIcon.setBackground(drawable);
                                actionText.setText(getResources().getString(AppStringIds.pending_contact_action));
                            } else {
                                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_add_contact);
                                androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                                actionIcon.setBackground(drawable);
                                actionText.setText(getResources().getString(AppStringIds.add_contact_action));
                            }
                        }
                        detailsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (statusCode == -400 || statusCode == -500) {
                                    AlertDialog alert = buildAddContactDialog();
                                    alert.show();
                                    ChatUtils.styleDialog(currentUser, alert);
                                }
                            }
                        });
                        int padding = 2;
                        Drawable loadDrawable = ChatUtils.getStatusDrawable(getActivity(), statusType, statusCode, padding);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(chat.ChatUtils.getAttributeColor(getActivity(), ColorResources.status_badge_background));
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) avatarContainer.getLayoutParams();
                        // Status code 7, type 3 and types 101 to 106 use the fixed 20dp circle.
                        // Other codes size the container from the status drawable: side = 1.5 ×
                        // intrinsic height + 5dp, corner radius = 2 × height. Example: a 24px
                        // drawable, with dpToPx(5) giving 10, makes a 46px square with radius 48.
                        if (statusCode == 7 || statusType == 3 || (statusType >= 101 && statusType <= 106)) {
                            lp.width = ChatUtils.dpToPx(20);
                            lp.height = ChatUtils.dpToPx(20);
                            gradientDrawable.setCornerRadius(ChatUtils.dpToPx(10));
                        } else {
                            gradientDrawable.setCornerRadius((loadDrawable.getIntrinsicHeight() * 2f));
                            lp.width = ((int) (((float) loadDrawable.getIntrinsicHeight()) * 1.5f)) + ChatUtils.dpToPx(5);
                            lp.height = ((int) (((float) loadDrawable.getIntrinsicHeight()) * 1.5f)) + ChatUtils.dpToPx(5);
                        }
                        avatarContainer.setBackground(gradientDrawable);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarBadge.getLayoutParams();
                        params.width = ChatUtils.dpToPx(16);
                        params.height = ChatUtils.dpToPx(16);
                        if (statusCode < 0) {
                            avatarBadge.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_status_none));
                        } else {
                            avatarContainer.setVisibility(View.VISIBLE);
                            avatarBadge.setBackground(loadDrawable);
                        }
                        if (currentUser.getZuid().equalsIgnoreCase(userId)) {
                            inviteText.setVisibility(View.GONE);
                        } else if (statusCode >= 0) {
                            inviteText.setVisibility(View.VISIBLE);
                        } else {
                            inviteText.setVisibility(View.GONE);
                        }
                        // No organization fallback here: the fab needs a non-negative code or
                        // -400, plus the direct-message permission.
                        if (getActivity() instanceof ProfileActivity) {
                            if ((statusCode >= 0 || statusCode == -400) && ChatPermissions.isDirectMessageEnabled(currentUser)) {
                                ((ProfileActivity) getActivity()).fab.show();
                            } else {
                                ((ProfileActivity) getActivity()).fab.hide();
                            }
                        }
                    } else {
                        // No contact row either, so the user is treated as -500. resolvedName is
                        // not re-read, so it keeps the value from an earlier load, and when that
                        // is empty the caller's name is shown.
                        contactStatus = -500;
                        avatarView.setTag(userId);
                        resolvedName = ChatHelper.unescapeHtml(resolvedName);
                        if (resolvedName != null && !resolvedName.isEmpty()) {
                            nameText.setText(resolvedName);
                        } else {
                            nameText.setText(displayName);
                        }
                        if ((resolvedName != null && resolvedName.trim().length() > 0) || (displayName != null && !displayName.isEmpty())) {
                            this.headerLayout.setVisibility(View.VISIBLE);
                            if (displayName == null || displayName.trim().length() == 0) {
                                displayName = resolvedName;
                            }
                            try {
                                if (getActivity() instanceof ProfileActivity) {
                                    ((ProfileActivity) getActivity()).username = displayName;
                                    ((ProfileActivity) getActivity()).getSupportActionBar().setTitle(displayName);
                                }
                            } catch (Exception e2) {
                                Log.getStackTraceString(e2);
                            }
                        } else {
                            this.headerLayout.setVisibility(View.GONE);
                        }
                        boolean round = true;
                        String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, userId);
                        ProfileImageLoader.INSTANCE.loadImageFull(
                                getActivity(),
                                currentUser,
                                avatarView,
                                imageUrl,
                                AvatarDrawableFactory.INSTANCE.createAvatarWithColor(displayName, 67, ThemeColors.getPrimaryColorHex(currentUser)),
                                userId,
                                round,
                                round,
                                new com.bumptech.glide.request.RequestListener() {

                                    @Override
                                    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                        return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                                    }

                                    public boolean onBitmapReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                        imagePreviewShown = true;
                                        return false;
                                    }
                                }
                        );
                        if (contactStatus == -3 || contactStatus == -6) {
                            statusLayout.setVisibility(View.VISIBLE);
                            if (contactStatus == -3) {
                                pendingText.setText(getString(AppStringIds.remind_me_later));
                            } else {
                                pendingText.setText(getString(AppStringIds.reject_invite));
                            }
                        } else {
                            statusLayout.setVisibility(View.GONE);
                        }
                        if (contactStatus >= 0) {
                            avatarContainer.setVisibility(View.VISIBLE);
                        } else {
                            avatarContainer.setVisibility(View.GONE);
                        }
                        if (currentUser.getZuid().equalsIgnoreCase(userId)) {
                            detailsLayout.setVisibility(View.GONE);
                        } else if ((contactStatus == -400 || contactStatus == -500 || contactStatus == -1) && emailAddress != null) {
                            detailsLayout.setVisibility(View.VISIBLE);
                            if (contactStatus == -1) {
                                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_contact_request);
                                androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                                actionIcon.setBackground(drawable);
                                actionText.setText(getResources().getString(AppStringIds.pending_contact_action));
                            } else {
                                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_add_contact);
                                androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                                actionIcon.setBackground(drawable);
                                actionText.setText(getResources().getString(AppStringIds.add_contact_action));
                            }
                        }
                        final int statusCode = contactStatus;
                        detailsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (statusCode == -400 || statusCode == -500) {
                                    AlertDialog alert = buildAddContactDialog();
                                    alert.show();
                                    ChatUtils.styleDialog(currentUser, alert);
                                }
                            }
                        });
                        // The badge container is hidden outright, since the status in this branch
                        // is -500.
                        avatarContainer.setVisibility(View.GONE);
                        if (currentUser.getZuid().equalsIgnoreCase(userId)) {
                            inviteText.setVisibility(View.GONE);
                        } else if (contactStatus >= 0) {
                            inviteText.setVisibility(View.VISIBLE);
                        } else {
                            inviteText.setVisibility(View.GONE);
                        }

                        if (getActivity() instanceof ProfileActivity) {
                            // statusCode equals contactStatus, which is -500 here, so both tests
                            // fail and the fab is hidden.
                            if ((contactStatus >= 0 || statusCode == -400) && ChatPermissions.isDirectMessageEnabled(currentUser)) {
                                ((ProfileActivity) getActivity()).fab.show();
                            } else {
                                ((ProfileActivity) getActivity()).fab.hide();
                            }
                        }
                    }
                } else {
                    // The contact query returned null: handled like the no-row branch above, with
                    // status -500 and names only.
                    contactStatus = -500;
                    avatarView.setTag(userId);
                    resolvedName = ChatHelper.unescapeHtml(resolvedName);
                    if (resolvedName != null && !resolvedName.isEmpty()) {
                        nameText.setText(resolvedName);
                    } else {
                        nameText.setText(displayName);
                    }
                    if ((resolvedName != null && resolvedName.trim().length() > 0) || (displayName != null && !displayName.isEmpty())) {
                        this.headerLayout.setVisibility(View.VISIBLE);
                        if (displayName == null || displayName.trim().length() == 0) {
                            displayName = resolvedName;
                        }
                        try {
                            if (getActivity() instanceof ProfileActivity) {
                                ((ProfileActivity) getActivity()).username = displayName;
                                ((ProfileActivity) getActivity()).getSupportActionBar().setTitle(displayName);
                            }
                        } catch (Exception e3) {
                            Log.getStackTraceString(e3);
                        }
                    } else {
                        this.headerLayout.setVisibility(View.GONE);
                    }
                    String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, userId);
                    ProfileImageLoader.INSTANCE.loadImageFull(
                            getActivity(),
                            currentUser,
                            avatarView,
                            imageUrl,
                            AvatarDrawableFactory.INSTANCE.createAvatarWithColor(displayName, 67, ThemeColors.getPrimaryColorHex(currentUser)),
                            userId,
                            true,
                            true,
                            new com.bumptech.glide.request.RequestListener() {

                                @Override
                                public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                                }

                                public boolean onBitmapReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    imagePreviewShown = true;
                                    return false;
                                }
                            }
                    );
                    if (contactStatus == -3 || contactStatus == -6) {
                        statusLayout.setVisibility(View.VISIBLE);
                        if (contactStatus == -3) {
                            pendingText.setText(getString(AppStringIds.remind_me_later));
                        } else {
                            pendingText.setText(getString(AppStringIds.reject_invite));
                        }
                    } else {
                        statusLayout.setVisibility(View.GONE);
                    }
                    if (contactStatus >= 0) {
                        avatarContainer.setVisibility(View.VISIBLE);
                    } else {
                        avatarContainer.setVisibility(View.GONE);
                    }
                    if (currentUser.getZuid().equalsIgnoreCase(userId)) {
                        detailsLayout.setVisibility(View.GONE);
                    } else if ((contactStatus == -400 || contactStatus == -500 || contactStatus == -1) && emailAddress != null) {
                        detailsLayout.setVisibility(View.VISIBLE);
                        if (contactStatus == -1) {
                            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_contact_request);
                            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                            actionIcon.setBackground(drawable);
                            actionText.setText(getResources().getString(AppStringIds.pending_contact_action));
                        } else {
                            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), DrawableIds.ic_add_contact);
                            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                            actionIcon.setBackground(drawable);
                            actionText.setText(getResources().getString(AppStringIds.add_contact_action));
                        }
                    }
                    final int statusCode = contactStatus;
                    detailsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (statusCode == -400 || statusCode == -500) {
                                AlertDialog alert = buildAddContactDialog();
                                alert.show();
                                ChatUtils.styleDialog(currentUser, alert);
                            }
                        }
                    });
                    avatarContainer.setVisibility(View.GONE);
                    if (currentUser.getZuid().equalsIgnoreCase(userId)) {
                        inviteText.setVisibility(View.GONE);
                    } else if (contactStatus >= 0) {
                        inviteText.setVisibility(View.VISIBLE);
                    } else {
                        inviteText.setVisibility(View.GONE);
                    }
                    if (getActivity() instanceof ProfileActivity) {
                        if ((contactStatus >= 0 || statusCode == -400) && ChatPermissions.isDirectMessageEnabled(currentUser)) {
                            ((ProfileActivity) getActivity()).fab.show();
                        } else {
                            ((ProfileActivity) getActivity()).fab.hide();
                        }
                    }
                }
            }
            // A normal exit closes whichever cursor c holds at this point.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e3) {
                    Log.getStackTraceString(e3);
                }
            }
        } catch (Exception e4) {
            // Any exception stops the rest of the load, leaving views partly updated, and the
            // cursor is then closed.
            Log.getStackTraceString(e4);
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e5) {
                    Log.getStackTraceString(e5);
                }
            }
        } catch (Throwable th4) {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e5) {
                    Log.getStackTraceString(e5);
                }
            }
            // Errors that are not exceptions are rethrown after the cursor is closed.
            throw th4;
        }
    }

    /**
     * Opens a chat with this user and finishes the host. Without a stored chat id it starts
     * ChatViewActivity with the user id and title; with one it passes the chat id and title. Any
     * exception, such as a detached fragment, is logged.
     */
    public void openChat() {
        try {
            String chid = ChatUtils.getChatIdForUser(currentUser, userId);
            if (chid == null || chid.trim().length() <= 0) {
                Intent intent = new Intent(getActivity(), ChatViewActivity.class);
                Bundle args = new Bundle();
                args.putString("zuid", userId);
                args.putString("title", displayName);
                intent.putExtras(args);
                startActivity(intent);
                getActivity().finish();
                return;
            }
            Intent intent2 = new Intent(getActivity(), ChatViewActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP is added only when the user's chat is the one this profile
            // came from, so activities above that chat screen in the task are cleared instead of
            // another chat screen being stacked.
            if (chatId == null || !chid.equalsIgnoreCase(chatId)) {
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            Bundle extras = new Bundle();
            extras.putString("chid", chid);
            extras.putString("title", displayName);
            intent2.putExtras(extras);
            startActivity(intent2);
            getActivity().finish();

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * LOADING and ACTING make both invite buttons unclickable so no second request starts; ERROR
     * and IDLE make them clickable again. ERROR shows the retry text on the accept button, IDLE
     * brings back the reject label.
     */
    public void setButtonState(int buttonState) {
        switch (buttonState) {
            case STATE_LOADING:
                acceptLayout.setClickable(false);
                rejectLayout.setClickable(false);
                retryText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case STATE_ACTING:
                acceptLayout.setClickable(false);
                rejectLayout.setClickable(false);
                actionProgress.setVisibility(View.VISIBLE);
                pendingText.setVisibility(View.INVISIBLE);
                break;
            case STATE_ERROR:
                acceptLayout.setClickable(true);
                rejectLayout.setClickable(true);
                retryText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case STATE_IDLE:
            default:
                acceptLayout.setClickable(true);
                rejectLayout.setClickable(true);
                actionProgress.setVisibility(View.GONE);
                pendingText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Finds the guest row and fills guestUser, header, avatar, the owner-only state action and the
     * email row. When no row exists the screen is left as it was. The cursor is closed on both
     * outcomes.
     */
    public final void loadGuestMember() {
        Cursor c = null;
        // An id of one character or less, for example just "$", is looked up by chat id; any
        // longer id by user id.
        if (userId.length() < 2) {
            c = ChatDbWriter.INSTANCE.executeQuery(currentUser, "guestchatmembers", null, "CHATID=?",
                    new String[]{chatId}, null, null, null, null);
        } else {
            c = ChatDbWriter.INSTANCE.executeQuery(currentUser, "guestchatmembers", null, "USERID=?",
                    new String[]{userId}, null, null, null, null);
        }
        if (c.moveToNext()) {
            guestUser = GuestUser2.fromCursor(c);
            headerLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            // The avatar key drops the first character, so "$42" becomes "42"; the same key is
            // passed as the image id.
            String avatarUserId = guestUser.getUserId().substring(1);
            String guestAvatarUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(3, avatarUserId);

            ProfileImageLoader.INSTANCE.loadImageFull(
                    getActivity(),
                    currentUser,
                    avatarView,
                    guestAvatarUrl,
                    AvatarDrawableFactory.INSTANCE.createAvatarWithColor(guestUser.getName(), 67, ThemeColors.getPrimaryColorHex(currentUser)),
                    avatarUserId,
                    true,
                    true,
                    new com.bumptech.glide.request.RequestListener() {

                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                        }

                        public boolean onBitmapReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            imagePreviewShown = true;
                            return false;
                        }
                    }
            );

            // Label and color follow the guest's status: status 1 uses the guest-state color
            // resource, any other status the theme's primary color.
            String changePermissionMsg = getString(guestUser.getStatus() == 1 ? AppStringIds.guest_state_set_label : AppStringIds.guest_state_clear_label);
            int color = guestUser.getStatus() == 1 ? getResources().getColor(ColorIds.guest_state_color) : Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));

            // Only a chat owner sees inviteText, which calls sendInvite; for other users it stays
            // hidden and the name text stays as set earlier.
            boolean isGuestAdmin = ChatUtils.isChatOwner(currentUser, chatId);
            if (isGuestAdmin) {
                inviteText.setVisibility(View.VISIBLE);
                inviteText.setTextColor(color);
                inviteText.setText(changePermissionMsg);
                nameText.setText(guestUser.getName());
            } else {
                inviteText.setVisibility(View.GONE);
            }

            // With an email, the field list is replaced by one email row typed "email_id", so
            // FieldClickListener treats it as an email field.
            if (guestUser.getEmail() != null) {
                ChatListItem email = new ChatListItem(true,
                        getString(AppStringIds.contact_details_section),
                        "email_id",
                        getString(AppStringIds.email_label),
                        guestUser.getEmail(),
                        null,
                        "email_id",
                        guestUser.getEmail()
                );
                ArrayList<ChatListItem> list = new ArrayList<>();
                list.add(email);
                showProfileFields(list);
            }
        }
        c.close();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the views exist. The "currentuser" argument must resolve to
        // a session, since isSelf and the theme colors dereference currentUser right away.
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        inProfileActivity = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("currentuser")) {
                currentUser = UserSessionStore.getSession(getActivity(), arguments.getString("currentuser"));
            }
            chatId = arguments.getString("chid");
            userId = arguments.getString("userid");
            displayName = arguments.getString("username");
            // Only non-blank names are unescaped; blank ones are later filled from resolvedName.
            if (displayName != null && displayName.trim().length() > 0) {
                displayName = ChatHelper.unescapeHtml(displayName);
            }
            initialEmail = arguments.getString("email");
            isSelf = currentUser.getZuid().equalsIgnoreCase(userId);
        }

        // The same view serves two actions: the guest state toggle once a guest row is loaded, the
        // delete-contact dialog otherwise.
        inviteText.setOnClickListener(v -> {
            if (hasGuestUser()) {
                sendInvite();
            } else {
                AlertDialog alert = buildDeleteDialog();
                alert.show();
                ChatUtils.styleDialog(currentUser, alert);
            }
        });

        // Created before any request helper can run; they all show and dismiss this one dialog.
        progressDialog = new ProgressDialog2(getActivity());

        // The accept spinner is white; the reject spinner and the accept button take the theme's
        // primary color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        actionProgress.getIndeterminateDrawable().setColorFilter(
                Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)),
                PorterDuff.Mode.SRC_IN
        );
        acceptLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));

        acceptLayout.setOnClickListener(v -> {
            onAcceptInvite(v);
        });

        rejectLayout.setOnClickListener(v -> {
            onRejectInvite(v);
        });

        avatarView.setOnClickListener(v -> {
            onAvatarClick(v);
        });

        // A "$" id with a chat id is a guest. An email argument or a missing id shows a letter
        // placeholder plus that email. Anything else loads local data now and fetches fresh data,
        // which comes back through handleUserData.
        if (userId != null && userId.startsWith("$") && chatId != null) {
            if (displayName != null) nameText.setText(displayName);
            avatarView.setTag(userId);
            // A bare "$" is not read here; refreshChatMembers and fetchGuestDetails sync the chat,
            // and the onChatSynced callback then runs loadGuestMember by chat id.
            if (userId.length() > 1) loadGuestMember();
            ChatUtils.refreshChatMembers(currentUser, chatId);
            fetchGuestDetails();
        } else if (this.initialEmail != null || userId == null || userId.equalsIgnoreCase(this.initialEmail)) {
            if (displayName != null) nameText.setText(displayName);
            LetterTileDrawable placeHolder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(
                    displayName, 67, ThemeColors.getPrimaryColorHex(currentUser)
            );

            avatarView.setImageDrawable(placeHolder);
            if (initialEmail != null) {
                ChatListItem email = new ChatListItem(
                        true,
                        getString(AppStringIds.contact_details_section),
                        "email_id",
                        getString(AppStringIds.email_label),
                        initialEmail, null,
                        "email_id",
                        initialEmail
                );
                ArrayList<ChatListItem> list = new ArrayList();
                list.add(email);
                showProfileFields(list);
            }
        } else {
            // onResume follows this callback and calls loadContactProfile again, so the first
            // display reads the tables twice.
            shouldRefresh = false;
            loadContactProfile();
            fetchProfileDetails();
        }

        // Scrolling down hides the fab. Any other change, scrolling up included, restores it, but
        // only in ProfileActivity after a profile row was shown and not on one's own profile.
        scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (scrollY > oldScrollY) {
                        if (getActivity() instanceof ProfileActivity) {
                            ((ProfileActivity) getActivity()).hideFab();
                        }

                    } else if (getActivity() instanceof ProfileActivity && inProfileActivity && !isSelf) {
                        ((ProfileActivity) getActivity()).restoreFab();
                    }
                }
        );

        // Reopens the avatar preview after recreation when onSaveInstanceState stored
        // "imgpreview".
        if (savedInstanceState != null && savedInstanceState.containsKey("imgpreview")) {
            if (getActivity() instanceof ProfileActivity)
                ((ProfileActivity) getActivity()).showProfileAnimated(avatarView, userId, displayName, false);
            else if (getActivity() instanceof ActionsActivity) {
                ((ActionsActivity) getActivity()).showPreviewImage(avatarView, userId, displayName, false);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflator) {
        try {
            // Both items are hidden, each null-checked since the host's menu may not contain it;
            // invalidateOptionsMenu in loadContactProfile runs this again.
            MenuItem item = menu.findItem(AppIds.profile_menu_primary);
            if (item != null) {

                item.setVisible(false);
            }
            item = menu.findItem(AppIds.profile_menu_secondary);
            if (item != null) {

                item.setVisible(false);
            }
            super.onCreateOptionsMenu(menu, inflator);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view used later; the ids must match the layout, and child lookups go through
        // their parent views.
        rootView = inflater.inflate(AppLayouts.fragment_profile, container, false);

        scrollView = rootView.findViewById(AppIds.profile_scroll_view);

        headerLayout = rootView.findViewById(AppIds.profile_header);
        nameText = headerLayout.findViewById(AppIds.profile_name);
        avatarView = headerLayout.findViewById(AppIds.profile_avatar);
        avatarContainer = rootView.findViewById(AppIds.profile_status_container);
        addContactText = rootView.findViewById(AppIds.add_to_device_contacts);
        inviteText = rootView.findViewById(AppIds.profile_action_text);
        avatarBadge = rootView.findViewById(AppIds.profile_status_icon);

        statusLayout = rootView.findViewById(AppIds.invite_layout);
        acceptLayout = statusLayout.findViewById(AppIds.invite_accept);
        rejectLayout = statusLayout.findViewById(AppIds.invite_reject);
        pendingText = statusLayout.findViewById(AppIds.invite_reject_text);

        detailsLayout = rootView.findViewById(AppIds.add_contact_banner);
        actionIcon = detailsLayout.findViewById(AppIds.add_contact_banner_icon);
        actionText = detailsLayout.findViewById(AppIds.add_contact_banner_text);

        detailsList = rootView.findViewById(AppIds.profile_fields_list);

        progressBar = rootView.findViewById(AppIds.invite_accept_progress);
        actionProgress = rootView.findViewById(AppIds.invite_reject_progress);
        retryText = rootView.findViewById(AppIds.invite_accept_text);

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles request code 330 for WRITE_CONTACTS only. On grant it loads the avatar and saves
        // the device contact with it; if the image fails to load, this path saves nothing, unlike
        // the add-to-contacts tap.
        if (requestCode == 330 && permissions.length >= 1 && permissions[0].equalsIgnoreCase(Manifest.permission.WRITE_CONTACTS)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Analytics.trackEvent(currentUser, "Profile", "Contacts permission");
                String imageUrl = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, userId);
                ProfileImageLoader.INSTANCE.loadImageWithListener(
                        getContext(),
                        currentUser,
                        imageUrl,
                        userId,
                        ChatUtils.dpToPx(32),
                        true,
                        new com.bumptech.glide.request.RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                            }

                            public boolean onBitmapReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                saveToDeviceContacts(resolvedName, mobileNumber, emailAddress, resource);
                                return true;
                            }
                        }
                );
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume; guest ids return early inside loadContactProfile.
        loadContactProfile();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records whether the host's avatar preview is visible so onActivityCreated can reopen it.
        // Hosts of other types leave the state untouched.
        super.onSaveInstanceState(outState);
        try {
            if (getActivity() instanceof ProfileActivity) {
                if (((ProfileActivity) getActivity()).isProfileShown()) {
                    outState.putInt("imgpreview", 1);
                } else {
                    outState.remove("imgpreview");
                }
            } else if (getActivity() instanceof ActionsActivity) {
                if (((ActionsActivity) getActivity()).isPreviewVisible()) {
                    outState.putInt("imgpreview", 1);
                } else {
                    outState.remove("imgpreview");
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Handles the approvecontact.api result for userZuid. Only onComplete acts; the other listener
     * callbacks are empty.
     */
    public class ApproveContactCallback implements PexRequestListener {
        public String userZuid;

        public ApproveContactCallback(String zuid) {
            this.userZuid = zuid;
        }

        @Override
        public void onResponse(PexEnvelope data) {
        }

        @Override
        public void onStart2(PexTiming timing) {
        }

        @Override
        public void onFinish(PexTiming timing) {
        }

        @Override
        public void onSuccess(PexRequest req) {
        }

        @Override
        public void onFailure(PexRequest req) {
        }

        @Override
        public void onComplete(PexTiming envelope, boolean success) {
            try {
                // Expected shape: a map whose "d" list's first entry holds an "objString" map with
                // "status" and "operation". Any mismatch throws a cast or null error that the
                // catch logs, and nothing else happens.
                Hashtable response = (Hashtable) envelope.getNow();
                ArrayList dObject = (ArrayList) response.get("d");
                Hashtable d = (Hashtable) dObject.get(0);
                Hashtable obj = (Hashtable) d.get("objString");
                String statusStr = (String) obj.get("status");
                String operStr = (String) obj.get("operation");
                // Accept or mutual contact with status "true": the contact's status code is set to
                // 0, then the screen closes.
                if (("accept".equalsIgnoreCase(operStr) || "mutualcontact".equalsIgnoreCase(operStr))
                        && "true".equalsIgnoreCase(statusStr)) {
                    ContentValues cv = new ContentValues();
                    cv.put("SCODE", 0);
                    ChatDbWriter.INSTANCE.update(currentUser,
                            ChatApplication.getAppContext().getContentResolver(),
                            ChatContract.Contact.CONTENT_URI,
                            cv, "ZUID=?",
                            new String[]{userZuid});
                    getActivity().finish();
                } else if ("remindmelater".equalsIgnoreCase(operStr) && "true".equalsIgnoreCase(statusStr)) {
                    // Remind-me-later with status "true" sets the "hamburger" flag in the user's
                    // preferences; commit writes synchronously, so the value is stored before the
                    // activity finishes.
                    final SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(currentUser.getZuid());
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("hamburger", true);
                    editor.commit();
                    getActivity().finish();
                } else if ("reject".equalsIgnoreCase(operStr) && "true".equalsIgnoreCase(statusStr)) {
                    ChatDbWriter.INSTANCE.delete(currentUser,
                            ProfileFragment.this.getActivity().getContentResolver(),
                            ChatContract.Contact.CONTENT_URI,
                            "ZUID=?",
                            new String[]{userId});
                    getActivity().finish();
                } else if ("invitationdeleted".equalsIgnoreCase(operStr)) {
                    ChatDbWriter.INSTANCE.delete(currentUser,
                            ChatApplication.getAppContext().getContentResolver(),
                            ChatContract.Contact.CONTENT_URI,
                            "ZUID=?",
                            new String[]{userId});
                    ChatDbWriter.INSTANCE.delete(currentUser,
                            ChatApplication.getAppContext().getContentResolver(),
                            ChatContract.History.CONTENT_URI,
                            "CHATID=?",
                            new String[]{userId});
                    getActivity().finish();
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Result of addcontact.api. onResponse and onFailure close the progress dialog and show an
     * error toast; onComplete finishes the screen when a "d" entry carries an empty "objString".
     */
    public class AddContactCallback implements PexRequestListener {

        @Override
        public void onResponse(PexEnvelope data) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getResources().getString(AppStringIds.request_error));
        }

        @Override
        public void onStart2(PexTiming timing) {
        }

        @Override
        public void onFinish(PexTiming timing) {
        }

        @Override
        public void onSuccess(PexRequest req) {
        }

        @Override
        public void onFailure(PexRequest req) {
            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getResources().getString(AppStringIds.request_failed));
        }

        @Override
        public void onComplete(PexTiming envelope, boolean success) {
            try {
                Hashtable response = (Hashtable) envelope.getNow();
                Iterator<Hashtable> it = ((ArrayList) response.get("d")).iterator();
                while (it.hasNext()) {
                    final Hashtable d = it.next();
                    final Hashtable obj = (Hashtable) d.get("objString");
                    // Checked per entry; the activity and isAdded tests stop a toast and finish
                    // after the fragment is gone.
                    if (obj.isEmpty() && getActivity() != null && ProfileFragment.this.isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String mssg = getResources().getString(AppStringIds.contact_invite_sent);
                                    Spannable sp = (Spannable) EmojiProcessor.getInstance().process(mssg);
                                    // Uses the application context so the toast does not depend on
                                    // the activity that is about to finish; the message passes
                                    // through EmojiProcessor first.
                                    Toast.makeText(ChatApplication.getAppContext(), sp, Toast.LENGTH_SHORT).show();

                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                        });

                        // finish() runs at once on the calling thread, while the toast is posted
                        // to the UI thread.
                        getActivity().finish();
                    }
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Handles taps on profile rows; the row view's tag holds its position in detailsAdapter. The
     * action depends on the field type, compared ignoring case, and other types do nothing.
     */
    public class FieldClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            try {
                int tag = (Integer) v.getTag();

                ChatListItem profileObj = detailsAdapter.getProfileField(tag);

                if (profileObj.getType().equalsIgnoreCase("phone_number")) {

                    try {
                        // ACTION_VIEW on a tel: URI first. If no activity handles it, ACTION_DIAL
                        // is tried, and a second failure ends in the outer catch.
                        Intent callIntent = new Intent(Intent.ACTION_VIEW);
                        callIntent.setData(Uri.parse("tel:" + profileObj.getFirstDescription()));
                        startActivity(callIntent);
                    } catch (ActivityNotFoundException activityException) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + profileObj.getFirstDescription()));
                        startActivity(callIntent);
                    }
                } else if (profileObj.getType().equalsIgnoreCase("email_id")) {

                    // With the email restriction active, a long toast (duration 1 is
                    // Toast.LENGTH_LONG) replaces the composer.
                    if (AppRestrictions.isRestrictionEnabled(currentUser, ProfileFragment.this.getString(AppStringIds.email_restriction_key))) {
                        Toast toast = Toast.makeText(ProfileFragment.this.getActivity(), ProfileFragment.this.getString(AppStringIds.email_restricted_message), 1);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                    } else {
                        ChatUtils.composeEmail(ProfileFragment.this.getActivity(), profileObj.getFirstDescription());
                    }
                } else if (profileObj.getType().equalsIgnoreCase("drop_down")) {
                    // Department rows open DepartmentActivity with the department id, name and
                    // current user. Reporting-to rows open another profile for the row's item id
                    // with custom enter and exit animations.
                    if (profileObj.getTag().equalsIgnoreCase("department")) {
                        Intent intent = new Intent(getActivity(), DepartmentActivity.class);
                        Bundle args = new Bundle();
                        args.putString("deptid", profileObj.getItemId());
                        args.putString("currentuser", currentUser.getZuid());
                        args.putString("deptname", profileObj.getFirstDescription());
                        intent.putExtras(args);
                        startActivity(intent);

                    } else if (profileObj.getTag().equalsIgnoreCase("reportingto")) {
                        Intent intent = new Intent(getActivity(), ProfileActivity.class);
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), AnimIds.profile_enter, AnimIds.profile_exit);
                        intent.putExtra("userid", profileObj.getItemId());
                        intent.putExtra("username", profileObj.getFirstDescription());
                        intent.putExtra("currentuser", currentUser.getZuid());
                        startActivity(intent, options.toBundle());
                    }
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * A long press copies a row's value. For "time_zone" rows it copies the current time in that
     * zone as "hh:mm a", followed by the zone in parentheses.
     */
    public class FieldLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {

            try {
                int tag = (Integer) v.getTag();
                ChatListItem profileObj = detailsAdapter.getProfileField(tag);

                String value = profileObj.getFirstDescription();
                if (profileObj.getType().equalsIgnoreCase("time_zone")) {
                    DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
                    TimeZone defaTimeZone = TimeZone.getDefault();
                    String offSet = profileObj.getFirstDescription();
                    String time_zone = profileObj.getSecondDescription();

                    if (time_zone != null && offSet != null) {
                        // The first description is parsed as a raw UTC offset in milliseconds for
                        // SimpleTimeZone. Example: "3600000" with "Europe/Paris" at 10:00 UTC
                        // copies "11:00 AM (Europe/Paris)" in an English locale. A non-numeric
                        // offset throws, and nothing is copied.
                        SimpleTimeZone tzone = new SimpleTimeZone(Integer.valueOf(offSet).intValue(), time_zone);
                        dateFormat.setTimeZone(tzone);
                    }

                    // Only the calendar's instant is used; the format's zone decides the shown
                    // time, and when either part is missing that is the device's zone.
                    Calendar calendar = Calendar.getInstance(defaTimeZone);
                    Date date = calendar.getTime();
                    value = dateFormat.format(date);

                    if (time_zone != null) {
                        value = value + " (" + time_zone + ")";
                    }
                }

                ChatUtils.copyToClipboard(currentUser, value);

            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            // Returning false reports the long press as not consumed.
            return false;
        }
    }

    /**
     * Draws the small dot that replaces the "*" in the check-in label built by loadContactProfile.
     */
    public class BadgeSpan extends ReplacementSpan {
        public int badgeColor = 0;
        public int textColor = 0;

        public BadgeSpan(Context context) {
            this.badgeColor = chat.ChatUtils.getAttributeColor(context, ColorResources.checkin_badge_color);
            this.textColor = context.getResources().getColor(ColorIds.badge_text_color);

        }

        public final float measureTextWidth(Paint paint, CharSequence charSequence, int start, int end) {
            return paint.measureText(charSequence, start, end);
        }

        @Override
        public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // A 5dp square from x+3.5dp to x+8.5dp, spanning 11.5dp to 6.5dp above the line
            // bottom; the 8dp corner radius rounds it into a dot. The character itself is never
            // drawn, and the paint's color is left set to textColor.
            RectF rect = new RectF(chat.ChatUtils.dpToPxFloat(3.5f) + x, bottom - chat.ChatUtils.dpToPxFloat(11.5f), x + chat.ChatUtils.dpToPxFloat(8.5f), bottom - chat.ChatUtils.dpToPxFloat(6.5f));
            paint.setColor(this.badgeColor);
            canvas.drawRoundRect(rect, (float) ChatUtils.dpToPx(8), (float) ChatUtils.dpToPx(8), paint);
            paint.setColor(this.textColor);
        }

        @Override
        public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            // Reserves the width of the replaced "*" in the current paint, keeping the label's
            // spacing as if the character were drawn.
            return Math.round(paint.measureText(charSequence, start, end));
        }
    }

    /**
     * UserDataLoader reports a user's fetched data as "handleUserData" (user id, data table); a
     * chat's member sync reports "onChatSynced" (chat id).
     */
    public class ProfileUpdater implements ActionCallback {

        @Override
        public void onAction(String action, Object... args) {
            // Dispatches by action name to the two handlers below; any other action is ignored.
            if ("handleUserData".equals(action)) {
                onContactUpdated((String) args[0], (Hashtable) args[1]);
            } else if ("onChatSynced".equals(action)) {
                onChatUpdated((String) args[0]);
            }
        }

        @Override
        public void onSuccess(String action, Object... args) {
        }

        @Override
        public void onFailure(String action, Object... args) {
        }

        /**
         * Replaces the user's stored data: the existing row is removed only when a non-empty table
         * and an id arrived, the data is saved through ChatUtils.saveUser, and the profile is
         * reloaded on the UI thread. If the fragment is detached, getActivity() is null and the
         * exception is logged.
         */
        public void onContactUpdated(String userid, Hashtable user) {
            try {
                if (user != null && !user.isEmpty() && userid != null) {
                    ChatDbWriter.INSTANCE.delete(ProfileFragment.this.currentUser,
                            ChatApplication.getAppContext().getContentResolver(),
                            ChatContract.UserData2.CONTENT_URI,
                            "zuid=?",
                            new String[]{userid});
                }

                ChatUtils.saveUser(currentUser, user, 0);
                final ProfileUpdater updater = this;
                getActivity().runOnUiThread(() -> updater.reloadProfile());
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }

        public final void reloadProfile() {
            loadContactProfile();
        }

        public final void reloadGuest() {
            loadGuestMember();
        }

        /**
         * Only syncs of the chat this profile came from reload the guest; other chats are ignored.
         */
        public void onChatUpdated(String chatId) {
            if (chatId.equalsIgnoreCase(ProfileFragment.this.chatId)) {
                final ProfileUpdater updater = this;
                getActivity().runOnUiThread(() -> updater.reloadGuest());

            }
        }
    }

    /**
     * Result of deletecontact.api. onResponse and onFailure close the progress dialog and show an
     * error toast.
     */
    public class DeleteContactCallback implements PexRequestListener {

        @Override
        public void onResponse(PexEnvelope data) {

            progressDialog.dismiss();
            ChatUtils.showToast(getActivity(), getResources().getString(AppStringIds.request_error));
        }

        @Override
        public void onStart2(PexTiming timing) {
        }

        @Override
        public void onFinish(PexTiming timing) {
        }

        @Override
        public void onSuccess(PexRequest req) {
        }

        @Override
        public void onFailure(PexRequest req) {
            progressDialog.dismiss();

            ChatUtils.showToast(getActivity(), getResources().getString(AppStringIds.request_failed));

        }

        @Override
        public void onComplete(PexTiming envelope, boolean success) {
            // Success means some "d" entry's "objString" names this userId, ignoring case; then
            // the contact row is deleted and the screen closes. Any other outcome, a parse error
            // included, closes the progress dialog and shows an error toast while the fragment is
            // attached.
            boolean deleted = false;
            try {
                Hashtable response = (Hashtable) envelope.getNow();
                Iterator it = ((ArrayList) response.get("d")).iterator();
                while (it.hasNext()) {
                    Hashtable d = (Hashtable) it.next();
                    if (d.containsKey("objString")) {
                        Hashtable obj = (Hashtable) d.get("objString");
                        if (obj.containsKey("userid")) {
                            String userZuid = (String) obj.get("userid");
                            if (userId != null && userId.trim().length() > 0 && userId.equalsIgnoreCase(userZuid)) {
                                deleted = true;
                                ChatDbWriter.INSTANCE.delete(currentUser,
                                        ChatApplication.getAppContext().getContentResolver(),
                                        ChatContract.Contact.CONTENT_URI,
                                        "ZUID=?",
                                        new String[]{userId});
                                getActivity().finish();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            if (!deleted) {
                progressDialog.dismiss();
                if (ProfileFragment.this.isAdded()) {
                    ChatUtils.showToast(getActivity(), getResources().getString(AppStringIds.request_error));
                }
            }
        }
    }

}
