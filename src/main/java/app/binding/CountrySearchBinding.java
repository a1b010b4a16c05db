/*
 * Declares the view fields of the country_search layout and the factory methods that create them.
 * Each inflate overload ends in inflateInternal with that layout resource, and each bind overload
 * ends in the base bind with it, using DataBindingUtil's default component when none is given. The
 * result is cast to this type, so the binding registered for the layout must be a subclass of it.
 * getViewModel reads the viewModel field, and a subclass writes it through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.view.customviews.CustomTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.meeting.ui.IxvaLorSelectionViewModel;

/**
 * Holds the views of the country_search layout and the bound IxvaLorSelectionViewModel; the
 * concrete subclass supplies the binding logic.
 */
public abstract class CountrySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout countryChooserRoot;

  @NonNull
  public final CustomTextView countryChooserTitle;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView searchCloseIcon;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout searchParentLayout;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final CustomTextView noResultText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Marked bindable so that a subclass can announce a replacement with notifyPropertyChanged; it
   * starts as null.
   */
  @Bindable
  public IxvaLorSelectionViewModel viewModel;

  /**
   * Parameters arrive in the order the subclass pulls them from its bindings array, and several
   * are renamed when stored, such as textViewNoresult to noResultText and relativelayout to
   * relativeLayout. The two EditText views, searchEdittext and searchview, share a type, so only
   * argument order keeps them apart.
   */
  public CountrySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout countryChooserRoot, CustomTextView countryChooserTitle,
      RecyclerView countryRecyclerView, RelativeLayout relativelayout, ImageView searchCloseIcon,
      EditText searchEdittext, RelativeLayout searchParentLayout, EditText searchview,
      CustomTextView textViewNoresult, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.countryChooserRoot = countryChooserRoot;
    this.countryChooserTitle = countryChooserTitle;
    this.countryRecyclerView = countryRecyclerView;
    this.relativeLayout = relativelayout;
    this.searchCloseIcon = searchCloseIcon;
    this.searchEditText = searchEdittext;
    this.searchParentLayout = searchParentLayout;
    this.searchView = searchview;
    this.noResultText = textViewNoresult;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable IxvaLorSelectionViewModel viewModel);

  @Nullable
  public IxvaLorSelectionViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy: the chain ends in inflateInternal with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the layout takes that parent's layout parameters
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CountrySearchBinding)inflateInternal(inflater, com.zoho.meeting.R.layout.country_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CountrySearchBinding)inflateInternal(inflater, com.zoho.meeting.R.layout.country_search, null, false, component);
  }

  public static CountrySearchBinding bind(@NonNull View view) {
    // The view must be the root of an inflated country_search hierarchy for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountrySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountrySearchBinding)bind(component, view, com.zoho.meeting.R.layout.country_search);
  }
}
