package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.meeting.R;
import com.zoho.meeting.view.customviews.CustomTextView;

import app.meeting.ui.SplashViewModel;

/**
 * Holds one reference per view in the about layout, plus the bound view model; subclasses supply
 * the binding logic.
 */
public abstract class AboutBinding extends ba.n0_2 {
  @n.o0_2
  public final CustomTextView appVersion;

  @n.o0_2
  public final Button btnPrivacy;

  @n.o0_2
  public final Button btnSubmitFeedback;

  @n.o0_2
  public final Button btnTerms;

  @n.o0_2
  public final LinearLayout card;

  @n.o0_2
  public final ImageView ivClose;

  @n.o0_2
  public final LinearLayout layoutRoot;

  @n.o0_2
  public final LinearLayout termsAndPrivacy;

  @n.o0_2
  public final LinearLayout titleBar;

  @n.o0_2
  public final TextView tvDescription;

  @n.o0_2
  public final TextView tvInfoTitle;

  @n.o0_2
  public final TextView tvMeetingKey;

  @n.o0_2
  public final TextView tvPresenter;

  @n.o0_2
  public final TextView tvSupportEmail;

  @n.o0_2
  public final TextView tvTitle;

  @n.o0_2
  public final TextView versionInfo;

  @ba.c_2
  public SplashViewModel mViewModel;

  /**
   * Each view argument is stored as given, so the caller decides which entry of the bindings array
   * maps to which field.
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
   * Abstract so the subclass can decide how a new view model is recorded; the getter only reads
   * the stored field.
   */
  public abstract void setViewModel(@n.q0_2 SplashViewModel viewModel);

  @n.q0_2
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component returned by ba.m_2.i(); the deprecated overload takes an
   * explicit one.
   */
  public static AboutBinding bind(@n.o0_2 View view) {
    return bind(view, ba.m_2.i());
  }

  @Deprecated
  public static AboutBinding bind(@n.o0_2 View view, @n.q0_2 Object component) {
    // The layout id must match the view's layout, otherwise the cast to AboutBinding has nothing
    // valid to work on.
    return (AboutBinding)x(component, view, R.LayoutIds.about);
  }

  @n.o0_2
  public static AboutBinding inflate(@n.o0_2 LayoutInflater inflater) {
    return inflate(inflater, ba.m_2.i());
  }

  @n.o0_2
  public static AboutBinding inflate(@n.o0_2 LayoutInflater inflater,
      @n.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, ba.m_2.i());
  }

  @Deprecated
  @n.o0_2
  public static AboutBinding inflate(@n.o0_2 LayoutInflater inflater, @n.q0_2 ViewGroup root,
      boolean attachToRoot, @n.q0_2 Object component) {
    return (AboutBinding)D0(inflater, R.LayoutIds.about, root, attachToRoot, component);
  }

  @Deprecated
  @n.o0_2
  public static AboutBinding inflate(@n.o0_2 LayoutInflater inflater, @n.q0_2 Object component) {
    // Passing a null parent and false means the inflated view is returned unattached.
    return (AboutBinding)D0(inflater, R.LayoutIds.about, null, false, component);
  }
}
