/*
 * Holds typed references to the views of the poll_result layout, plus an AppViewModel variable for
 * a concrete subclass to bind. The static inflate and bind methods all end in the base class's
 * inflateInternal or bind with that layout resource, use DataBindingUtil's default component when
 * none is passed, and cast the result to this type. The viewModel field starts null, is written
 * through the abstract setViewModel and is read back by getViewModel.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.meeting.ui.AppViewModel;

public abstract class PollResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatTextView nextResultButton;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final CoordinatorLayout pollResultBottomSheet;

  @NonNull
  public final FrameLayout pollResultContainer;

  @NonNull
  public final TextView pollResultCount;

  @NonNull
  public final TextView pollResultTitle;

  @NonNull
  public final AppCompatTextView previousResultButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final RelativeLayout resultNavigationLayout;

  @NonNull
  public final LinearLayout resultProgress;

  @NonNull
  public final ProgressBar resultTitleProgress;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final View topSpacing;

  /**
   * Marked bindable so that an implementation can signal a replacement with notifyPropertyChanged.
   */
  @Bindable
  public AppViewModel viewModel;

  /**
   * Several parameters are renamed when stored: closeBtn to closeButton, nextResult to
   * nextResultButton, previousResult to previousResultButton and retry to retryText. The two
   * progress bars share a type, as do the previous and next text views, so argument order alone
   * keeps each pair apart.
   */
  public PollResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, AppCompatTextView nextResult, TextView noInternetText,
      CoordinatorLayout pollResultBottomSheet, FrameLayout pollResultContainer,
      TextView pollResultCount, TextView pollResultTitle, AppCompatTextView previousResult,
      ProgressBar progressBar, ConstraintLayout resultContent, RelativeLayout resultNavigationLayout,
      LinearLayout resultProgress, ProgressBar resultTitleProgress, TextView retry,
      LinearLayout topContainer, View topSpacing) {
    // The local field count given here fixes how many observable objects the base class can track
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeBtn;
    this.nextResultButton = nextResult;
    this.noInternetText = noInternetText;
    this.pollResultBottomSheet = pollResultBottomSheet;
    this.pollResultContainer = pollResultContainer;
    this.pollResultCount = pollResultCount;
    this.pollResultTitle = pollResultTitle;
    this.previousResultButton = previousResult;
    this.progressBar = progressBar;
    this.resultContent = resultContent;
    this.resultNavigationLayout = resultNavigationLayout;
    this.resultProgress = resultProgress;
    this.resultTitleProgress = resultTitleProgress;
    this.retryText = retry;
    this.topContainer = topContainer;
    this.topSpacing = topSpacing;
  }

  public abstract void setViewModel(@Nullable AppViewModel viewModel);

  @Nullable
  public AppViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PollResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a new poll_result hierarchy with no parent and returns its binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PollResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to the parent; with false it only takes the
    // parent's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PollResultBinding)inflateInternal(inflater, com.zoho.meeting.R.layout.poll_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (PollResultBinding)inflateInternal(inflater, com.zoho.meeting.R.layout.poll_result, null, false, component);
  }

  public static PollResultBinding bind(@NonNull View view) {
    // Wraps an existing poll_result hierarchy rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class returns for poll_result is a PollResultBinding.
    return (PollResultBinding)bind(component, view, com.zoho.meeting.R.layout.poll_result);
  }
}
