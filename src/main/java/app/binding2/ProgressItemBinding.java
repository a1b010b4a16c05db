/*
 * Binds the progress_item layout, a ConstraintLayout holding a title text, a ProgressBar and a
 * status text. inflate builds the tree from R.layout.progress_item and passes it to bind. bind
 * finds the three children in order and constructs the binding from them, or throws an exception
 * naming the first ID it could not find. The two TextView fields are told apart only by the IDs
 * they come from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  public ProgressItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  public @NonNull ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public @NonNull View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always gets the layout root. It is
    // then attached by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so breaking out of this block leaves id
    // pointing at the missing view.
    missingId: {
      id = R.id.color_type_title_ID;
      // The title comes from R.id.color_type_title_ID and the status text from
      // R.id.progress_text_ID; both are TextViews, so a mix-up between these IDs would still bind
      // without error.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress_ID;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text_ID;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. titleText and statusText share a type, so
      // swapping them compiles but fills the wrong fields.
      return new ProgressItemBinding((ConstraintLayout) rootView, titleText, progressBar,
          statusText);
    }
    // Example: if R.id.progress_ID is absent, the block exits after the title lookup succeeds, and
    // the message names progress_ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
