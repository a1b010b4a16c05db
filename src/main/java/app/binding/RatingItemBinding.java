/*
 * Binds the rating poll layout, whose views are reached through the parent binding's fields. The
 * static map assigns ten view ids to binding slots 2 through 11. mapBindings fills a twelve-slot
 * array with those views, the tagged root at slot 0 and a tagged TextView at slot 1, and the
 * constructor hands the slots on to the parent. The only bound expression sets the category label
 * once per invalidation. There are no observable slots, so field changes never cause a rebind, and
 * setting the view model marks nothing dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.meeting.ui.AppViewModel;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.widget.ZRatingBar;

public class RatingItemBinding extends RatingPollBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot numbers must agree with the indices read in the constructor. For example,
     * pollOptionsGroup at 10 and pollChoiceGroup at 11 are the two RadioGroup casts.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(AppResources.ViewIds.pollImage, 2);
        viewIdToIndex.put(AppResources.ViewIds.pollQuestionText, 3);
        viewIdToIndex.put(AppResources.ViewIds.ratingBarLayout, 4);
        viewIdToIndex.put(AppResources.ViewIds.ratingLayout, 5);
        viewIdToIndex.put(AppResources.ViewIds.ratingBar, 6);
        viewIdToIndex.put(AppResources.ViewIds.customRatingBar, 7);
        viewIdToIndex.put(AppResources.ViewIds.ratingStartText, 8);
        viewIdToIndex.put(AppResources.ViewIds.ratingEndText, 9);
        viewIdToIndex.put(AppResources.ViewIds.pollOptionsGroup, 10);
        viewIdToIndex.put(AppResources.ViewIds.pollChoiceGroup, 11);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public RatingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex));
    }
    public RatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the parent's constructor expects, not in slot order,
        // so each index must stay matched to its cast type. The 0 is the observable slot count.
        super(bindingComponent, root, 0, (ImageView) bindings[2] , (RadioGroup) bindings[11] , (TextView) bindings[1] , (TextView) bindings[3] , (RadioGroup) bindings[10] , (RelativeLayout) bindings[5] , (RelativeLayout) bindings[4] , (RatingBar) bindings[6] , (ZRatingBar) bindings[7] , (TextView) bindings[9] , (TextView) bindings[8] );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        pollCategory.setTag(null);

        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the label is filled in on the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // getQuantityString with quantity 1 selects the plural form for a count of one.
            TextViewBindingAdapter.setText(this.pollCategory,  this.pollCategory.getResources().getQuantityString(AppResources.PluralIds.pollCategoryLabel, 1) );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        // No field is observed, so every change report is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (19 == variableId) {
            setViewModel((AppViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable AppViewModel ViewModel) {
        // Only stores the view model. No dirty bit or rebind follows, because no bound expression
        // reads it.
        this.viewModel = ViewModel;
    }
}
