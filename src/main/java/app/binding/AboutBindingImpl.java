/*
 * Concrete about-screen binding: the constructor maps the inflated tree into a 16-slot array,
 * casts each slot into the matching view field and tags the root so the binding can be found from
 * it. The layout has no binding expressions, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a flag. setViewModel just stores the
 * model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.meeting.AppResources;

import app.meeting.ui.SplashViewModel;

public class AboutBindingImpl extends AboutBinding {
  @androidx.annotation.Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, which
   * is found by its layout tag rather than by id.
   */
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.layoutRoot, 1);
    sViewsWithIds.put(AppResources.ViewIds.titleBar, 2);
    sViewsWithIds.put(AppResources.ViewIds.tvInfoTitle, 3);
    sViewsWithIds.put(AppResources.ViewIds.ivClose, 4);
    sViewsWithIds.put(AppResources.ViewIds.tvTitle, 5);
    sViewsWithIds.put(AppResources.ViewIds.tvDescription, 6);
    sViewsWithIds.put(AppResources.ViewIds.tvPresenter, 7);
    sViewsWithIds.put(AppResources.ViewIds.tvMeetingKey, 8);
    sViewsWithIds.put(AppResources.ViewIds.versionInfo, 9);
    sViewsWithIds.put(AppResources.ViewIds.tvSupportEmail, 10);
    sViewsWithIds.put(AppResources.ViewIds.btnSubmitFeedback, 11);
    sViewsWithIds.put(AppResources.ViewIds.termsAndPrivacy, 12);
    sViewsWithIds.put(AppResources.ViewIds.btnTerms, 13);
    sViewsWithIds.put(AppResources.ViewIds.btnPrivacy, 14);
    sViewsWithIds.put(AppResources.ViewIds.appVersion, 15);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true before the first executeBindings;
   * every read and write is guarded by this object's monitor.
   */
  public long dirtyFlags = -1L;

  public AboutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds: appVersion was registered at 15, so bindings[15] is cast to
    // CustomTextView, while card takes bindings[0], the root.
    super(bindingComponent, root, 0
        , (com.zoho.meeting.view.customviews.CustomTextView) bindings[15]
        , (Button) bindings[14]
        , (Button) bindings[11]
        , (Button) bindings[13]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        );
    // Clears the layout tag that mapBindings used to find the root; setRootTag then stores this
    // binding on the root view.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There is nothing to push to the views, so executing only clears the pending work.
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is accepted; any other id returns false and leaves the binding
    // untouched.
    if (19 == variableId) {
      setViewModel((SplashViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable SplashViewModel ViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind, so no view is updated
    // from it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so every change
    // report is declined.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
