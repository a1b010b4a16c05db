/*
 * Concrete data binding for a layout whose root is a ScrollView and whose other views are declared
 * by FilterSortBinding. The constructor has ViewDataBinding.mapBindings walk the view tree into a
 * 17-slot array using viewIdMap. It then passes the slots to the superclass in that class's
 * parameter order and keeps slot 0 as the root. With no variables or observed fields, the binding
 * only tracks a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

public class MeetingSettingsBinding2 extends FilterSortBinding
{
    /**
     * No included layouts, so mapBindings has nothing to bind through include tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Starts at -1, with all bits set, so a new binding reports pending work until executeBindings
     * runs.
     */
    public long dirtyFlags = -1L;
    // Maps each view id to its index in the bindings array
    static {
        viewIdMap = new SparseIntArray();
        // Index 0 is not mapped here; the constructor reads bindings[0] as the root ScrollView.
        viewIdMap.put(AppResources.ViewIds.firstLayout, 1);
        viewIdMap.put(AppResources.ViewIds.wholeLayout, 2);
        viewIdMap.put(AppResources.ViewIds.secondLayout, 3);
        viewIdMap.put(AppResources.ViewIds.filterHead, 4);
        viewIdMap.put(AppResources.ViewIds.filterGroup, 5);
        viewIdMap.put(AppResources.ViewIds.computerRadio, 6);
        viewIdMap.put(AppResources.ViewIds.mobileRadio, 7);
        viewIdMap.put(AppResources.ViewIds.sortRadio, 8);
        viewIdMap.put(AppResources.ViewIds.bottomLayout, 9);
        viewIdMap.put(AppResources.ViewIds.sortHead, 10);
        viewIdMap.put(AppResources.ViewIds.ascendingSwitch, 11);
        viewIdMap.put(AppResources.ViewIds.sortGroup, 12);
        viewIdMap.put(AppResources.ViewIds.ascendingRadio, 13);
        viewIdMap.put(AppResources.ViewIds.descendingRadio, 14);
        viewIdMap.put(AppResources.ViewIds.descendingSwitch, 15);
        viewIdMap.put(AppResources.ViewIds.applyButton, 16);
    }

    public MeetingSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are one for each mapped index 1 to 16, plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    public MeetingSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order. For example, the view
        // with id applyButton lands in slot 16 and is passed first as an AppCompatButton. A view
        // of another type fails its cast with ClassCastException.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[16]
                , (RadioButton) bindings[13]
                , (LinearLayout) bindings[9]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[14]
                , (CustomTextView) bindings[4]
                , (RadioGroup) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (RadioButton) bindings[7]
                , (SwitchCompat) bindings[11]
                , (SwitchCompat) bindings[15]
                , (RadioButton) bindings[8]
                , (CustomTextView) bindings[10]
                , (RadioGroup) bindings[12]
                , (LinearLayout) bindings[2]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the ScrollView's view tag before setRootTag records this binding on the root
        // view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so executing only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no fields are observed and no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
