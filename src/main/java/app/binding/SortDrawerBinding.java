/*
 * Data binding for a drawer layout that includes a sort layout, built on ParticipantsPanelBinding.
 * The static tables place the navigation view at slot 1, the included sort_layout binding at slot
 * 2 and the id-mapped views at slots 3 to 30. The constructor casts these slots into the
 * superclass, registers the included binding and invalidates everything. Pending-state checks,
 * execution, invalidation and lifecycle-owner changes are forwarded to the included binding held
 * in sortLayoutParent. The drawer therefore counts as dirty when either it or the include is.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.meeting.ui.ContextHolderViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SortDrawerBinding extends ParticipantsPanelBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sortLayoutIncludes;
	@Nullable
	public static final SparseIntArray sortLayoutViewIds;

	static {
		// 31 is the array size: slot 0 for the root drawer, 1 for the view holding the include, 2
		// for the included binding and 3 to 30 for the ids below.
		sortLayoutIncludes = new ViewDataBinding.IncludedLayouts(31);
		// Slot 1 is the view that contains the include and slot 2 receives the included binding.
		// The constructor casts bindings[2] to FilterSortBinding, so these indexes and that cast
		// must agree.
		sortLayoutIncludes.setIncludes(1, new String[]{"sort_layout"},
				new int[]{2},
				new int[]{AppResources.LayoutIds.sort_layout});
		sortLayoutViewIds = new SparseIntArray();
		// These slot numbers must match the bindings[n] casts in the array constructor. For
		// example, drawer_clear_button maps to 27, which the constructor passes as its first
		// argument.
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_content_layout, 3);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_header_layout, 4);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_header_icon, 5);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_title_text, 6);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_subtitle_text, 7);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_input, 8);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_input_icon, 9);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_input_clear_icon, 10);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_input_layout, 11);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_count_text, 12);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_status_text, 13);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_label_text, 14);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_options_layout, 15);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_empty_text, 16);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_hint_text, 17);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_recycler_view, 18);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_empty_layout, 19);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_message_text, 20);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_detail_text, 21);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_card, 22);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_info_text, 23);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_caption_text, 24);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_done_button, 25);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_footer_card, 26);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_clear_button, 27);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_cancel_button, 28);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_apply_button, 29);
		sortLayoutViewIds.put(AppResources.ViewIds.drawer_frame_layout, 30);
	}

	/**
	 * The -1 start value is replaced by 0x04 when the constructor calls invalidateAll, and every
	 * access is guarded by synchronized(this).
	 */
	public long dirtyFlags =-1L;

	public SortDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sortLayoutIncludes, sortLayoutViewIds));
	}

	public SortDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed local fields: the included binding, handled as local
		// field 0 in onFieldChange. The arguments follow the superclass parameter order, so slot
		// numbers appear out of sequence.
		super(bindingComponent, root, 1
				, (CustomMaterialButton) bindings[27]
				, (DrawerLayout) bindings[0]
				, (CustomTextView) bindings[12]
				, (CustomTextView) bindings[24]
				, (LinearLayout) bindings[19]
				, (CustomTextView) bindings[7]
				, (CustomTextView) bindings[16]
				, (FrameLayout) bindings[30]
				, (ImageView) bindings[5]
				, (CardView) bindings[22]
				, (LinearLayout) bindings[3]
				, (CustomMaterialButton) bindings[29]
				, (CustomMaterialButton) bindings[28]
				, (NavigationView) bindings[1]
				, (CustomTextView) bindings[20]
				, (CustomTextView) bindings[21]
				, (RecyclerView) bindings[18]
				, (RelativeLayout) bindings[11]
				, (CardView) bindings[26]
				, (CustomTextView) bindings[14]
				, (CustomTextView) bindings[23]
				, (ImageView) bindings[9]
				, (EditText) bindings[8]
				, (LinearLayout) bindings[15]
				, (ImageView) bindings[10]
				, (app.binding.FilterSortBinding) bindings[2]
				, (CustomTextView) bindings[17]
				, (CustomTextView) bindings[13]
				, (LinearLayout) bindings[4]
				, (CustomTextView) bindings[6]
				, (AppCompatButton) bindings[25]
		);
		this.drawerLayout.setTag(null);
		this.navigationView.setTag(null);
		// Registers the included binding as contained by this one before invalidateAll reaches it.
		setContainedBinding(sortLayoutParent);
		setRootTag(root);
		// Runs last because it calls sortLayoutParent.invalidateAll, which needs the field the
		// super constructor has just set.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The drawer's own flags are checked under the lock. The include is then asked outside
			// it, so a clean drawer with a dirty include still reports pending work.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (sortLayoutParent.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Only local field 0, the included sort layout, is handled. Other ids return
				// false.
				return onSortLayoutChanged((app.binding.FilterSortBinding) object, fieldId);
		}
		return false;
	}

	public final boolean onSortLayoutChanged(app.binding.FilterSortBinding sortLayout, int fieldId) {
		// Only field id 0 sets bit 0x01. Other property ids return false and leave the flags
		// unchanged.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x01L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable ContextHolderViewModel viewModel) {
		// Stores the model without setting a dirty bit or requesting a rebind.
		this.viewModel = viewModel;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clears all of the drawer's own bits. The drawer itself writes to no view; the
			// included binding's work runs next.
			dirtyFlags = 0L;
		}
		sortLayoutParent.executeBindingsInternal();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites all bits with 0x04, invalidates the include, and then requests a single
			// rebind for the pair.
			dirtyFlags = 0x04L;
		}
		sortLayoutParent.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
		super.setLifecycleOwner(lifecycle_owner);
		// Passes the same owner to the include so that both bindings observe with one lifecycle.
		sortLayoutParent.setLifecycleOwner(lifecycle_owner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		switch (variableId) {
			// Id 19 selects the view model. A value that is not a ContextHolderViewModel throws
			// ClassCastException.
			case 19:
				setViewModel((ContextHolderViewModel) value);
				return true;
		}
		return false;
	}

}
