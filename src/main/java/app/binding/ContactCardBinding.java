/*
 * Declares the view references and two bindable variables, a MeetingAttendee and a selected index,
 * for the contact card layout, with static factories that inflate or bind through
 * AppResources.LayoutIds.contactCard. The factories that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those overloads call
 * inflateInternal or ViewDataBinding.bind and cast the result. Writing either variable is left to
 * the abstract setters that a concrete subclass supplies; the getters read the backing fields
 * back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.meeting.AppResources;

import session.signaling.MeetingAttendee;

public abstract class ContactCardBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout contactView;

  @androidx.annotation.NonNull
  public final AppCompatTextView coorg;

  @androidx.annotation.NonNull
  public final AppCompatTextView email;

  @androidx.annotation.NonNull
  public final AppCompatImageView image;

  @androidx.annotation.NonNull
  public final AppCompatTextView me;

  @androidx.annotation.NonNull
  public final AppCompatTextView name;

  @androidx.annotation.NonNull
  public final AppCompatTextView presenter;

  @androidx.databinding.Bindable
  public MeetingAttendee mViewModel;

  /**
   * Boxed, so the index can be null before any value is set; getSelectedIndex may therefore return
   * null, and unboxing it needs a null check first.
   */
  @androidx.databinding.Bindable
  public Integer mSelectedIndex;

  /**
   * Stores the seven views in parameter order; callers must keep that order, because five of them
   * are AppCompatTextView and a swapped pair would still compile.
   */
  public ContactCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contactView, AppCompatTextView coorg, AppCompatTextView email,
      AppCompatImageView image, AppCompatTextView me, AppCompatTextView name,
      AppCompatTextView presenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactView = contactView;
    this.coorg = coorg;
    this.email = email;
    this.image = image;
    this.me = me;
    this.name = name;
    this.presenter = presenter;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable MeetingAttendee viewModel);

  @androidx.annotation.Nullable
  public MeetingAttendee getViewModel() {
    return mViewModel;
  }

  public abstract void setSelectedIndex(@androidx.annotation.Nullable Integer selectedIndex);

  @androidx.annotation.Nullable
  public Integer getSelectedIndex() {
    return mSelectedIndex;
  }

  /**
   * Expects a view already inflated from the contact card layout, because the cast in the
   * deprecated overload relies on it.
   */
  public static ContactCardBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactCardBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (ContactCardBinding)bind(component, view, AppResources.LayoutIds.contactCard);
  }

  @androidx.annotation.NonNull
  public static ContactCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ContactCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ContactCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (ContactCardBinding)inflateInternal(inflater, AppResources.LayoutIds.contactCard, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ContactCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent, the inflated layout root gets no parent layout params and stays detached.
    return (ContactCardBinding)inflateInternal(inflater, AppResources.LayoutIds.contactCard, null, false, component);
  }
}
