/*
 * Supplies the concrete toolbar data binding. The view tree is mapped into six slots: slots 2 to 5
 * come from the id table built in the static block, and slots 0 and 1 are the root layout and the
 * title text. A single dirty bit, 0x2, drives the binding. The constructor sets it through
 * invalidateAll, and executeBindings then clears it and writes a plural member-count string into
 * the title. The view model is only stored; executeBindings never reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.meeting.ui.ContextObservable;

public class ToolbarBindingImpl extends ToolbarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent here because
    // mapBindings finds those views through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.toolbarContainer, 2);
    sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.toolbarActions, 3);
    sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.toolbarBack, 4);
    sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.toolbarContent, 5);
  }

  public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the size of the bindings array, large enough for slots 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the superclass constructor expects at that position. For
    // example, slot 4 (toolbarBack) becomes the ImageView and slot 1 becomes the title
    // CustomTextView.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[5]
      , (com.zoho.meeting.view.customviews.CustomTextView) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      );
    // These two views were found by their binding tags; clearing the tags leaves them free for
    // ordinary use.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
    // binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit that executeBindings tests.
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
    // Only variable id 19 is accepted and routed to setViewModel; any other id returns false, so
    // the caller can tell the variable was not set.
    if (19 == variableId) {
      setViewModel((ContextObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContextObservable ViewModel) {
    // No dirty bit is set and no rebind is requested here.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a change arriving during the pass marks the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Picks the plural form of memberCount for a quantity of 2 and passes no format arguments.
      TextViewBindingAdapter.setText(titleText, titleText.getResources().getQuantityString(com.zoho.meeting.AppResources.PluralIds.memberCount, 2));
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
