/*
 * Abstract data-binding base for the rating poll layout. It keeps final references to the close
 * button, the two radio groups, the question and category texts, the two containers, both rating
 * bars and the high and low labels, plus a bindable app view model. Inflating and binding both go
 * through ViewDataBinding with the rating poll layout id. Overloads without a component pass
 * DataBindingUtil's default, while the deprecated overloads take the component directly. Setting
 * the model is left to a concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.widget.ZRatingBar;

import app.meeting.ui.AppViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RatingPollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RadioGroup checkGroup;

  @NonNull
  public final TextView pollCategory;

  @NonNull
  public final TextView pollQuestion;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout ratingContainer;

  @NonNull
  public final RelativeLayout starLayout;

  @NonNull
  public final RatingBar starRating;

  @NonNull
  public final ZRatingBar starRating10;

  @NonNull
  public final TextView tvRatingHigh;

  @NonNull
  public final TextView tvRatingLow;

  /**
   * Public and non-final, and returned unchanged by getViewModel; no code here assigns it.
   */
  @Bindable
  public AppViewModel viewModel;

  public RatingPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RadioGroup checkGroup, TextView pollCategory, TextView pollQuestion,
      RadioGroup radioGroup, RelativeLayout ratingContainer, RelativeLayout starLayout,
      RatingBar starRating, ZRatingBar starRating10, TextView tvRatingHigh, TextView tvRatingLow) {
    // Only the local field count reaches the base class. The views are stored as given, so whether
    // they are non-null depends on whoever builds the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.checkGroup = checkGroup;
    this.pollCategory = pollCategory;
    this.pollQuestion = pollQuestion;
    this.radioGroup = radioGroup;
    this.ratingContainer = ratingContainer;
    this.starLayout = starLayout;
    this.starRating = starRating;
    this.starRating10 = starRating10;
    this.tvRatingHigh = tvRatingHigh;
    this.tvRatingLow = tvRatingLow;
  }

  public abstract void setViewModel(@Nullable AppViewModel viewModel);

  @Nullable
  public AppViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RatingPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, by going through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose generic type is taken from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ratingPoll, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RatingPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ratingPoll, null, false, component);
  }

  public static RatingPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingPollBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding that ViewDataBinding.bind returns for the rating poll layout id.
    return (RatingPollBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.ratingPoll);
  }
}
