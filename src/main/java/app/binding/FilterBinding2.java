/*
 * Holds typed references to the filter_layout views: a linear-layout root, a radio group, and four
 * radio buttons named clear filter, computer, mobile and phone. inflate builds the view and passes
 * it to bind. bind checks the five children in a fixed order and throws a NullPointerException
 * naming the first missing id. The binding only exposes views; it sets no listeners or state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zoho.meeting.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton clearFilterButton;

  @NonNull
  public final RadioButton computerButton;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final RadioButton mobileButton;

  @NonNull
  public final RadioButton phoneButton;

  /**
   * Parameter names follow the layout ids, while the fields add a Button or Group suffix;
   * filterParent becomes filterGroup.
   */
  public FilterBinding2(@NonNull LinearLayout rootView, @NonNull RadioButton clearFilter,
      @NonNull RadioButton computer, @NonNull RadioGroup filterParent,
      @NonNull RadioButton mobile, @NonNull RadioButton phone) {
    this.rootView = rootView;
    this.clearFilterButton = clearFilter;
    this.computerButton = computer;
    this.filterGroup = filterParent;
    this.mobileButton = mobile;
    this.phoneButton = phone;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while bind still gets a
    // detached root. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order clear_filter, computer, filter_parent, mobile, phone, and the first
    // null stops the rest. For example, a layout without phone fails only after the other four are
    // found.
    missingId: {
      id = AppResources.ViewIds.clear_filter;
      RadioButton clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.computer;
      RadioButton computerButton = ViewBindings.findChildViewById(rootView, id);
      if (computerButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_parent;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mobile;
      RadioButton mobileButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.phone;
      RadioButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast.
      return new FilterBinding2((LinearLayout) rootView, clearFilterButton, computerButton,
          filterGroup, mobileButton, phoneButton);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
