/*
 * Holds typed references to the views of the media_item layout, so callers reach the radio button,
 * image and label without repeated lookups. Each inflate overload builds the view tree and hands
 * it to bind. bind resolves every required child by id and packs them, with the root, into one
 * instance whose fields are all final. The root must be a RelativeLayout, and that one object
 * fills both rootView and mediaListItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.meeting.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton mediaItemCheckbox;

  @NonNull
  public final AppCompatImageView mediaItemImage;

  @NonNull
  public final TextView mediaItemText;

  /**
   * Same object as rootView: bind fills both from a single cast of the root, so this field has no
   * child lookup of its own.
   */
  @NonNull
  public final RelativeLayout mediaListItem;

  public MediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton mediaItemCheckbox, @NonNull AppCompatImageView mediaItemImage,
      @NonNull TextView mediaItemText, @NonNull RelativeLayout mediaListItem) {
    this.rootView = rootView;
    this.mediaItemCheckbox = mediaItemCheckbox;
    this.mediaItemImage = mediaItemImage;
    this.mediaItemText = mediaItemText;
    this.mediaListItem = mediaListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // XML layout attributes are not turned into parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent only supplies layout
    // parameters, and attaching is done below when asked. A true attachToParent with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup writes its id into id before testing the result. A null breaks out of this block
    // with id still naming the absent view. For example, a present checkbox but absent image
    // leaves id at media_item_image, and only that name is reported.
    missingId: {
      id = AppResources.ViewIds.media_item_checkbox;
      RadioButton mediaItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemCheckbox == null) {
        break missingId;
      }

      id = AppResources.ViewIds.media_item_image;
      AppCompatImageView mediaItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.media_item_text;
      TextView mediaItemText = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, not with the
      // missing-view message.
      RelativeLayout mediaListItem = (RelativeLayout) rootView;

      return new MediaItemBinding((RelativeLayout) rootView, mediaItemCheckbox, mediaItemImage,
          mediaItemText, mediaListItem);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
