/*
 * Wires the close icon's click to the bound view model for the dial_in_sheet layout. setViewModel
 * stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings takes both bits, and when either is set it installs a ClickListener aimed at the
 * model, or removes the listener when the model is null. One ClickListener instance is created
 * lazily and then retargeted on later passes instead of being replaced.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;
import app.meeting.ui.MeetingSessionViewModel;

public class IxvaLorSheetBindingImpl extends IxvaLorSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 come from these ids; the root (slot 0) and the close icon (slot 1) are found by
     * their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.app_bar, 2);
        sViewsWithIds.put(AppResources.ViewIds.toolbar, 3);
        sViewsWithIds.put(AppResources.ViewIds.dial_in_title, 4);
        sViewsWithIds.put(AppResources.ViewIds.preference_recycle, 5);
    }
    
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Kept across rebinds, so that a new model only retargets the existing listener rather than
     * allocating another.
     */
    public ClickListener mViewModelOnShareClickedAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1L;

    public IxvaLorSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the close icon and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IxvaLorSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[3]
            );
        // Clears the tags that mapBindings used on the two tag-located views once they are held in
        // fields.
        this.closeIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setViewModel passes to notifyPropertyChanged; other ids return
        // false.
        if (19 == variableId) {
            setViewModel((MeetingSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeetingSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so that a model set during this pass keeps its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeetingSessionViewModel viewModel = mViewModel;
        ClickListener viewModelOnShareClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers a model change (0x1) and a full invalidation (0x2). The first pass after
        // construction has flags 0x2, so the listener step runs even with no model set; the model
        // is then null and the icon gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onShareClicked
                    viewModelOnShareClickedAndroidViewViewOnClickListener = (((mViewModelOnShareClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShareClickedAndroidViewViewOnClickListener = new ClickListener(0)) : mViewModelOnShareClickedAndroidViewViewOnClickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so clicks stop reaching a model that has
            // since been replaced by null.
            this.closeIcon.setOnClickListener(viewModelOnShareClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to the stored model's onShareClicked; value must be non-null at click time,
     * and the binding keeps it so by detaching the listener whenever the model is null.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        public MeetingSessionViewModel value;

        public ClickListener() {}

        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear it.
         */
        public ClickListener setViewModel(MeetingSessionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClicked(arg0); 
        }

        /**
         * The int argument is unused; this is the constructor that executeBindings calls.
         */
        public ClickListener(int ignored) {}
    }
}
