/*
 * Abstract data-binding base for the main activity layout. It holds final references to the
 * buttons, card, guidelines, image, title and toolbar, plus the bindable welcome view model. Every
 * inflate overload ends in inflateInternal with the main activity layout id, and every bind
 * overload ends in ViewDataBinding.bind with the same id; overloads without a component fill in
 * DataBindingUtil's default. Writing the view model is left to a concrete subclass through the
 * abstract setter, while the getter just returns the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.common.SignInButton;
import com.zoho.meeting.AppResources;

import app.meeting.ui.WelcomeViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final SignInButton btnGoogleSignIn;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CardView cardIntro;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout mainActivityRoot;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * Returned as is by getViewModel, and null until something assigns it.
   */
  @Bindable
  public WelcomeViewModel viewModel;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignInButton btnGoogleSignIn, Button btnJoin, Button btnLogin, Button btnSignUp,
      CardView cardIntro, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      ImageView imageView3, ConstraintLayout mainActivityRoot, TextView mainTitle,
      Toolbar myToolbar) {
    // _localFieldCount goes to the base class, which uses it to track observable fields. The view
    // references are then stored as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnJoin = btnJoin;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.cardIntro = cardIntro;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageView3 = imageView3;
    this.mainActivityRoot = mainActivityRoot;
    this.mainTitle = mainTitle;
    this.myToolbar = myToolbar;
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component and no parent, so the root is
    // neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The generic result takes
    // MainActivityBinding as its type from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.mainActivity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.mainActivity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree as the main activity layout; the base-type result is cast to
    // this class.
    return (MainActivityBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.mainActivity);
  }
}
