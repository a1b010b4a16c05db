/*
 * View binding for the menu item layout. It holds the root LinearLayout, the text view and the
 * more image. Both inflate paths inflate without attaching and add the view to the parent only
 * when asked, then bind looks up each child by id. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView menuItemText;

  @NonNull
  public final ImageView moreImage;

  public MenuItemBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView menuItemText,
      @NonNull ImageView moreImage) {
    this.rootView = rootView;
    this.menuItemText = menuItemText;
    this.moreImage = moreImage;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return MenuItemBinding.inflateAttached(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params be created from the parent while the view
    // is added explicitly below. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.LayoutIds.menuItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuItemBinding.bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break from this labeled block leaves id
    // holding the missing view's id.
    missingId: {
      id = AppResources.ViewIds.menuItemText;
      CustomTextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new MenuItemBinding((LinearLayout) rootView, menuItemText, moreImage);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
