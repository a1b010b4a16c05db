/*
 * Concrete data binding for a tabbed form screen, extending JoinSplashBinding with a
 * TabbedFormViewModel variable. The two-argument constructor has mapBindings collect fourteen
 * slots, slot 0 for the CoordinatorLayout root and slots 1 to 13 for the ids in viewsWithIds. The
 * three-argument constructor then casts each slot to the type the parent constructor expects and
 * keeps the root in its own field. A synchronized dirtyFlags field records pending work:
 * invalidateAll sets it to 2 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it for non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tabbedform.TabbedFormViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextInputEditText;

public class TabbedFormBinding extends JoinSplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Fixes the slot of each view id; for example text_input_layout is slot 8 and text_input
        // is slot 9, which the constructor casts to TextInputLayout and CustomTextInputEditText.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.form_header, 1);
        viewsWithIds.put(AppResources.ViewIds.header_icon, 2);
        viewsWithIds.put(AppResources.ViewIds.tab_pager, 3);
        viewsWithIds.put(AppResources.ViewIds.form_tabs, 4);
        viewsWithIds.put(AppResources.ViewIds.guideline, 5);
        viewsWithIds.put(AppResources.ViewIds.input_container, 6);
        viewsWithIds.put(AppResources.ViewIds.form_container, 7);
        viewsWithIds.put(AppResources.ViewIds.text_input_layout, 8);
        viewsWithIds.put(AppResources.ViewIds.text_input, 9);
        viewsWithIds.put(AppResources.ViewIds.form_button, 10);
        viewsWithIds.put(AppResources.ViewIds.overlay_layout, 11);
        viewsWithIds.put(AppResources.ViewIds.lottie_animation, 12);
        viewsWithIds.put(AppResources.ViewIds.overlay_image, 13);
    }

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;
    /**
     * Starts with all bits set so a new binding counts as having pending bindings.
     */
    public long dirtyFlags = -1L;

    public TabbedFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    public TabbedFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order, so the slots appear
        // shuffled; reordering them would hand a view to the wrong parameter or fail a cast.
        super(bindingComponent, root, 0
                , (CustomButton) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (CustomTextInputEditText) bindings[9]
                , (LinearLayout) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (TextInputLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (RelativeLayout) bindings[11]
                );
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last so dirtyFlags is set and a rebind is requested only after every view field has
        // been assigned.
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
        // 19 is the only id handled; the cast throws ClassCastException on a non-null value of
        // another type, and any other id returns false.
        if (19 == variableId) {
            setViewModel((TabbedFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TabbedFormViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
