/*
 * Tracks two dirty bits, 0x1 for a new view model and 0x2 for a full invalidation, and turns them
 * into one effect in executeBindings: the close icon's click listener. setViewModel stores the
 * model, sets bit 0x1, announces the change and requests a rebind. The later executeBindings pass
 * then points a single reused CloseClickListener at that model, or removes the listener when the
 * model is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.meeting.ui.IxvaLorSelectionViewModel;

/**
 * Wires the close icon's click to the bound IxvaLorSelectionViewModel's ixvaLorClicked.
 */
public class CountrySearchBindingImpl extends CountrySearchBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 0 and 1 are absent from this map. They hold the root coordinator layout and the close
    // icon, which is why the constructor clears the tags of those two views.
    viewIdMap.put(com.zoho.meeting.R.id.relativelayout, 2);
    viewIdMap.put(com.zoho.meeting.R.id.app_bar, 3);
    viewIdMap.put(com.zoho.meeting.R.id.toolbar, 4);
    viewIdMap.put(com.zoho.meeting.R.id.country_chooser_title, 5);
    viewIdMap.put(com.zoho.meeting.R.id.searchview, 6);
    viewIdMap.put(com.zoho.meeting.R.id.search_parent_layout, 7);
    viewIdMap.put(com.zoho.meeting.R.id.search_edittext, 8);
    viewIdMap.put(com.zoho.meeting.R.id.country_recycler_view, 9);
    viewIdMap.put(com.zoho.meeting.R.id.text_view_noresult, 10);
  }

  public long dirtyFlags = -1;

  /**
   * Created on the first executeBindings that sees a non-null view model and reused afterwards, so
   * each rebind only swaps its target.
   */
  public CountrySearchBindingImpl.CloseClickListener closeClickListener;

  public CountrySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, viewIdMap));
  }

  public CountrySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 becomes countryChooserRoot and slot 1 becomes searchCloseIcon; every other slot
    // matches its entry in viewIdMap.
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[3], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (com.zoho.meeting.view.customviews.CustomTextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.widget.RelativeLayout) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.EditText) bindings[8], (android.widget.RelativeLayout) bindings[7], (android.widget.EditText) bindings[6], (com.zoho.meeting.view.customviews.CustomTextView) bindings[10], (androidx.appcompat.widget.Toolbar) bindings[4]);
    this.countryChooserRoot.setTag(null);
    this.searchCloseIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setViewModel call that lands during
      // this pass sets its bit for the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    IxvaLorSelectionViewModel viewModel = this.viewModel;
    CloseClickListener viewModelIxvaLorClickedAndroidViewView = null;

    // The mask 0x3 lets either bit trigger the work. Right after construction the flags are 0x2,
    // and 0x2 & 0x3 is nonzero, so the listener is bound even before any view model is set.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.ixvaLorClicked(android.view.View)
        CloseClickListener viewModelIxvaLorClickedAndroidViewViewJava = closeClickListener;
        if (viewModelIxvaLorClickedAndroidViewViewJava == null) {
          viewModelIxvaLorClickedAndroidViewViewJava = new CountrySearchBindingImpl.CloseClickListener(0);
          closeClickListener = viewModelIxvaLorClickedAndroidViewViewJava;
        }
        // For a non-null model, setValue returns the listener itself, so a tap on the icon calls
        // that model's onIxvaLorClicked.
        viewModelIxvaLorClickedAndroidViewView = viewModelIxvaLorClickedAndroidViewViewJava.setValue(viewModel);
      }
      else {
        viewModelIxvaLorClickedAndroidViewView = null;
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Passing null here removes any listener left from an earlier model.
      this.searchCloseIcon.setOnClickListener(viewModelIxvaLorClickedAndroidViewView);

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
      // Replaces the flags rather than adding to them, leaving only the full-invalidation bit
      // until the next pass.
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
      if (19 == variableId) {
        setViewModel((IxvaLorSelectionViewModel) variable);
      }
      else  {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable IxvaLorSelectionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Uses the same variable id 19 that setVariable accepts, then requests a rebind so the new
    // model reaches the close icon.
    this.notifyPropertyChanged(19);
    super.requestRebind();
  }

  public static class CloseClickListener implements android.view.View.OnClickListener{
    public IxvaLorSelectionViewModel value;

    public CloseClickListener() {}

    public CloseClickListener(int ignored) {}

    public CloseClickListener setValue(IxvaLorSelectionViewModel value) {
      this.value = value;
      // Returning null for a null model lets executeBindings clear the icon's listener instead of
      // installing one with no model behind it.
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onIxvaLorClicked(arg0);
    }
  }
}
