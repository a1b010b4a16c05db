/*
 * Abstract data-binding base for a tabbed pager layout. It holds the divider view, the TabLayout
 * and the ViewPager2, and declares no bindable variable. Every inflate and bind overload resolves
 * to ViewDataBinding with the tabbed pager layout id, using DataBindingUtil's default component
 * unless one is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zoho.meeting.AppResources;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  @NonNull
  public final View tabDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tabDivider, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabDivider = tabDivider;
    this.tabLayout = tabLayout;
    // The constructor parameter viewpager is stored in the field viewPager.
    this.viewPager = viewpager;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.tabbedPager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.tabbedPager, null, false, component);
  }

  public static TabbedPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabbedPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast relies on the view having been built
    // from the tabbed pager layout.
    return (TabbedPagerBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.tabbedPager);
  }
}
