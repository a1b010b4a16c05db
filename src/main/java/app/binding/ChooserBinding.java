/*
 * Holds typed references to the chooser screen's views on top of the data binding base class: app
 * bar, toolbar, search field, result list, loading, error and no-result texts, plus the included
 * ItemSelectedBinding header. The class is abstract. Every static factory goes through the data
 * binding library with the chooser layout id and casts the result back, so the concrete subclass
 * comes from the library's layout-to-binding lookup. The plain bind and inflate overloads use the
 * library's default binding component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;

public abstract class ChooserBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout chooserRoot;

  /**
   * Binding of an included layout, so that layout's own views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final ItemSelectedBinding headerLayout;

  @NonNull
  public final LinearLayout loadingData;

  @NonNull
  public final SpinKitView loadmoreProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final RelativeLayout searchParentLayout;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNoresult;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is passed to the base class, which sizes its observable-field tracking from
   * it; the view arguments come from the subclass's lookups.
   */
  public ChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout chooserRoot, ItemSelectedBinding headerLayout,
      LinearLayout loadingData, SpinKitView loadmoreProgressBar, RecyclerView recyclerView,
      RelativeLayout relativeLayout, EditText searchEdittext, RelativeLayout searchParentLayout,
      TextView textViewError, TextView textViewNoresult, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chooserRoot = chooserRoot;
    this.headerLayout = headerLayout;
    this.loadingData = loadingData;
    this.loadmoreProgressBar = loadmoreProgressBar;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.searchEdittext = searchEdittext;
    this.searchParentLayout = searchParentLayout;
    this.textViewError = textViewError;
    this.textViewNoresult = textViewNoresult;
    this.toolbar = toolbar;
  }

  public static ChooserBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooserBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to ChooserBinding, so the layout id used here and this class must match.
    return (ChooserBinding) bind(component, view, AppResources.LayoutIds.chooser);
  }

  @NonNull
  public static ChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooserBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return (ChooserBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.chooser, null, false, component)
        ;
  }

  @Deprecated
  @NonNull
  public static ChooserBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to the inflation and act as they do in
    // LayoutInflater.inflate.
    return (ChooserBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.chooser, root, attachToRoot, component)
        ;
  }
}
