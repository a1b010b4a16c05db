/*
 * Binds a sheet layout as a CloseAccountSheetBinding: the constructor finds seven views through
 * mapBindings, passes six of them to the superclass and keeps the FrameLayout root in rootLayout.
 * There are no variables or expressions, so executeBindings only clears the pending flag that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;

public class MeetingOptionsBinding extends CloseAccountSheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 are found by id; slot 0, the root, is not listed and is the one view whose
        // tag is cleared.
        sViewsWithIds.put(AppResources.ViewIds.sheetCoordinator, 1);
        sViewsWithIds.put(AppResources.ViewIds.sheetIcon, 2);
        sViewsWithIds.put(AppResources.ViewIds.sheetTitle, 3);
        sViewsWithIds.put(AppResources.ViewIds.sheetMessage, 4);
        sViewsWithIds.put(AppResources.ViewIds.sheetPrimaryButton, 5);
        sViewsWithIds.put(AppResources.ViewIds.sheetSecondaryButton, 6);
    }

    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags;

    public MeetingOptionsBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public MeetingOptionsBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Arguments go in slot order 6, 2, 5, 4, 3, 1, that is the views with ids
        // sheetSecondaryButton, sheetIcon, sheetPrimaryButton, sheetMessage, sheetTitle and
        // sheetCoordinator; changing the superclass parameters means updating this order.
        super(bindingComponent, root, 0, (com.zoho.meeting.view.customviews.CustomMaterialButton) bindings[6],
                (android.widget.ImageView) bindings[2],
                (com.zoho.meeting.view.customviews.CustomMaterialButton) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so a rebind only marks the binding as up to date for
            // hasPendingBindings.
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports it as set; the value is not stored and executeBindings reads
        // none.
        boolean variableSet = true;
        return variableSet;
    }

}
