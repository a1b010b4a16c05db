/*
 * Wraps the media-output layout, a ConstraintLayout root with a title TextView and a RecyclerView,
 * in a ViewBinding. inflate creates the tree, optionally adds it to a parent, and then calls bind.
 * bind resolves both children by id and returns a binding only when both are found; otherwise it
 * throws an exception that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaOutputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mediaOutputTitleText;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  public MediaOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mediaOutputTitleText, @NonNull RecyclerView mediaRecyclerView) {
    this.rootView = rootView;
    this.mediaOutputTitleText = mediaOutputTitleText;
    this.mediaRecyclerView = mediaRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the root layout params from
    // parent; parent has to be non-null when attachToParent is true.
    View root = inflater.inflate(com.zoho.meeting.AppResources.LayoutIds.mediaOutputLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaOutputBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked first, so when both children are missing the error reports
    // mediaOutputTitleText.
    missingId: {
      id = com.zoho.meeting.AppResources.ViewIds.mediaOutputTitleText;
      TextView mediaOutputTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mediaOutputTitleText == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new MediaOutputBinding((ConstraintLayout) rootView, mediaOutputTitleText,
          mediaRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
