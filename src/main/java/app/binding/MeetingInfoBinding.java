/*
 * Subclass of PollDetailBinding for a nine-slot layout. mapBindings puts the CoordinatorLayout
 * root at index 0 and the eight mapped views at 1 to 8. The second constructor passes them to the
 * superclass in its parameter order, which differs from slot order. The only variable it accepts,
 * id 19, is stored as the view model. executeBindings writes nothing to the views and only clears
 * the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.meeting.ui.AppViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.meeting.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MeetingInfoBinding extends PollDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(AppResources.ViewIds.poll_detail_container, 1);
        viewIdToIndex.put(AppResources.ViewIds.poll_detail_header, 2);
        viewIdToIndex.put(AppResources.ViewIds.poll_detail_title, 3);
        viewIdToIndex.put(AppResources.ViewIds.poll_detail_label, 4);
        viewIdToIndex.put(AppResources.ViewIds.poll_detail_text, 5);
        viewIdToIndex.put(AppResources.ViewIds.poll_detail_info, 6);
        viewIdToIndex.put(AppResources.ViewIds.poll_detail_subtitle, 7);
        viewIdToIndex.put(AppResources.ViewIds.poll_detail_progress, 8);
    }

    public long dirtyFlags = -1L;

    public MeetingInfoBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Nine is one root slot plus the eight ids in viewIdToIndex. The casts below read indexes
        // up to 8, so the array needs at least nine entries.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, includes, viewIdToIndex));
    }
    public MeetingInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Example: slot 4 (poll_detail_label) is passed first and slot 0, the root, fifth. The
        // order follows the superclass constructor, not viewIdToIndex.
        super(_bindingComponent, _root, 0
                , (AppCompatTextView) _bindings[4]
                , (AppCompatTextView) _bindings[7]
                , (AppCompatTextView) _bindings[6]
                , (TextView) _bindings[5]
                , (CoordinatorLayout) _bindings[0]
                , (FrameLayout) _bindings[1]
                , (ProgressBar) _bindings[8]
                , (RelativeLayout) _bindings[2]
                , (AppCompatTextView) _bindings[3]
        );
        // pollDetailBottomSheet is a superclass field filled from these arguments. Its inflation
        // tag is cleared before setRootTag links this binding to _root.
        this.pollDetailBottomSheet.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AppViewModel viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 19 returns false, telling the data binding framework the variable does
        // not belong to this layout.
        if (19 == variableId) {
            setViewModel((AppViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 instead of 1. Any nonzero value marks pending work, because
            // hasPendingBindings only compares against zero.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
