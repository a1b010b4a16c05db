/*
 * Concrete data binding for a pager screen with tabs, extending MeetingListBinding. The short
 * constructor lets ViewDataBinding.mapBindings walk the inflated tree into a ten-slot array, slot
 * 0 for the root and slots 1 to 9 for the ids in viewsWithIds; the long constructor casts each
 * slot to the view type the parent expects. dirtyFlags, guarded by the instance lock, tracks
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTabLayout;
import com.zoho.meeting.view.customviews.CustomTextView;
import com.zoho.meeting.view.fragment.CustomViewPager;

public class PagerTabsBinding extends MeetingListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example tab_layout goes to slot
        // 5, which the constructor casts to CustomTabLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.app_bar, 1);
        viewsWithIds.put(AppResources.ViewIds.header_layout, 2);
        viewsWithIds.put(AppResources.ViewIds.title_text, 3);
        viewsWithIds.put(AppResources.ViewIds.header_image, 4);
        viewsWithIds.put(AppResources.ViewIds.tab_layout, 5);
        viewsWithIds.put(AppResources.ViewIds.view_pager, 6);
        viewsWithIds.put(AppResources.ViewIds.content_layout, 7);
        viewsWithIds.put(AppResources.ViewIds.action_button, 8);
        viewsWithIds.put(AppResources.ViewIds.secondary_button, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so a fresh binding reports pending bindings until the
     * first executeBindings.
     */
    public long dirtyFlags = -1L;

    public PagerTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public PagerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomMaterialButton) bindings[8], (AppBarLayout) bindings[1]
                , (CustomTextView) bindings[3], (ImageView) bindings[4], (CustomMaterialButton)
                        bindings[9], (CustomTabLayout) bindings[5], (LinearLayout) bindings[2], (CustomViewPager)
                        bindings[6], (ConstraintLayout) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag the inflated root carried once mapBindings has used it; setRootTag next
        // links root to this binding.
        this.rootLayout.setTag(null);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
