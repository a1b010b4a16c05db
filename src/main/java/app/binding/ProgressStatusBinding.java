/*
 * Subclass of RatingBinding for a four-slot layout. The root LinearLayout sits at index 0, and the
 * number_star, rating_progress and rate_percentage views fill indexes 1 to 3. The ids come from
 * com.zoho.meeting.R.id rather than AppResources.ViewIds. Variable id 19 sets a
 * status.viewmodel.PollViewModel, a different type from the one in app.meeting.ui. No data reaches
 * the views: executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.meeting.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import status.viewmodel.PollViewModel;

public class ProgressStatusBinding extends RatingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(com.zoho.meeting.R.id.number_star, 1);
        viewIdToIndex.put(com.zoho.meeting.R.id.rating_progress, 2);
        viewIdToIndex.put(com.zoho.meeting.R.id.rate_percentage, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ProgressStatusBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includes, viewIdToIndex));
    }
    public ProgressStatusBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The superclass takes number_star, rate_percentage, then rating_progress, so slots 1, 3
        // and 2 are passed in that order.
        super(_bindingComponent, _root, 0
                , (AppCompatTextView) _bindings[1]
                , (AppCompatTextView) _bindings[3]
                , (ProgressBar) _bindings[2]
        );
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PollViewModel viewModel) {
        // Stores the reference only, without setting a dirty bit or calling requestRebind.
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 19 is the only accepted variable; other ids return false so the caller knows this
        // binding ignores them.
        if (19 == variableId) {
            setViewModel((PollViewModel) variable);
        } else {
            return false;
        }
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
            dirtyFlags = 2;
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
