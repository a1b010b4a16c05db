/*
 * Keeps a poll row's three text views in step with an observable PollItem: the question, a
 * formatted time and a category label. setViewModel registers the item itself as observed field 0,
 * so its property notifications reach onChangeViewModel, which sets one dirty bit per property.
 * executeBindings then snapshots those bits and rewrites only the text views whose masks they
 * touch. Bit 0x10, set by invalidateAll, refreshes all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.meeting.ui.PollItem;

import com.zoho.meeting.AppResources;

public class QuestionDetailBinding extends PollItemBinding{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;static {
    // There are no included layouts. The four id-mapped views fill slots 4 to 7, while slots 0 to
    // 3 are the tagged root layout and the three text views.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.itemIcon, 4);
    sViewsWithIds.put(AppResources.ViewIds.itemDivider, 5);
    sViewsWithIds.put(AppResources.ViewIds.itemDetailsLayout, 6);
    sViewsWithIds.put(AppResources.ViewIds.itemDetailsDivider, 7);
  }

  @NonNull
  public final TextView askedByText;

  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView timeText;

  public QuestionDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the size of the bindings array, slots 0 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public QuestionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the PollItem registered in setViewModel.
    super(bindingComponent, root, 1, (View) bindings[5], (LinearLayout) bindings[0], (ImageView) bindings[4], (View) bindings[7], (LinearLayout) bindings[6]);
    this.questionText = (TextView) bindings[1];
    this.questionText.setTag(null);
    this.timeText = (TextView) bindings[2];
    this.timeText.setTag(null);
    this.askedByText = (TextView) bindings[3];
    this.askedByText.setTag(null);
    this.pollListItemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) return true;
    } return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 19 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (19 == variableId) {
      setViewModel((PollItem) variable);
    }
    else variableSet = false;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x10. That bit is in every mask of executeBindings, so the next
      // pass refreshes all three views.
      this.mDirtyFlags = 16L;
    } requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      return onChangeViewModel((PollItem) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModel(PollItem object, int fieldId) {
    // fieldId 0 marks every property changed with bit 0x1. Ids 13, 17 and 11 set 0x2, 0x4 and 0x8,
    // which refresh only questionText, timeText and askedByText respectively. Other ids return
    // false.
    if (fieldId == 0) {
      synchronized (this) {
              this.mDirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == 13) {
      synchronized (this) {
              this.mDirtyFlags |= 2L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized (this) {
              this.mDirtyFlags |= 4L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized (this) {
              this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Bits are read and cleared together under the lock, so a change arriving mid-pass sets new
      // bits for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    String viewModelGetQuestion = null;
    String viewModelGetQuestionReplaceChar10Char9 = null;
    String viewModelGetFormattedTime = null;
    String viewModelGetCategoryLabel = null;
    app.meeting.ui.PollItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x13 covers 0x10, 0x2 and 0x1. A notification for field 13 sets 0x2 and re-reads only the
      // question.
      if (((dirtyFlags & 0x13L) != 0)) {

        if (viewModel != null) {
          // read viewModel.poll.question
          viewModelGetQuestion = viewModel.getPoll().getQuestion();
        }
        // Newlines become tabs, so a question "A\nB" is shown as "A\tB". A null question leaves
        // the text null.
        if (viewModelGetQuestion != null) {
          // read viewModel.poll.question.replace('\n','\t')
          viewModelGetQuestionReplaceChar10Char9 = viewModelGetQuestion.replace('\n', '\t');
        }
      }
      if (((dirtyFlags & 0x15L) != 0)) {

        if (viewModel != null) {
          // read viewModel.formattedTime
          viewModelGetFormattedTime = viewModel.getFormattedTime();
        }
      }
      if (((dirtyFlags & 0x19L) != 0)) {

        if (viewModel != null) {
          // read viewModel.categoryLabel
          viewModelGetCategoryLabel = viewModel.getCategoryLabel();
        }
      }
    }
    if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(
            this.questionText, viewModelGetQuestionReplaceChar10Char9);
    }
    if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(
            this.timeText, viewModelGetFormattedTime);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(
            this.askedByText, viewModelGetCategoryLabel);
    }
  }

  @Override
  public void setViewModel(@Nullable PollItem ViewModel) {
    // Moves the field-0 listener to the new item, or drops it when the item is null. Bit 0x1 then
    // refreshes every view.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
}
