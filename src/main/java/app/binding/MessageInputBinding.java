/*
 * Data binding for the chat message input layout, filling the ChatBottomBinding fields from a
 * six-slot array that mapBindings collects using the static id table. It declares no variables, so
 * setVariable has nothing to store and executeBindings does no view work beyond clearing the dirty
 * flags. Those flags are read and written under the lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zoho.meeting.AppResources;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageInputBinding extends ChatBottomBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 5. Slot 0 is the root LinearLayout, which is passed second to
        // the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ltEditOuter, 1);

        sViewsWithIds.put(AppResources.ViewIds.editContainer, 2);

        sViewsWithIds.put(AppResources.ViewIds.chatEditText, 3);

        sViewsWithIds.put(AppResources.ViewIds.btnAdd, 4);

        sViewsWithIds.put(AppResources.ViewIds.editFrame, 5);
    }

    public long mDirtyFlags = -1L;

    public MessageInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MessageInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tag on the inherited parent-layout view before setRootTag attaches this
        // binding to root.
        this.chatBottomEditParentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough for hasPendingBindings to report true until
                // executeBindings clears it.
                mDirtyFlags = 0x1l;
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
        // No id is checked and nothing is stored; true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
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
}
