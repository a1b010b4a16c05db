/*
 * Connects a layout holding answer text, percentage text and a progress bar to the fields of
 * PollOptionBinding. The first constructor maps four views, the root at slot 0 and the ids in
 * sViewsWithIds at slots 1 to 3, and passes them cast into the superclass. It observes no fields,
 * so dirtyFlags changes only through invalidateAll, which sets 0x2, and executeBindings, which
 * clears it without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;

public class LoadingDataBinding extends PollOptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids come straight from the R class; the values are the slots mapBindings fills.
        sViewsWithIds.put(com.zoho.meeting.R.id.answer_txt, 1);
        sViewsWithIds.put(com.zoho.meeting.R.id.answer_percentage, 2);
        sViewsWithIds.put(com.zoho.meeting.R.id.option_progress, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public LoadingDataBinding(@Nullable DataBindingComponent component,
            @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public LoadingDataBinding(DataBindingComponent component, View root,
            Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false. The view
        // arguments follow the superclass order, so slot 2 precedes slot 1.
        super(component, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.zoho.meeting.view.customviews.CustomTextView) bindings[1]
                , (android.widget.ProgressBar) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted, with a PollViewModel value; other ids leave the binding
        // unchanged and return false.
        if (19 == variableId)  {
            setViewModel((status.viewmodel.PollViewModel) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable status.viewmodel.PollViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

}
