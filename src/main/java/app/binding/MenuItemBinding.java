package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

import n.o0_2;
import n.q0_2;
import vg.b_2;
import vg.c_2;

/**
 * Plain view binding for a menu row, with views found by id rather than through data binding.
 */
public final class MenuItemBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CustomTextView menuItemText;

  @o0_2
  public final ImageView moreImage;

  public MenuItemBinding(@o0_2 LinearLayout rootView, @o0_2 CustomTextView menuItemText,
      @o0_2 ImageView moreImage) {
    this.rootView = rootView;
    this.menuItemText = menuItemText;
    this.moreImage = moreImage;
  }

  @o0_2
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @o0_2
  public static MenuItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return MenuItemBinding.inflateAttached(inflater, null, false);
  }

  @o0_2
  public static MenuItemBinding inflateAttached(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent supplies layout params, then added by hand;
    // a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(AppResources.LayoutIds.menuItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuItemBinding.bind(root);
  }

  @o0_2
  public static MenuItemBinding bind(@o0_2 View rootView) {
    int id;
    // Each lookup stores its id first, so on a break the error names the first view that was
    // missing.
    missingId: {
      id = AppResources.ViewIds.menuItemText;
      CustomTextView menuItemText = c_2.a(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.moreImage;
      ImageView moreImage = c_2.a(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new MenuItemBinding((LinearLayout) rootView, menuItemText, moreImage);
    }
    // Builds the error from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }
}
