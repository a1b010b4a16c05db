/*
 * Binds the poll result layout. A static table gives each named view id a slot from 1 to 15, and
 * mapBindings fills a 16-element array with the root at slot 0 and those views at their slots. The
 * constructor then hands the array entries to the PollResultBinding parent in a fixed order.
 * Binding state is one dirty-flag word guarded by the instance lock: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No view is written during a binding pass, and field changes are never observed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;
import app.meeting.ui.AppViewModel;

public class ContentBinding extends PollResultBinding {

    // Binding Immutables
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay in step with the array indexes read in the second constructor. For
     * example, poll_result_close is slot 9, and bindings[9] is cast to ImageView as the parent's
     * first view argument.
     */
    @Nullable public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.poll_result_container, 1);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_progress, 2);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_title, 3);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_subtitle, 4);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_header, 5);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_list, 6);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_status, 7);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_loading, 8);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_close, 9);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_divider, 10);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_frame, 11);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_footer, 12);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_count, 13);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_message, 14);
        sViewsWithIds.put(AppResources.ViewIds.poll_result_label, 15);
    }
    /**
     * Only stores the model on the inherited field; no dirty bit is set and no rebind is requested
     * here.
     */
    @Override public void setViewModel(@Nullable AppViewModel vm) { this.viewModel = vm; }

    // mDirtyFlags
    public long mDirtyFlags = -1;

    /**
     * The count 16 covers slot 0 for the root plus the fifteen slots in sViewsWithIds. sIncludes
     * is null, so no included layouts are resolved.
     */
    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[9], (AppCompatTextView)bindings[15],
                (TextView)bindings[3], (CoordinatorLayout)bindings[0], (FrameLayout)bindings[11],
                (TextView)bindings[14], (TextView)bindings[7], (AppCompatTextView)bindings[13],
                (ProgressBar)bindings[2], (ConstraintLayout)bindings[5], (RelativeLayout)bindings[12],
                (LinearLayout)bindings[1], (ProgressBar)bindings[8], (TextView)bindings[4], (LinearLayout)bindings[6],
                (View)bindings[10]);
        // The tag on the bottom sheet view is cleared before setRootTag records this binding on
        // the root view.
        this.pollResultBottomSheet.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1 by this point; this call
        // replaces it with 0x2 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 19 is handled. Any other id returns false, which tells the caller the
        // variable is not used by this layout.
        if (19 == variableId) {
            setViewModel((AppViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass, so hasPendingBindings turns
            // false right after it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
