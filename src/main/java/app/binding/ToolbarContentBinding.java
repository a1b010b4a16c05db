/*
 * Provides the concrete binding for a toolbar-and-content layout. The layout has an app bar with
 * toolbar, icon and title, an upper and a lower text block, three buttons and a footer text. The
 * constructor has mapBindings fill 16 slots, with the LinearLayout root at index 0 and the fifteen
 * ID'd views at 1 to 15, and passes them to ToolbarContentBase. A SplashViewModel variable is
 * stored but not bound to any view, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zoho.meeting.AppResources;

import app.meeting.ui.SplashViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarContentBinding extends ToolbarContentBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Each index from 1 to 15 is used once; 0 belongs to the root, giving the 16 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.appBarLayout, 1);
        sViewsWithIds.put(AppResources.ViewIds.toolbar, 2);
        sViewsWithIds.put(AppResources.ViewIds.toolbarIcon, 3);
        sViewsWithIds.put(AppResources.ViewIds.toolbarTitle, 4);
        sViewsWithIds.put(AppResources.ViewIds.upperLayout, 5);
        sViewsWithIds.put(AppResources.ViewIds.upperText, 6);
        sViewsWithIds.put(AppResources.ViewIds.upperImageButton, 7);
        sViewsWithIds.put(AppResources.ViewIds.upperSubtext, 8);
        sViewsWithIds.put(AppResources.ViewIds.lowerLayout, 9);
        sViewsWithIds.put(AppResources.ViewIds.lowerTitle, 10);
        sViewsWithIds.put(AppResources.ViewIds.lowerText, 11);
        sViewsWithIds.put(AppResources.ViewIds.topButton, 12);
        sViewsWithIds.put(AppResources.ViewIds.middleButton, 13);
        sViewsWithIds.put(AppResources.ViewIds.bottomButton, 14);
        sViewsWithIds.put(AppResources.ViewIds.footerText, 15);
    }

    public ToolbarContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, so indices jump about. The footer
        // text at slot 15 is the second view argument, and the root LinearLayout at slot 0 is the
        // sixth.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.zoho.meeting.view.customviews.CustomTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (com.zoho.meeting.view.customviews.CustomTextView) bindings[4]
                , (com.zoho.meeting.view.customviews.CustomTextView) bindings[8]
                , (com.zoho.meeting.view.customviews.CustomTextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (com.zoho.meeting.view.customviews.CustomTextView) bindings[11]
        );
        // rootLayout is a base-class field; its tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this binding sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the view model's variable ID. A value that is not a SplashViewModel throws
        // ClassCastException, and other IDs return false.
        if (19 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // Only stores the model; no dirty bit or rebind follows, so the views are not refreshed.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
