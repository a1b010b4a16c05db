/*
 * Binds a layout of five option buttons, two dividers and three labels, with an optional
 * SettingsViewModel. The first constructor has mapBindings fill an eleven-slot array from the root
 * view, using viewIdMap to place each child by id, and the second constructor hands those slots to
 * the base class fields. executeBindings evaluates no expressions and only clears the dirty flags
 * that invalidateAll sets, so the view model is stored here but never read.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.meeting.ui.SettingsViewModel;

public class ButtonsBinding extends ButtonsBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Numbers 1 to 10 are the indexes into the bindings array that the second constructor reads
    // back; slot 0 is left for the root layout.
    viewIdMap.put(com.zoho.meeting.R.id.first_option_button, 1);
    viewIdMap.put(com.zoho.meeting.R.id.second_option_button, 2);
    viewIdMap.put(com.zoho.meeting.R.id.third_option_button, 3);
    viewIdMap.put(com.zoho.meeting.R.id.fourth_option_button, 4);
    viewIdMap.put(com.zoho.meeting.R.id.fifth_option_button, 5);
    viewIdMap.put(com.zoho.meeting.R.id.first_divider_view, 6);
    viewIdMap.put(com.zoho.meeting.R.id.second_divider_view, 7);
    viewIdMap.put(com.zoho.meeting.R.id.first_label_text, 8);
    viewIdMap.put(com.zoho.meeting.R.id.second_label_text, 9);
    viewIdMap.put(com.zoho.meeting.R.id.third_label_text, 10);
  }

  @NonNull
  public final LinearLayout root;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x2, and it
   * stays nonzero until the first executeBindings.
   */
  public long dirtyFlags = -1;

  public ButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven is one more than the highest slot in viewIdMap, so the array covers slot 0 plus slots
    // 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, viewIdMap));
  }

  public ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero is the count of observed local fields. The argument order follows the base class
    // parameters, not the slot numbers: slot 8 (first_label_text) goes first and slot 1
    // (first_option_button) comes seventh.
    super(bindingComponent, root, 0, (CustomTextView) bindings[8], (CustomButton) bindings[5], (android.view.View) bindings[7], (android.view.View) bindings[6], (CustomButton) bindings[3], (CustomTextView) bindings[10], (CustomButton) bindings[1], (CustomButton) bindings[4], (CustomButton) bindings[2], (CustomTextView) bindings[9]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Stores this binding on the root view, then marks everything dirty so that a rebind is
    // requested.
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 19 is accepted; any other id returns false and leaves the binding
      // unchanged.
      if (19 == variableId) {
        setViewModel((SettingsViewModel) variable);
      }
      else  {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

}
