/*
 * Binds the tool_icons layout, a FrameLayout root holding three ImageViews. inflate creates the
 * tree from R.layout.tool_icons and calls bind. bind retrieves the icons by their first, second
 * and third IDs in that order. It returns a binding only when all three exist, and otherwise it
 * throws an exception naming the first ID it failed to find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolIconsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  public ToolIconsBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon) {
    this.rootFrame = rootFrame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  public @NonNull FrameLayout getRootFrame() {
    return rootFrame;
  }

  @Override
  public @NonNull View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ToolIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root. The root is then attached
    // manually, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tool_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolIconsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still set to that lookup's ID. For example,
    // if first_icon_ID is found and second_icon_ID is not, the third lookup never runs and the
    // message names second_icon_ID.
    missingId: {
      id = R.id.first_icon_ID;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon_ID;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon_ID;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // all three lookups have succeeded.
      return new ToolIconsBinding((FrameLayout) rootView, firstIcon, secondIcon, thirdIcon);
    }
    // getResourceName converts the numeric ID into a package:id/name string so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
