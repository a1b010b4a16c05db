/*
 * Gives typed access to the file_source layout: a constraint-layout root holding an icon and a
 * name text. inflate creates the view and hands it to bind. bind resolves both children by id in
 * order and throws a NullPointerException naming the first id not found.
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

public final class FileSourceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView sourceName;

  /**
   * Parameter names differ from the fields: fileSourceIcon goes to sourceIcon and fileSourceName
   * to sourceName.
   */
  public FileSourceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileSourceIcon,
      @NonNull TextView fileSourceName) {
    this.rootView = rootView;
    this.sourceIcon = fileSourceIcon;
    this.sourceName = fileSourceName;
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
  public static FileSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent when requested; parent must then be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.file_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSourceBinding bind(@NonNull View rootView) {
    int id;
    // If the icon is missing, the name is never looked up, so only the first missing id is
    // reported.
    missingId: {
      id = AppResources.ViewIds.file_source_icon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.file_source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new FileSourceBinding((ConstraintLayout) rootView, sourceIcon, sourceName);
    }
    // id still holds the id of the failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
