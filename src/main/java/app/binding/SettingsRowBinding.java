/*
 * Wraps one settings_row layout: a ConstraintLayout root holding a text view at key and two value
 * controls, a SwitchCompat at val_boolean and an AppCompatSpinner at val_string. inflate builds
 * the tree and passes it to bind, which checks the three children in that order. bind fails on the
 * first absent child, and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.meeting.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView key;

  @NonNull
  public final SwitchCompat valBoolean;

  @NonNull
  public final AppCompatSpinner valString;

  public SettingsRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView key,
      @NonNull SwitchCompat valBoolean, @NonNull AppCompatSpinner valString) {
    this.rootView = rootView;
    this.key = key;
    this.valBoolean = valBoolean;
    this.valString = valString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below does, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If both val_boolean and val_string are absent, only val_boolean is reported. The lookups run
    // in this order and stop at the first null.
    missingId: {
      id = AppResources.ViewIds.key;
      // The lookup's result is cast to the local's type at this assignment. A view of another
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // message.
      AppCompatTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = AppResources.ViewIds.val_boolean;
      SwitchCompat valBoolean = ViewBindings.findChildViewById(rootView, id);
      if (valBoolean == null) {
        break missingId;
      }

      id = AppResources.ViewIds.val_string;
      AppCompatSpinner valString = ViewBindings.findChildViewById(rootView, id);
      if (valString == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new SettingsRowBinding((ConstraintLayout) rootView, key, valBoolean, valString);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
