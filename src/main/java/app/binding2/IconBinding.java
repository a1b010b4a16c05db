/*
 * Binds the icon layout, whose root is a single AppCompatImageView, and looks up no child views.
 * inflate builds the tree from R.layout.icon and hands it to bind, which wraps the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootIcon;

  @NonNull
  public final AppCompatImageView iconView;

  public IconBinding(
      @NonNull AppCompatImageView rootIcon,
      @NonNull AppCompatImageView iconView) {
    this.rootIcon = rootIcon;
    this.iconView = iconView;
  }

  @NonNull
  public AppCompatImageView getRootIcon() {
    return rootIcon;
  }

  @Override
  public @NonNull View getRoot() {
    return rootIcon;
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflator) {
    return inflate(inflator, null, false);
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflator, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflator.inflate(R.layout.icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconBinding bind(@NonNull View rootview) {
    // Turns a null argument into a NullPointerException with the message rootView before the cast
    // is reached.
    if (rootview == null) {
      throw new NullPointerException("rootView");
    }
    AppCompatImageView rootIcon = (AppCompatImageView) rootview;
    // Both fields refer to the root view. No lookup takes place, so bind never fails on a missing
    // ID, only on the cast when the root is not an AppCompatImageView.
    return new IconBinding(rootIcon, rootIcon);
  }
}
