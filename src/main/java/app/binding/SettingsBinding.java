/*
 * Holds the views of an inflated settings layout: text views for the app version and email,
 * buttons for logout, analytics, privacy, rate-app and terms, and two plain views. It also keeps
 * the settings view model in mViewModel, which getViewModel returns. Every static factory ends in
 * the library's inflateInternal or bind with the settings layout id, falling back to
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.meeting.ui.SettingsViewModel;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextView;

public abstract class SettingsBinding extends ViewDataBinding{
  @NonNull
  public final CustomTextView appVersion;

  @NonNull
  public final CustomButton btnLogout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View logoutDivider;

  @NonNull
  public final CustomButton settingAnalytics;

  @NonNull
  public final CustomTextView settingEmail;

  @NonNull
  public final CustomButton settingPrivacy;

  @NonNull
  public final CustomButton settingRateApp;

  @NonNull
  public final CustomButton settingTerms;

  @NonNull
  public final CustomTextView textEmail;

  /**
   * Bindable property read by getViewModel. It stays null until a setViewModel implementation
   * stores a model.
   */
  @Bindable
  public SettingsViewModel mViewModel;

  /**
   * Only stores the given views. The library's base constructor receives the binding component,
   * the root view and the count of observed fields.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView appVersion, CustomButton btnLogout, View emptyView, View logoutDividerView,
      CustomButton settingAnalytics, CustomTextView settingEmail, CustomButton settingPrivacy,
      CustomButton settingRateApp, CustomButton settingTerms, CustomTextView textEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.btnLogout = btnLogout;
    this.emptyView = emptyView;
    this.logoutDivider = logoutDividerView;
    this.settingAnalytics = settingAnalytics;
    this.settingEmail = settingEmail;
    this.settingPrivacy = settingPrivacy;
    this.settingRateApp = settingRateApp;
    this.settingTerms = settingTerms;
    this.textEmail = textEmail;
  }

  /**
   * Left to the concrete subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds the returned root view to its parent.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.settings, null, false, component);
  }

  public static SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the settings layout.
    return (SettingsBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.settings);
  }
}
