/*
 * Declares the typed view fields and the view-model slot for the join_screen layout. Variable
 * handling is left to a concrete subclass that implements setViewModel. The subclass passes every
 * mapped view to the long constructor, which stores each one in a final field. All static inflate
 * and bind overloads go to the data-binding runtime with the join_screen layout id. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * Object-component versions.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.skyfishjy.library.RippleBackground;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.meeting.ui.SplashViewModel2;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class JoinScreenBinding extends ViewDataBinding {
  /**
   * This is the first of the view fields. Each one is final and is assigned exactly once in the
   * constructor from the parameter of the same name.
   */
  @NonNull
  public final LinearLayout bottomSignInLayout;

  @NonNull
  public final LinearLayout bottomSignInLayoutNic;

  @NonNull
  public final CustomButton btnGoogleSignIn;

  @NonNull
  public final CustomButton btnJoin;

  @NonNull
  public final CustomButton btnJoinNew;

  @NonNull
  public final CustomButton btnJoinNewNic;

  @NonNull
  public final CustomButton btnJoinNewV2;

  @NonNull
  public final CustomButton btnLogin;

  @NonNull
  public final CustomButton btnLoginNic;

  @NonNull
  public final CustomButton btnRejoinRecentMeeting;

  @NonNull
  public final CustomButton btnReturnToOngoingMeeting;

  @NonNull
  public final CustomButton btnSignUp;

  @NonNull
  public final CardView cardSettings;

  /**
   * Guideline, and the Barrier and Group fields below, are ConstraintLayout helpers that draw
   * nothing. They position or group other views in the layout rather than show content.
   */
  @NonNull
  public final Guideline guidelineH10;

  @NonNull
  public final Guideline guidelineH15;

  @NonNull
  public final Guideline guidelineH18;

  @NonNull
  public final Guideline guidelineH25;

  @NonNull
  public final Guideline guidelineH45;

  @NonNull
  public final Guideline guidelineH55;

  @NonNull
  public final Guideline guidelineH58;

  @NonNull
  public final Guideline guidelineH65;

  @NonNull
  public final Guideline guidelineH70;

  @NonNull
  public final Guideline guidelineH80;

  @NonNull
  public final Guideline guidelineV125;

  @NonNull
  public final Guideline guidelineV55;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout joinMeetingContainer;

  @NonNull
  public final FrameLayout mainFragmentPlace;

  @NonNull
  public final CustomTextView mainTitle;

  @NonNull
  public final ImageView meetingLogo;

  @NonNull
  public final ImageView meetingLogoForNic;

  @NonNull
  public final RippleBackground meetingLogoRipple;

  @NonNull
  public final TextView orDivider;

  @NonNull
  public final View orDividerLeft;

  @NonNull
  public final View orDividerRight;

  @NonNull
  public final TextView recentMeetingOngoingMessage;

  @NonNull
  public final TextView recentMeetingTitle;

  @NonNull
  public final CardView resumeMeetingContainer;

  @NonNull
  public final View returnOrDividerLeft;

  @NonNull
  public final View returnOrDividerRight;

  /**
   * A Barrier takes its position from the views it references, so it moves whenever those views
   * change size or visibility.
   */
  @NonNull
  public final Barrier returnToMeetingBarrier1;

  @NonNull
  public final CardView returnToMeetingContainer;

  @NonNull
  public final ImageView returnToMeetingDotDivider;

  @NonNull
  public final Guideline returnToMeetingGuideline1;

  @NonNull
  public final RippleBackground returnToMeetingLogoRipple;

  @NonNull
  public final TextView returnToMeetingOrDivider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call on
   * this field shows or hides the whole set.
   */
  @NonNull
  public final Group returnToMeetingParticipantsGroup;

  @NonNull
  public final ImageView returnToMeetingParticipantsIcon;

  @NonNull
  public final TextView returnToMeetingParticipantsText;

  @NonNull
  public final ImageView returnToMeetingTimerIcon;

  @NonNull
  public final TextView returnToMeetingTimerText;

  @NonNull
  public final TextView returnToMeetingTitle;

  @NonNull
  public final TextView returnToMeetingTitleWithoutDetails;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout settingsFragmentPlace;

  @NonNull
  public final CoordinatorLayout splashBottomSheet;

  @NonNull
  public final AppCompatImageView splashIcon;

  @NonNull
  public final LottieAnimationView splashLottie;

  @NonNull
  public final ConstraintLayout splashParentRl;

  @NonNull
  public final RelativeLayout splashTopBar;

  @NonNull
  public final RelativeLayout splashscreen;

  @Bindable
  public SplashViewModel2 mViewModel;

  /**
   * The subclass passes these arguments by position. Reordering or inserting a parameter can
   * silently swap views between fields of the same type, such as the eleven CustomButton
   * parameters, without a compile error.
   */
  public JoinScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSignInLayout, LinearLayout bottomSignInLayoutNic, CustomButton btnGoogleSignIn,
      CustomButton btnJoin, CustomButton btnJoinNew, CustomButton btnJoinNewNic, CustomButton btnJoinNewV2,
      CustomButton btnLogin, CustomButton btnLoginNic, CustomButton btnRejoinRecentMeeting,
      CustomButton btnReturnToOngoingMeeting, CustomButton btnSignUp, CardView cardSettings,
      Guideline guidelineH10, Guideline guidelineH15, Guideline guidelineH18, Guideline guidelineH25,
      Guideline guidelineH45, Guideline guidelineH55, Guideline guidelineH58, Guideline guidelineH65,
      Guideline guidelineH70, Guideline guidelineH80, Guideline guidelineV125, Guideline guidelineV55,
      ImageView imageView, AppCompatImageView ivSetting, LinearLayout joinMeetingContainer,
      FrameLayout mainFragmentPlace, CustomTextView mainTitle, ImageView meetingLogo,
      ImageView meetingLogoForNic, RippleBackground meetingLogoRipple, TextView orDivider, View orDividerLeft,
      View orDividerRight, TextView recentMeetingOngoingMessage, TextView recentMeetingTitle,
      CardView resumeMeetingContainer, View returnOrDividerLeft, View returnOrDividerRight,
      Barrier returnToMeetingBarrier1, CardView returnToMeetingContainer, ImageView returnToMeetingDotDivider,
      Guideline returnToMeetingGuideline1, RippleBackground returnToMeetingLogoRipple,
      TextView returnToMeetingOrDivider, Group returnToMeetingParticipantsGroup,
      ImageView returnToMeetingParticipantsIcon, TextView returnToMeetingParticipantsText,
      ImageView returnToMeetingTimerIcon, TextView returnToMeetingTimerText, TextView returnToMeetingTitle,
      TextView returnToMeetingTitleWithoutDetails, ConstraintLayout root, FrameLayout settingsFragmentPlace,
      CoordinatorLayout splashBottomSheet, AppCompatImageView splashIcon, LottieAnimationView splashLottie,
      ConstraintLayout splashParentRl, RelativeLayout splashTopBar, RelativeLayout splashscreen) {
    // Records the binding component, the root and the observed-field count in the runtime before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSignInLayout = bottomSignInLayout;
    this.bottomSignInLayoutNic = bottomSignInLayoutNic;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnJoin = btnJoin;
    this.btnJoinNew = btnJoinNew;
    this.btnJoinNewNic = btnJoinNewNic;
    this.btnJoinNewV2 = btnJoinNewV2;
    this.btnLogin = btnLogin;
    this.btnLoginNic = btnLoginNic;
    this.btnRejoinRecentMeeting = btnRejoinRecentMeeting;
    this.btnReturnToOngoingMeeting = btnReturnToOngoingMeeting;
    this.btnSignUp = btnSignUp;
    this.cardSettings = cardSettings;
    this.guidelineH10 = guidelineH10;
    this.guidelineH15 = guidelineH15;
    this.guidelineH18 = guidelineH18;
    this.guidelineH25 = guidelineH25;
    this.guidelineH45 = guidelineH45;
    this.guidelineH55 = guidelineH55;
    this.guidelineH58 = guidelineH58;
    this.guidelineH65 = guidelineH65;
    this.guidelineH70 = guidelineH70;
    this.guidelineH80 = guidelineH80;
    this.guidelineV125 = guidelineV125;
    this.guidelineV55 = guidelineV55;
    this.imageView = imageView;
    this.ivSetting = ivSetting;
    this.joinMeetingContainer = joinMeetingContainer;
    this.mainFragmentPlace = mainFragmentPlace;
    this.mainTitle = mainTitle;
    this.meetingLogo = meetingLogo;
    this.meetingLogoForNic = meetingLogoForNic;
    this.meetingLogoRipple = meetingLogoRipple;
    this.orDivider = orDivider;
    this.orDividerLeft = orDividerLeft;
    this.orDividerRight = orDividerRight;
    this.recentMeetingOngoingMessage = recentMeetingOngoingMessage;
    this.recentMeetingTitle = recentMeetingTitle;
    this.resumeMeetingContainer = resumeMeetingContainer;
    this.returnOrDividerLeft = returnOrDividerLeft;
    this.returnOrDividerRight = returnOrDividerRight;
    this.returnToMeetingBarrier1 = returnToMeetingBarrier1;
    this.returnToMeetingContainer = returnToMeetingContainer;
    this.returnToMeetingDotDivider = returnToMeetingDotDivider;
    this.returnToMeetingGuideline1 = returnToMeetingGuideline1;
    this.returnToMeetingLogoRipple = returnToMeetingLogoRipple;
    this.returnToMeetingOrDivider = returnToMeetingOrDivider;
    this.returnToMeetingParticipantsGroup = returnToMeetingParticipantsGroup;
    this.returnToMeetingParticipantsIcon = returnToMeetingParticipantsIcon;
    this.returnToMeetingParticipantsText = returnToMeetingParticipantsText;
    this.returnToMeetingTimerIcon = returnToMeetingTimerIcon;
    this.returnToMeetingTimerText = returnToMeetingTimerText;
    this.returnToMeetingTitle = returnToMeetingTitle;
    this.returnToMeetingTitleWithoutDetails = returnToMeetingTitleWithoutDetails;
    this.root = root;
    this.settingsFragmentPlace = settingsFragmentPlace;
    this.splashBottomSheet = splashBottomSheet;
    this.splashIcon = splashIcon;
    this.splashLottie = splashLottie;
    this.splashParentRl = splashParentRl;
    this.splashTopBar = splashTopBar;
    this.splashscreen = splashscreen;
  }

  /**
   * The implementing subclass decides whether to store the model, mark bindings dirty or request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SplashViewModel2 viewModel);

  @Nullable
  public SplashViewModel2 getViewModel() {
    // Returns null until a subclass has stored a model in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static JoinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component so callers need not pass one, then goes through
    // the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static JoinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.join_screen, null, false, component);
  }

  @NonNull
  public static JoinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along with the caller's parent and attach choice to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static JoinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot go straight to the runtime, which handles attaching; unlike the
    // view-binding classes here, this method does not call addView itself.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.join_screen, root, attachToRoot, component);
  }

  public static JoinScreenBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static JoinScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create for the view, and the result is cast
    // to this abstract type.
    return (JoinScreenBinding)bind(component, view, AppResources.LayoutIds.join_screen);
  }
}
