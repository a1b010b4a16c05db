package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import ba.l_2;
import ba.n0_2;
import n.o0_2;
import n.q0_2;

/**
 * Binding with a single slot: the root itself is the switch, so no id map is needed.
 */
public class SwitchItemBinding extends BandwidthBinding {

    @q0_2
    public static final n0_2.i_2 sIncludes = null;
    @q0_2
    public static final SparseIntArray sViewsWithIds = null;

    public SwitchItemBinding(@q0_2 l_2 bindingComponent, @o0_2 View root) {
        // 1 is the array size, holding only the root at index 0.
        this(bindingComponent, root, n0_2.J0(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SwitchItemBinding(l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Switch) bindings[0]
        );
        // Clears the root tag so it is not treated as a binding marker later.
        this.bandwidthSwitch.setTag(null);

        u1(root);
        E0();
    }

    @Override
    public void E0() {
        synchronized(this) {
                // 0x8 marks a full rebind as pending before f1 schedules it.
                mDirtyFlags = 0x8L;
        }
        f1();
    }

    @Override
    public boolean C0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean Q1(int variableId, @q0_2 Object variable)  {
        boolean variableSet = true;
        // Ids 4, 6 and 15 map to the three string variables; any other id returns false and sets
        // nothing.
        if (4 == variableId) {
            // The casts throw if a non-String value is passed for one of these ids.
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
    public void setClientId(@q0_2 String ClientId) {
        // The setters only store values; none of them raises a dirty bit.
        this.clientId = ClientId;
    }
    @Override
    public void setMeetingKey(@q0_2 String MeetingKey) {
        this.meetingKey = MeetingKey;
    }
    @Override
    public void setRole(@q0_2 String Role) {
        this.role = Role;
    }

    @Override
    public boolean O0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void C() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
