/*
 * Binds an info row of three text views, an inner layout and a divider, with a QuestionItem as its
 * view model. The super call declares one observed local field, slot 0, and onFieldChange routes
 * changes from that slot to onViewModelChange. That method sets bit 0x1 when the whole item
 * reports a change. executeBindings only zeroes the flags, so these marks only make
 * hasPendingBindings true until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.meeting.ui.QuestionItem;

public class InfoRowBinding extends InfoRowBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These ids fill slots 1 to 5. The constructor passes slot 4 (info_layout) first, then the
    // text views from slot 3 down to slot 1, and the divider in slot 5 last.
    viewIdMap.put(com.zoho.meeting.R.id.info_first_text, 1);
    viewIdMap.put(com.zoho.meeting.R.id.info_second_text, 2);
    viewIdMap.put(com.zoho.meeting.R.id.info_third_text, 3);
    viewIdMap.put(com.zoho.meeting.R.id.info_layout, 4);
    viewIdMap.put(com.zoho.meeting.R.id.info_divider_view, 5);
  }

  @NonNull
  public final LinearLayout root;

  public long dirtyFlags = -1;

  public InfoRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root in slot 0 and the five mapped views after it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, viewIdMap));
  }

  public InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.view.View) bindings[5]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-invalidation bit; bit 0x1 belongs to the observed QuestionItem.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewModelChange((QuestionItem) object, fieldId);
    }
    return false;
  }

  public final boolean onViewModelChange(QuestionItem ViewModel,
      int fieldId) {
    // field id 0 means every property of the observed item changed
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any specific property id falls through to false, so only whole-item changes mark the row
    // dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 19 is the only variable this row accepts; any other id returns false.
      if (19 == variableId) {
        setViewModel((QuestionItem) variable);
      }
      else  {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable QuestionItem ViewModel) {
    this.viewModel = ViewModel;
  }

}
