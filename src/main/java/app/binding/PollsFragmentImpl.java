/*
 * Implements the polls screen binding without expressions. The id table assigns seven views to
 * slots 1 to 7 of the array that mapBindings fills, with slot 0 the constraint-layout root. The
 * constructor passes these to the parent in the parent's parameter order. With no variables or
 * observed fields, the only dirty bit is the one invalidateAll sets, and executeBindings just
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zoho.meeting.AppResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PollsFragmentImpl extends PollsFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot, and the constructor must read the same slots. For
        // example, pull_to_refresh is slot 5 and goes to the SwipeRefreshLayout parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.polls_progress_bar, 1);
        sViewsWithIds.put(AppResources.ViewIds.tv_no_polls, 2);
        sViewsWithIds.put(AppResources.ViewIds.no_polls_text, 3);
        sViewsWithIds.put(AppResources.ViewIds.no_polls_message, 4);
        sViewsWithIds.put(AppResources.ViewIds.pull_to_refresh, 5);
        sViewsWithIds.put(AppResources.ViewIds.polls_recycler, 6);
        sViewsWithIds.put(AppResources.ViewIds.image_view4, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public PollsFragmentImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PollsFragmentImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: 7 for the icon, 4 and 3
        // for the two texts, 1 for the progress bar, 6 for the list, 5 for the refresh layout and
        // 2 for the empty-state layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once captured; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags makes hasPendingBindings return
            // false.
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial all-ones value with bit 0, the only flag this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark this binding dirty.
        return false;
        }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
