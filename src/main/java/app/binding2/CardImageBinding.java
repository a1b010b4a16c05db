/*
 * Binds the card_image layout, whose root is a MaterialCardView holding one image view. inflate
 * creates the tree and hands it to bind. bind finds the image by R.id.color_image_ID and builds
 * the binding, or throws an exception that names the missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Refers to the same view object as rootCard, because bind passes the root cast to
   * MaterialCardView for both.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  public CardImageBinding(@NonNull MaterialCardView rootCard, @NonNull AppCompatImageView imageView,
      @NonNull MaterialCardView cardContainer) {
    this.rootCard = rootCard;
    this.imageView = imageView;
    this.cardContainer = cardContainer;
  }

  public @NonNull MaterialCardView getRootCard() {
    return rootCard;
  }

  @Override
  public @NonNull View getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater derive layout params from
    // parent; the addView call then attaches the root, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_image_ID;
      // findChildViewById searches only below rootView, so a root that itself carried this ID
      // would not match; a null result jumps to the exception.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      MaterialCardView cardContainer = (MaterialCardView) rootView;

      return new CardImageBinding((MaterialCardView) rootView, imageView, cardContainer);
    }
    // id still holds R.id.color_image_ID here, so the message reads like Missing required view
    // with ID: package:id/color_image_ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
