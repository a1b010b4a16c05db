/*
 * Provides the concrete binding for a layout whose root view is itself a Switch, so mapBindings
 * needs a single slot and no ID table. It accepts three string variables, client ID, meeting key
 * and role, and stores each in the base class. None is written to the switch, so executeBindings
 * only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwitchItemBinding extends BandwidthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public SwitchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root Switch, and a null sViewsWithIds means no other view is
        // looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Switch) bindings[0]
        );
        this.bandwidthSwitch.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this binding's only dirty bit.
                mDirtyFlags = 0x8L;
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
        // Variable IDs 4, 6 and 15 map to client ID, meeting key and role. A non-String value
        // throws ClassCastException, and any other ID returns false.
        if (4 == variableId) {
            setClientId((String) variable);
        }
        else if (6 == variableId) {
            setMeetingKey((String) variable);
        }
        else if (15 == variableId) {
            setRole((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClientId(@Nullable String ClientId) {
        this.clientId = ClientId;
    }
    @Override
    public void setMeetingKey(@Nullable String MeetingKey) {
        this.meetingKey = MeetingKey;
    }
    @Override
    public void setRole(@Nullable String Role) {
        this.role = Role;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
