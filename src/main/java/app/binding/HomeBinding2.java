/*
 * Concrete binding for the home screen: it maps the inflated tree into an 18-slot array and casts
 * the slots into the view arguments the HomeBinding constructor expects. It also keeps the
 * CoordinatorLayout root in its own field. The layout has no binding expressions, so
 * invalidateAll, requestRebind and executeBindings only set and clear a dirty flag, and
 * setViewModel only stores a MainViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.meeting.R;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTextView;

import app.meeting.ui.MainViewModel;

public class HomeBinding2 extends HomeBinding {
  @androidx.annotation.Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps R.id values to array slots 1 to 17; slot 0 is left for the root, which mapBindings finds
   * by tag. Adding a view means adding an entry here and keeping the count passed to mapBindings
   * above the highest slot.
   */
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_linear_layout, 1);
    sViewsWithIds.put(R.id.main_tool_bar, 2);
    sViewsWithIds.put(R.id.ll_user_details, 3);
    sViewsWithIds.put(R.id.iv_user_image, 4);
    sViewsWithIds.put(R.id.tv_user_name, 5);
    sViewsWithIds.put(R.id.iv_schedule, 6);
    sViewsWithIds.put(R.id.iv_setting, 7);
    sViewsWithIds.put(R.id.tablayout, 8);
    sViewsWithIds.put(R.id.viewpager_meeting_list, 9);
    sViewsWithIds.put(R.id.bottom_button_bar, 10);
    sViewsWithIds.put(R.id.btn_join_logged, 11);
    sViewsWithIds.put(R.id.btn_start, 12);
    sViewsWithIds.put(R.id.main_fragment_place, 13);
    sViewsWithIds.put(R.id.settings_fragment_place, 14);
    sViewsWithIds.put(R.id.main_progress_bar, 15);
    sViewsWithIds.put(R.id.progress_bar_main, 16);
    sViewsWithIds.put(R.id.progress_bar, 17);
  }

  @androidx.annotation.NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * All bits are set at construction, so the binding reports pending work until the first
   * executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public HomeBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 18 covers the root slot plus the 17 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public HomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor, not slot order: btn_join_logged sits at slot 11, so
    // bindings[11] becomes the second argument, a CustomMaterialButton.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[10]
        , (CustomMaterialButton) bindings[11]
        , (com.zoho.meeting.view.customviews.CustomMaterialButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.zoho.meeting.util.CircleImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (FrameLayout) bindings[13]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[15]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (ProgressBar) bindings[17]
        , (RelativeLayout) bindings[16]
        , (FrameLayout) bindings[14]
        , (com.zoho.meeting.view.customviews.CustomTabLayout) bindings[8]
        , (CustomTextView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
    // The root is slot 0 and is held only in this subclass field; its layout tag is cleared, and
    // setRootTag links this binding to the root view.
    this.rootLayout = (CoordinatorLayout) bindings[0];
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
      // Resets to a single bit rather than all bits, then asks the base class to schedule a
      // rebind.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 19 is handled and is cast to MainViewModel; a non-null value of another type throws
    // ClassCastException.
    if (19 == variableId) {
      setViewModel((MainViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change report is declined.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
