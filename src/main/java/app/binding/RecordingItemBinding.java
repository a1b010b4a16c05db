/*
 * Wraps an inflated recording list item: a ConstraintLayout root plus ten child views, held as
 * non-null final fields. inflate builds the view hierarchy and hands it to bind, which looks up
 * each child by id in a fixed order and throws, naming the first one not found. recordingDetails
 * is not looked up: bind takes it from the root itself, so for any binding made by bind it refers
 * to the same view as rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

public final class RecordingItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout dateTimeLl;

    @NonNull
    public final ImageView icMoreRec;

    @NonNull
    public final CustomTextView meetingDate;

    @NonNull
    public final CustomTextView meetingTime;

    @NonNull
    public final CustomTextView meetingTitle;

    /**
     * The same object as rootView whenever the binding comes from bind.
     */
    @NonNull
    public final ConstraintLayout recordingDetails;

    @NonNull
    public final ImageView recordingInprogress;

    @NonNull
    public final CardView recordingPublicPrivate;

    @NonNull
    public final ImageView recordingTimerClock;

    @NonNull
    public final CustomTextView recordingTimeshow;

    @NonNull
    public final View view;
    /**
     * Does no checking; bind makes sure every argument is non-null before calling it.
     */
    public RecordingItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout dateTimeLl, @NonNull ImageView icMoreRec,
        @NonNull CustomTextView meetingDate, @NonNull CustomTextView meetingTime,
        @NonNull CustomTextView meetingTitle, @NonNull ConstraintLayout recordingDetails,
        @NonNull ImageView recordingInprogress, @NonNull CardView recordingPublicPrivate,
        @NonNull ImageView recordingTimerClock, @NonNull CustomTextView recordingTimeshow,
        @NonNull View view) {
        this.rootView = rootView;
        this.dateTimeLl = dateTimeLl;
        this.icMoreRec = icMoreRec;
        this.meetingDate = meetingDate;
        this.meetingTime = meetingTime;
        this.meetingTitle = meetingTitle;
        this.recordingDetails = recordingDetails;
        this.recordingInprogress = recordingInprogress;
        this.recordingPublicPrivate = recordingPublicPrivate;
        this.recordingTimerClock = recordingTimerClock;
        this.recordingTimeshow = recordingTimeshow;
        this.view = view;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the item root, not the parent, is returned. The
        // root is added by hand only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(AppResources.LayoutIds.recordingItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordingItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so on a failed lookup the labelled break carries that
        // view's id to the throw. Example: if meetingTime is absent, dateTimeLl, icMoreRec and
        // meetingDate are found first, id holds the meetingTime id, and the message names
        // meetingTime.
        missingId:
        {
            id = AppResources.ViewIds.dateTimeLl;
            LinearLayout dateTimeLl = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeLl == null) {
                break missingId;
            }

            id = AppResources.ViewIds.icMoreRec;
            ImageView icMoreRec = ViewBindings.findChildViewById(rootView, id);
            if (icMoreRec == null) {
                break missingId;
            }

            id = AppResources.ViewIds.meetingDate;
            CustomTextView meetingDate = ViewBindings.findChildViewById(rootView, id);
            if (meetingDate == null) {
                break missingId;
            }

            id = AppResources.ViewIds.meetingTime;
            CustomTextView meetingTime = ViewBindings.findChildViewById(rootView, id);
            if (meetingTime == null) {
                break missingId;
            }

            id = AppResources.ViewIds.meetingTitle;
            CustomTextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (meetingTitle == null) {
                break missingId;
            }

            // Taken from the root instead of being searched for, so no id check applies and this
            // step can fail only through the cast.
            ConstraintLayout recordingDetails = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.recordingInprogress;
            ImageView recordingInprogress = ViewBindings.findChildViewById(rootView, id);
            if (recordingInprogress == null) {
                break missingId;
            }

            id = AppResources.ViewIds.recordingPublicPrivate;
            CardView recordingPublicPrivate = ViewBindings.findChildViewById(rootView, id);
            if (recordingPublicPrivate == null) {
                break missingId;
            }

            id = AppResources.ViewIds.recordingTimerClock;
            ImageView recordingTimerClock = ViewBindings.findChildViewById(rootView, id);
            if (recordingTimerClock == null) {
                break missingId;
            }

            id = AppResources.ViewIds.recordingTimeshow;
            CustomTextView recordingTimeshow = ViewBindings.findChildViewById(rootView, id);
            if (recordingTimeshow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The first and seventh arguments are both the root, cast to ConstraintLayout.
            return new RecordingItemBinding((ConstraintLayout) rootView, dateTimeLl, icMoreRec,
                meetingDate, meetingTime, meetingTitle, recordingDetails, recordingInprogress,
                recordingPublicPrivate, recordingTimerClock, recordingTimeshow, view);
        }
        // The id is turned back into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
