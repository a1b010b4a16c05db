/*
 * Collects the views of a chat message layout and hands them to the AttendeesBinding constructor.
 * It binds no variables, so its only state is a dirty flag. mapBindings fills a six-slot array
 * with the root at index 0 and the five mapped ids at indexes 1 to 5, and the second constructor
 * casts each slot to the type the superclass expects. invalidateAll marks the binding dirty and
 * schedules a rebind. executeBindings only clears the flag, and hasPendingBindings reports whether
 * that clear is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.meeting.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatMessageBinding extends AttendeesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(AppResources.ViewIds.chat_message_edit_text, 1);
        viewIdToIndex.put(AppResources.ViewIds.chat_message_image, 2);
        viewIdToIndex.put(AppResources.ViewIds.chat_message_view, 3);
        viewIdToIndex.put(AppResources.ViewIds.chat_message_group, 4);
        viewIdToIndex.put(AppResources.ViewIds.chat_message_list, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 1; executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public ChatMessageBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, includes, viewIdToIndex));
    }
    public ChatMessageBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (RecyclerView) _bindings[5]
                , (Group) _bindings[4]
                , (AppCompatImageView) _bindings[2]
                , (AppCompatEditText) _bindings[1]
                , (View) _bindings[3]
        );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Clears the layout tag left on the root by inflation. setRootTag then attaches this
        // binding to _root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so any variable is reported as accepted although nothing is
        // stored.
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
            dirtyFlags = 1;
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
