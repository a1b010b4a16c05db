/*
 * Concrete binding for a view-pager item made of an image, a text and a guideline inside a
 * ConstraintLayout root. The constructor maps four slots: 0 for the root and 1 to 3 from the id
 * table. It hands slots 1 to 3 to ViewPagerItemBinding and keeps the root itself. With no observed
 * fields and nothing written in executeBindings, the dirty flag only records that a rebind was
 * requested, and executing just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GuidelineBinding extends ViewPagerItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_image, 1);
    sViewsWithIds.put(R.id.item_text, 2);
    sViewsWithIds.put(R.id.guideline, 3);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public GuidelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public GuidelineBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
    // The local field count is 0, so onFieldChange has nothing to route and always reports no
    // change.
    super(bindingComponent, root, 0
        , (Guideline) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag on the root that mapping used; setRootTag then ties the root view to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  public  long mDirtyFlags = 0xffffffffffffffffL;
}
