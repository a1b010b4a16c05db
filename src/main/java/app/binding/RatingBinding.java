/*
 * Abstract data binding for one rating row: a star-count label, a percentage label and a progress
 * bar, with a bindable PollViewModel. Instances come from inflating or binding the rating layout
 * through ViewDataBinding, and the shorter overloads supply the default binding component. The
 * view model can be read here and is set through the abstract setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import status.viewmodel.PollViewModel;

public abstract class RatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView numberStar;

  @NonNull
  public final AppCompatTextView ratePercentage;

  @NonNull
  public final ProgressBar ratingProgress;

  @Bindable
  public PollViewModel mViewModel;

  /**
   * The three views are stored as passed, and _localFieldCount goes to ViewDataBinding to size its
   * observed-field table.
   */
  public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView numberStar, AppCompatTextView ratePercentage, ProgressBar ratingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberStar = numberStar;
    this.ratePercentage = ratePercentage;
    this.ratingProgress = ratingProgress;
  }

  public static RatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatingBinding)bind(component, view, R.layout.rating);
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's rules. With attachToRoot false the row gets
    // layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rating, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rating, null, false, component);
  }

  public abstract void setViewModel(@Nullable PollViewModel viewModel);

  @Nullable
  public PollViewModel getViewModel() {
    return mViewModel;
  }
}
