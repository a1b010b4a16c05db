/*
 * View binding for the unmute request sheet layout. It holds the CoordinatorLayout root, two
 * buttons and a sheet reference. Both inflate paths inflate without attaching and add the view to
 * the parent only when asked, then bind looks up both buttons by id. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.meeting.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnmuteRequestSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton rejectedList;

  @NonNull
  public final AppCompatButton requestToUnmute;

  /**
   * bind passes the root view for this field as well, so sheet and rootView are the same object.
   */
  @NonNull
  public final CoordinatorLayout sheet;

  public UnmuteRequestSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton rejectedList, @NonNull AppCompatButton requestToUnmute,
      @NonNull CoordinatorLayout sheet) {
    this.rootView = rootView;
    this.rejectedList = rejectedList;
    this.requestToUnmute = requestToUnmute;
    this.sheet = sheet;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static UnmuteRequestSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return UnmuteRequestSheetBinding.inflateAttached(inflater, null, false);
  }

  @NonNull
  public static UnmuteRequestSheetBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params be created from the parent while the view
    // is added explicitly below. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.LayoutIds.unmuteRequestSheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UnmuteRequestSheetBinding.bind(root);
  }

  @NonNull
  public static UnmuteRequestSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break from this labeled block leaves id
    // holding the missing button's id.
    missingId: {
      id = AppResources.ViewIds.rejectedList;
      AppCompatButton rejectedList = ViewBindings.findChildViewById(rootView, id);
      if (rejectedList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.requestToUnmute;
      AppCompatButton requestToUnmute = ViewBindings.findChildViewById(rootView, id);
      if (requestToUnmute == null) {
        break missingId;
      }

      // The root view doubles as the sheet.
      CoordinatorLayout sheet = (CoordinatorLayout) rootView;

      // Both casts require the layout root to be a CoordinatorLayout, otherwise a
      // ClassCastException is thrown.
      return new UnmuteRequestSheetBinding((CoordinatorLayout) rootView, rejectedList,
          requestToUnmute, sheet);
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
