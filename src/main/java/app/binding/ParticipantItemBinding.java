/*
 * Declares the typed views of one participant row and holds the ParticipantRowItem that the row
 * shows. Creation goes through inflate or bind, each ending in ViewDataBinding with the
 * participantItem layout id, and the default component is used when none is given. setViewModel is
 * abstract, so a concrete subclass decides how the row item reaches the views. getViewModel
 * returns the mViewModel field as stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.meeting.ui.ParticipantRowItem;

public abstract class ParticipantItemBinding extends ViewDataBinding {
    @Bindable
    public ParticipantRowItem mViewModel;
    @NonNull
    public final android.widget.ImageView connectionTypeIcon;
    @NonNull
    public final com.skyfishjy.library.RippleBackground content;
    @NonNull
    public final android.widget.LinearLayout deigoContainer;
    @NonNull
    public final android.widget.ImageView editSelf;
    @NonNull
    public final android.widget.ImageView handRaised;
    @NonNull
    public final com.zoho.meeting.util.CircleImageView ivUserImage;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomTextView joinedTime;
    @NonNull
    public final android.widget.RelativeLayout micIcon;
    @NonNull
    public final android.widget.ImageView moreOption;
    @NonNull
    public final android.widget.ImageView participantMike;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomTextView participantName;
    @NonNull
    public final com.zoho.meeting.view.customviews.CustomTextView participantRole;
    @NonNull
    public final android.widget.ImageView participantVideo;
    @NonNull
    public final android.widget.ProgressBar pbMicToggle;
    @NonNull
    public final android.widget.ImageView screenShare;

    /**
     * Stores each view as given. Only connectionType is renamed, to connectionTypeIcon; every
     * other parameter keeps its name as a field.
     */
    public ParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView connectionType
        , com.skyfishjy.library.RippleBackground content
        , android.widget.LinearLayout deigoContainer
        , android.widget.ImageView editSelf
        , android.widget.ImageView handRaised
        , com.zoho.meeting.util.CircleImageView ivUserImage
        , com.zoho.meeting.view.customviews.CustomTextView joinedTime
        , android.widget.RelativeLayout micIcon
        , android.widget.ImageView moreOption
        , android.widget.ImageView participantMike
        , com.zoho.meeting.view.customviews.CustomTextView participantName
        , com.zoho.meeting.view.customviews.CustomTextView participantRole
        , android.widget.ImageView participantVideo
        , android.widget.ProgressBar pbMicToggle
        , android.widget.ImageView screenShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectionTypeIcon = connectionType;
        this.content = content;
        this.deigoContainer = deigoContainer;
        this.editSelf = editSelf;
        this.handRaised = handRaised;
        this.ivUserImage = ivUserImage;
        this.joinedTime = joinedTime;
        this.micIcon = micIcon;
        this.moreOption = moreOption;
        this.participantMike = participantMike;
        this.participantName = participantName;
        this.participantRole = participantRole;
        this.participantVideo = participantVideo;
        this.pbMicToggle = pbMicToggle;
        this.screenShare = screenShare;
    }

    /**
     * A subclass supplies the body. Because getViewModel reads mViewModel directly, that body is
     * what keeps the field in step with the value passed in.
     */
    public abstract void setViewModel(@Nullable ParticipantRowItem viewModel);

    @Nullable
    public ParticipantRowItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the row is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params to the row even when attachToRoot is false, the
        // usual choice when another component adds the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ParticipantItemBinding)ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.AppResources.LayoutIds.participantItem, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ParticipantItemBinding)ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.AppResources.LayoutIds.participantItem, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from the participantItem layout, using the default component.
     */
    public static ParticipantItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParticipantItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding generated for the participantItem
        // layout for this view.
        return (ParticipantItemBinding)ViewDataBinding.bind(component, view, com.zoho.meeting.AppResources.LayoutIds.participantItem);
    }
}
