/*
 * Declares the data-binding base for the join_request layout: accept and reject buttons, a base
 * linear layout, name and joining-time texts, and a bindable JoinedParticipantItem view model.
 * Subclasses supply the views through the constructor and implement setViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with join_request,
 * using the default binding component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTextView;
import app.meeting.ui.JoinedParticipantItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class JoinRequestBinding extends ViewDataBinding {
  @NonNull
  public final CustomMaterialButton acceptButton;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final CustomTextView newJoinerName;

  @NonNull
  public final CustomMaterialButton rejectButton;

  @NonNull
  public final CustomTextView joiningTime;

  /**
   * getViewModel returns this field as is, so it is null until something assigns it.
   */
  @Bindable
  public JoinedParticipantItem mViewModel;

  public JoinRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMaterialButton accept, LinearLayout base, CustomTextView nameOfNewJoiner,
      CustomMaterialButton reject, CustomTextView timeOfJoining) {
    // _localFieldCount is the number of observed slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = accept;
    this.baseLayout = base;
    this.newJoinerName = nameOfNewJoiner;
    this.rejectButton = reject;
    this.joiningTime = timeOfJoining;
  }

  public abstract void setViewModel(@Nullable JoinedParticipantItem viewModel);

  @Nullable
  public JoinedParticipantItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JoinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates join_request and creates the binding for that layout; the result is
    // returned as this type.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.join_request, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.join_request, null, false, component);
  }

  public static JoinRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoinRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be bound to the join_request layout.
    return (JoinRequestBinding)bind(component, view, AppResources.LayoutIds.join_request);
  }
}
