package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.meeting.AppResources;

import n.o0_2;
import n.q0_2;
import vg.b_2;
import vg.c_2;

/**
 * Plain view binding for the unmute request sheet; both buttons are required and the root is the
 * sheet.
 */
public final class UnmuteRequestSheetBinding implements b_2 {
  @o0_2
  public final CoordinatorLayout rootView;

  @o0_2
  public final AppCompatButton rejectedList;

  @o0_2
  public final AppCompatButton requestToUnmute;

  @o0_2
  public final CoordinatorLayout sheet;

  public UnmuteRequestSheetBinding(@o0_2 CoordinatorLayout rootView,
      @o0_2 AppCompatButton rejectedList, @o0_2 AppCompatButton requestToUnmute,
      @o0_2 CoordinatorLayout sheet) {
    this.rootView = rootView;
    this.rejectedList = rejectedList;
    this.requestToUnmute = requestToUnmute;
    this.sheet = sheet;
  }

  @o0_2
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @o0_2
  public static UnmuteRequestSheetBinding inflate(@o0_2 LayoutInflater inflater) {
    return UnmuteRequestSheetBinding.inflateAttached(inflater, null, false);
  }

  @o0_2
  public static UnmuteRequestSheetBinding inflateAttached(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Same pattern as other bindings: inflate without attaching, then add to parent only when
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(AppResources.LayoutIds.unmuteRequestSheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UnmuteRequestSheetBinding.bind(root);
  }

  @o0_2
  public static UnmuteRequestSheetBinding bind(@o0_2 View rootView) {
    int id;
    // Whichever lookup fails last wrote its id, so the exception names that view.
    missingId: {
      id = AppResources.ViewIds.rejectedList;
      AppCompatButton rejectedList = c_2.a(rootView, id);
      if (rejectedList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.requestToUnmute;
      AppCompatButton requestToUnmute = c_2.a(rootView, id);
      if (requestToUnmute == null) {
        break missingId;
      }

      // The root view doubles as the sheet.
      CoordinatorLayout sheet = (CoordinatorLayout) rootView;

      // rootView and sheet are the same object; the root must be a CoordinatorLayout or the cast
      // throws.
      return new UnmuteRequestSheetBinding((CoordinatorLayout) rootView, rejectedList,
          requestToUnmute, sheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }
}
