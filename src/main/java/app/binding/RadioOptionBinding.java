/*
 * Abstract data-binding base for a single radio option row. It holds the RadioButton and a
 * bindable poll option item, and a concrete subclass supplies setViewModel. All inflate overloads
 * end in inflateInternal with the radio option layout id, and all bind overloads end in
 * ViewDataBinding.bind with that id, using DataBindingUtil's default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zoho.meeting.AppResources;

import app.meeting.ui.PollOptionItem;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RadioOptionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  /**
   * Returned as is by getViewModel, and null until assigned.
   */
  @Bindable
  public PollOptionItem viewModel;

  public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setViewModel(@Nullable PollOptionItem viewModel);

  @Nullable
  public PollOptionItem getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root; when it is false, root only
    // shapes the row's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.radioOption, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.radioOption, null, false, component);
  }

  public static RadioOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as the radio option layout; the base-type result is cast to this
    // class.
    return (RadioOptionBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.radioOption);
  }
}
