/*
 * Gives typed access to the views of ixvaLorLayout and to a bindable IxvaLorListViewModel. The
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. When none is passed, the default component from DataBindingUtil is filled
 * in, and the one-argument inflate uses a null parent without attaching. IxvaLorBindingImpl is a
 * concrete subclass: it collects the views, passes them to this constructor and implements
 * setViewModel so that a new model rewires the close and country click handlers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meeting.ui.IxvaLorListViewModel;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;
import com.zoho.meeting.widget.HintTopTextInputLayout;

public abstract class IxvaLorBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView accessCode;
    @NonNull
    public final CustomTextView accessCodeTitle;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout childFragmentPlace;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextInputEditText countryChooser;
    @NonNull
    public final ConstraintLayout ixvaLorDetail;
    @NonNull
    public final NestedScrollView ixvaLorDetailScrollview;
    @NonNull
    public final RecyclerView ixvaLorList;
    @NonNull
    public final CustomTextView ixvaLorTitle;
    @NonNull
    public final CustomTextView ixvaLorListHeader;
    @NonNull
    public final CoordinatorLayout ixvaLorRoot;
    @NonNull
    public final RelativeLayout linearLayout;
    @NonNull
    public final SpinKitView listProgressBar;
    @NonNull
    public final CustomTextView pin;
    @NonNull
    public final CustomTextView pinTitle;
    @NonNull
    public final HintTopTextInputLayout selectCountry;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the model last given to setViewModel, or null before that; IxvaLorBindingImpl reads it
     * each time executeBindings runs.
     */
    @Bindable
    public IxvaLorListViewModel mViewModel;

    /**
     * Each view argument is stored in one final field. IxvaLorBindingImpl passes them from fixed
     * slot indices of its bindings array, so reordering the parameters here means reordering its
     * casts too.
     */
    public IxvaLorBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView accessCode,
                         CustomTextView accessCodeTitle, AppBarLayout appBar, FrameLayout childFragmentPlace,
                         ImageView closeIcon, TextInputEditText countryChooser, ConstraintLayout ixvaLorDetail,
                         NestedScrollView ixvaLorDetailScrollview, RecyclerView ixvaLorList,
                         CustomTextView ixvaLorTitle, CustomTextView ixvalorListHeader, CoordinatorLayout ixvalorRoot,
                         RelativeLayout linearLayout, SpinKitView listProgressBar, CustomTextView pin,
                         CustomTextView pinTitle, HintTopTextInputLayout selectCountry, Toolbar toolbar) {
        // IxvaLorBindingImpl passes 0 as _localFieldCount, so no observable fields are watched
        // through the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.accessCode = accessCode;
        this.accessCodeTitle = accessCodeTitle;
        this.appBar = appBar;
        this.childFragmentPlace = childFragmentPlace;
        this.closeIcon = closeIcon;
        this.countryChooser = countryChooser;
        this.ixvaLorDetail = ixvaLorDetail;
        this.ixvaLorDetailScrollview = ixvaLorDetailScrollview;
        this.ixvaLorList = ixvaLorList;
        this.ixvaLorTitle = ixvaLorTitle;
        // The parameter spells it "ixvalor" while the field spells it "ixvaLor". Both names refer to
        // the same view.
        this.ixvaLorListHeader = ixvalorListHeader;
        this.ixvaLorRoot = ixvalorRoot;
        this.linearLayout = linearLayout;
        this.listProgressBar = listProgressBar;
        this.pin = pin;
        this.pinTitle = pinTitle;
        this.selectCountry = selectCountry;
        this.toolbar = toolbar;
    }

    @NonNull
    public static IxvaLorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component through the two-argument overload, which inflates with no
        // parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static IxvaLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; with attachToRoot true the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static IxvaLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object component) {
        // The cast holds only because inflateInternal builds the binding class registered for
        // ixvaLorLayout. Inflating another layout id here would fail with ClassCastException.
        return (IxvaLorBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ixvaLorLayout, root,
                attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static IxvaLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach: the caller must add getRoot() to a container itself.
        return (IxvaLorBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ixvaLorLayout, null,
                false, component);
    }

    public static IxvaLorBinding bind(@NonNull View view) {
        // Binds an existing hierarchy using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static IxvaLorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The view must come from ixvaLorLayout, or the cast fails.
        return (IxvaLorBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.ixvaLorLayout);
    }


    @Nullable
    public IxvaLorListViewModel getViewModel() {
        // Returns the stored model directly; it is null before setViewModel is called and after it
        // is called with null.
        return mViewModel;
    }


    /**
     * IxvaLorBindingImpl implements this by storing the model, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable IxvaLorListViewModel viewModel);
}
