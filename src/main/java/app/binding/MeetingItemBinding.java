/*
 * Collects typed references to the views of one meeting_item row so callers can reach them without
 * repeated findViewById calls. inflate and inflateAttached inflate the layout without attaching
 * it, optionally add it to the parent, and then call bind. bind is the one place where views are
 * looked up. It searches the root's children by id in a fixed order, stops at the first view that
 * is missing, and turns that view's id into a NullPointerException naming the resource. The
 * constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTextView;

/**
 * Represents references to the views inside the meeting item layout.
 */
public final class MeetingItemBinding implements ViewBinding {
    /**
     * When built through bind, root and meetingDetailsLayout hold the same ConstraintLayout
     * object, since both are taken from rootView.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CustomMaterialButton startButton;
    @NonNull
    public final LinearLayout dateTimeLayout;
    @NonNull
    public final ImageView meetingAppBarOptions;
    @NonNull
    public final CustomTextView meetingDate;
    @NonNull
    public final ConstraintLayout meetingDetailsLayout;
    @NonNull
    public final CustomTextView meetingTime;
    @NonNull
    public final CustomTextView meetingTitle;
    @NonNull
    public final ImageView recurrenceMeetingImage;
    @NonNull
    public final Button sessionRecordedDuration;
    @NonNull
    public final ImageView timeZoneIcon;
    @NonNull
    public final View view;

    /**
     * The parameter names follow the layout ids (btnListStart, dateTimeLl, icMore, meetingDetails,
     * recurrenceMeeting) while the fields use other names. The argument order must match what bind
     * passes, because several parameters share a type and a swap would compile without error.
     */
    public MeetingItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CustomMaterialButton btnListStart,
                               @NonNull LinearLayout dateTimeLl,
                               @NonNull ImageView icMore,
                               @NonNull CustomTextView meetingDate,
                               @NonNull ConstraintLayout meetingDetails,
                               @NonNull CustomTextView meetingTime, @NonNull CustomTextView meetingTitle,
                               @NonNull ImageView recurrenceMeeting,
                               @NonNull Button sessionRecordedDuration,
                               @NonNull ImageView timeZoneIcon, @NonNull View view) {
        this.root = rootView;
        this.startButton = btnListStart;
        this.dateTimeLayout = dateTimeLl;
        this.meetingAppBarOptions = icMore;
        this.meetingDate = meetingDate;
        this.meetingDetailsLayout = meetingDetails;
        this.meetingTime = meetingTime;
        this.meetingTitle = meetingTitle;
        this.recurrenceMeetingImage = recurrenceMeeting;
        this.sessionRecordedDuration = sessionRecordedDuration;
        this.timeZoneIcon = timeZoneIcon;
        this.view = view;
    }

    @NonNull
    public static MeetingItemBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed and can be turned into a name below.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw; reaching the return
        // inside it means every required view was found.
        missingId:
        {
            // Lookups run in this order, starting with btn_list_start, so when several views are
            // absent only the first one is reported.
            id = AppResources.ViewIds.btn_list_start;
            // findChildViewById searches the children of rootView, not rootView itself, so each of
            // these views must be a descendant of the root.
            CustomMaterialButton btnListStart = ViewBindings.findChildViewById(rootView, id);
            if (btnListStart == null) {
                break missingId;
            }

            id = AppResources.ViewIds.date_time_ll;
            LinearLayout dateTimeLl = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeLl == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ic_more;
            ImageView icMore = ViewBindings.findChildViewById(rootView, id);
            if (icMore == null) {
                break missingId;
            }

            id = AppResources.ViewIds.meeting_date;
            CustomTextView meetingDate = ViewBindings.findChildViewById(rootView, id);
            if (meetingDate == null) {
                break missingId;
            }

            // There is no lookup here: the details layout is the root view itself, so it cannot be
            // missing. The cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout meetingDetailsLayout = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.meeting_time;
            CustomTextView meetingTime = ViewBindings.findChildViewById(rootView, id);
            if (meetingTime == null) {
                break missingId;
            }

            id = AppResources.ViewIds.meeting_title;
            CustomTextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (meetingTitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.recurrence_meeting;
            ImageView recurrenceMeetingImage = ViewBindings.findChildViewById(rootView, id);
            if (recurrenceMeetingImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.session_recorded_duration;
            Button sessionRecordedDuration = ViewBindings.findChildViewById(rootView, id);
            if (sessionRecordedDuration == null) {
                break missingId;
            }

            id = AppResources.ViewIds.time_zone_icon;
            ImageView timeZoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast again for the root field, so root and meetingDetailsLayout receive
            // the same object.
            return new MeetingItemBinding((ConstraintLayout) rootView, btnListStart, dateTimeLl, icMore,
                    meetingDate, meetingDetailsLayout, meetingTime, meetingTitle, recurrenceMeetingImage,
                    sessionRecordedDuration, timeZoneIcon, view);
        }
        // Example: if meeting_time is absent, id still holds its value and getResourceName returns
        // the full package:type/entry name. The message then reads "Missing required view with ID:
        // " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns an instance of MeetingItemBinding as if you inflated
     * the layout resource AppResources.LayoutIds.meeting_item
     */
    @NonNull
    public static MeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Returns an instance of MeetingItemBinding as if you inflated
     * the layout resource AppResources.LayoutIds.meeting_item, and adds
     * the root layout to the parent ViewGroup when attachToParent is true.
     */
    @NonNull
    public static MeetingItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the inflated row
        // itself rather than the parent, while a non-null parent still supplies layout params for
        // it.
        View view = inflater.inflate(AppResources.LayoutIds.meeting_item, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attaching, so a missing view throws with the row already added to
        // parent.
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
