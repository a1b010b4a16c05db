/*
 * Declares the data-binding holder for the settings layout. It exposes about thirty views, from
 * the app bar and toolbar to user details, setting buttons, dividers, a progress bar and a scroll
 * view, plus one bindable SettingsViewModel. A concrete subclass creates the instance through
 * inflateInternal or bind with the settingsLayout id, fills every view field through the
 * constructor, and implements setViewModel. Callers then work through the public view fields and
 * set or read the view model; getViewModel only reads the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import app.meeting.ui.SettingsViewModel;
import com.zoho.meeting.util.CircleImageView;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextView;

public abstract class SettingsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwitchCompat appLockSwitch;

  @NonNull
  public final CustomTextView appVersion;

  @NonNull
  public final CustomTextView applockOnOffText;

  @NonNull
  public final CustomButton btnCloseAccount;

  @NonNull
  public final CustomButton btnLogout;

  @NonNull
  public final View closeAccountDivider;

  @NonNull
  public final LinearLayout dcMigration;

  @NonNull
  public final CustomButton dndPermission;

  @NonNull
  public final LinearLayout domainSelection;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView forceDomainUrl;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llUserDetails;

  @NonNull
  public final View logoutDivider;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final CustomTextView mainToolbarTitle;

  @NonNull
  public final TextView migrationUrl;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CustomButton reportAbuse;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomButton settingAnalytics;

  @NonNull
  public final LinearLayout settingApplock;

  @NonNull
  public final CustomTextView settingEmail;

  @NonNull
  public final CustomButton settingFeedback;

  @NonNull
  public final CustomButton settingPrivacy;

  @NonNull
  public final ProgressBar settingProgressBar;

  @NonNull
  public final CustomButton settingRateApp;

  @NonNull
  public final CustomButton settingTerms;

  @NonNull
  public final CoordinatorLayout settingsRoot;

  @NonNull
  public final CustomTextView textEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvUserMail;

  @NonNull
  public final CustomTextView tvUserName;

  /**
   * Stores the current view model for getViewModel; it is written by the concrete setViewModel,
   * not by anything in this class.
   */
  @Bindable
  public SettingsViewModel viewModel;

  /**
   * Views are matched to fields purely by argument position. Many neighbouring parameters share a
   * type (CustomButton, CustomTextView, LinearLayout), so a caller that swaps two of them compiles
   * fine and silently binds the wrong views.
   */
  public SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SwitchCompat appLockSwitch, CustomTextView appVersion,
      CustomTextView applockOnOffText, CustomButton btnCloseAccount, CustomButton btnLogout,
      View closeAccountDividerView, LinearLayout dcMigration, CustomButton dndPermission,
      LinearLayout domainSelection, LinearLayout footer, TextView forceDomainUrl,
      CircleImageView ivUserImage, LinearLayout llUserDetails, View logoutDividerView, ImageView logoutIcon,
      CustomTextView mainToolbarTitle, TextView migrationUrl, RelativeLayout relativelayout,
      CustomButton reportAbuse, ScrollView scrollView, CustomButton settingAnalytics,
      LinearLayout settingApplock, CustomTextView settingEmail, CustomButton settingFeedback,
      CustomButton settingPrivacy, ProgressBar settingProgressBar, CustomButton settingRateApp,
      CustomButton settingTerms, CoordinatorLayout settingsRoot, CustomTextView textEmail,
      Toolbar toolbar, CustomTextView tvUserMail, CustomTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appLockSwitch = appLockSwitch;
    this.appVersion = appVersion;
    this.applockOnOffText = applockOnOffText;
    this.btnCloseAccount = btnCloseAccount;
    this.btnLogout = btnLogout;
    // Three parameters are named differently from their fields (closeAccountDividerView,
    // logoutDividerView, relativelayout); each is assigned to the field of the same position, not
    // the same spelling.
    this.closeAccountDivider = closeAccountDividerView;
    this.dcMigration = dcMigration;
    this.dndPermission = dndPermission;
    this.domainSelection = domainSelection;
    this.footer = footer;
    this.forceDomainUrl = forceDomainUrl;
    this.ivUserImage = ivUserImage;
    this.llUserDetails = llUserDetails;
    this.logoutDivider = logoutDividerView;
    this.logoutIcon = logoutIcon;
    this.mainToolbarTitle = mainToolbarTitle;
    this.migrationUrl = migrationUrl;
    // The parameter is spelled relativelayout, with a lower-case l, and is stored in the field
    // relativeLayout.
    this.relativeLayout = relativelayout;
    this.reportAbuse = reportAbuse;
    this.scrollView = scrollView;
    this.settingAnalytics = settingAnalytics;
    this.settingApplock = settingApplock;
    this.settingEmail = settingEmail;
    this.settingFeedback = settingFeedback;
    this.settingPrivacy = settingPrivacy;
    this.settingProgressBar = settingProgressBar;
    this.settingRateApp = settingRateApp;
    this.settingTerms = settingTerms;
    this.settingsRoot = settingsRoot;
    this.textEmail = textEmail;
    this.toolbar = toolbar;
    this.tvUserMail = tvUserMail;
    this.tvUserName = tvUserName;
  }

  /**
   * The concrete subclass supplies this setter, and null is accepted.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Goes through the two-argument overload with the default binding component, so the result has
   * no parent and is not attached.
   */
  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new tree is added to root.
   */
  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below; both pass settingsLayout to
   * inflateInternal, and component may be null.
   */
  @NonNull
  @Deprecated
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsBinding2>inflateInternal(inflater, com.zoho.meeting.AppResources.LayoutIds.settingsLayout, root, attachToRoot, component);
  }

  /**
   * Inflates settingsLayout with a null parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsBinding2>inflateInternal(inflater, com.zoho.meeting.AppResources.LayoutIds.settingsLayout, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the view must be the root of a
   * settingsLayout hierarchy.
   */
  public static SettingsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the bound layout is settingsLayout.
    return (SettingsBinding2)bind(component, view, com.zoho.meeting.AppResources.LayoutIds.settingsLayout);
  }
}
