/*
 * Data binding for the poll list layout, filling the PollDialogBinding fields. The static id table
 * tells mapBindings which views to collect into a six-slot array, and the constructor hands those
 * slots, cast to their view types, to the parent. Dirty flags, guarded by the lock on this, track
 * pending work: invalidateAll sets them and requests a rebind, and executeBindings only clears
 * them, so no view is written from here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.meeting.AppResources;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListScreenBinding extends PollDialogBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is read below as the root
        // CoordinatorLayout, which is why these numbers start at 1 and mapBindings is asked for 6
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.layoutButtons, 1);

        sViewsWithIds.put(AppResources.ViewIds.tvTitle, 2);

        sViewsWithIds.put(AppResources.ViewIds.btnCancel, 3);

        sViewsWithIds.put(AppResources.ViewIds.btnSubmit, 4);

        sViewsWithIds.put(AppResources.ViewIds.pollList, 5);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x2, and
     * hasPendingBindings stays true until executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final CoordinatorLayout mboundView0;

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to root so it can be
        // found from the view later.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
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
        // Only id 19 is accepted; any other id returns false, so the caller can tell the value was
        // ignored. The cast throws ClassCastException for an object that is not a PollViewModel.
        if (19 == variableId) {
            setViewModel((app.meeting.ui.PollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.meeting.ui.PollViewModel viewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
