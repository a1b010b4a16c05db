/*
 * Binds the meeting_poll layout by collecting its six views in one pass over the root and passing
 * them to MeetingPollBinding's constructor. A 64-bit dirty word stands for pending work.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set. Every read and write of the word holds the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.meeting.ui.ContextObservable;
import com.zoho.meeting.R;
import com.zoho.meeting.view.customviews.CustomTextView;

/**
 * Concrete binding for meeting_poll (the polls' page: its title bar, close icon and the list's container); its one
 * variable, the view model, binds no view.
 */
public class MeetingPollBindingImpl extends MeetingPollBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; the root gets slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meeting_poll_root, 0);
        sViewsWithIds.put(R.id.iv_close_meeting_poll, 1);
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.poll_fragment_container, 3);
        sViewsWithIds.put(R.id.poll_toolbar_title, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
    }

    public MeetingPollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per id above, and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MeetingPollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by index in the superclass's parameter order, not in slot order: slot 0,
        // the root, is passed after slots 1 and 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (CoordinatorLayout) bindings[0],
            (FrameLayout) bindings[3], (CustomTextView) bindings[4], (LinearLayout) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ContextObservable viewModel) {
        // Stores the view model without marking anything dirty or requesting a rebind, since no
        // view reads it.
        this.viewModel = viewModel;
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
