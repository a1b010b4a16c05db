package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.meeting.R;

/**
 * Binding for the invite screen; unlike the other bindings here it declares no bound variable.
 */
public abstract class InviteBinding extends ba.n0_2 {
  @n.o0_2
  public final AppCompatImageView btnCopy;

  @n.o0_2
  public final MaterialButton btnShare;

  @n.o0_2
  public final AppCompatImageView homeAsUp;

  @n.o0_2
  public final ConstraintLayout inviteViewRoot;

  @n.o0_2
  public final AppCompatImageView ivInviteLogo;

  @n.o0_2
  public final MaterialTextView tvInviteDesc;

  @n.o0_2
  public final MaterialTextView tvInviteLink;

  @n.o0_2
  public final MaterialTextView tvInviteTitle;

  @n.o0_2
  public final MaterialTextView tvMeetingKey;

  /**
   * Fields are assigned in parameter order; subclasses must pass views in this order to avoid
   * mismatched casts.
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

  @n.o0_2
  public static InviteBinding inflate(@n.o0_2 LayoutInflater inflater) {
    // Delegates with the default component from ba.m_2.i(), same as the other overloads without
    // one.
    return inflate(inflater, ba.m_2.i());
  }

  @n.o0_2
  public static InviteBinding inflate(@n.o0_2 LayoutInflater inflater,
      @n.q0_2 ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot while only adding the default component.
    return inflate(inflater, root, attachToRoot, ba.m_2.i());
  }

  @Deprecated
  @n.o0_2
  public static InviteBinding inflate(@n.o0_2 LayoutInflater inflater, @n.q0_2 ViewGroup root,
      boolean attachToRoot, @n.q0_2 Object component) {
    return (InviteBinding)D0(inflater, R.LayoutIds.invite, root, attachToRoot, component);
  }

  @Deprecated
  @n.o0_2
  public static InviteBinding inflate(@n.o0_2 LayoutInflater inflater,
      @n.q0_2 Object component) {
    // No parent and no attaching, so the caller places the returned view.
    return (InviteBinding)D0(inflater, R.LayoutIds.invite, null, false, component);
  }

  public static InviteBinding bind(@n.o0_2 View view) {
    // Binds an already inflated view using the default component.
    return bind(view, ba.m_2.i());
  }

  @Deprecated
  public static InviteBinding bind(@n.o0_2 View view, @n.q0_2 Object component) {
    // The view must come from the invite layout for the cast to hold.
    return (InviteBinding)x(component, view, R.LayoutIds.invite);
  }
}
