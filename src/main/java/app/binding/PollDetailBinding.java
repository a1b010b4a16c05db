/*
 * Abstract data binding for the poll detail bottom sheet. It holds the clear, send, previous and
 * next buttons, a count label, a content container, a progress bar, the navigation row and a
 * bindable AppViewModel. Objects are made by inflating or binding the poll_detail layout through
 * ViewDataBinding, and the overloads without a component pass the default one. The view model is
 * read through getViewModel and assigned through setViewModel, which a subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.meeting.ui.AppViewModel;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PollDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView clearButton;

  @NonNull
  public final AppCompatTextView sendButton;

  @NonNull
  public final AppCompatTextView nextPollButton;

  @NonNull
  public final TextView pollCountText;

  @NonNull
  public final CoordinatorLayout pollDetailBottomSheet;

  @NonNull
  public final FrameLayout pollDetailContainer;

  @NonNull
  public final ProgressBar pollDetailProgressBar;

  @NonNull
  public final RelativeLayout pollNavigationLayout;

  @NonNull
  public final AppCompatTextView previousPollButton;

  @Bindable
  public AppViewModel mViewModel;

  /**
   * The short parameter names land in the longer fields: btnClear in clearButton, btnSend in
   * sendButton, nextPoll in nextPollButton, pollCount in pollCountText and previousPoll in
   * previousPollButton.
   */
  public PollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnClear, AppCompatTextView btnSend,
      AppCompatTextView nextPoll, TextView pollCount,
      CoordinatorLayout pollDetailBottomSheet, FrameLayout pollDetailContainer,
      ProgressBar pollDetailProgressBar, RelativeLayout pollNavigationLayout,
      AppCompatTextView previousPoll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = btnClear;
    this.sendButton = btnSend;
    this.nextPollButton = nextPoll;
    this.pollCountText = pollCount;
    this.pollDetailBottomSheet = pollDetailBottomSheet;
    this.pollDetailContainer = pollDetailContainer;
    this.pollDetailProgressBar = pollDetailProgressBar;
    this.pollNavigationLayout = pollNavigationLayout;
    this.previousPollButton = previousPoll;
  }

  public static PollDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for the view, and the result is cast
    // to this type.
    return (PollDetailBinding)bind(component, view, R.layout.poll_detail);
  }

  @NonNull
  public static PollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.poll_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.poll_detail, null, false, component);
  }

  public abstract void setViewModel(@Nullable AppViewModel viewModel);

  @Nullable
  public AppViewModel getViewModel() {
    return mViewModel;
  }
}
