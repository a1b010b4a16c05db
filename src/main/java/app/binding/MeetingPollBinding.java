/*
 * Declares the typed handle for the meeting_poll layout under the data binding framework. It holds
 * fixed view fields for the close icon, title bar, toolbar title and fragment container, plus a
 * bindable viewModel slot. The class is abstract, so a subclass must supply setViewModel. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both with the meeting_poll layout id. Overloads that take no component
 * fall back to DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

import app.meeting.ui.ContextObservable;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MeetingPollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CoordinatorLayout meetingPollRoot;

  @NonNull
  public final FrameLayout pollFragmentContainer;

  @NonNull
  public final CustomTextView pollToolbarTitle;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * getViewModel reads this field. The constructor never sets it, so it stays null until something
   * assigns it.
   */
  @Bindable
  public ContextObservable viewModel;

  /**
   * Parameter names differ from the fields they fill: ivCloseMeetingPoll goes to closeIcon and
   * layoutRoot goes to rootLayout. _bindingComponent, _root and _localFieldCount are handed to the
   * superclass untouched.
   */
  public MeetingPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseMeetingPoll, LinearLayout layoutRoot, CoordinatorLayout meetingPollRoot,
      FrameLayout pollFragmentContainer, CustomTextView pollToolbarTitle, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = ivCloseMeetingPoll;
    this.rootLayout = layoutRoot;
    this.meetingPollRoot = meetingPollRoot;
    this.pollFragmentContainer = pollFragmentContainer;
    this.pollToolbarTitle = pollToolbarTitle;
    this.titleBar = titleBar;
  }

  /**
   * Abstract here; the concrete subclass decides how the new view model is stored and which bound
   * views are refreshed.
   */
  public abstract void setViewModel(@Nullable ContextObservable viewModel);

  @Nullable
  public ContextObservable getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MeetingPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload further down, which inflates with a null parent and never
    // attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates meeting_poll into root, attaching only when attachToRoot is true,
    // and returns the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.meeting_poll, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MeetingPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.meeting_poll, null, false, component);
  }

  public static MeetingPollBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the actual binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingPollBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the framework's result to this type; the layout id tells ViewDataBinding.bind which
    // binding to build for view.
    return (MeetingPollBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.meeting_poll);
  }
}
