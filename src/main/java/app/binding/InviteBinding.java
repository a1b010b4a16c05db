/*
 * Typed references to nine views of the invite layout, plus static factories over
 * R.layout.fragment_invite. The factories that take no component forward
 * DataBindingUtil.getDefaultComponent() to deprecated ones, which call inflateInternal or
 * ViewDataBinding.bind and cast to this type. No bindable variable is declared, so once built the
 * binding only exposes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.meeting.R;

public abstract class InviteBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppCompatImageView btnCopy;

  @androidx.annotation.NonNull
  public final MaterialButton btnShare;

  @androidx.annotation.NonNull
  public final AppCompatImageView homeAsUp;

  @androidx.annotation.NonNull
  public final ConstraintLayout inviteViewRoot;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivInviteLogo;

  @androidx.annotation.NonNull
  public final MaterialTextView tvInviteDesc;

  @androidx.annotation.NonNull
  public final MaterialTextView tvInviteLink;

  @androidx.annotation.NonNull
  public final MaterialTextView tvInviteTitle;

  @androidx.annotation.NonNull
  public final MaterialTextView tvMeetingKey;

  /**
   * Takes the nine views in field order. btnCopy, homeAsUp and ivInviteLogo share a type, as do
   * the four text views, so type checks would not catch a swapped argument.
   */
  public InviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCopy, MaterialButton btnShare, AppCompatImageView homeAsUp,
      ConstraintLayout inviteViewRoot, AppCompatImageView ivInviteLogo,
      MaterialTextView tvInviteDesc, MaterialTextView tvInviteLink,
      MaterialTextView tvInviteTitle, MaterialTextView tvMeetingKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.homeAsUp = homeAsUp;
    this.inviteViewRoot = inviteViewRoot;
    this.ivInviteLogo = ivInviteLogo;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteLink = tvInviteLink;
    this.tvInviteTitle = tvInviteTitle;
    this.tvMeetingKey = tvMeetingKey;
  }

  @androidx.annotation.NonNull
  public static InviteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with the default component from androidx.databinding.DataBindingUtil.getDefaultComponent(), same as the other overloads without
    // one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static InviteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot false still lets that root's layout params size the inflated view
    // without adding it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static InviteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (InviteBinding)inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static InviteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the overload above with a null root and no attach.
    return (InviteBinding)inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
  }

  public static InviteBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the view tree came from fragment_invite, since the library picks the
    // binding class by layout id.
    return (InviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
