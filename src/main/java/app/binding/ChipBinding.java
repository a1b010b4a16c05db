/*
 * View binding for R.layout.chip. inflate builds the layout detached, adds it to the parent on
 * request and hands the root to bind. bind finds the image and name children and wraps them
 * together with the root, which must be a ChipRootView. A missing child fails at bind time with a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.R;
import com.zoho.meeting.widget.compose.ChipRootView;

public final class ChipBinding implements ViewBinding {
  @NonNull
  public final ChipRootView rootView;

  @NonNull
  public final AppCompatImageView chipImage;

  @NonNull
  public final AppCompatTextView chipName;

  public ChipBinding(@NonNull ChipRootView rootView, @NonNull AppCompatImageView chipImage,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.chipImage = chipImage;
    this.chipName = name;
  }

  @Override
  @NonNull
  public ChipRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but with attach set to false still gives the root layout params
    // from the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.chip_image;
      AppCompatImageView chipImage = ViewBindings.findChildViewById(rootView, id);
      if (chipImage == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView chipName = ViewBindings.findChildViewById(rootView, id);
      if (chipName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ChipRootView.
      return new ChipBinding((ChipRootView) rootView, chipImage, chipName);
    }
    // getResourceName turns the int held in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
