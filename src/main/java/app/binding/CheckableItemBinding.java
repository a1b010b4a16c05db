/*
 * Keeps a check box's text in step with a poll option view model through data binding. A view
 * model passed to setVariable or setViewModel is registered as observed field 0. Its change
 * callbacks and invalidateAll set bits in mDirtyFlags, and requestRebind leads to executeBindings.
 * That method takes and clears the bits under the object lock, then copies the option text into
 * the check box. Bits 0, 1 and 2 all cause the same text refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import checkable.CheckableViewModel;

public class CheckableItemBinding extends CheckableBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings uses no included layouts and locates no views by
        // id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mainLayout;

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root constraint layout and slot 1
        // the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single registration slot 0 that setViewModel uses.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]);
        // Clearing the tags removes the binding markers once the views have been captured.
        this.checkBox.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 2 and schedules the first pass, so the
        // text is applied even before a view model is set; it is then null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change arriving during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelOptionText = null;
        // The cast requires any non-null viewModel to be a PollOptionItem2.
        app.meeting.ui.PollOptionItem2 viewModel = (app.meeting.ui.PollOptionItem2) this.viewModel;

        // Mask 7 covers bits 0 to 2. After invalidateAll, 4 & 7 = 4, so the text is read.
        if ((dirtyFlags & 7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.option.text
                    viewModelOptionText = viewModel.getPollOption().getText();
                }
        }
        if ((dirtyFlags & 7L) != 0) {

            // With no view model the text passed here is null.
            TextViewBindingAdapter.setText(this.checkBox, viewModelOptionText);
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
            // Assigns rather than ORs, dropping other pending bits; bit 2 alone still passes the
            // mask of 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one setViewModel registers, so only view model notifications
                // arrive here.
                return onChangeViewModel((app.meeting.ui.PollOptionItem2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.meeting.ui.PollOptionItem2 ViewModel, int fieldId) {
        // Field id 0 marks the whole object changed and id 16 one property. Any other id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            setViewModel((CheckableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckableViewModel ViewModel) {
        // updateRegistration moves the slot 0 observer from the old view model to the new one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 19 changed before the rebind is requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 16
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
