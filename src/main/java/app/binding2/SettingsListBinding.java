/*
 * Binds R.layout.settings_list, a ConstraintLayout holding a RecyclerView, a text label, a
 * SwitchCompat, a divider view and a RelativeLayout, to typed fields. bind resolves the five ids
 * in a fixed order and throws for the first one missing. The inflate overloads create the layout,
 * attach it when asked, and then run bind on the new root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import editor.R;

public final class SettingsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout contentLayout;

  public SettingsListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull SwitchCompat toggleSwitch,
      @NonNull View dividerView, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toggleSwitch = toggleSwitch;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw with id set to the failed lookup; for example, a layout
    // lacking R.id.divider yields a message with its resource name, and R.id.content_layout is not
    // searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Field titleText binds to R.id.label_text, not to an id matching its name; the switch and
      // divider below use R.id.toggle_switch and R.id.divider.
      id = R.id.label_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a wrong
      // root type surfaces here as ClassCastException.
      return new SettingsListBinding((ConstraintLayout) rootView, recyclerView, titleText,
          toggleSwitch, dividerView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false, and attaching is done next by
    // hand, so bind always receives the root rather than parent.
    View root = inflater.inflate(R.layout.settings_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
