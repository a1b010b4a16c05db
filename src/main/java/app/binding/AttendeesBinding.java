/*
 * Holds typed references to the views of the attendees layout. These are a list, a search field
 * with its clear icon and divider, and a Group that shows or hides several of them together.
 * Instances come either from inflating that layout through the data-binding runtime or from
 * binding to a view already inflated from it. The short overloads fill in the default binding
 * component and forward to the longer ones. The class is abstract, so the object returned is a
 * subclass that the runtime builds for this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AttendeesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attendeeList;

  @NonNull
  public final Group attendeesViewGroup;

  @NonNull
  public final AppCompatImageView clearSearch;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final View searchEditTextDivider;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view arguments are stored as given, so the attendees RecyclerView ends up in attendeeList.
   */
  public AttendeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView attendeesRecyclerView, Group attendeesViewGroup, AppCompatImageView clearSearch,
      AppCompatEditText searchEditText, View searchEditTextDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeList = attendeesRecyclerView;
    this.attendeesViewGroup = attendeesViewGroup;
    this.clearSearch = clearSearch;
    this.searchEditText = searchEditText;
    this.searchEditTextDivider = searchEditTextDivider;
  }

  @NonNull
  public static AttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.attendees, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is inflated detached, and the caller adds it to a
    // hierarchy later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.attendees, null, false, component);
  }

  public static AttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendeesBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttendeesBinding)bind(component, view, R.layout.attendees);
  }
}
