/*
 * Base type for the poll option layout's data binding. It exposes a percentage text, an answer
 * text, a progress bar and a bindable PollViewModel. Concrete subclasses supply the views through
 * the constructor and implement setViewModel. The static factories differ only in whether a
 * parent, attach flag or component is given. All of them resolve the layout through
 * com.zoho.meeting.R.layout.poll_option rather than AppResources.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;
import status.viewmodel.PollViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PollOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView answerPercentageText;

  @NonNull
  public final CustomTextView answerText;

  @NonNull
  public final ProgressBar optionProgressBar;

  /**
   * getViewModel returns this field unchanged; it stays null until assigned.
   */
  @Bindable
  public PollViewModel mViewModel;

  public PollOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView answerPercentage, CustomTextView answerTxt,
      ProgressBar optionProgress) {
    // The local field count says how many observed objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerPercentageText = answerPercentage;
    this.answerText = answerTxt;
    this.optionProgressBar = optionProgress;
  }

  public abstract void setViewModel(@Nullable PollViewModel viewModel);

  @Nullable
  public PollViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No component is passed, so the default one from DataBindingUtil is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so when it is true the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.R.layout.poll_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.R.layout.poll_option, null, false, component);
  }

  public static PollOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create; the view must come from poll_option for the
    // cast to hold.
    return (PollOptionBinding)bind(component, view, com.zoho.meeting.R.layout.poll_option);
  }
}
