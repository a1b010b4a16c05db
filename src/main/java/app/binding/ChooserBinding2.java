/*
 * Concrete binding for the chooser screen. The constructor maps the layout's views into a
 * twelve-slot array and passes them, cast by position, to the ChooserBinding superclass, including
 * a nested ItemSelectedBinding for the included header. Dirty bits in mDirtyFlags track whether a
 * rebind is due. Invalidate, pending checks, execution and the lifecycle owner are each forwarded
 * to the header as well, so the two stay in step. executeBindings writes nothing to this layout's
 * own views; its only work is the header's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChooserBinding2 extends ChooserBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the RelativeLayout, holds an include of chooser_list_item whose binding goes into
    // slot 2. Slots 3 to 11 come from the id table below and slot 0 is the root, which is why
    // mapBindings is asked for 12 entries.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, new String[] {"chooser_list_item"}, new int[] {2},
        new int[] {R.layout.chooser_list_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.search_layout, 5);
    sViewsWithIds.put(R.id.search_edit_text, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.title_text, 8);
    sViewsWithIds.put(R.id.subtitle_text, 9);
    sViewsWithIds.put(R.id.loading_layout, 10);
    sViewsWithIds.put(R.id.loading_spinner, 11);
  }

  public ChooserBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ChooserBinding2(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
    // The 1 is the local field count: one observed field, index 0, which is the included header
    // routed through onFieldChange.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[3]
        , (CoordinatorLayout) bindings[0]
        , (ItemSelectedBinding) bindings[2]
        , (LinearLayout) bindings[10]
        , (SpinKitView) bindings[11]
        , (RecyclerView) bindings[7]
        , (RelativeLayout) bindings[1]
        , (EditText) bindings[6]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (Toolbar) bindings[4]
        );
    // Clears the tags left on the root and the include's container, then registers the header so
    // its changes reach onFieldChange. invalidateAll runs last to mark everything dirty, so the
    // first pass binds both this layout and the header.
    this.chooserRoot.setTag(null);
    setContainedBinding(headerLayout);
    this.relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The lock covers only the flag read, and the header is asked outside it. A pending change
      // in either one counts.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((ItemSelectedBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Any other fieldId returns false without setting a bit, so only a whole-object change of the
   * header schedules a rebind.
   */
  public final boolean onHeaderChanged(ItemSelectedBinding HeaderLayout, int fieldId) {
    switch (fieldId) {
      // 0 stands for a change of all properties
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    headerLayout.executePendingBindings();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
  }
  // Bit 0: the included header changed; bit 1: a full rebind was requested.
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
