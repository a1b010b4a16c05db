/*
 * Binds a poll option view model to a radio button's text through the data binding runtime.
 * Changes are recorded as bits in dirtyFlags: setViewModel sets 0x1, a field 16 change on the
 * observed view model sets 0x2, and invalidateAll sets 0x4. When the runtime later runs
 * executeBindings, it takes and clears the bits under the lock and copies the option text into the
 * button if any bit is set. The view model is registered as observable slot 0, so its change
 * notifications arrive through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.meeting.ui.PollOptionItem;

public class RadioButtonBinding extends RadioOptionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = null;


    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4. Read and
     * written only under this instance's lock.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public RadioButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots with no id map and no included layouts, so mapBindings finds views by
        // their binding tags only: slot 0 is the root and slot 1 the radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }

    public RadioButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single registration at slot 0 in
        // setViewModel.
        super(bindingComponent, root, 1, (RadioButton) bindings[1] );

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings read to locate these views.
        rootLayout.setTag(null);
        radioButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and reset together under the lock, so a change arriving during
            // the update below sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PollOptionItem itemVM = viewModel;
        // With mask 0x7, any of the three bits triggers a new text, e.g. 0x4 after invalidateAll.
        // A null view model yields null text.
        String name = ((dirtyFlags & 0x7L) != 0) ? ((itemVM != null) ? itemVM.getPollOption().getText() : null) : null;

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.radioButton,  name );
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PollOptionItem) object, fieldId);
            default:
        }
        return false;
    }
    public final boolean onViewModelChanged(PollOptionItem object, int fieldId) {
        // fieldId 0 stands for a change of every property of the view model
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 16: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other field id returns false, so changes to other properties leave the text alone.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 19 is the only one accepted; any other id returns false. A value that is not
        // a PollOptionItem fails the cast.
        if (19 == variableId) {
            setViewModel((PollOptionItem) variable);
        }
        else {
            return false;
        }
        return true;
    }


    @Override
    public void setViewModel(@Nullable PollOptionItem ViewModel) {
        // Moves the slot 0 listener from the old view model to the new one before storing it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

}
