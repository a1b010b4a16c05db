/*
 * Binds the color_palette layout, which has a LinearLayout root and four ImageView children.
 * inflate builds the tree from R.layout.color_palette and calls bind. bind fetches the four
 * children in a fixed order and constructs the binding only after it has found all of them. If any
 * child is missing, bind throws and returns no binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorPaletteBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  public ColorPaletteBinding2(
      @NonNull LinearLayout rootLayout,
      @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon) {
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public @NonNull View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ColorPaletteBinding2 inflate(@NonNull LayoutInflater inflator) {
    return inflate(inflator, null, false);
  }

  @NonNull
  public static ColorPaletteBinding2 inflate(@NonNull LayoutInflater inflator,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and it is attached by hand only when asked; a true
    // attachToParent with a null parent fails at addView.
    View root = inflator.inflate(R.layout.color_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPaletteBinding2 bind(@NonNull View rootview) {
    int id;
    // Each step stores its ID in id before the lookup and breaks out on null, so the message names
    // the first missing view: if the first two icons exist but the third does not, id is
    // R.id.third_color_text_view_id when the block exits and the fourth is never searched.
    missingId: {
      id = R.id.first_color_text_view_id;
      ImageView firstIcon = ViewBindings.findChildViewById(rootview, id);
      if (firstIcon == null) {
        break missingId;
      }
      
      id = R.id.second_color_text_view_id;
      ImageView secondIcon = ViewBindings.findChildViewById(rootview, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_color_text_view_id;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootview, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourth_color_text_view_id;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootview, id);
      if (fourthIcon == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new ColorPaletteBinding2((LinearLayout) rootview, firstIcon, secondIcon, thirdIcon, fourthIcon);
    }
    // Reached only through a break, after which id holds the failed lookup's ID.
    String missingId = rootview.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
