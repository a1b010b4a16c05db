/*
 * Holds typed references to a view pager page's guideline, image and text on top of the data
 * binding base class. The class is abstract. Each static factory passes the view_pager_item layout
 * id to the data binding library and casts the result, so the concrete subclass comes from the
 * library's layout lookup. The plain overloads use the default binding component and delegate to
 * the deprecated ones that take a component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;

public abstract class ViewPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView viewpagerImage;

  @NonNull
  public final TextView viewpagerText;

  /**
   * _localFieldCount goes to the base class for its observable-field tracking.
   */
  public ViewPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView viewpagerImage, TextView viewpagerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.viewpagerImage = viewpagerImage;
    this.viewpagerText = viewpagerText;
  }

  public static ViewPagerItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewPagerItemBinding) bind(component, view, AppResources.LayoutIds.view_pager_item);
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is neither given container layout params nor attached.
    return (ViewPagerItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.view_pager_item, null, false, component)
        ;
  }

  @Deprecated
  @NonNull
  public static ViewPagerItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do in LayoutInflater.inflate.
    return (ViewPagerItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.view_pager_item, root, attachToRoot, component)
        ;
  }
}
