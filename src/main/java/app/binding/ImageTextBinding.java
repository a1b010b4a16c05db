/*
 * Binds a small row of an icon and a label to the ItemSelectedBinding fields without evaluating
 * any expression. mapBindings fills three slots from the root view: slot 0 is the root relative
 * layout, and viewIdMap places the icon in slot 1 and the label in slot 2. The second constructor
 * hands these to the base class as TextView first, then ImageView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageTextBinding extends ItemSelectedBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.zoho.meeting.R.id.image_text_icon, 1);
    viewIdMap.put(com.zoho.meeting.R.id.image_text_label, 2);
  }

  @NonNull
  public final RelativeLayout root;

  /**
   * The -1 start is replaced by 0x1 when the constructor calls invalidateAll. hasPendingBindings
   * stays true until executeBindings sets it to zero.
   */
  public long dirtyFlags = -1;

  public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, viewIdMap));
  }

  public ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1]);
    this.root = (RelativeLayout) bindings[0];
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
      // With no variables there is only one dirty bit, so 0x1 alone marks the whole row for the
      // next pass.
      dirtyFlags = 0x1L;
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
    return variableSet;
  }

}
