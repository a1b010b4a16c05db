/*
 * Binds the poll_detail layout by collecting its nine views in one pass over the root and handing
 * them to PollDetailBinding's constructor. A 64-bit dirty word under the instance lock tracks
 * pending work. invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0,
 * and hasPendingBindings reports whether it is nonzero. No variable reaches a view, so a rebind
 * only clears the word.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.meeting.ui.AppViewModel;
import com.zoho.meeting.R;

/**
 * Concrete binding for poll_detail (the poll sheet: the poll's container, its navigation, send, clear and progress);
 * its one variable, the view model, binds no view.
 */
public class PollDetailBindingImpl extends PollDetailBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings fills: the bottom-sheet root is slot 0,
        // and the other views follow.
        sViewsWithIds.put(R.id.poll_detail_bottom_sheet, 0);
        sViewsWithIds.put(R.id.btn_clear, 1);
        sViewsWithIds.put(R.id.btn_send, 2);
        sViewsWithIds.put(R.id.next_poll, 3);
        sViewsWithIds.put(R.id.poll_count, 4);
        sViewsWithIds.put(R.id.poll_detail_container, 5);
        sViewsWithIds.put(R.id.poll_detail_progress_bar, 6);
        sViewsWithIds.put(R.id.poll_navigation_layout, 7);
        sViewsWithIds.put(R.id.previous_poll, 8);
    }

    public PollDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the nine ids above, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PollDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the superclass's parameter order, which
        // differs from slot order: the root, slot 0, comes fifth.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[3], (TextView) bindings[4], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[5],
            (ProgressBar) bindings[6], (RelativeLayout) bindings[7], (AppCompatTextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AppViewModel viewModel) {
        // Keeps the view model but sets no dirty bit and requests no rebind; executeBindings
        // writes nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves it at 1 until the
     * first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
