/*
 * Concrete data binding for the feedback screen layout. A static table gives fifteen view ids
 * slots 1 to 15, and mapBindings fills a 16-element array with the root at slot 0. The constructor
 * passes those views to the FeedbackBinding parent in its argument order. State is one dirty-flag
 * word read and written under the instance lock: invalidateAll sets it to 0x1 and requests a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is nonzero. No variables are stored and no field changes are observed.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextInputEditText;
import com.zoho.meeting.view.customviews.CustomTextView;
import com.zoho.meeting.widget.HintTopTextInputLayout;

public class FeedbackBinding2 extends FeedbackBinding {

        // Binding Immutables
        @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Each slot number here must match the index the second constructor casts. For example,
         * submit_button is slot 13 and bindings[13] becomes the CustomButton argument, while
         * feedback_fab at slot 15 becomes the FloatingActionButton.
         */
        @Nullable public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            sViewsWithIds.put(AppResources.ViewIds.app_bar, 1);
            sViewsWithIds.put(AppResources.ViewIds.toolbar, 2);
            sViewsWithIds.put(AppResources.ViewIds.toolbar_title, 3);
            sViewsWithIds.put(AppResources.ViewIds.feedback_image, 4);
            sViewsWithIds.put(AppResources.ViewIds.start_guideline, 5);
            sViewsWithIds.put(AppResources.ViewIds.end_guideline, 6);
            sViewsWithIds.put(AppResources.ViewIds.feedback_card, 7);
            sViewsWithIds.put(AppResources.ViewIds.rating_bar, 8);
            sViewsWithIds.put(AppResources.ViewIds.upper_input_layout, 9);
            sViewsWithIds.put(AppResources.ViewIds.upper_input_edit_text, 10);
            sViewsWithIds.put(AppResources.ViewIds.lower_input_layout, 11);
            sViewsWithIds.put(AppResources.ViewIds.lower_input_edit_text, 12);
            sViewsWithIds.put(AppResources.ViewIds.submit_button, 13);
            sViewsWithIds.put(AppResources.ViewIds.bottom_guideline, 14);
            sViewsWithIds.put(AppResources.ViewIds.feedback_fab, 15);
        }
    // mDirtyFlags
    public long mDirtyFlags = -1;

    public FeedbackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: index 0 for the root and indexes 1 through 15 from sViewsWithIds.
        // sIncludes is null, so no included layouts are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FeedbackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout)bindings[1], (FloatingActionButton)bindings[15],
                (CardView)bindings[7], (AppCompatImageView)bindings[4], (CustomTextInputEditText)bindings[12],
                (HintTopTextInputLayout)bindings[11], (CustomTextInputEditText)bindings[10],
                (HintTopTextInputLayout)bindings[9], (CoordinatorLayout)bindings[0], (Guideline)bindings[14],
                (Guideline)bindings[5], (Guideline)bindings[6], (RatingBar)bindings[8], (CustomButton)bindings[13],
                (Toolbar)bindings[2], (CustomTextView)bindings[3]);
        // The tag on feedbackRoot is cleared, and then setRootTag stores this binding on the root
        // view.
        this.feedbackRoot.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to -1; this call overwrites it with 0x1
        // and schedules the first pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
