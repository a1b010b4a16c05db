/*
 * Concrete binding over InviteBinding's views for a layout whose root is a FrameLayout. It has no
 * variables, so after mapping ten views it keeps only the dirty-flag bookkeeping that
 * ViewDataBinding uses. The constructor passes nine child views to the superclass, keeps the root
 * in mboundView0, clears the root's tag and schedules one rebind. executeBindings then just clears
 * the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.zoho.meeting.AppResources;

public class ReactionBarBindingImpl extends InviteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 1 to 9; slot 0 is the root, located by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.invite_first_image, 1);
        sViewsWithIds.put(AppResources.ViewIds.invite_content_layout, 2);
        sViewsWithIds.put(AppResources.ViewIds.invite_second_image, 3);
        sViewsWithIds.put(AppResources.ViewIds.invite_third_image, 4);
        sViewsWithIds.put(AppResources.ViewIds.invite_button, 5);
        sViewsWithIds.put(AppResources.ViewIds.invite_first_text, 6);
        sViewsWithIds.put(AppResources.ViewIds.invite_second_text, 7);
        sViewsWithIds.put(AppResources.ViewIds.invite_third_text, 8);
        sViewsWithIds.put(AppResources.ViewIds.invite_fourth_text, 9);
    }
    
    /**
     * Held here because the superclass constructor takes only the nine children.
     */
    @NonNull
    public final FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ReactionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ReactionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order (slot 3 goes first, slot 1 third), so reordering
        // these casts would hand views to the wrong superclass parameters or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (MaterialButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit: the only state is whether a pass is pending.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; the id is not checked and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clears the pending state; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
