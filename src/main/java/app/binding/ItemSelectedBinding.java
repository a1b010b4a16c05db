/*
 * Wraps an inflated item layout that holds a text view and a tick image, exposing both as final
 * fields. Every static factory ends in the library's inflateInternal or bind with the itemSelected
 * layout id. The overloads without a component pass DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;

public abstract class ItemSelectedBinding extends ViewDataBinding{
  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView selectedTickImage;

  public ItemSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName, ImageView selectedTickImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.selectedTickImage = selectedTickImg;
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the component overload. With attachToRoot true the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.itemSelected, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.itemSelected, null, false, component);
  }

  public static ItemSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the itemSelected layout.
    return (ItemSelectedBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.itemSelected);
  }
}
