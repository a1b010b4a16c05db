/*
 * Holds typed references to the views of the about layout and a nullable SplashViewModel variable,
 * and offers static entry points that either inflate that layout or bind a view already inflated
 * from it. Each entry point ends in ViewDataBinding.bind or inflateInternal with
 * AppResources.LayoutIds.about, and the data binding library chooses the concrete subclass, which
 * calls this constructor with the located views. The view fields are final and set once; the model
 * is the only mutable state, written through the abstract setViewModel and read through
 * getViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

import app.meeting.ui.SplashViewModel;

/**
 * Abstract so that a concrete subclass decides how a model change reaches the views; instances
 * come from bind or inflate, not from direct construction.
 */
public abstract class AboutBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final CustomTextView appVersion;

  @androidx.annotation.NonNull
  public final Button btnPrivacy;

  @androidx.annotation.NonNull
  public final Button btnSubmitFeedback;

  @androidx.annotation.NonNull
  public final Button btnTerms;

  @androidx.annotation.NonNull
  public final LinearLayout card;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final LinearLayout layoutRoot;

  @androidx.annotation.NonNull
  public final LinearLayout termsAndPrivacy;

  @androidx.annotation.NonNull
  public final LinearLayout titleBar;

  @androidx.annotation.NonNull
  public final TextView tvDescription;

  @androidx.annotation.NonNull
  public final TextView tvInfoTitle;

  @androidx.annotation.NonNull
  public final TextView tvMeetingKey;

  @androidx.annotation.NonNull
  public final TextView tvPresenter;

  @androidx.annotation.NonNull
  public final TextView tvSupportEmail;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView versionInfo;

  /**
   * Backing field for the bound model; it stays null until a subclass's setViewModel assigns it,
   * and getViewModel returns it as is.
   */
  @androidx.databinding.Bindable
  public SplashViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views arrive
   * in a fixed order that must match the subclass's casts, because many arguments share a type and
   * a swapped pair would still compile but wire the wrong view.
   */
  public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView appVersion, Button btnPrivacy, Button btnSubmitFeedback, Button btnTerms,
      LinearLayout card, ImageView ivClose, LinearLayout layoutRoot,
      LinearLayout termsAndPrivacy, LinearLayout titleBar, TextView tvDescription,
      TextView tvInfoTitle, TextView tvMeetingKey, TextView tvPresenter, TextView tvSupportEmail,
      TextView tvTitle, TextView versionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.btnPrivacy = btnPrivacy;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.btnTerms = btnTerms;
    this.card = card;
    this.ivClose = ivClose;
    this.layoutRoot = layoutRoot;
    this.termsAndPrivacy = termsAndPrivacy;
    this.titleBar = titleBar;
    this.tvDescription = tvDescription;
    this.tvInfoTitle = tvInfoTitle;
    this.tvMeetingKey = tvMeetingKey;
    this.tvPresenter = tvPresenter;
    this.tvSupportEmail = tvSupportEmail;
    this.tvTitle = tvTitle;
    this.versionInfo = versionInfo;
  }

  /**
   * Each implementation decides whether storing the model also schedules a rebind of the views.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable SplashViewModel viewModel);

  @androidx.annotation.Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component returned by androidx.databinding.DataBindingUtil.getDefaultComponent(); the deprecated overload takes an
   * explicit one.
   */
  public static AboutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast holds only when the view tree was inflated from the about layout, since the library
    // picks the binding class by layout id.
    return (AboutBinding)bind(component, view, AppResources.LayoutIds.about);
  }

  @androidx.annotation.NonNull
  public static AboutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, through the deprecated overload at the
    // end.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AboutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AboutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (AboutBinding)inflateInternal(inflater, AppResources.LayoutIds.about, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AboutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null root means the inflated layout root gets no parent layout params and stays detached.
    return (AboutBinding)inflateInternal(inflater, AppResources.LayoutIds.about, null, false, component);
  }
}
