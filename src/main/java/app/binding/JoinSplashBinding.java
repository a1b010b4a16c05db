/*
 * Holds typed references to the views of the join splash layout and to the JoinViewModel bound to
 * it, for use with the data binding library. The inflate overloads create the layout from its
 * resource and bind it in one step. The bind overloads attach to a view already inflated from that
 * same layout. Overloads that take no component use the default one from DataBindingUtil. The
 * class is abstract, so the object these factories return is a concrete subclass that supplies
 * setViewModel and the binding work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextInputEditText;

import join.JoinViewModel;

public abstract class JoinSplashBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnJoinWithLink;

  @NonNull
  public final LinearLayoutCompat innerContainer;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final CustomTextInputEditText joinLink;

  @NonNull
  public final LinearLayout joinMeetingContainer;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final Guideline onboardingGuideline;

  @NonNull
  public final TextInputLayout pasteLinkLayout;

  @NonNull
  public final AppCompatImageView splashIcon;

  @NonNull
  public final LottieAnimationView splashLottie;

  @NonNull
  public final TabLayout splashTablayout;

  @NonNull
  public final ViewPager splashViewpager;

  @NonNull
  public final RelativeLayout splashscreen;

  /**
   * Model read by the layout's expressions. getViewModel returns it as is, so it may be null until
   * a model is assigned.
   */
  @Bindable
  public JoinViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy. The binding component, root and
   * observed-field count go straight to the base class, and the views are stored as final fields.
   */
  public JoinSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnJoinWithLink, LinearLayoutCompat innerContainer,
      AppCompatImageView ivSetting, CustomTextInputEditText joinLink,
      LinearLayout joinMeetingContainer, LinearLayoutCompat mainLayout,
      Guideline onboardingGuideline, TextInputLayout pasteLinkLayout, AppCompatImageView splashIcon,
      LottieAnimationView splashLottie, TabLayout splashTablayout, ViewPager splashViewpager,
      RelativeLayout splashscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinWithLink = btnJoinWithLink;
    this.innerContainer = innerContainer;
    this.ivSetting = ivSetting;
    this.joinLink = joinLink;
    this.joinMeetingContainer = joinMeetingContainer;
    this.mainLayout = mainLayout;
    this.onboardingGuideline = onboardingGuideline;
    this.pasteLinkLayout = pasteLinkLayout;
    this.splashIcon = splashIcon;
    this.splashLottie = splashLottie;
    this.splashTablayout = splashTablayout;
    this.splashViewpager = splashViewpager;
    this.splashscreen = splashscreen;
  }

  /**
   * Abstract here, so each concrete binding decides how a new model is applied to the views; the
   * annotation allows a null argument.
   */
  public abstract void setViewModel(@Nullable JoinViewModel viewModel);

  @Nullable
  public JoinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Simplest entry point: inflates with no parent and with the default component set on
   * DataBindingUtil.
   */
  @NonNull
  public static JoinSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with the default component. When attachToRoot is true, root
   * should be non-null because the layout is added to it.
   */
  @NonNull
  public static JoinSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JoinSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the join_splash layout resource and builds the matching binding in a single call,
    // adding the result to root when attachToRoot asks for it.
    return ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.R.layout.join_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JoinSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.R.layout.join_splash, null, false, component);
  }

  /**
   * Wraps a view that was inflated from join_splash, using the default component; the view should
   * be that layout's root.
   */
  public static JoinSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoinSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, com.zoho.meeting.R.layout.join_splash);
  }
}
