/*
 * View binding for a dropdown item layout whose root is itself the only TextView, so both fields
 * refer to the same view. Each inflate overload inflates unattached, adds the view to the parent
 * when asked, and hands the result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zoho.meeting.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class DropdownItemBinding2 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView dropdownText;

  public DropdownItemBinding2(@NonNull TextView rootView, @NonNull TextView dropdownText) {
    this.rootView = rootView;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent. Attaching
    // it afterwards needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.dropdown_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView, so a layout whose root is another view type throws
    // ClassCastException here.
    TextView dropdownText = (TextView) rootView;

    return new DropdownItemBinding2((TextView) rootView, dropdownText);
  }
}
