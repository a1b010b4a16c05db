/*
 * Concrete binding for the meeting settings screen. A static table gives 33 view ids the slots 1
 * to 33 of a 34-entry array, mapBindings fills that array, and the second constructor passes the
 * typed entries to the SettingsBinding2 constructor. setViewModel stores the model, but no view
 * reads it, so executeBindings does nothing except clear the dirty flags. invalidateAll sets 0x2
 * and requests a rebind, and hasPendingBindings reports true until executeBindings has run.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.util.CircleImageView;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.meeting.ui.SettingsViewModel;

public class MeetingSettingsBinding extends SettingsBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    // Maps each view id to its index in the bindings array.
    static {
        // No id is mapped to index 0; the constructor reads that slot as the CoordinatorLayout
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.settingsRelativeLayout, 1);
        sViewsWithIds.put(AppResources.ViewIds.settingsAppBar, 2);
        sViewsWithIds.put(AppResources.ViewIds.settingsToolbar, 3);
        sViewsWithIds.put(AppResources.ViewIds.settingsFirstText, 4);
        sViewsWithIds.put(AppResources.ViewIds.settingsImage, 5);
        sViewsWithIds.put(AppResources.ViewIds.settingsFirstLayout, 6);
        sViewsWithIds.put(AppResources.ViewIds.settingsCircleImage, 7);
        sViewsWithIds.put(AppResources.ViewIds.settingsSecondText, 8);
        sViewsWithIds.put(AppResources.ViewIds.settingsThirdText, 9);
        sViewsWithIds.put(AppResources.ViewIds.settingsProgress, 10);
        sViewsWithIds.put(AppResources.ViewIds.settingsScroll, 11);
        sViewsWithIds.put(AppResources.ViewIds.settingsSecondLayout, 12);
        sViewsWithIds.put(AppResources.ViewIds.settingsSwitch, 13);
        sViewsWithIds.put(AppResources.ViewIds.settingsFourthText, 14);
        sViewsWithIds.put(AppResources.ViewIds.settingsFirstButton, 15);
        sViewsWithIds.put(AppResources.ViewIds.settingsSecondButton, 16);
        sViewsWithIds.put(AppResources.ViewIds.settingsThirdButton, 17);
        sViewsWithIds.put(AppResources.ViewIds.settingsFourthButton, 18);
        sViewsWithIds.put(AppResources.ViewIds.settingsFifthButton, 19);
        sViewsWithIds.put(AppResources.ViewIds.settingsSixthButton, 20);
        sViewsWithIds.put(AppResources.ViewIds.settingsSeventhButton, 21);
        sViewsWithIds.put(AppResources.ViewIds.settingsThirdLayout, 22);
        sViewsWithIds.put(AppResources.ViewIds.settingsFirstLabel, 23);
        sViewsWithIds.put(AppResources.ViewIds.settingsFourthLayout, 24);
        sViewsWithIds.put(AppResources.ViewIds.settingsSecondLabel, 25);
        sViewsWithIds.put(AppResources.ViewIds.settingsEighthButton, 26);
        sViewsWithIds.put(AppResources.ViewIds.settingsFirstView, 27);
        sViewsWithIds.put(AppResources.ViewIds.settingsNinthButton, 28);
        sViewsWithIds.put(AppResources.ViewIds.settingsSecondView, 29);
        sViewsWithIds.put(AppResources.ViewIds.settingsFifthLayout, 30);
        sViewsWithIds.put(AppResources.ViewIds.settingsFifthText, 31);
        sViewsWithIds.put(AppResources.ViewIds.settingsSixthText, 32);
        sViewsWithIds.put(AppResources.ViewIds.settingsSeventhText, 33);
    }

    public MeetingSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the 33 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public MeetingSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the SettingsBinding2 parameters, not the slot numbers.
        // Each cast must match the parameter type at its position: a wrong index either throws
        // ClassCastException or silently binds the wrong view to a field.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (SwitchCompat) bindings[13]
                , (CustomTextView) bindings[31]
                , (CustomTextView) bindings[14]
                , (CustomButton) bindings[28]
                , (CustomButton) bindings[26]
                , (View) bindings[29]
                , (LinearLayout) bindings[24]
                , (CustomButton) bindings[21]
                , (LinearLayout) bindings[22], (LinearLayout) bindings[30], (TextView) bindings[23], (CircleImageView) bindings[7], (LinearLayout) bindings[6], (View) bindings[27], (ImageView) bindings[5], (CustomTextView) bindings[4], (TextView) bindings[25], (RelativeLayout) bindings[1], (CustomButton) bindings[20], (ScrollView) bindings[11], (CustomButton) bindings[17], (LinearLayout) bindings[12], (CustomTextView) bindings[33], (CustomButton) bindings[18], (CustomButton) bindings[15], (ProgressBar) bindings[10], (CustomButton) bindings[19], (CustomButton) bindings[16], (CoordinatorLayout) bindings[0], (CustomTextView) bindings[32], (Toolbar) bindings[3], (CustomTextView) bindings[9], (CustomTextView) bindings[8]);
        // Clears the layout tag on the superclass's root field now that mapBindings has used it.
        this.settingsRoot.setTag(null);
        setRootTag(root);
        // Runs last, after the views are assigned and the root tag is set, so the scheduled pass
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; setViewModel sets none.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields (count 0), so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is handled. Any other id returns false and stores nothing.
        if (19 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so assigning it
        // leads to no view update from this class.
        this.viewModel = ViewModel;
    }
}
