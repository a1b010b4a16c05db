/*
 * Holds typed references to every view of the feedback layout, from the app bar and toolbar
 * through the rating bar, the comment and email fields with their hint layouts, the floating
 * feedback button and the skip button. No binding variable is declared, so nothing here feeds data
 * into the views, and callers reach the widgets through the public final fields. Instances come
 * from the static inflate and bind methods, which pass the feedback layout resource to the base
 * class, fall back to DataBindingUtil's default component and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextInputEditText;
import com.zoho.meeting.view.customviews.CustomTextView;
import com.zoho.meeting.widget.HintTopTextInputLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton btnFeedback;

  @NonNull
  public final CardView cardFeedback;

  @NonNull
  public final AppCompatImageView doneIcon;

  @NonNull
  public final CustomTextInputEditText etFeedbackComment;

  @NonNull
  public final HintTopTextInputLayout etFeedbackCommentHint;

  @NonNull
  public final CustomTextInputEditText etFeedbackEmail;

  @NonNull
  public final HintTopTextInputLayout etFeedbackEmailHint;

  @NonNull
  public final CoordinatorLayout feedbackRoot;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CustomButton skipButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView feedbackTitle;

  /**
   * Fields take their values in parameter order; the one rename stores tvFeedbackTitle as
   * feedbackTitle. Three guidelines share the type Guideline, and the comment and email fields
   * share a type too, so swapped arguments in a subclass would swap those fields silently.
   */
  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton btnFeedback, CardView cardFeedback,
      AppCompatImageView doneIcon, CustomTextInputEditText etFeedbackComment,
      HintTopTextInputLayout etFeedbackCommentHint, CustomTextInputEditText etFeedbackEmail,
      HintTopTextInputLayout etFeedbackEmailHint, CoordinatorLayout feedbackRoot, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, RatingBar ratingBar, CustomButton skipButton,
      Toolbar toolbar, CustomTextView tvFeedbackTitle) {
    // The local field count passed here sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnFeedback = btnFeedback;
    this.cardFeedback = cardFeedback;
    this.doneIcon = doneIcon;
    this.etFeedbackComment = etFeedbackComment;
    this.etFeedbackCommentHint = etFeedbackCommentHint;
    this.etFeedbackEmail = etFeedbackEmail;
    this.etFeedbackEmailHint = etFeedbackEmailHint;
    this.feedbackRoot = feedbackRoot;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ratingBar = ratingBar;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
    this.feedbackTitle = tvFeedbackTitle;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy: the chain ends in inflateInternal with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Use this form when the parent is known, so the parent's layout parameters apply even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object, so any binding component, or null, passes through
    // unchanged.
    return (FeedbackBinding)inflateInternal(inflater, com.zoho.meeting.R.layout.feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FeedbackBinding)inflateInternal(inflater, com.zoho.meeting.R.layout.feedback, null, false, component);
  }

  public static FeedbackBinding bind(@NonNull View view) {
    // Wraps an already inflated feedback hierarchy instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding the base class returns for this layout is a
    // FeedbackBinding.
    return (FeedbackBinding)bind(component, view, com.zoho.meeting.R.layout.feedback);
  }
}
