/*
 * Binds the list_screen layout, a ConstraintLayout that holds a title, a RecyclerView, an
 * empty-state text, a progress bar, a toolbar and a close button. inflate builds the tree from
 * R.layout.list_screen and defers to bind. bind looks up the six children in a fixed order and
 * throws on the first one that is absent. The local names inside bind differ from the fields they
 * end up in, and only the constructor's argument order links them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton closeButton;

  public ListScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull RecyclerView itemList, @NonNull TextView emptyText,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull ImageButton closeButton) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
  }

  public @NonNull ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public @NonNull View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true, which needs a
    // non-null parent; either way bind receives the layout root.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the error path below, with id naming the child that
    // failed, for example R.id.progress_bar_ID when the title, list and empty text were found but
    // the progress bar was not.
    missingId: {
      id = R.id.two_line_toolbar_title_ID;
      TextView twoLineToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoLineToolbarTitle == null) {
        break missingId;
      }

      id = R.id.item_list_ID;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.empty_text_view_ID;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar_ID;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The toolbar uses the plain ID R.id.toolbar, and the toolbar found under it goes into the
      // toolbar field.
      id = R.id.toolbar;
      Toolbar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.close_button_ID;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Arguments follow the constructor order, so twoLineToolbarTitle becomes titleText,
      // colorList becomes itemList and dialogToolbar becomes toolbar; swapping the two TextView
      // arguments would compile and silently exchange titleText and emptyText.
      return new ListScreenBinding((ConstraintLayout) rootView, twoLineToolbarTitle, colorList,
          emptyTextView, progressBar, dialogToolbar, closeButton);
    }
    // id holds the ID of the first lookup that returned null, and getResourceName turns it into a
    // readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
