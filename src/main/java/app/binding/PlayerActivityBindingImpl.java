/*
 * Concrete binding for player_activity, which has no variables or expressions. The constructor
 * maps three views, clears the root's tag and schedules one rebind; executeBindings then only
 * resets the dirty flag. The flag keeps hasPendingBindings true from construction until that first
 * pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.ZMStyledPlayerView;

public class PlayerActivityBindingImpl extends PlayerActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The player view and the title bar get slots 1 and 2 by id; slot 0 is the root, found by
        // its tag.
        sViewsWithIds.put(AppResources.ViewIds.player_view, 1);
        sViewsWithIds.put(AppResources.ViewIds.title_bar, 2);
    }
    
    public long mDirtyFlags = -1L;

    public PlayerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ZMStyledPlayerView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the only state is whether a pass is pending.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flags makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
