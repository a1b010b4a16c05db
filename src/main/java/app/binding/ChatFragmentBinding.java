/*
 * Binds a layout that embeds one included sub-layout, and wires a click on closeIcon to a
 * ChatViewModel. The static tables tell mapBindings where each view lands in a 16-slot array, and
 * the second constructor unpacks that array into the superclass fields. Changes set bits in
 * dirtyFlags under a lock: 0x1 when the included binding reports a change, 0x2 when a view model
 * is set, and 0x4 on a full invalidation. executeBindings takes and clears those bits, rebuilds
 * the click listener when 0x2 or 0x4 is set, and calls E on the included binding on every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;
import app.meeting.ui.ChatViewModel;

public class ChatFragmentBinding extends ChatActivityBinding  {

	@androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
	static {
        // Slot 2, the editParentLayout container, hosts the include named chat_bottom_edit_layout,
        // and its binding fills slot 3, which the constructor casts to ChatBottomBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
		sIncludes.a(
            2
            , new String[] {"chat_bottom_edit_layout" }
            , new int[] { 3 }
            , new int[] {AppResources.LayoutIds.chatBottomEditLayout});
		// Views with these ids fill slots 4 to 15; slots 0 to 2 are not listed here, and the
		// constructor clears the tags on those three views after mapping.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(AppResources.ViewIds.linearLayout, 4);
		sViewsWithIds.put(AppResources.ViewIds.appBar, 5);
		sViewsWithIds.put(AppResources.ViewIds.toolbar, 6);
		sViewsWithIds.put(AppResources.ViewIds.mainToolbarTitle, 7);
		sViewsWithIds.put(AppResources.ViewIds.presenterNotAvailable, 8);
		sViewsWithIds.put(AppResources.ViewIds.contentNotAvailable, 9);
		sViewsWithIds.put(AppResources.ViewIds.timeToRejoin, 10);
		sViewsWithIds.put(AppResources.ViewIds.chatTitle, 11);
		sViewsWithIds.put(AppResources.ViewIds.appBarSeparator, 12);
		sViewsWithIds.put(AppResources.ViewIds.chatRecyclerView, 13);
		sViewsWithIds.put(AppResources.ViewIds.emptyChatTextView, 14);
		sViewsWithIds.put(AppResources.ViewIds.separatorToEditLayout, 15);
	}

	// variables
	public ViewModelClickListener callback;

	// values
	public long dirtyFlags = -1L;

	public ChatFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	public ChatFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed local fields, matching the single case, 0, in
		// onFieldChange.
		super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (View) bindings[12]
            , (ChatBottomBinding) bindings[3]
            , (RecyclerView) bindings[13]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[9]
            , (RelativeLayout) bindings[2]
            , (CustomTextView) bindings[14]
            , (RelativeLayout) bindings[4]
            , (CustomTextView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (CustomTextView) bindings[11]
            , (View) bindings[15]
            , (CustomTextView) bindings[10]
            , (Toolbar) bindings[6]
            );
		this.r1(chatBottomEditParentLayout);
		this.chatRoot.setTag(null);
		this.closeIcon.setTag(null);
		this.editParentLayout.setTag(null);
		this.setRootTag(root);
		// Forces a first full pass; it also replaces the -1 that dirtyFlags starts with by 4.
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		// Flags are copied and cleared in one locked step, so a bit set after the snapshot stays
		// set and is handled on a later pass rather than lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		ChatViewModel viewModel = this.viewModel;
		// 0x6 covers a new view model (0x2) and a full invalidation (0x4). After invalidateAll the
		// flags are 4, and 4 & 6 = 4, so the listener is rebuilt. A change in the included binding
		// alone gives 1 & 6 = 0 and leaves the listener untouched.
		if ((dirtyFlags & 0x6L) != 0) {
			ViewModelClickListener listener = null;
            if (viewModel != null) {
                // One listener object is created lazily and reused, with only its view model
                // swapped. With a null view model the listener stays null, which clears
                // closeIcon's click listener.
                ViewModelClickListener listenerFinal = this.callback;
                if (listenerFinal == null) {
                    listenerFinal = new ViewModelClickListener(0);
                    this.callback = listenerFinal;
                }
                listener = listenerFinal.withViewModel(viewModel);
            }
			this.closeIcon.setOnClickListener(listener);
		}
		this.chatBottomEditParentLayout.E();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// A pending change here answers first; when these flags are clear the result comes
			// from the included binding.
			if ((this.dirtyFlags != 0)) {
				return true;
			}
		}
		return this.chatBottomEditParentLayout.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4;
		}
		this.chatBottomEditParentLayout.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeChatBottomEditParentLayout((ChatBottomBinding) object,
                    fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		// Only variable id 19 is accepted; any other id returns false and changes nothing.
		if (19 == variableId) {
			setViewModel((ChatViewModel) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setViewModel(@androidx.annotation.Nullable ChatViewModel chatViewModel) {
		this.viewModel = chatViewModel;
		synchronized(this) {
			this.dirtyFlags |= 2;
		}
		i(19);
		super.requestRebind();
	}

	@Override
	public void t1(@androidx.annotation.Nullable androidx.lifecycle.p0_2 lifecycleOwner) {
		// The same lifecycle owner is passed on to the included binding.
		super.t1(lifecycleOwner);
		this.chatBottomEditParentLayout.t1(lifecycleOwner);
	}

	public final boolean onChangeChatBottomEditParentLayout(ChatBottomBinding chatBottomEditParentLayout, int fieldId) {
		// Only field id 0 sets bit 0x1 and counts as handled.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		return true;
	}

	public static class ViewModelClickListener implements View.OnClickListener{
		public ChatViewModel viewModel;

		public ViewModelClickListener() {}

		public ViewModelClickListener withViewModel(ChatViewModel viewModel) {
			// Returns null for a null model, so the caller removes the view's listener instead of
			// installing one with nothing to call.
			this.viewModel = viewModel;
			if (viewModel == null) {
				return null;
			}
			return this;
		}

		@Override
		public void onClick(View arg0) {
			this.viewModel.onSendClicked(arg0);
		}

		public ViewModelClickListener(int ignored) {}
	}
}
