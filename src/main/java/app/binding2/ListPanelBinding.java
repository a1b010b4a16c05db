/*
 * Exposes the ImageButton, inner ConstraintLayout and RecyclerView of R.layout.list_panel through
 * final fields. bind looks up R.id.image_button, R.id.inner_layout and R.id.list_view in that
 * order, and fails with the resource name of the first one absent. inflate creates the layout,
 * optionally attaches it and then calls bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import editor.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final RecyclerView listView;

  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button,
      @NonNull ConstraintLayout innerLayout, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.button = button;
    this.innerLayout = innerLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      // If an earlier lookup broke out, this one never runs; id keeps the earlier value, so the
      // message names the view that was actually missing.
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root passed in, not to innerLayout, and fails for
      // any other root type.
      return new ListPanelBinding((ConstraintLayout) rootView, button, innerLayout, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, while passing parent still
    // gives it matching layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
