/*
 * Declares the data-binding class for the meeting overlay layout. Final fields hold each view the
 * layout exposes by id, and a bindable handler field carries the WebinarJoinViewModel. The class
 * is abstract: the data-binding runtime builds the concrete instance through ViewDataBinding.bind
 * or inflateInternal, which both take the overlay layout id and a binding component. Every public
 * factory here delegates to one of those two calls, filling in the default component from
 * DataBindingUtil when none is given, and casts the result back to this type. setHandler is left
 * to that concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.skyfishjy.library.RippleBackground;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.util.PresentationFrameLayout;
import com.zoho.meeting.view.customviews.CustomTextView;
import app.meeting.ui.WebinarJoinViewModel;

public abstract class MeetingOverlayBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, so each reference stays
     * fixed for the life of the binding.
     */
    @NonNull
    public final MaterialTextView attendeeCount;
    @NonNull
    public final AppCompatImageView bcIcon;
    @NonNull
    public final AppCompatTextView bcText;
    @NonNull
    public final LinearLayout bigContainer;
    @NonNull
    public final RelativeLayout broadCastContainer;
    @NonNull
    public final AppCompatImageView btnSwitchCamera;
    @NonNull
    public final CustomTextView captionView;
    @NonNull
    public final LinearLayout captionViewLayout;
    @NonNull
    public final FrameLayout chatFragment;
    @NonNull
    public final ImageView connectingGraphics;
    @NonNull
    public final TextView connectionLostText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RippleBackground content;
    @NonNull
    public final FrameLayout debugInfoFragment;
    @NonNull
    public final CustomTextView extraSentence;
    @NonNull
    public final FrameLayout flInfo;
    /**
     * Typed as a plain View, so only View members are reachable without a cast; handoutBadgeDot
     * and pipGlow are held the same way.
     */
    @NonNull
    public final View glow;
    @NonNull
    public final View handoutBadgeDot;
    @NonNull
    public final FrameLayout handoutFragment;
    @NonNull
    public final AppCompatImageView ivExit;
    @NonNull
    public final AppCompatImageView ivHandRaise;
    @NonNull
    public final ImageView ivMicToggle;
    @NonNull
    public final ImageView ivOverflowMenu;
    @NonNull
    public final AppCompatImageView ivRecord;
    @NonNull
    public final AppCompatImageView ivSpeakerToggle;
    @NonNull
    public final ImageView ivVidToggle;
    @NonNull
    public final LinearLayout llNavigationView;
    @Bindable
    public WebinarJoinViewModel handler;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ImageView mikeGlow;
    @NonNull
    public final CustomTextView nameOfSpeaker;
    @NonNull
    public final BottomNavigationView navigationView;
    @NonNull
    public final ProgressBar pbHandRaise;
    @NonNull
    public final ProgressBar pbMicToggle;
    @NonNull
    public final ProgressBar pbVideoToggle;
    @NonNull
    public final RippleBackground pipContent;
    @NonNull
    public final View pipGlow;
    @NonNull
    public final ImageView pipMikeGlow;
    @NonNull
    public final RelativeLayout pipSpeakingIcon;
    @NonNull
    public final LinearLayoutCompat smallContainer;
    /**
     * Typed as PresentationFrameLayout rather than a framework FrameLayout, so callers can use
     * that class's members without a cast.
     */
    @NonNull
    public final PresentationFrameLayout smallContainerParent;
    @NonNull
    public final LinearLayout speakingContainer;
    @NonNull
    public final RelativeLayout speakingIcon;
    @NonNull
    public final MaterialTextView timeDuration;
    @NonNull
    public final LinearLayout timerDurationParent;
    @NonNull
    public final LinearLayout waitingView;
    @NonNull
    public final TextView waitingViewText;

    public MeetingOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView attendeeCount, AppCompatImageView bcIcon, AppCompatTextView bcText, LinearLayout bigContainer, RelativeLayout broadCastContainer, AppCompatImageView btnSwitchCamera, CustomTextView captionView, LinearLayout captionViewLayout, FrameLayout chatFragment, ImageView connectingGraphics, TextView connectionLostText, FrameLayout container, RippleBackground content, FrameLayout debugInfoFragment, CustomTextView extraSentence, FrameLayout flInfo, View glow, View handoutBadgeDot, FrameLayout handoutFragment, AppCompatImageView ivExit, AppCompatImageView ivHandRaise, ImageView ivMicToggle, ImageView ivOverflowMenu, AppCompatImageView ivRecord, AppCompatImageView ivSpeakerToggle, ImageView ivVidToggle, LinearLayout llNavigationView, ConstraintLayout mainLayout, ImageView mikeGlow, CustomTextView nameOfSpeaker, BottomNavigationView navigationView, ProgressBar pbHandRaise, ProgressBar pbMicToggle, ProgressBar pbVideoToggle, RippleBackground pipContent, View pipGlow, ImageView pipMikeGlow, RelativeLayout pipSpeakingIcon, LinearLayoutCompat smallContainer, PresentationFrameLayout smallContainerParent, LinearLayout speakingContainer, RelativeLayout speakingIcon, MaterialTextView timeDuration, LinearLayout timerDurationParent, LinearLayout waitingView, TextView waitingViewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attendeeCount = attendeeCount;
        this.bcIcon = bcIcon;
        this.bcText = bcText;
        this.bigContainer = bigContainer;
        this.broadCastContainer = broadCastContainer;
        this.btnSwitchCamera = btnSwitchCamera;
        this.captionView = captionView;
        this.captionViewLayout = captionViewLayout;
        this.chatFragment = chatFragment;
        this.connectingGraphics = connectingGraphics;
        this.connectionLostText = connectionLostText;
        this.container = container;
        this.content = content;
        this.debugInfoFragment = debugInfoFragment;
        this.extraSentence = extraSentence;
        this.flInfo = flInfo;
        this.glow = glow;
        this.handoutBadgeDot = handoutBadgeDot;
        this.handoutFragment = handoutFragment;
        this.ivExit = ivExit;
        this.ivHandRaise = ivHandRaise;
        this.ivMicToggle = ivMicToggle;
        this.ivOverflowMenu = ivOverflowMenu;
        this.ivRecord = ivRecord;
        this.ivSpeakerToggle = ivSpeakerToggle;
        this.ivVidToggle = ivVidToggle;
        this.llNavigationView = llNavigationView;
        this.mainLayout = mainLayout;
        this.mikeGlow = mikeGlow;
        this.nameOfSpeaker = nameOfSpeaker;
        this.navigationView = navigationView;
        this.pbHandRaise = pbHandRaise;
        this.pbMicToggle = pbMicToggle;
        this.pbVideoToggle = pbVideoToggle;
        this.pipContent = pipContent;
        this.pipGlow = pipGlow;
        this.pipMikeGlow = pipMikeGlow;
        this.pipSpeakingIcon = pipSpeakingIcon;
        this.smallContainer = smallContainer;
        this.smallContainerParent = smallContainerParent;
        this.speakingContainer = speakingContainer;
        this.speakingIcon = speakingIcon;
        this.timeDuration = timeDuration;
        this.timerDurationParent = timerDurationParent;
        this.waitingView = waitingView;
        this.waitingViewText = waitingViewText;
    }

    /**
     * Attaches to a view already inflated from the overlay layout, using the default component.
     */
    public static MeetingOverlayBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingOverlayBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The runtime chooses the binding by the overlay layout id, and the cast assumes it
        // returns a MeetingOverlayBinding for that id.
        return (MeetingOverlayBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.meetingOverlay);
    }

    /**
     * Inflates detached with the default component. This gives the same result as
     * inflateWithRoot(inflater, null, false), since both reach inflateInternal with a null root,
     * no attaching and the default component.
     */
    @NonNull
    public static MeetingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params for the new view. When attachToRoot is true, inflateInternal
     * also adds the view to root, as LayoutInflater.inflate does.
     */
    @NonNull
    public static MeetingOverlayBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MeetingOverlayBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Single place where a root and a component are both passed through to inflateInternal;
        // the other inflate paths either reach it or mirror it with a null root.
        return (MeetingOverlayBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.meetingOverlay, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MeetingOverlayBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned view has no parent and no layout params
        // from one.
        return (MeetingOverlayBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.meetingOverlay, null, false, component);
    }

    /**
     * Returns the field as it currently stands, null if no handler has been set.
     */
    @Nullable
    public WebinarJoinViewModel getHandler() {
        return handler;
    }

    /**
     * Left abstract; the concrete binding for this layout defines how a new handler is applied.
     */
    public abstract void setHandler(@Nullable WebinarJoinViewModel handler);
}
