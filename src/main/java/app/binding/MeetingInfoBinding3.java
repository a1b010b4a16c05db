/*
 * Binds a poll result layout into a four-slot array: three children found by id plus slot 0. All
 * four are passed to the parent PollResultBinding2 in a fixed order. No view depends on the
 * handler. executeBindings only clears dirtyFlags, and setHandler stores the PollViewModel without
 * marking anything dirty or requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import status.viewmodel.PollViewModel;

public class MeetingInfoBinding3 extends PollResultBinding2  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.zoho.meeting.R.id.poll_question, 1);
        sViewsWithIds.put(com.zoho.meeting.R.id.answer_container, 2);
        sViewsWithIds.put(com.zoho.meeting.R.id.poll_answer_container, 3);
    }
    public long dirtyFlags = -1L;

    public MeetingInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MeetingInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.pollResultContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, running the binding only marks it clean; hasPendingBindings
     * returns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only id 19 is accepted, and the value is cast to PollViewModel, so a value of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setHandler((PollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler only. With no dirty bit and no rebind, no view changes because of it.
     */
    @Override
    public void setHandler(@Nullable PollViewModel ViewModel) {
        this.handler = ViewModel;
    }
}
