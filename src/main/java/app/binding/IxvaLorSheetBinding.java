/*
 * Declares the data-binding contract for the dial_in_sheet layout: an app bar, a toolbar, a close
 * icon, a title and a RecyclerView supplied by a subclass, plus one bindable
 * MeetingSessionViewModel. setViewModel is abstract so that the concrete binding can mark itself
 * dirty and rebind. getViewModel only returns the last stored value, which is null before the
 * first set. Every static factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the dial_in_sheet id, using the default binding component when none is
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;
import app.meeting.ui.MeetingSessionViewModel;

public abstract class IxvaLorSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CustomTextView ixvaLorTitle;

  @NonNull
  public final RecyclerView preferenceRecycle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public MeetingSessionViewModel mViewModel;

  /**
   * Stores the resolved views; the root and the local field count go to ViewDataBinding.
   */
  public IxvaLorSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView closeIcon, CustomTextView ixvaLorTitle,
      RecyclerView preferenceRecycle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.closeIcon = closeIcon;
    this.ixvaLorTitle = ixvaLorTitle;
    this.preferenceRecycle = preferenceRecycle;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MeetingSessionViewModel viewModel);

  @Nullable
  public MeetingSessionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IxvaLorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root, and attachToRoot decides whether the view is added to it; with a null
   * root the view stays detached.
   */
  @NonNull
  public static IxvaLorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IxvaLorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dial_in_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IxvaLorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dial_in_sheet, null, false, component);
  }

  /**
   * For a view already inflated from dial_in_sheet; the binding class is picked by layout id, so
   * the cast fails if that id maps to another type.
   */
  public static IxvaLorSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IxvaLorSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (IxvaLorSheetBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.dial_in_sheet);
  }
}
