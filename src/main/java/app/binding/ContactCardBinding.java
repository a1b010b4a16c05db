package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.meeting.R;

import session.signaling.MeetingAttendee;

/**
 * Binding for the contact card layout; it carries an attendee and a selected index as bound
 * variables.
 */
public abstract class ContactCardBinding extends ba.n0_2 {
  @n.o0_2
  public final ConstraintLayout contactView;

  @n.o0_2
  public final AppCompatTextView coorg;

  @n.o0_2
  public final AppCompatTextView email;

  @n.o0_2
  public final AppCompatImageView image;

  @n.o0_2
  public final AppCompatTextView me;

  @n.o0_2
  public final AppCompatTextView name;

  @n.o0_2
  public final AppCompatTextView presenter;

  @ba.c_2
  public MeetingAttendee mViewModel;

  /**
   * Boxed Integer so that no selection can be expressed as null instead of a sentinel number.
   */
  @ba.c_2
  public Integer mSelectedIndex;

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

  public abstract void setViewModel(@n.q0_2 MeetingAttendee viewModel);

  @n.q0_2
  public MeetingAttendee getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; the getter returns whatever the subclass stored, possibly null.
   */
  public abstract void setSelectedIndex(@n.q0_2 Integer selectedIndex);

  @n.q0_2
  public Integer getSelectedIndex() {
    return mSelectedIndex;
  }

  public static ContactCardBinding bind(@n.o0_2 View view) {
    return bind(view, ba.m_2.i());
  }

  @Deprecated
  public static ContactCardBinding bind(@n.o0_2 View view, @n.q0_2 Object component) {
    // Binds an existing view inflated from the contactCard layout; any other layout breaks the
    // cast.
    return (ContactCardBinding)x(component, view, R.LayoutIds.contactCard);
  }

  @n.o0_2
  public static ContactCardBinding inflate(@n.o0_2 LayoutInflater inflater) {
    return inflate(inflater, ba.m_2.i());
  }

  @n.o0_2
  public static ContactCardBinding inflate(@n.o0_2 LayoutInflater inflater,
      @n.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, ba.m_2.i());
  }

  @Deprecated
  @n.o0_2
  public static ContactCardBinding inflate(@n.o0_2 LayoutInflater inflater,
      @n.q0_2 ViewGroup root, boolean attachToRoot, @n.q0_2 Object component) {
    return (ContactCardBinding)D0(inflater, R.LayoutIds.contactCard, root, attachToRoot, component);
  }

  @Deprecated
  @n.o0_2
  public static ContactCardBinding inflate(@n.o0_2 LayoutInflater inflater,
      @n.q0_2 Object component) {
    // Inflates without a parent, so layout params from a container are not applied.
    return (ContactCardBinding)D0(inflater, R.LayoutIds.contactCard, null, false, component);
  }
}
