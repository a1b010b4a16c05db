/*
 * Connects a tab layout, a divider view and a ViewPager2 from the tabs layout to the parent
 * binding's fields, with no bound expressions. The id map places those views in slots 1 to 3 of a
 * four-slot array, with slot 0 holding the tagged root, and the constructor hands them to the
 * parent. The dirty flag only records that an invalidation is pending: invalidateAll sets it and
 * executeBindings clears it, so hasPendingBindings reports true between the two.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zoho.meeting.AppResources;

public class TabsBinding extends TabbedPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(AppResources.ViewIds.tabLayout, 1);
        indexByViewId.put(AppResources.ViewIds.tabDivider, 2);
        indexByViewId.put(AppResources.ViewIds.viewPager, 3);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, indexByViewId));
    }

    public TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in the order divider, tab layout, pager, which differs from slot
        // order. The 0 is the observable slot count.
        super(bindingComponent, root, 0, (View) bindings[2], (TabLayout) bindings[1], (ViewPager2) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
