/*
 * Wraps the member-item layout, a CardView root with two image views and two text views, in a
 * ViewBinding. inflate builds the tree, optionally attaches it to a parent, and passes the root to
 * bind. bind finds each child by id in a fixed order. It either returns a complete binding or
 * throws a NullPointerException naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView mailId;

  @NonNull
  public final AppCompatTextView memberName;

  public MemberItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView avatarIcon,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView mailId,
      @NonNull AppCompatTextView memberName) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.ivDelete = ivDelete;
    this.mailId = mailId;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached afterwards, and only when
    // attachToParent is true, in which case a null parent fails at addView.
    View root = inflater.inflate(com.zoho.meeting.AppResources.LayoutIds.memberItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is avatarIcon, ivDelete, mailId, memberName. id always holds the id of the
    // lookup in progress, so after a break it names the first absent view. For example, with only
    // memberName missing, all three earlier lookups succeed and memberName is reported.
    missingId: {
      id = com.zoho.meeting.AppResources.ViewIds.avatarIcon;
      AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.mailId;
      AppCompatTextView mailId = ViewBindings.findChildViewById(rootView, id);
      if (mailId == null) {
        break missingId;
      }

      id = com.zoho.meeting.AppResources.ViewIds.memberName;
      AppCompatTextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // rootView must be a CardView for this cast to succeed.
      return new MemberItemBinding((CardView) rootView, avatarIcon, ivDelete, mailId, memberName);
    }
    // The numeric id is converted to its resource name before being placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
