/*
 * Holds typed references to the past_meetings card: its RecyclerView list and its title TextView.
 * inflate and inflateAttached inflate the layout unattached, optionally add it to the parent, and
 * then call bind. bind looks up both children in order and throws a NullPointerException naming
 * the first id that is missing, while the root itself is cast to CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

/**
 * Represents references to the views inside the past meetings layout.
 */
public final class PastMeetingsBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final RecyclerView pastListRecyclerView;
    @NonNull
    public final TextView pastMeetingTitle;

    public PastMeetingsBinding(@NonNull CardView rootView,
                                @NonNull RecyclerView pastListRecyclerview,
                                @NonNull TextView pastMeetingTitle) {
        this.root = rootView;
        this.pastListRecyclerView = pastListRecyclerview;
        this.pastMeetingTitle = pastMeetingTitle;
    }

    @NonNull
    public static PastMeetingsBinding bind(@NonNull View rootView) {
        // id keeps the id of the last lookup tried, so after break missingId the throw below names
        // the view that was absent. past_list_recyclerview is checked first, so if both views are
        // missing only it is reported.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.past_list_recyclerview;
            RecyclerView pastListRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (pastListRecyclerview == null) {
                break missingId;
            }

            id = AppResources.ViewIds.past_meeting_title;
            TextView pastMeetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (pastMeetingTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a CardView fails here with
            // ClassCastException rather than with the missing-view message.
            return new PastMeetingsBinding((CardView) rootView, pastListRecyclerview, pastMeetingTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns an instance of PastMeetingsBinding as if you inflated
     * the layout resource AppResources.LayoutIds.past_meetings
     */
    @NonNull
    public static PastMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Returns an instance of PastMeetingsBinding as if you inflated
     * the layout resource AppResources.LayoutIds.past_meetings, and adds
     * the root layout to the parent ViewGroup when attachToParent is true.
     */
    @NonNull
    public static PastMeetingsBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the card itself. parent must be
        // non-null when attachToParent is true, since addView is then called on it.
        View view = inflater.inflate(AppResources.LayoutIds.past_meetings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public CardView getRootLayout() {
        // Returns the same object as getRoot, typed as CardView so callers need no cast.
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
