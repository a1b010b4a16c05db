/*
 * View binding for the custom_checkbox layout: inflate builds the view tree, and bind looks up the
 * one required checkbox, failing with a NullPointerException that names the id when the checkbox
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class CustomCheckboxBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox customCheckbox;

  public CustomCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox customCheckbox) {
    this.rootView = rootView;
    this.customCheckbox = customCheckbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CustomCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind runs on the inflated view itself; attaching is
    // then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.custom_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the lookup bail out to one shared error path that still knows which
    // id failed.
    missingId: {
      id = AppResources.ViewIds.custom_checkbox;
      CheckBox customCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (customCheckbox == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new CustomCheckboxBinding((LinearLayout) rootView, customCheckbox);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
