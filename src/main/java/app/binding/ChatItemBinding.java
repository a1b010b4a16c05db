/*
 * Holds typed references to the views of the chatItem layout, so callers reach them without
 * repeated lookups. Either inflate method inflates the layout and passes its root to bind. bind
 * looks up nine child views by id in a fixed order and builds the binding only if each one is
 * found. The first missing view aborts with an exception naming its id. The constructor only
 * stores what it is given, and getRoot and getRootLayout both return the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class ChatItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed root to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView audienceNameText;

  @NonNull
  public final View chatItemRootBgView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final RelativeLayout msgTextView;

  @NonNull
  public final ImageView thumbnailUserImg;

  @NonNull
  public final TextView timestampText;

  @NonNull
  public final LinearLayout typesHolder;

  @NonNull
  public final LinearLayout typesHolderParent;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one is
   * non-null. The contentview and typesholderParent arguments become the contentView and
   * typesHolderParent fields.
   */
  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audienceNameText,
      @NonNull View chatItemRootBgView, @NonNull LinearLayout contentview,
      @NonNull TextView msgText, @NonNull RelativeLayout msgTextView,
      @NonNull ImageView thumbnailUserImg, @NonNull TextView timestampText,
      @NonNull LinearLayout typesHolder, @NonNull LinearLayout typesholderParent) {
    this.rootLayout = rootView;
    this.audienceNameText = audienceNameText;
    this.chatItemRootBgView = chatItemRootBgView;
    this.contentView = contentview;
    this.msgText = msgText;
    this.msgTextView = msgTextView;
    this.thumbnailUserImg = thumbnailUserImg;
    this.timestampText = timestampText;
    this.typesHolder = typesHolder;
    this.typesHolderParent = typesholderParent;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. With true it
    // would return parent, and bind would search the wrong view. Passing parent still lets it
    // supply layout params for the root.
    View root = inflater.inflate(AppResources.LayoutIds.chatItem, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return below and falls through to the error path,
    // with id still holding the id whose lookup failed.
    missingId: {
      id = AppResources.ViewIds.audienceNameText;
      // The result type of findChildViewById comes from this assignment. A view with this id but
      // another class therefore fails with ClassCastException here, not with the missing-view
      // error.
      TextView audienceNameText = ViewBindings.findChildViewById(rootView, id);
      if (audienceNameText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatItemRootBgView;
      View chatItemRootBgView = ViewBindings.findChildViewById(rootView, id);
      if (chatItemRootBgView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.contentview;
      LinearLayout contentview = ViewBindings.findChildViewById(rootView, id);
      if (contentview == null) {
        break missingId;
      }

      id = AppResources.ViewIds.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.msgTextView;
      RelativeLayout msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.thumbnailUserImg;
      ImageView thumbnailUserImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailUserImg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.timestampText;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.typesHolder;
      LinearLayout typesHolder = ViewBindings.findChildViewById(rootView, id);
      if (typesHolder == null) {
        break missingId;
      }

      id = AppResources.ViewIds.typesholderParent;
      LinearLayout typesholderParent = ViewBindings.findChildViewById(rootView, id);
      if (typesholderParent == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ChatItemBinding((ConstraintLayout) rootView, audienceNameText, chatItemRootBgView,
          contentview, msgText, msgTextView, thumbnailUserImg, timestampText, typesHolder,
          typesholderParent);
    }
    // getResourceName turns the int id into its full resource name for the message. When several
    // views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
