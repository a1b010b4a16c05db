/*
 * Binds a row layout of five mapped views plus its root to an AnswerItem view model through the
 * data-binding runtime. The static id table gives each view its slot in the array that mapBindings
 * fills, and the array constructor casts those slots into the superclass fields. A dirty-flag
 * word, guarded by synchronized(this), records pending work. invalidateAll sets it and requests a
 * rebind, a change on local field 0 ORs in bit 0x01, and executeBindings clears it without writing
 * to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.meeting.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.meeting.ui.AnswerItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailsRowBinding extends AnswerItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts viewDataIncludes;
	@Nullable
	public static final SparseIntArray detailsViewIds;

	static {
		viewDataIncludes = null;
		detailsViewIds = new SparseIntArray();
		// Each number is a slot in the binding array, and the array constructor reads bindings[1]
		// to bindings[5] by these same indexes, so changing one here means changing the matching
		// cast there.
		detailsViewIds.put(AppResources.ViewIds.row_divider, 1);
		detailsViewIds.put(AppResources.ViewIds.question_text, 2);
		detailsViewIds.put(AppResources.ViewIds.answer_text, 3);
		detailsViewIds.put(AppResources.ViewIds.question_context, 4);
		detailsViewIds.put(AppResources.ViewIds.answer_context, 5);
	}

	/**
	 * The -1 start value is replaced by 0x02 when the constructor calls invalidateAll, so
	 * hasPendingBindings reports true until executeBindings runs.
	 */
	public long dirtyFlags =-1L;

	public DetailsRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 6 is the array size: slot 0 for the root plus the five ids mapped above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewDataIncludes, detailsViewIds));
	}

	public DetailsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed local fields; that field is index 0 in onFieldChange.
		// The arguments follow the superclass parameter order, not slot order: bindings[5]
		// (answer_context) is passed second.
		super(bindingComponent, root, 1
				, (LinearLayout) bindings[0]
				, (TextView) bindings[5]
				, (TextView) bindings[4]
				, (TextView) bindings[2]
				, (TextView) bindings[3]
				, (View) bindings[1]
		);
		this.cardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onViewModelChanged((AnswerItem) object, fieldId);
		}
		return false;
	}

	public final boolean onViewModelChanged(AnswerItem viewModel, int fieldId) {
		// Only field id 0 sets bit 0x01. Any other id leaves the flags unchanged and returns
		// false, so no rebind follows.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x01L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable AnswerItem viewModel) {
		// Stores the model without setting a dirty bit or requesting a rebind.
		this.viewModel = viewModel;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x02L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		switch (variableId) {
			// Id 19 selects the view model. The value is cast, so an object that is not an
			// AnswerItem throws ClassCastException.
			case 19:
				setViewModel((AnswerItem) value);
				return true;
		}
		return false;
	}

}
