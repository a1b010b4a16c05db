/*
 * Declares the data-binding contract for the attendee_item layout: six non-null views that a
 * concrete subclass passes in, plus three bindable variables (attendee, label, position). The
 * setters are abstract so that the subclass can mark itself dirty and request a rebind. The
 * getters only return the last stored value, so each reads null until its setter has run. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id, and fills in the default binding component when the caller gives none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;
import session.signaling.MeetingAttendee;

public abstract class AttendeeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attendeeView;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView me;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView presenter;

  /**
   * Holds whatever setAttendee last stored; null until then.
   */
  @Bindable
  public MeetingAttendee mAttendee;

  @Bindable
  public String mLabel;

  @Bindable
  public Integer mPosition;

  /**
   * The views arrive already resolved from the inflated tree; the root and _localFieldCount go to
   * ViewDataBinding, which uses the count for its observable-field tracking.
   */
  public AttendeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attendeeView, AppCompatTextView email, AppCompatImageView image,
      AppCompatTextView me, AppCompatTextView name, AppCompatTextView presenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeView = attendeeView;
    this.email = email;
    this.image = image;
    this.me = me;
    this.name = name;
    this.presenter = presenter;
  }

  /**
   * Abstract so that each concrete binding chooses which dirty bit the change sets and when a
   * rebind is requested.
   */
  public abstract void setAttendee(@Nullable MeetingAttendee attendee);

  @Nullable
  public MeetingAttendee getAttendee() {
    return mAttendee;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static AttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads reach the inflater with the attendee_item id; null root or false
    // attachToRoot leaves the view detached.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.attendee_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.attendee_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the layout id tells ViewDataBinding.bind which binding
   * class to build, so the view must come from attendee_item.
   */
  public static AttendeeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendeeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttendeeItemBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.attendee_item);
  }
}
