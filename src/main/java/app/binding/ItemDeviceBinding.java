/*
 * Wraps the device list item layout, a RelativeLayout holding a type icon, a name and a selection
 * tick, in a binding with three non-null child fields. inflate creates the row detached, adds it
 * to the parent only when asked, and passes it to bind. bind finds each child by id and throws if
 * any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deviceTypeIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final AppCompatImageView selectedTickImg;

  public ItemDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deviceTypeIcon, @NonNull TextView itemName,
      @NonNull AppCompatImageView selectedTickImg) {
    this.rootView = rootView;
    this.deviceTypeIcon = deviceTypeIcon;
    this.itemName = itemName;
    this.selectedTickImg = selectedTickImg;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the row root rather than the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order icon, name, tick, and the first null exits with id on that view. If
    // only selected_tick_img is missing, the first two lookups succeed and the exception names
    // selected_tick_img.
    missingId: {
      id = R.id.device_type_icon;
      AppCompatImageView deviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selected_tick_img;
      AppCompatImageView selectedTickImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedTickImg == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout.
      return new ItemDeviceBinding((RelativeLayout) rootView, deviceTypeIcon, itemName,
          selectedTickImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
