/*
 * Concrete IxvaLorBinding that locates its 18 views once and keeps two click handlers pointed at
 * the current view model. The constructor gathers the views into an array with mapBindings, using
 * sViewsWithIds for most of them. It hands them to IxvaLorBinding, then records the root and calls
 * invalidateAll. setViewModel and invalidateAll set bits in dirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes those bits and, when either is set, attaches
 * listeners to closeIcon and countryChooser that forward to the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.meeting.ui.IxvaLorListViewModel;

import com.zoho.meeting.AppResources;

public class IxvaLorBindingImpl extends IxvaLorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array, e.g. toolbar to 5; slots 0, 1 and 2 (root,
        // closeIcon, countryChooser) are not listed, and those are the three views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.linearLayout, 3);
        sViewsWithIds.put(AppResources.ViewIds.appBar, 4);
        sViewsWithIds.put(AppResources.ViewIds.toolbar, 5);
        sViewsWithIds.put(AppResources.ViewIds.ixvaLorTitle, 6);
        sViewsWithIds.put(AppResources.ViewIds.ixvaLorDetail, 7);
        sViewsWithIds.put(AppResources.ViewIds.ixvaLorDetailScrollview, 8);
        sViewsWithIds.put(AppResources.ViewIds.selectCountry, 9);
        sViewsWithIds.put(AppResources.ViewIds.ixvalorListHeader, 10);
        sViewsWithIds.put(AppResources.ViewIds.ixvaLorList, 11);
        sViewsWithIds.put(AppResources.ViewIds.accessCodeTitle, 12);
        sViewsWithIds.put(AppResources.ViewIds.accessCode, 13);
        sViewsWithIds.put(AppResources.ViewIds.pinTitle, 14);
        sViewsWithIds.put(AppResources.ViewIds.pin, 15);
        sViewsWithIds.put(AppResources.ViewIds.listProgressBar, 16);
        sViewsWithIds.put(AppResources.ViewIds.childFragmentPlace, 17);
    }

    /**
     * Listener objects are made lazily on the first bind with a non-null model, then reused with
     * only their stored model swapped.
     */
    public IxvaLorBindingImpl.CloseClickListener closeClickListener;

    public IxvaLorBindingImpl.CountryClickListener countryClickListener;

    public long dirtyFlags;

    public IxvaLorBindingImpl(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {

        // 18 slots span indices 0 to 17, the highest index used in sViewsWithIds and in the casts
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }

    public IxvaLorBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0, (com.zoho.meeting.view.customviews.CustomTextView) bindings[13],
                (com.zoho.meeting.view.customviews.CustomTextView) bindings[12],
                (com.google.android.material.appbar.AppBarLayout) bindings[4],
                (android.widget.FrameLayout) bindings[17],
                (android.widget.ImageView) bindings[1],
                (com.google.android.material.textfield.TextInputEditText) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.core.widget.NestedScrollView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[11],
                (com.zoho.meeting.view.customviews.CustomTextView) bindings[6],
                (com.zoho.meeting.view.customviews.CustomTextView) bindings[10],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (android.widget.RelativeLayout) bindings[3],
                (com.github.ybq.android.spinkit.SpinKitView) bindings[16],
                (com.zoho.meeting.view.customviews.CustomTextView) bindings[15],
                (com.zoho.meeting.view.customviews.CustomTextView) bindings[14],
                (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[9],
                (androidx.appcompat.widget.Toolbar) bindings[5]);
        this.dirtyFlags = -1L;


        this.closeIcon.setTag(null);
        this.countryChooser.setTag(null);
        this.ixvaLorRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing observable is registered, so there is no field change to
        // react to.
        return false;
    }

    // Dirty bit 0x1 marks a new view model, 0x2 a full invalidation.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means a setViewModel that lands
            // during this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IxvaLorListViewModel viewModel = mViewModel;
        IxvaLorBindingImpl.CloseClickListener viewModelOnJoinClickedAndroidViewViewOnClickListener = null;
        IxvaLorBindingImpl.CountryClickListener viewModelOnDialClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: after setViewModel(vm) the flags are 0x1 and after invalidateAll
        // they are 0x2, and either gives a non-zero result, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {

                if (closeClickListener == null) {
                    closeClickListener = new IxvaLorBindingImpl.CloseClickListener();
                }
                // withViewModel returns the same listener object, so one already on the view
                // follows the new model.
                viewModelOnJoinClickedAndroidViewViewOnClickListener = closeClickListener.withViewModel(viewModel);

                if (countryClickListener == null) {
                    countryClickListener = new IxvaLorBindingImpl.CountryClickListener();
                }
                viewModelOnDialClickedAndroidViewViewOnClickListener = countryClickListener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both locals stay null, so these calls remove any click listener
            // left from an earlier model.
            this.closeIcon.setOnClickListener(viewModelOnJoinClickedAndroidViewViewOnClickListener);
            this.countryChooser.setOnClickListener(viewModelOnDialClickedAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is recognised, the same id setViewModel notifies; the cast throws
        // ClassCastException for a value of another type, and other ids return false.
        if (19 == variableId) {
            setViewModel((IxvaLorListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IxvaLorListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public static class CloseClickListener implements View.OnClickListener {
        public IxvaLorListViewModel value;

        public IxvaLorBindingImpl.CloseClickListener withViewModel(IxvaLorListViewModel value) {
            this.value = value;
            // A null model yields null, so the result can go straight to setOnClickListener to
            // clear the handler.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // A click on closeIcon ends here and is forwarded to the model's onJoinClicked with
            // the clicked view; countryChooser clicks go to onDialClicked the same way.
            value.onJoinClicked(view);
        }
    }

    public static class CountryClickListener implements View.OnClickListener {
        public IxvaLorListViewModel value;

        public IxvaLorBindingImpl.CountryClickListener withViewModel(IxvaLorListViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onDialClicked(view);
        }
    }
}
