/*
 * Abstract data binding for the rating review layout. It exposes two rating bars, the question
 * text, min and max labels, the rating value and their containers, together with the bound
 * PollViewModel. The inflate overloads build the review_rating layout and its binding, and the
 * bind overloads wrap a view already inflated from it. Overloads that take no component use
 * DataBindingUtil's default. setViewModel is left to the concrete subclass that these factories
 * return.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.view.customviews.CustomTextView;

import status.viewmodel.PollViewModel;

public abstract class ReviewRatingBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar pollRating;

  @NonNull
  public final RatingBar pollRating10;

  @NonNull
  public final LinearLayout pollResultContent;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final CustomTextView rateMax;

  @NonNull
  public final CustomTextView rateMin;

  @NonNull
  public final RelativeLayout ratingContainer;

  @NonNull
  public final LinearLayout ratingProgressContainer;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final NestedScrollView reviewContainer;

  /**
   * Model used by the layout's expressions. getViewModel returns it as is, so it is null until one
   * is assigned.
   */
  @Bindable
  public PollViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy. The binding component, root and
   * observed-field count pass straight to the base class.
   */
  public ReviewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar pollRating, RatingBar pollRating10, LinearLayout pollResultContent, TextView question,
      LinearLayout questionContainer, CustomTextView rateMax, CustomTextView rateMin,
      RelativeLayout ratingContainer, LinearLayout ratingProgressContainer, TextView ratingValue,
      NestedScrollView reviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pollRating = pollRating;
    this.pollRating10 = pollRating10;
    this.pollResultContent = pollResultContent;
    this.question = question;
    this.questionContainer = questionContainer;
    this.rateMax = rateMax;
    this.rateMin = rateMin;
    this.ratingContainer = ratingContainer;
    this.ratingProgressContainer = ratingProgressContainer;
    this.ratingValue = ratingValue;
    this.reviewContainer = reviewContainer;
  }

  /**
   * Abstract here, so the concrete binding decides how a new model reaches the views; null is
   * allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable PollViewModel viewModel);

  @Nullable
  public PollViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReviewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates review_rating and creates its binding in a single call. attachToRoot adds the
    // result to root, so root should be non-null when it is true.
    return ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.R.layout.review_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.R.layout.review_rating, null, false, component);
  }

  public static ReviewRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed along selects which binding is built, so the view should be the root of
    // a review_rating layout.
    return ViewDataBinding.bind(component, view, com.zoho.meeting.R.layout.review_rating);
  }
}
