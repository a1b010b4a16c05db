/*
 * Wraps the edit-name layout, a LinearLayout root holding five required child views, in a
 * ViewBinding. The inflate overloads build the view tree and then hand its root to bind, which
 * looks up every child by id and fails fast if any child is absent. The caller owns the returned
 * binding and reaches the tree through getRoot or the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.view.customviews.CustomTextInputEditText;
import com.zoho.meeting.view.customviews.CustomTextView;
import com.zoho.meeting.widget.HintTopTextInputLayout;

public final class EditNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView displayName;

  @NonNull
  public final CustomTextInputEditText editName;

  @NonNull
  public final HintTopTextInputLayout etEditName;

  @NonNull
  public final TextView message;

  @NonNull
  public final CustomTextView subTitle;

  public EditNameBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView displayName,
      @NonNull CustomTextInputEditText editName, @NonNull HintTopTextInputLayout etEditName,
      @NonNull TextView message, @NonNull CustomTextView subTitle) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.editName = editName;
    this.etEditName = etEditName;
    this.message = message;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that suit it.
   * Attaching is done separately below, so parent must be non-null whenever attachToParent is
   * true, or addView throws.
   */
  @NonNull
  public static EditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zoho.meeting.AppResources.LayoutIds.editNameLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for by id under rootView. rootView itself must be a LinearLayout, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static EditNameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id. For
    // example, if displayName and editName exist but etEditName does not, the exception names
    // etEditName and the later views are never looked up.
    missingId: {
      id = com.zoho.meeting.AppResources.ViewIds.displayName;
      CustomTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.editName;
      CustomTextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.etEditName;
      HintTopTextInputLayout etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.subTitle;
      CustomTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new EditNameBinding((LinearLayout) rootView, displayName, editName, etEditName, message,
          subTitle);
    }
    // getResourceName turns the numeric id into its resource name, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
