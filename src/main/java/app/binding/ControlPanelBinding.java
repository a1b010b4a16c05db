/*
 * Connects the control panel layout to the fields of JoinRequestBinding and tracks pending work in
 * a dirty-flag word. The first constructor maps six views, the root at slot 0 and the five ids in
 * sViewsWithIds at slots 1 to 5, then passes each slot, cast to its type, into the superclass. A
 * change on the observed JoinedParticipantItem sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears all bits without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;

public class ControlPanelBinding extends JoinRequestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot mapBindings fills for that id; slot 0 is kept for the root.
        sViewsWithIds.put(AppResources.ViewIds.contentLayout, 1);
        sViewsWithIds.put(AppResources.ViewIds.messageText, 2);
        sViewsWithIds.put(AppResources.ViewIds.titleText, 3);
        sViewsWithIds.put(AppResources.ViewIds.negativeButton, 4);
        sViewsWithIds.put(AppResources.ViewIds.actionButton, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor replaces it through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ControlPanelBinding(@Nullable DataBindingComponent component,
            @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public ControlPanelBinding(DataBindingComponent component, View root,
            Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order, so slot 5 comes
        // first. The 1 is the count of observable local fields, matching the single case in
        // onFieldChange.
        super(component, root, 1
                , (com.zoho.meeting.view.customviews.CustomMaterialButton) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.zoho.meeting.view.customviews.CustomTextView) bindings[2]
                , (com.zoho.meeting.view.customviews.CustomMaterialButton) bindings[4]
                , (com.zoho.meeting.view.customviews.CustomTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped, and setRootTag then marks
        // root as belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; its object must be a JoinedParticipantItem or the cast
        // throws.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((app.meeting.ui.JoinedParticipantItem) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(app.meeting.ui.JoinedParticipantItem ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (19 == variableId)  {
            setViewModel((app.meeting.ui.JoinedParticipantItem) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.meeting.ui.JoinedParticipantItem ViewModel) {
        this.mViewModel = ViewModel;
    }

}
