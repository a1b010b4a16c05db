/*
 * View binding for the knock layout: a LinearLayout root holding an OK button, a progress bar and
 * a text view. Each inflate overload inflates unattached and optionally adds the view to the
 * parent. bind then looks up each child by id and builds the binding only when all three are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnockLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ProgressBar pbKnock;

  @NonNull
  public final CustomTextView tvKnock;

  public KnockLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull ProgressBar pbKnock, @NonNull CustomTextView tvKnock) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.pbKnock = pbKnock;
    this.tvKnock = tvKnock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root. Adding it afterwards requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.knock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in the order btn_ok, pb_knock, tv_knock, and id is reassigned before each
    // lookup. After a break it therefore still holds the id that failed.
    missingId: {
      id = AppResources.ViewIds.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pb_knock;
      ProgressBar pbKnock = ViewBindings.findChildViewById(rootView, id);
      if (pbKnock == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_knock;
      CustomTextView tvKnock = ViewBindings.findChildViewById(rootView, id);
      if (tvKnock == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new KnockLayoutBinding((LinearLayout) rootView, btnOk, pbKnock, tvKnock);
    }
    // getResourceName turns the numeric id into its resource name for the exception message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
