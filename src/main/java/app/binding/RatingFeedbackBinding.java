/*
 * Concrete data binding for a rating-and-review layout, extending ReviewRatingBinding with a
 * PollViewModel variable. mapBindings fills an eleven-slot array from the root and the ten ids in
 * viewsWithIds, and the long constructor casts each slot to the view type the parent constructor
 * takes. dirtyFlags under the instance lock tracks pending work: invalidateAll sets it to 2 and
 * requests a rebind, executeBindings resets it to 0, and setVariable forwards only id 19 to
 * setViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import status.viewmodel.PollViewModel;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

public class RatingFeedbackBinding extends ReviewRatingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The number given to each id is its slot in the bindings array; poll_rating and
        // poll_rating10 take slots 5 and 6 and are both cast to RatingBar.
        viewsWithIds.put(com.zoho.meeting.R.id.question_container, 1);
        viewsWithIds.put(com.zoho.meeting.R.id.question, 2);
        viewsWithIds.put(com.zoho.meeting.R.id.rating_value, 3);
        viewsWithIds.put(com.zoho.meeting.R.id.rating_container, 4);
        viewsWithIds.put(com.zoho.meeting.R.id.poll_rating, 5);
        viewsWithIds.put(com.zoho.meeting.R.id.poll_rating10, 6);
        viewsWithIds.put(com.zoho.meeting.R.id.rate_min, 7);
        viewsWithIds.put(com.zoho.meeting.R.id.rate_max, 8);
        viewsWithIds.put(com.zoho.meeting.R.id.review_container, 9);
        viewsWithIds.put(com.zoho.meeting.R.id.rating_progress_container, 10);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
     * first runs.
     */
    public long dirtyFlags = -1L;

    public RatingFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public RatingFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RatingBar) bindings[5], (RatingBar) bindings[6],
                (LinearLayout) bindings[0], (TextView) bindings[2], (LinearLayout) bindings[1],
                (CustomTextView) bindings[8], (CustomTextView) bindings[7],
                (RelativeLayout) bindings[4], (LinearLayout) bindings[10], (TextView) bindings[3],
                (NestedScrollView) bindings[9]);
        this.pollResultContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false; a non-null value that is
        // not a PollViewModel throws ClassCastException at the cast.
        if (19 == variableId) {
            setViewModel((PollViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PollViewModel ViewModel) {
        // Only stores the reference in the inherited field; dirtyFlags is not changed and no
        // rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
