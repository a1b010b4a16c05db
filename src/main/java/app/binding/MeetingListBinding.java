/*
 * Declares the typed views of the meeting list layout and the static entry points that create a
 * binding for it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the meetingList layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * concrete subclass, and the constructor here only stores the views it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MeetingListBinding extends ViewDataBinding {
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomMaterialButton acceptAllButton;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomTextView countOfJoinee;
    @NonNull
    public final android.widget.ImageView closeParticipantsIcon;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomMaterialButton rejectAllButton;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomTabLayout tabLayout;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    @NonNull
    public final com.zoho.meeting.view.fragment.CustomViewPager meetingListPager;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wholeBox;

    /**
     * Parameters are stored under different field names. For example, ivCloseParticipants becomes
     * closeParticipantsIcon and viewpagerMeetingList becomes meetingListPager, so search by field
     * name when tracing a view.
     */
    public MeetingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zoho.meeting.view.customviews.CustomMaterialButton acceptAll
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.zoho.meeting.view.customviews.CustomTextView countOfJoinee
        , android.widget.ImageView ivCloseParticipants
        , com.zoho.meeting.view.customviews.CustomMaterialButton rejectAll
        , com.zoho.meeting.view.customviews.CustomTabLayout tablayout
        , android.widget.LinearLayout titleBar
        , com.zoho.meeting.view.fragment.CustomViewPager viewpagerMeetingList
        , androidx.constraintlayout.widget.ConstraintLayout wholeBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptAllButton = acceptAll;
        this.appBar = appBar;
        this.countOfJoinee = countOfJoinee;
        this.closeParticipantsIcon = ivCloseParticipants;
        this.rejectAllButton = rejectAll;
        this.tabLayout = tablayout;
        this.titleBar = titleBar;
        this.meetingListPager = viewpagerMeetingList;
        this.wholeBox = wholeBox;
    }

    @NonNull
    public static MeetingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated component overload with the default component, so both paths
        // produce the same kind of binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeetingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MeetingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root has no layout params from a container
        // until it is added somewhere.
        return (MeetingListBinding)ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.AppResources.LayoutIds.meetingList, null, false, component);
    }

    @Deprecated
    @NonNull
    public static MeetingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; the returned binding still
        // describes the inflated layout's own views.
        return (MeetingListBinding)ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.AppResources.LayoutIds.meetingList, root, attachToRoot, component);
    }

    public static MeetingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from the meetingList layout instead of inflating a new
        // one. The cast relies on the library returning the binding for that layout.
        return (MeetingListBinding)ViewDataBinding.bind(component, view, com.zoho.meeting.AppResources.LayoutIds.meetingList);
    }
}
