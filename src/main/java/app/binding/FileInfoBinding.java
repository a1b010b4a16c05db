/*
 * Gives typed access to the file_info layout: a constraint-layout root with a discard icon, name
 * and size texts, and a thumbnail. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an existing view to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zoho.meeting.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileInfoDiscardIcon;

  @NonNull
  public final TextView fileInfoName;

  @NonNull
  public final TextView fileInfoSize;

  @NonNull
  public final ImageView fileInfoThumbnail;

  public FileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileInfoDiscardIcon, @NonNull TextView fileInfoName,
      @NonNull TextView fileInfoSize, @NonNull ImageView fileInfoThumbnail) {
    this.rootView = rootView;
    this.fileInfoDiscardIcon = fileInfoDiscardIcon;
    this.fileInfoName = fileInfoName;
    this.fileInfoSize = fileInfoSize;
    this.fileInfoThumbnail = fileInfoThumbnail;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so both cases share the bind path. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileInfoBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and reaching
    // the exception below.
    missingId: {
      id = AppResources.ViewIds.file_info_discard_icon;
      ImageView fileInfoDiscardIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoDiscardIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.file_info_name;
      TextView fileInfoName = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.file_info_size;
      TextView fileInfoSize = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoSize == null) {
        break missingId;
      }

      id = AppResources.ViewIds.file_info_thumbnail;
      ImageView fileInfoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoThumbnail == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout.
      return new FileInfoBinding((ConstraintLayout) rootView, fileInfoDiscardIcon, fileInfoName,
          fileInfoSize, fileInfoThumbnail);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
